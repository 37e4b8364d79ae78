/*
 * Concrete binding for the web layout that also owns the binding of an included loading layout.
 * The constructor maps seven slots, hands the included binding to the base class as one observed
 * local field, and makes this binding its container. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding first and then forward to the
 * included binding, so parent and child stay in step. A full change of the child sets bit 0x1
 * through onFieldChange.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MallWebActivityBindingImpl extends MallWebActivityBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 until invalidateAll sets 0x2; bit 0x1 is set by onChangeContainerLoading. All
   * access holds the lock on this.
   */
  private long mDirtyFlags = -1L;

  /**
   * The top view from slot 0; no public field exposes it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // Seven slots: 0 for the top view, 1 for the included binding, and 2 to 6 for the ids below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The include sits inside the view at index 0, and its binding goes to slot 1, which the
    // constructor casts to MallWebLoadingBinding.
    sIncludes.setIncludes(0, 
        new String[] {"mall_web_loading"},
        new int[] {1},
        new int[] {com.peldator.trost2.LayoutResourceIds.mall_web_loading});
    sViewsWithIds =   new android.util.SparseIntArray();
    sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_header, 2);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 3);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 4);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 5);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.webview, 6);
  }

  public MallWebActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 matches the size given to IncludedLayouts, so the include slot and the id slots all fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MallWebActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed local field: the included binding, handled as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (MallWebLoadingBinding) bindings[1]
        , (android.view.View) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[6]
        );
    // Makes this binding the container of the included one, so rebind requests from the child are
    // routed here.
    setContainedBinding(this.containerLoading);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read on the top view before setRootTag records this binding
    // on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the child, so its views rebind along with this one.
    containerLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work counts as pending work for this binding too.
    if (containerLoading.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so the included layout observes with the same lifecycle as this
    // one.
    containerLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeContainerLoading((MallWebLoadingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContainerLoading(MallWebLoadingBinding ContainerLoading, int fieldId) {
    // field id 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0x1, so hasPendingBindings reports true until executeBindings clears it; a
          // field id other than 0 returns false and leaves the flags untouched.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flags are cleared; this layout has no
    // expressions of its own.
    executeBindingsOn(containerLoading);
  }
}
