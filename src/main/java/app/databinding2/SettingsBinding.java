/*
 * Binds the settings layout by mapping its views into an array once, in the constructor, and
 * handing them to FragmentSettingBinding as typed fields. There are no variables or observed
 * fields, so the dirty-flag cycle only schedules work that clears itself: invalidateAll sets a
 * bit, requestRebind later leads to executeBindings, and executeBindings resets the flags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public class SettingsBinding extends FragmentSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array. No id maps to slot 0, which the
   * constructor reads as the root RelativeLayout.
   */
  @Nullable
  private static final SparseIntArray viewIds;

  /**
   * Starts with every bit set (-1), so the binding counts as pending until the constructor's
   * invalidateAll replaces it with 1 and executeBindings clears it. It is read and written only
   * while holding this instance's lock.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final RelativeLayout rootLayout;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.setting_message, 1);
    viewIds.put(R.id.setting_message_switch, 2);
    viewIds.put(R.id.setting_msg_push_text, 3);
    viewIds.put(R.id.setting_marketing, 4);
    viewIds.put(R.id.setting_marketing_switch, 5);
    viewIds.put(R.id.setting_hold, 6);
    viewIds.put(R.id.txt_hold, 7);
    viewIds.put(R.id.setting_layout_auth, 8);
    viewIds.put(R.id.setting_auth, 9);
    viewIds.put(R.id.category_customer_service, 10);
    viewIds.put(R.id.items_customer_service, 11);
    viewIds.put(R.id.setting_board, 12);
    viewIds.put(R.id.setting_question, 13);
    viewIds.put(R.id.setting_one_vs_one, 14);
    viewIds.put(R.id.setting_emergency, 15);
    viewIds.put(R.id.setting_refund, 16);
    viewIds.put(R.id.setting_service_notice, 17);
    viewIds.put(R.id.setting_personal, 18);
    viewIds.put(R.id.setting_update_layout, 19);
    viewIds.put(R.id.setting_new, 20);
    viewIds.put(R.id.setting_app_ver, 21);
    viewIds.put(R.id.setting_remove_cache, 22);
    viewIds.put(R.id.setting_restart, 23);
    viewIds.put(R.id.setting_password, 24);
    viewIds.put(R.id.setting_logout, 25);
    viewIds.put(R.id.setting_withdraw, 26);
  }

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the array size: 26 id slots plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includedLayouts, viewIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not slot order. For example,
    // setting_app_ver sits in slot 21 yet is the third view argument. Each cast must match the
    // view's class in the layout, or a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[21]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[25]
        , (LinearLayout) bindings[4]
        , (SwitchCompat) bindings[5]
        , (LinearLayout) bindings[1]
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[20]
        , (TextView) bindings[14]
        , (TextView) bindings[24]
        , (TextView) bindings[18]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[19]
        , (TextView) bindings[26]
        , (TextView) bindings[7]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root layout's tag, then setRootTag stores this binding on the root view so it can
    // be looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first rebind.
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
    // No fields are observed, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate. A rebind only clears the flags, so hasPendingBindings
    // turns false afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
