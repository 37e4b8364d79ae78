/*
 * Builds the alarm screen's binding from an inflated root. mapBindings collects the root into slot
 * 0 and twenty-four views, found by id, into slots 1 to 24. The private constructor casts each
 * slot to its widget type and passes the views in slot order to AddMelroFenActivityBinding, then
 * tags the root and marks the binding dirty. executeBindings only clears the flag, so no view
 * receives a value from here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for activity_add_routine_alarm, the routine alarm screen: alarm switch, time, day
 * check boxes and save button. It declares no variables and only captures views.
 */
public class AlarmSettingBinding extends AddMelroFenActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the listed id order, not by position on screen. The superclass
        // constructor's parameters must follow the same order, so inserting an id means
        // renumbering every later slot and its cast. For example, btn_set_alarm takes slot 5 and
        // is cast to ToggleButton, while view_bar at slot 23 stays a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_alarm_on, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_change_time, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_set_alarm, 5);
        sViewsWithIds.put(R.id.fri_btn, 6);
        sViewsWithIds.put(R.id.image_chevron, 7);
        sViewsWithIds.put(R.id.layout_header, 8);
        sViewsWithIds.put(R.id.mon_btn, 9);
        sViewsWithIds.put(R.id.sat_btn, 10);
        sViewsWithIds.put(R.id.select_btns, 11);
        sViewsWithIds.put(R.id.sun_btn, 12);
        sViewsWithIds.put(R.id.text_alert_1, 13);
        sViewsWithIds.put(R.id.text_alert2, 14);
        sViewsWithIds.put(R.id.text_btn, 15);
        sViewsWithIds.put(R.id.text_header, 16);
        sViewsWithIds.put(R.id.text_time, 17);
        sViewsWithIds.put(R.id.text_title_1, 18);
        sViewsWithIds.put(R.id.text_title_2, 19);
        sViewsWithIds.put(R.id.text_toggle_title, 20);
        sViewsWithIds.put(R.id.thur_btn, 21);
        sViewsWithIds.put(R.id.tue_btn, 22);
        sViewsWithIds.put(R.id.view_bar, 23);
        sViewsWithIds.put(R.id.wed_btn, 24);
    }

    public AlarmSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24, so the array has room for the root at 0 and
        // every listed id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AlarmSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found under that id has another type. A
        // missing view passes null through unchanged.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.CheckBox) bindings[24]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a lookup from that view finds it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as handled, yet no variable is stored.
        return true;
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

    /**
     * The value starts with all bits set. The constructor's invalidateAll leaves 1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
