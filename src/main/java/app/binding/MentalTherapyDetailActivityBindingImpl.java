/*
 * Binds the therapy detail layout by mapping its views into an array by id and passing them to the
 * typed fields. The layout declares no variables and no observable fields, so the dirty flag is
 * the only state it keeps. The constructor marks the binding as pending, and the next
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The layout has no variables, so a rebind only clears the dirty flag.
 */
public class MentalTherapyDetailActivityBindingImpl extends MentalTherapyDetailActivityBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array: header 1, back button 2, title 3, web view 4.
    // Slot 0 holds the root.
    sViewsWithIds.put(com.peldator.trost2.R.id.header, 1);
    sViewsWithIds.put(com.peldator.trost2.R.id.btn_back, 2);
    sViewsWithIds.put(com.peldator.trost2.R.id.tv_title, 3);
    sViewsWithIds.put(com.peldator.trost2.R.id.webview, 4);
  }

  /**
   * Starts at -1, with every bit set. The constructor's invalidateAll sets it to 1, and
   * executeBindings sets it to 0. After that, hasPendingBindings returns false.
   */
  private long mDirtyFlags = -1L;

  public MentalTherapyDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, plus the four ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MentalTherapyDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (ExtendedWebView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
