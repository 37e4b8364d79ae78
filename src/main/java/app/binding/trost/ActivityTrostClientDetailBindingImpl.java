/*
 * Concrete binding for activity_trost_client_detail, a layout with no binding variables or
 * expressions. The constructor maps the root and the two views with ids into an array, hands the
 * views to the abstract parent, records itself on the root and calls invalidateAll. A single
 * dirty-flag field records whether a rebind is pending. executeBindings only clears that flag,
 * because there is nothing to apply.
 */
package app.binding.trost;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.peldator.trost2.shared.feature.v3.ui.common.webview.CommonWebView;

import com.peldator.trost2.R;

public class ActivityTrostClientDetailBindingImpl extends ActivityTrostClientDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 holds the root, so the two views with ids take slots 1 and 2, which matches the array
    // size of 3 given to mapBindings.
    sViewsWithIds.put(R.id.srlMindKeyDetail, 1);
    sViewsWithIds.put(R.id.wvMindKeyDetail, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityTrostClientDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree and puts each view whose id is listed in sViewsWithIds at
    // its mapped index in a 3-slot array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityTrostClientDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwipeRefreshLayout) bindings[1]
        , (CommonWebView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the inflated root carried; setRootTag then attaches this binding to the root
    // view, so the binding can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag, so assigning 1 outright has the same effect as setting that bit.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is registered, so no field change can ask for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the pending state; with no expressions to evaluate, the views themselves are left
      // unchanged.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
