/*
 * Binds the medicine therapy layout by mapping its views into an array by id and passing them to
 * the typed fields. The layout declares no variables and no observable fields, so the dirty flag
 * is the only state it keeps. The constructor marks the binding as pending, and the next
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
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
public class MentalTherapyActivityMedicineBindingImpl extends MentalTherapyActivityMedicineBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array: back button 1, title 2, web view 3. Slot 0 holds
    // the root.
    sViewsWithIds.put(com.peldator.trost2.R.id.btn_back, 1);
    sViewsWithIds.put(com.peldator.trost2.R.id.title, 2);
    sViewsWithIds.put(com.peldator.trost2.R.id.webview, 3);
  }

  /**
   * Starts at -1, with every bit set. The constructor's invalidateAll sets it to 1, and
   * executeBindings sets it to 0. After that, hasPendingBindings returns false.
   */
  private long mDirtyFlags = -1L;

  public MentalTherapyActivityMedicineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private MentalTherapyActivityMedicineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ExtendedWebView) bindings[3]);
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
