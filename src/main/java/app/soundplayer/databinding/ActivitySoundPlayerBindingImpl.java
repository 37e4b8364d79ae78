/*
 * Concrete binding for the sound player layout. A static table assigns each view id a slot number,
 * and the public constructor has ViewDataBinding.mapBindings walk the inflated hierarchy into an
 * array of 59 slots. The private constructor then casts each slot and hands it to the parent's
 * fields. This binding holds no variables or expressions, so the rebind cycle only sets and clears
 * a dirty-flag word: invalidateAll marks it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package app.soundplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.soundplayer.SoundPlayerViewIds;

public class ActivitySoundPlayerBindingImpl extends ActivitySoundPlayerBinding {

    /**
     * Null because this layout has no included layouts that need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put records which bindings slot a view with that id lands in. Slots run from 1 to
        // 58; slot 0 is not listed because it is left for the root, which the constructor reads as
        // clParent. Adding a view means giving it an unused slot and raising the count of 59
        // passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(SoundPlayerViewIds.animation_view, 1);
        sViewsWithIds.put(SoundPlayerViewIds.background_image, 2);
        sViewsWithIds.put(SoundPlayerViewIds.layout_guide, 3);
        sViewsWithIds.put(SoundPlayerViewIds.text_guide_title, 4);
        sViewsWithIds.put(SoundPlayerViewIds.text_guide_sub_title, 5);
        sViewsWithIds.put(SoundPlayerViewIds.text_guide_content, 6);
        sViewsWithIds.put(SoundPlayerViewIds.layout_control, 7);
        sViewsWithIds.put(SoundPlayerViewIds.view_back_btn, 8);
        sViewsWithIds.put(SoundPlayerViewIds.view_show_guide, 9);
        sViewsWithIds.put(SoundPlayerViewIds.view_next_btn, 10);
        sViewsWithIds.put(SoundPlayerViewIds.btn_fold, 11);
        sViewsWithIds.put(SoundPlayerViewIds.btn_share, 12);
        sViewsWithIds.put(SoundPlayerViewIds.btn_follow, 13);
        sViewsWithIds.put(SoundPlayerViewIds.btn_close, 14);
        sViewsWithIds.put(SoundPlayerViewIds.image_fold_guide, 15);
        sViewsWithIds.put(SoundPlayerViewIds.lottie_follow, 16);
        sViewsWithIds.put(SoundPlayerViewIds.layout_add_solution_btn, 17);
        sViewsWithIds.put(SoundPlayerViewIds.layout_solution, 18);
        sViewsWithIds.put(SoundPlayerViewIds.text_solution_head, 19);
        sViewsWithIds.put(SoundPlayerViewIds.view_solution, 20);
        sViewsWithIds.put(SoundPlayerViewIds.image_solution, 21);
        sViewsWithIds.put(SoundPlayerViewIds.text_solution_title, 22);
        sViewsWithIds.put(SoundPlayerViewIds.text_solution_content, 23);
        sViewsWithIds.put(SoundPlayerViewIds.view_bottomsheet_dim, 24);
        sViewsWithIds.put(SoundPlayerViewIds.clInnerPadding, 25);
        sViewsWithIds.put(SoundPlayerViewIds.img_toast_back, 26);
        sViewsWithIds.put(SoundPlayerViewIds.img_toast_next, 27);
        sViewsWithIds.put(SoundPlayerViewIds.layout_player_btn, 28);
        sViewsWithIds.put(SoundPlayerViewIds.text_time, 29);
        sViewsWithIds.put(SoundPlayerViewIds.btn_info, 30);
        sViewsWithIds.put(SoundPlayerViewIds.btn_play, 31);
        sViewsWithIds.put(SoundPlayerViewIds.btn_speed, 32);
        sViewsWithIds.put(SoundPlayerViewIds.btn_timer_counting, 33);
        sViewsWithIds.put(SoundPlayerViewIds.btn_timer_12dp, 34);
        sViewsWithIds.put(SoundPlayerViewIds.text_timer, 35);
        sViewsWithIds.put(SoundPlayerViewIds.btn_timer, 36);
        sViewsWithIds.put(SoundPlayerViewIds.cdBottomSheet, 37);
        sViewsWithIds.put(SoundPlayerViewIds.bottom_sheet, 38);
        sViewsWithIds.put(SoundPlayerViewIds.text_title, 39);
        sViewsWithIds.put(SoundPlayerViewIds.text_subtitle, 40);
        sViewsWithIds.put(SoundPlayerViewIds.layout_playing_icon_1, 41);
        sViewsWithIds.put(SoundPlayerViewIds.lottie_playing_icon_1, 42);
        sViewsWithIds.put(SoundPlayerViewIds.image_playing_icon_1, 43);
        sViewsWithIds.put(SoundPlayerViewIds.view_plying_icon_1, 44);
        sViewsWithIds.put(SoundPlayerViewIds.image_icon_1, 45);
        sViewsWithIds.put(SoundPlayerViewIds.layout_playing_icon_2, 46);
        sViewsWithIds.put(SoundPlayerViewIds.lottie_playing_icon_2, 47);
        sViewsWithIds.put(SoundPlayerViewIds.image_playing_icon_2, 48);
        sViewsWithIds.put(SoundPlayerViewIds.view_plying_icon_2, 49);
        sViewsWithIds.put(SoundPlayerViewIds.image_icon_2, 50);
        sViewsWithIds.put(SoundPlayerViewIds.layout_playing_icon_3, 51);
        sViewsWithIds.put(SoundPlayerViewIds.lottie_playing_icon_3, 52);
        sViewsWithIds.put(SoundPlayerViewIds.image_playing_icon_3, 53);
        sViewsWithIds.put(SoundPlayerViewIds.view_plying_icon_3, 54);
        sViewsWithIds.put(SoundPlayerViewIds.image_icon_3, 55);
        sViewsWithIds.put(SoundPlayerViewIds.bottomsheet_touch, 56);
        sViewsWithIds.put(SoundPlayerViewIds.recyclerview, 57);
        sViewsWithIds.put(SoundPlayerViewIds.view, 58);
    }

    public ActivitySoundPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 59: one slot per table entry plus the root. If a mapped id is absent
        // from the inflated layout, its slot stays null and the matching @NonNull field receives
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivitySoundPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the cast slots in the parent's parameter order, which
        // differs from slot order: slot 38 goes third, to bottomSheet, and slot 0 becomes
        // clParent. A cast throws ClassCastException if a view's type in the layout no longer
        // matches.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[38]
            , (android.view.View) bindings[56]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[42]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (com.airbnb.lottie.LottieAnimationView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[20]
            );
        // Clears the plain tag that marked the root for mapBindings; it is no longer needed once
        // the slots are filled.
        this.clParent.setTag(null);
        // Records this binding on the root view, so later lookups from the root, such as
        // DataBindingUtil.getBinding, return this instance.
        setRootTag(root);
        // Schedules the first binding pass. The field initializer has just set every dirty bit,
        // and invalidateAll narrows them to the single bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because there are no variables to track; any non-zero value
                // means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after leaving the synchronized block, so the lock is held only for
        // the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from this binding's own flags only; with no included child
            // bindings there is nothing else to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view property depends on bound data.
            // Afterward, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
