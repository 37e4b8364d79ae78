/*
 * Binds the main layout's views into the fields of ClientMainBinding, including a nested
 * MainClientHeaderBinding for the header, and runs a data binding cycle that writes to no view.
 * mapBindings fills a 13-slot array from sViewsWithIds, and the private constructor casts each
 * slot for the superclass. The dirty-flag methods share mDirtyFlags under the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class MainActivityBinding extends ClientMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.viewpager, 2);
        sViewsWithIds.put(ViewIds.tab_line, 3);
        sViewsWithIds.put(ViewIds.container_btn, 4);
        sViewsWithIds.put(ViewIds.layout_mini_player, 5);
        sViewsWithIds.put(ViewIds.mini_player, 6);
        sViewsWithIds.put(ViewIds.lottie_mini_player, 7);
        sViewsWithIds.put(ViewIds.icon_mini_player_stop, 8);
        sViewsWithIds.put(ViewIds.container_bottom, 9);
        sViewsWithIds.put(ViewIds.navigation_bar, 10);
        sViewsWithIds.put(ViewIds.tlMainBottom, 11);
        // This id comes from com.peldator.trost2.R rather than ViewIds; slot 12 is what the
        // constructor reads back as the FragmentContainerView.
        sViewsWithIds.put(com.peldator.trost2.R.id.fcvRootContainer, 12);
    }

    public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds the header view, which is wrapped in its own MainClientHeaderBinding
        // when present; when that slot is empty the superclass receives null instead.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , bindings[1] != null ? app.databinding2.MainClientHeaderBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            );
        // Clears the tag on the view held in layout, then setRootTag records this binding on root.
        this.layout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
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
        // Ignores the value and reports every variable id as handled.
        return true;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag only; hasPendingBindings then returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

}
