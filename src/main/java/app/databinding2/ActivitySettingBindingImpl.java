/*
 * Binds an activity layout whose root LinearLayout contains an included fragment_setting layout,
 * along with a back button and a title text. The included layout's FragmentSettingBinding becomes
 * a child of this binding. The constructor resolves views through mapBindings and registers that
 * child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * the child, so the two bindings are invalidated, queried and run together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // Sized to the four binding slots. setIncludes(0, ...) declares that the root in slot 0 holds
    // the fragment_setting include, whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"fragment_setting"},
            new int[] {1},
            new int[] {LayoutResourceIds.fragment_setting});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 follow the include slot, so bindings[2] becomes the back button and
    // bindings[3] the title text.
    sViewsWithIds.put(ViewIds.btn_back, 2);
    sViewsWithIds.put(ViewIds.title_text, 3);
  }

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
    // routes to onFragmentSettingChanged.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (FragmentSettingBinding) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    setContainedBinding(this.fragmentSetting);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind; bit 0x1 is only set when the child reports a change.
        mDirtyFlags = 2;
    }
    fragmentSetting.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fragmentSetting.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    fragmentSetting.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFragmentSettingChanged((FragmentSettingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFragmentSettingChanged(FragmentSettingBinding FragmentSetting, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Field id 0 from the child sets bit 0x1 and returns true; any other field id is
          // ignored.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings in the same pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(fragmentSetting);
  }
}
