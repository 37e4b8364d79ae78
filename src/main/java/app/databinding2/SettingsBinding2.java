/*
 * Builds the settings screen binding from its view tree. A static table assigns each view with an
 * id a slot from 1 to 39, mapBindings fills a 40-slot array from the root, and the constructor
 * casts each slot and passes it to the superclass. The layout has no includes and no observed
 * fields, so its only state is one dirty bit guarded by this object's lock. invalidateAll sets it
 * and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it with no
 * expressions to apply.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class SettingsBinding2 extends SettingActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null and no slot holds a nested
        // binding.
        sIncludes = null;
        // Slot numbers must stay unique and below the 40 passed to mapBindings; slot 0 is kept for
        // the root, which is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 1);
        sViewsWithIds.put(ViewIds.btn_back, 2);
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.header, 4);
        sViewsWithIds.put(ViewIds.setting_message, 5);
        sViewsWithIds.put(ViewIds.tv_counseling_alarm, 6);
        sViewsWithIds.put(ViewIds.setting_message_checkbox, 7);
        sViewsWithIds.put(ViewIds.setting_routine, 8);
        sViewsWithIds.put(ViewIds.tv_push_routine, 9);
        sViewsWithIds.put(ViewIds.setting_routine_checkbox, 10);
        sViewsWithIds.put(ViewIds.settingCommunity, 11);
        sViewsWithIds.put(ViewIds.tv_push_community, 12);
        sViewsWithIds.put(ViewIds.setting_community_checkbox, 13);
        sViewsWithIds.put(ViewIds.setting_marketing_night, 14);
        sViewsWithIds.put(ViewIds.tv_marketing_night, 15);
        sViewsWithIds.put(ViewIds.setting_marketing_night_push_checkbox, 16);
        sViewsWithIds.put(ViewIds.setting_marketing, 17);
        sViewsWithIds.put(ViewIds.tv_push_marketing, 18);
        sViewsWithIds.put(ViewIds.setting_marketing_checkbox, 19);
        sViewsWithIds.put(ViewIds.setting_marketing_email, 20);
        sViewsWithIds.put(ViewIds.tv_marketing_email, 21);
        sViewsWithIds.put(ViewIds.setting_marketing_email_checkbox, 22);
        sViewsWithIds.put(ViewIds.setting_marketing_sms, 23);
        sViewsWithIds.put(ViewIds.tv_marketing_sms, 24);
        sViewsWithIds.put(ViewIds.setting_marketing_sms_checkbox, 25);
        sViewsWithIds.put(ViewIds.setting_hold, 26);
        sViewsWithIds.put(ViewIds.cb_app_hold, 27);
        sViewsWithIds.put(ViewIds.setting_hold_fingerprint, 28);
        sViewsWithIds.put(ViewIds.cb_app_hold_fingerprint, 29);
        sViewsWithIds.put(ViewIds.btn_change_password, 30);
        sViewsWithIds.put(ViewIds.btn_remove_cache, 31);
        sViewsWithIds.put(ViewIds.btn_dev_mode, 32);
        sViewsWithIds.put(ViewIds.btn_logout, 33);
        sViewsWithIds.put(ViewIds.btn_withdraw, 34);
        sViewsWithIds.put(ViewIds.btn_voice_time, 35);
        sViewsWithIds.put(ViewIds.btn_voice_time_partner, 36);
        sViewsWithIds.put(ViewIds.btn_face_time, 37);
        sViewsWithIds.put(ViewIds.btn_face_time_partner, 38);
        // The last entry takes slot 39, which is why the array needs 40 slots.
        sViewsWithIds.put(ViewIds.setting_app_ver, 39);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 40-slot array; the private constructor is reached through
        // this(...) because no statement may come before that call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40,
                sIncludes, sViewsWithIds));
    }
    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass's order, not slot order. For example, slot 2 (btn_back)
        // is passed first as an ImageView, and slot 30 (btn_change_password) comes second. A wrong
        // index here fails with ClassCastException or binds the wrong view. The 0 means no fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[29]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.CheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.CheckBox) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the root, cast to LinearLayout and held only in this private field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it is stored; setRootTag below then records this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single flag and asks for a
        // rebind.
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
            // After construction the field holds only 0 or 0x1, so this is true between an
            // invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; any id is accepted and true is returned, with
        // nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change can arrive, so false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole of the binding work, since no view
            // takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
