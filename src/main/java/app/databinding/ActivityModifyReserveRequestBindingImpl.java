/*
 * Concrete binding for the reserve-request modification layout. It collects the layout's views
 * into an array once, hands them to the abstract parent, and runs a dirty-flag cycle with no
 * variables or observed fields. The static map gives each view id a slot in that array. The public
 * constructor fills the array with mapBindings, and the private one unpacks it slot by slot.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings only clears the
 * flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ActivityModifyReserveRequestBindingImpl extends ActivityModifyReserveRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 1 to 23. Slot 0 is the root view, which mapBindings stores there,
    // hence the array size of 24 in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.btn_back, 1);
    sViewsWithIds.put(ViewIds.reserve_txt_title, 2);
    sViewsWithIds.put(ViewIds.textView35, 3);
    sViewsWithIds.put(ViewIds.reserve_txt_partner, 4);
    sViewsWithIds.put(ViewIds.reserve_img_type, 5);
    sViewsWithIds.put(ViewIds.textView74, 6);
    sViewsWithIds.put(ViewIds.reserve_txt_date, 7);
    sViewsWithIds.put(ViewIds.textView80, 8);
    sViewsWithIds.put(ViewIds.reserve_layout_submit, 9);
    sViewsWithIds.put(ViewIds.reserve_btn_submit_date_1, 10);
    sViewsWithIds.put(ViewIds.textView43, 11);
    sViewsWithIds.put(ViewIds.reserve_txt_submit_date_1, 12);
    sViewsWithIds.put(ViewIds.imageView10, 13);
    sViewsWithIds.put(ViewIds.reserve_btn_submit_date_2, 14);
    sViewsWithIds.put(ViewIds.textView47, 15);
    sViewsWithIds.put(ViewIds.reserve_txt_submit_date_2, 16);
    sViewsWithIds.put(ViewIds.imageView11, 17);
    sViewsWithIds.put(ViewIds.reserve_btn_submit_date_3, 18);
    sViewsWithIds.put(ViewIds.textView49, 19);
    sViewsWithIds.put(ViewIds.reserve_txt_submit_date_3, 20);
    sViewsWithIds.put(ViewIds.imageView12, 21);
    sViewsWithIds.put(ViewIds.reserve_btn_submit, 22);
    sViewsWithIds.put(ViewIds.textView46, 23);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityModifyReserveRequestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and returns a 24-element array indexed by the slots
    // above; e.g. the view with id btn_back lands in bindings[1].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityModifyReserveRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are unpacked in the parent's parameter order, not slot order: btnBack comes from
    // bindings[1], but imageView10 next from bindings[13]. The 0 tells the base class there are no
    // observed fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Root view from slot 0. Its tag is cleared, and setRootTag then stores this binding on the
    // root so it can be found from that view later.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so a first rebind is scheduled right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this code sets. The lock keeps this write in step with the read
        // in hasPendingBindings and the reset in executeBindings.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means invalidateAll ran after the last executeBindings; before the
        // constructor's call, the all-ones initial value also counts as pending.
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
    // With zero observed fields, no field change ever calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding step; no value is written to any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
