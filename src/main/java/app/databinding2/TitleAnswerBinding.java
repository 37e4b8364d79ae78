/*
 * Binds a layout with a title TextView and an answer EditText, mapping both into a three-slot
 * array in the constructor and handing them to CounselingCheckItemTextBinding. With no variables
 * or observed fields, a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public class TitleAnswerBinding extends CounselingCheckItemTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds;

  /**
   * -1 keeps the binding pending until invalidateAll sets it to 1 and executeBindings resets it to
   * 0.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    viewIds = new SparseIntArray();
    // Slot 0 is not listed here. The constructor reads it as the root ConstraintLayout, which is
    // why mapBindings gets a size of 3.
    viewIds.put(R.id.tv_title, 1);
    viewIds.put(R.id.edit_answer, 2);
  }

  public TitleAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private TitleAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the EditText before the TextView, so slot 2 is passed ahead of slot 1.
    // The order of these arguments must follow the superclass constructor, not the slot numbers.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
