/*
 * Concrete binding for the payment section that maps 24 child views by id into a 25-slot array and
 * passes them to the parent constructor. The key and name setters only store their strings and
 * executeBindings writes nothing, so the dirty mask only reports a pending binding until the first
 * rebind clears it.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.BindingIds;
import app.purchase.generated.ViewIds;

public class NotePurchaseItemPurchaseBindingImpl extends NotePurchaseItemPurchaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry pairs a view id with its slot in the bindings array. These slot numbers must
    // match the indices read in the private constructor; for example, radio_group_left is slot 1
    // and becomes radioGroupLeft.
    sViewsWithIds.put(ViewIds.radio_group_left, 1);
    sViewsWithIds.put(ViewIds.radio_saved_card, 2);
    sViewsWithIds.put(ViewIds.radio_deposit, 3);
    sViewsWithIds.put(ViewIds.radio_naverpay, 4);
    sViewsWithIds.put(ViewIds.radio_kakaopay, 5);
    sViewsWithIds.put(ViewIds.radio_group_right, 6);
    sViewsWithIds.put(ViewIds.radio_card, 7);
    sViewsWithIds.put(ViewIds.radio_paypal, 8);
    sViewsWithIds.put(ViewIds.container_registered_card, 9);
    sViewsWithIds.put(ViewIds.title_card, 10);
    sViewsWithIds.put(ViewIds.title_card_name, 11);
    sViewsWithIds.put(ViewIds.btn_card_delete, 12);
    sViewsWithIds.put(ViewIds.selector_card_installment_plan, 13);
    sViewsWithIds.put(ViewIds.tv_installment_plan, 14);
    sViewsWithIds.put(ViewIds.purchase_layout_vbank, 15);
    sViewsWithIds.put(ViewIds.purchase_radio_group, 16);
    sViewsWithIds.put(ViewIds.purchase_radio_none, 17);
    sViewsWithIds.put(ViewIds.purchase_radio_personal, 18);
    sViewsWithIds.put(ViewIds.purchase_radio_corp, 19);
    sViewsWithIds.put(ViewIds.purchase_txt_cash_receipt, 20);
    sViewsWithIds.put(ViewIds.purchase_layout_registered_card, 21);
    sViewsWithIds.put(ViewIds.purchase_layout_cards, 22);
    sViewsWithIds.put(ViewIds.purchase_layout_paypal, 23);
    sViewsWithIds.put(ViewIds.layout_note_desc, 24);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Replaced with 0x4 by the constructor's invalidateAll, and set to 0 by the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public NotePurchaseItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 25 slots are the root at 0 plus the 24 id-mapped views at 1 through 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private NotePurchaseItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed in the parent constructor's parameter order, not in slot order;
    // bindings[12], the delete control, comes first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RadioButton) bindings[19]
        , (android.widget.RadioGroup) bindings[16]
        , (android.widget.RadioButton) bindings[17]
        , (android.widget.RadioButton) bindings[18]
        , (android.widget.EditText) bindings[20]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioGroup) bindings[1]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Only the root's tag is cleared, because every child was found by its view id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit this class ever sets, so hasPendingBindings stays true from
        // construction until executeBindings runs.
        mDirtyFlags = 0x4L;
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
    // Both variable ids are accepted so that assigning them succeeds, but neither changes any
    // view; unknown ids return false.
    if (BindingIds.name == variableId) {
      setName((java.lang.String) variable);
    }
    else if (BindingIds.key == variableId) {
      setKey((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setKey(@Nullable String Key) {
    // Neither setter marks anything dirty, notifies property callbacks or requests a rebind. Only
    // the value returned by the getters changes.
    this.key = Key;
  }
  @Override
  public void setName(@Nullable String Name) {
    this.name = Name;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is never a
    // change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound in this layout; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
