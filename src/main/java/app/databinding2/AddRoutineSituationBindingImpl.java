/*
 * Concrete binding for activity_add_routine_situation that sets nothing on its views. A static id
 * table maps each view id to a slot in the array that mapBindings fills. The private constructor
 * then casts those slots into the base class's view fields. A single dirty bit makes
 * hasPendingBindings report true until the first executeBindings, which only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class AddRoutineSituationBindingImpl extends AddRoutineSituationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // No included layouts, so every view other than the root comes from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and these ids fill slots 1 through 18, which is why mapBindings is asked
    // for 19 slots.
    sViewsWithIds.put(ViewIds.layout_header, 1);
    sViewsWithIds.put(ViewIds.btn_back, 2);
    sViewsWithIds.put(ViewIds.text_header, 3);
    sViewsWithIds.put(ViewIds.text_main, 4);
    sViewsWithIds.put(ViewIds.text_content, 5);
    sViewsWithIds.put(ViewIds.line, 6);
    sViewsWithIds.put(ViewIds.text_radio_title, 7);
    sViewsWithIds.put(ViewIds.radio_group, 8);
    sViewsWithIds.put(ViewIds.radio_1, 9);
    sViewsWithIds.put(ViewIds.radio_2, 10);
    sViewsWithIds.put(ViewIds.radio_3, 11);
    sViewsWithIds.put(ViewIds.radio_4, 12);
    sViewsWithIds.put(ViewIds.radio_5, 13);
    sViewsWithIds.put(ViewIds.radio_6, 14);
    sViewsWithIds.put(ViewIds.radio_7, 15);
    sViewsWithIds.put(ViewIds.radio_8, 16);
    sViewsWithIds.put(ViewIds.radio_9, 17);
    sViewsWithIds.put(ViewIds.btn_next, 18);
  }

  public AddRoutineSituationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private AddRoutineSituationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: ViewIds.btn_next is put at slot 18, so bindings[18] is cast to Button and becomes
    // btnNext. The slot order here must match the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag in use; once executeBindings clears it, hasPendingBindings
        // returns false.
        mDirtyFlags = 1;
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
    // With a local field count of 0, no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
