/*
 * Concrete binding for a main screen layout with no bound variables. The static table maps twelve
 * view ids to slots 1 to 12 of a 13-slot array. mapBindings fills that array from the root, and
 * the private constructor hands the entries, cast, to the superclass. Dirty tracking uses one
 * flag: construction and invalidateAll set it and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public class MainBindingImpl2 extends ActivityCorpMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array, and every index must stay
        // below the count 13 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.viewpager, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tab_line, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_btn, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_mini_player, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.mini_player, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie_mini_player, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.icon_mini_player_stop, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_bottom, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.navigation_bar, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.navigation_view, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.webview, 12);
    }

    /**
     * Starts with all bits set so a new binding counts as pending; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MainBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slot 0 for the root plus the twelve id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has work. Arguments follow the
        // superclass constructor's order, not slot order. Slot 1 is wrapped with
        // MainClientHeaderBinding.bind and stays null if no view was found there.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , bindings[1] != null ? MainClientHeaderBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (LottieAnimationView) bindings[7]
            , (ImageView) bindings[6]
            , (View) bindings[10]
            , (BottomNavigationView) bindings[11]
            , (View) bindings[3]
            , (ViewPager2) bindings[2]
            , (ExtendedWebView) bindings[12]
            );
        // Clears the view's tag, then setRootTag records this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses.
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
        // No variables exist, so every id is reported as set and the value is ignored.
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
            // No expressions write to views, so clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
