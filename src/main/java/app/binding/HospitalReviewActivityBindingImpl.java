/*
 * Concrete binding for the hospital review layout. The constructor has the base class walk the
 * view tree into six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the views
 * whose ids appear in the static table. It then casts these into the parent's fields. The binding
 * has no variables or observed fields, so the dirty flag only records whether the one pending pass
 * has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import com.peldator.trost2.R;

public class HospitalReviewActivityBindingImpl extends HospitalReviewActivityBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the constructor's casts rely on
    // these indices: btn_close is put at 3, so bindings[3] becomes btnClose.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
    sViewsWithIds.put(R.id.header, 4);
    sViewsWithIds.put(R.id.webview, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts non-zero, so hasPendingBindings reports true until the first executeBindings call.
   */
  private long mDirtyFlags = -1L;

  public HospitalReviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, one for the root and one for each of the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HospitalReviewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (View) bindings[4]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (ExtendedWebView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // set the root
    setRootTag(root);
    // invalidate all
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With no expressions to evaluate, a pass only marks the binding clean.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Called from the constructor, so a first rebind is queued as soon as the binding exists.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observed field exists and false means no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }
}
