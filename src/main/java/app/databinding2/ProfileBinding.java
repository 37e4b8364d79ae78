/*
 * Concrete binding for a profile layout with no bindable variables: it locates fourteen views once
 * and runs an empty rebind cycle guarded by a dirty flag. The public constructor maps views
 * through a static id table, and the private one casts each array slot to its view type for the
 * superclass. Then invalidateAll marks the binding dirty and requestRebind schedules
 * executeBindings, which only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;
import com.peldator.trost2.core.android.common.ui.UnderLineEditText;

public class ProfileBinding extends UserInformationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set; invalidateAll in the constructor then replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    // Each id maps to the array slot it fills in mapBindings, with slot 0 left for the root, so
    // btn_back at 2 arrives as bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.layout_header, 1);
    sViewsWithIds.put(ViewIds.btn_back, 2);
    sViewsWithIds.put(ViewIds.tv_title, 3);
    sViewsWithIds.put(ViewIds.header, 4);
    sViewsWithIds.put(ViewIds.tv_profile, 5);
    sViewsWithIds.put(ViewIds.image_profile, 6);
    sViewsWithIds.put(ViewIds.btn_profile, 7);
    sViewsWithIds.put(ViewIds.tv_email, 8);
    sViewsWithIds.put(ViewIds.edit_email, 9);
    sViewsWithIds.put(ViewIds.tv_password, 10);
    sViewsWithIds.put(ViewIds.edit_password, 11);
    sViewsWithIds.put(ViewIds.tv_password_change, 12);
    sViewsWithIds.put(ViewIds.iv_right_password, 13);
  }

  public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root at slot 0 plus the thirteen ids from the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (Button) bindings[7], (UnderLineEditText) bindings[9], (UnderLineEditText) bindings[11], (View) bindings[4], (ImageView) bindings[6], (ImageView) bindings[13], (FrameLayout) bindings[1], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The layout's tag is cleared once the view is mapped, and setRootTag then records this
    // binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
