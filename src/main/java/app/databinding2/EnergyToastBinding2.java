/*
 * Concrete binding that extends EnergyToastBinding. It maps toast_layout, iv_energy, tv_energy and
 * right_arrow to slots 1 to 4, with the root in slot 0, and passes those views to the parent
 * constructor. Like the other variable-less implementations, it only keeps a pending-rebind flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class EnergyToastBinding2 extends EnergyToastBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.toast_layout, 1);
    viewIdMap.put(ViewIds.iv_energy, 2);
    viewIdMap.put(ViewIds.tv_energy, 3);
    viewIdMap.put(ViewIds.right_arrow, 4);
  }

  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;

  public EnergyToastBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root in slot 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  private EnergyToastBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order. bindings[2] (iv_energy) comes first, and the
    // root, bindings[0], is the third argument.
    super(bindingComponent, root, 0
    , (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0]
    , (ConstraintLayout) bindings[1], (TextView) bindings[3]);
    // rootLayout is inherited from EnergyToastBinding; its tag is cleared before setRootTag
    // records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There are no expressions to apply, so the pass just marks the binding clean.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so changes are never reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared or stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

}
