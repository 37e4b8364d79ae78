/*
 * Concrete binding for the price row that finds the image by view id and the price text by tag,
 * and on rebind formats value with DimensionUtils.toTextPrice into the price text. Only value
 * affects a view: its setter sets bit 0x1 and requests a rebind, while setKey only stores the
 * string. Bit 0x4 means everything is dirty, so the first rebind after construction writes the
 * price for the default value 0.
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

public class NotePurchaseItemPurchaseInfoBindingImpl extends NotePurchaseItemPurchaseInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_cost, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public NotePurchaseItemPurchaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: root 0, price text 1 and image 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NotePurchaseItemPurchaseInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The image keeps its tag untouched, since it was found by id and no tag was used to locate
    // it.
    this.price.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 satisfies the 0x5 test in executeBindings, so a full invalidate always reformats the
        // price.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.value == variableId) {
      // The cast unboxes an Integer, so a null variable throws a NullPointerException here; a
      // non-Integer throws a ClassCastException.
      setValue((int) variable);
    }
    else if (BindingIds.key == variableId) {
      setKey((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    // Stores only: no dirty bit and no rebind, so the row does not change when the key changes.
    this.key = Key;
  }
  @Override
  public void setValue(int Value) {
    this.value = Value;
    synchronized(this) {
      // Setting the bit before requestRebind makes sure the scheduled executeBindings sees the new
      // value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.value);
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
      dirtyFlags = mDirtyFlags;
      // Reading and clearing together under the lock ensures a setValue made during the update
      // sets a new bit and schedules another pass.
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxValue = 0;
    java.lang.String priceJavaLangStringValue = null;

    androidxDatabindingViewDataBindingSafeUnboxValue = value;

    // 0x5 matches a value change or a full invalidate. Example: right after construction the mask
    // is 0x4, so toTextPrice(0) is computed even though setValue was never called.
    if ((dirtyFlags & 0x5L) != 0) {
        priceJavaLangStringValue = app.extension.DimensionUtils.toTextPrice(androidxDatabindingViewDataBindingSafeUnboxValue);
    }
    // Uses the same mask as the formatting step, so the text is set only when a new string was
    // just computed.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceJavaLangStringValue);
    }
  }
}
