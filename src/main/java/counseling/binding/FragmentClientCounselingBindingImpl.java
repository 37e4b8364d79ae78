/*
 * Concrete binding for the client counseling fragment layout: the constructor walks the inflated
 * root once, casts the collected views into the parent's fields and marks everything dirty. Its
 * mutable state is mDirtyFlags, guarded by synchronizing on this, and each pending-work check,
 * invalidation, lifecycle change and execution is also forwarded to the nested empty-state
 * binding. With no variables of its own, a rebind just clears the flags and runs the child's
 * bindings.
 */
package counseling.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.feature.counseling.my.ClientCounselingViewIds;
import com.peldator.trost2.feature.counseling.my.ClientCounselingLayouts;

public class FragmentClientCounselingBindingImpl extends FragmentClientCounselingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nineteen slots; the include declared under slot 1, the empty-state frame, puts the
        // layout_counseling_info_empty binding in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1,
                new String[]{"layout_counseling_info_empty"},
                new int[]{4},
                new int[]{ClientCounselingLayouts.layout_counseling_info_empty});
        sViewsWithIds = new SparseIntArray();
        // Slot 3, the info panel, is found by id and later wrapped with
        // LayoutCounselingInfoBinding.bind rather than registered as an include.
        sViewsWithIds.put(ClientCounselingViewIds.layout_counseling_info, 3);
        sViewsWithIds.put(ClientCounselingViewIds.bar_toolkit, 5);
        sViewsWithIds.put(ClientCounselingViewIds.btn_back, 6);
        sViewsWithIds.put(ClientCounselingViewIds.title_toolkit, 7);
        sViewsWithIds.put(ClientCounselingViewIds.btn_category, 8);
        sViewsWithIds.put(ClientCounselingViewIds.iv_category_icon, 9);
        sViewsWithIds.put(ClientCounselingViewIds.iv_category_text, 10);
        sViewsWithIds.put(ClientCounselingViewIds.btn_sct, 11);
        sViewsWithIds.put(ClientCounselingViewIds.iv_sct_icon, 12);
        sViewsWithIds.put(ClientCounselingViewIds.iv_sct_text, 13);
        sViewsWithIds.put(ClientCounselingViewIds.container_btn, 14);
        sViewsWithIds.put(ClientCounselingViewIds.layout_mini_player, 15);
        sViewsWithIds.put(ClientCounselingViewIds.mini_player, 16);
        sViewsWithIds.put(ClientCounselingViewIds.lottie_mini_player, 17);
        sViewsWithIds.put(ClientCounselingViewIds.icon_mini_player_stop, 18);
    }

    /**
     * All bits set, so the binding counts as pending until cleared. Bit 0 marks a child change,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentClientCounselingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, sViewsWithIds));
    }

    private FragmentClientCounselingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, and onFieldChange treats field 0 as the empty-state child;
        // slot 3 is wrapped only when present, otherwise null is passed.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[14],
                (FrameLayout) bindings[1],
                (ImageView) bindings[18],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (FrameLayout) bindings[0],
                bindings[3] != null ? LayoutCounselingInfoBinding.bind((View) bindings[3]) : null,
                (LayoutCounselingInfoEmptyBinding) bindings[4],
                (FrameLayout) bindings[15],
                (LottieAnimationView) bindings[17],
                (ImageView) bindings[16],
                (TextView) bindings[7],
                (LinearLayout) bindings[2]);

        this.containerEmpty.setTag(null);
        this.layout.setTag(null);
        // Registers the child so its changes reach onFieldChange.
        setContainedBinding(this.layoutCounselingInfoEmpty);
        this.userInfoLayoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; only when they are clear does the child decide.
            if (mDirtyFlags != 0) return true;
        }
        return layoutCounselingInfoEmpty.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 instead of OR-ing drops a pending bit 0, since the child is
            // invalidated next anyway.
            mDirtyFlags = 2;
        }
        layoutCounselingInfoEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutCounselingInfoEmpty((LayoutCounselingInfoEmptyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutCounselingInfoEmpty(LayoutCounselingInfoEmptyBinding
                                                              LayoutCounselingInfoEmpty, int fieldId) {
        // Only a change reported for all properties sets bit 0; other field ids return false and
        // so request no rebind.
        if (fieldId == com.peldator.trost2.feature.counseling.my.ClientCounselingBr._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        layoutCounselingInfoEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the work, so an invalidation arriving mid-pass sets
            // fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(layoutCounselingInfoEmpty);
    }
    /* flag mapping
        flag 0 (0x1L): layoutCounselingInfoEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
