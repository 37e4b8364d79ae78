/*
 * Concrete binding for the hospital webview link layout. Its constructor first maps the inflated
 * tree into a six-entry array, with the root ConstraintLayout at index 0 and the five id-bearing
 * views at the indices from the static table. It then passes those views up to the parent's fields
 * and queues a first binding pass. No variables or observables are bound, so a pass does nothing
 * but reset the dirty flag.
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

public class HospitalWebviewLinkActivityBindingImpl extends HospitalWebviewLinkActivityBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here decide the constructor's casts: the header id is put at 4, so bindings[4]
    // is stored as header.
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
   * Initialised to -1 so the binding counts as pending before any pass has run.
   */
  private long mDirtyFlags = -1L;

  public HospitalWebviewLinkActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 6 covers the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HospitalWebviewLinkActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (View) bindings[4]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[2]
        , (ExtendedWebView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root once it has been picked up into slot 0.
    this.rootLayout.setTag(null);
    // set the root
    setRootTag(root);
    // invalidate all
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to compute, so running the bindings only resets the flag that hasPendingBindings
      // checks.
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
      // Sets the only flag bit and asks for a rebind, which will later run executeBindings.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, no observable can call this, and false means no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id by returning true, and keeps no value.
    return true;
  }
}
