/*
 * Concrete binding for the medicine review layout. Building it maps the view tree into six slots,
 * with the root ConstraintLayout at 0 and the views with ids at 1 to 5 as set in the static table.
 * Those views are cast into the parent's fields, and then a first pass is queued. With no
 * variables or observed fields, the dirty flag only records whether that pass is still waiting.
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

public class MedicineReviewActivityBindingImpl extends MedicineReviewActivityBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives each id a fixed slot, which the constructor reads back: webview is put at 5, so
    // bindings[5] becomes the web view field.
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
   * A non-zero start keeps hasPendingBindings true until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public MedicineReviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: index 0 for the root and 1 to 5 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MedicineReviewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (View) bindings[4]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (ExtendedWebView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the plain tag from the root layout after it has been mapped into slot 0.
    this.rootLayout.setTag(null);
    // set the root
    setRootTag(root);
    // invalidate all
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // A pass has no expressions to run, so it only marks the binding as up to date.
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
      // Flags everything dirty and requests a rebind, and the constructor relies on this to
      // schedule the first pass.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the local field count is 0, so false is returned and no rebind
    // follows.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any variable id while ignoring the value.
    return true;
  }
}
