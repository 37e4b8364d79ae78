/*
 * Concrete binding for the edit row that records which variables changed in a bit mask and, on
 * rebind, writes the label into the key text and sets the marker's visibility from the essential
 * flag. Setters set a bit and request a rebind. executeBindings reads and clears the mask under
 * the object lock, then updates only the views whose inputs changed. Bit 0x1 stands for the label,
 * 0x2 for essential, and 0x4 means everything is dirty.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.BindingIds;
import app.purchase.generated.ViewIds;

import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteBindings;

public class NotePurchaseItemEditBindingImpl extends NotePurchaseItemEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the edit field is looked up by view id. mapBindings fills the remaining slots from the
    // layout's binding tags, giving four slots: root 0, label 1, marker 2, field 3.
    sViewsWithIds.put(ViewIds.value, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public NotePurchaseItemEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NotePurchaseItemEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.peldator.trost2.core.android.common.ui.UnderLineEditText) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // These views were found through their binding tags, and clearing the tags afterwards leaves
    // them free for other use.
    this.rootLayout.setTag(null);
    this.star.setTag(null);
    this.tvKey.setTag(null);
    // Stores this binding on the root so that bind(view) on the same view returns this instance.
    setRootTag(root);
    // Makes the first executeBindings write every view even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here, because 0x4 alone satisfies every mask test
        // in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setter call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so the caller can offer the variable elsewhere. A value of the
    // wrong type fails at the cast with a ClassCastException.
    if (BindingIds.key == variableId) {
      setKey((java.lang.String) variable);
    }
    else if (BindingIds.essential == variableId) {
      setEssential((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    this.key = Key;
    synchronized(this) {
      // The bit is set before requestRebind so that the scheduled executeBindings sees this
      // change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.key);
    super.requestRebind();
  }
  @Override
  public void setEssential(@Nullable Boolean Essential) {
    this.essential = Essential;
    synchronized(this) {
      // 0x2 only triggers the marker update; the label text is not rewritten for this change.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.essential);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter called during the view updates sets
      // a fresh bit and schedules another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxKey = null;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxEssential = null;
    boolean essentialNull = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxEssentialJavaLangBooleanFalseEssential = false;

    androidxDatabindingViewDataBindingSafeUnboxKey = key;
    androidxDatabindingViewDataBindingSafeUnboxEssential = essential;

    // 0x6 matches an essential change or a full invalidate. For example, after setEssential(null)
    // only 0x2 is set, essentialNull is true and false is passed on.
    if ((dirtyFlags & 0x6L) != 0) {
        essentialNull = (androidxDatabindingViewDataBindingSafeUnboxEssential) == (null);
      if((dirtyFlags & 0x6L) != 0) {
        if(essentialNull) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // a null essential counts as false
        androidxDatabindingViewDataBindingSafeUnboxEssentialJavaLangBooleanFalseEssential = (essentialNull) ? (false) : (androidxDatabindingViewDataBindingSafeUnboxEssential);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The marker's visibility follows the unboxed flag, which is never null at this point.
      PurchaseNoteBindings.setVisible(this.star, androidxDatabindingViewDataBindingSafeUnboxEssentialJavaLangBooleanFalseEssential);
    }
    // 0x5 matches a label change or a full invalidate, so setEssential alone (0x2) leaves the
    // label text untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, androidxDatabindingViewDataBindingSafeUnboxKey);
    }
  }
}
