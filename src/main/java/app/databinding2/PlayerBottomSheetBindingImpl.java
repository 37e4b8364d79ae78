/*
 * Concrete binding for a player layout with a bottom sheet; it holds no variables or observable
 * fields. The static table maps thirty-seven view ids to slots 1 to 37 of the array that
 * mapBindings fills. The private constructor casts each slot to its view type and passes it to the
 * superclass in that class's parameter order. It keeps slot 0, the root ConstraintLayout, for
 * itself. The dirty-flag methods only record whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerBottomSheetBindingImpl extends PlayerTempBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids; values are the slot in the bindings array that mapBindings fills with the
     * matching view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.animation_view, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.background_image, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_guide, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_guide_title, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_guide_sub_title, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_guide_content, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_show_guide, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_close, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_share, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_bottomsheet_dim, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_player_btn, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_play, 12);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_timer_counting, 13);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_timer_12dp, 14);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_timer, 15);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_timer, 16);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.bottom_sheet, 17);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_title, 18);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_subtitle, 19);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_playing_icon_1, 20);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie_playing_icon_1, 21);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_playing_icon_1, 22);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_plying_icon_1, 23);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_icon_1, 24);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_playing_icon_2, 25);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie_playing_icon_2, 26);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_playing_icon_2, 27);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_plying_icon_2, 28);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_icon_2, 29);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_playing_icon_3, 30);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie_playing_icon_3, 31);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_playing_icon_3, 32);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_plying_icon_3, 33);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_icon_3, 34);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.bottomsheet_touch, 35);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.recyclerview, 36);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the thirty-seven ids in sViewsWithIds plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private PlayerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[17], the
        // bottom_sheet FrameLayout, is passed third, and bindings[35], bottomsheet_touch as a
        // plain View, is passed fourth. Each cast must match the view's type in the layout, or
        // construction fails with a ClassCastException. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[35]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[7]
            );
        // Slot 0 has no entry in sViewsWithIds; it is the root ConstraintLayout, which is kept
        // here rather than passed to the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has resolved it into slot 0.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Forces one executeBindings pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The initial all-ones value is replaced by 1 here and cleared
                // to 0 by executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still due. The check is under the same lock
            // that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: true is returned for any id, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state, since there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
