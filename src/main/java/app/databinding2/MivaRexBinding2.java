/*
 * Maps a layout's views into the twenty-three child fields and the root field declared by
 * MivaRexBinding, with no binding expressions. mapBindings fills twenty-four slots: slot 0 is the
 * root ConstraintLayout and slots 1 to 23 come from the view ID table. The private constructor
 * passes the slots to the superclass in that class's own parameter order. invalidateAll,
 * hasPendingBindings and executeBindings keep the usual dirty-flag cycle, but a rebind only clears
 * the flag and changes no view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MivaRexBinding2 extends MivaRexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay below the 24 passed to mapBindings and line up with the casts in
        // the constructor; a view whose class differs from its cast throws ClassCastException
        // there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_close, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_count, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_play, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.view_line, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.vp, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_routine_title, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_tip, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_btn, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_btn, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_btn_skip, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_btn_skip, 12);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_next_routine, 13);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_bottom_player, 14);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_player_subtitle, 15);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.text_player_title, 16);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_player_thumbnail, 17);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.image_play_icon, 18);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_btn, 19);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_mini_player, 20);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.mini_player, 21);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie_mini_player, 22);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.icon_mini_player_stop, 23);
    }

    public MivaRexBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, because the delegating this call
        // must come first in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MivaRexBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers; slot 0, the root, is
        // passed seventh, and its tag is cleared through layout below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        // Clears the root's mapping tag before setRootTag records this binding on root.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the whole layout; setting it gives the requested rebind
                // pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on bound data, so a rebind only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
