/*
 * Concrete binding for the cheer-up popup that finds its views by id, passes them to the abstract
 * parent, and binds no variables. sViewsWithIds maps each view id to a slot in the array
 * mapBindings fills, with slot 0 for the root, and the private constructor reads the slots back in
 * the parent's argument order. The dirty flag is only a pending marker: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class CheerUpPopupBindingImpl extends CheerUpPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 9; adding root slot 0 gives the array size of 10 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_content, 1);
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.layout_inner, 3);
        sViewsWithIds.put(ViewIds.image_profile, 4);
        sViewsWithIds.put(ViewIds.text_nickname, 5);
        sViewsWithIds.put(ViewIds.btn_cheer_up, 6);
        sViewsWithIds.put(ViewIds.text_guide, 7);
        sViewsWithIds.put(ViewIds.btn_close, 8);
        sViewsWithIds.put(ViewIds.lottie, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * hasPendingBindings stays true until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public CheerUpPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings runs before the private constructor so the view array exists for the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Nothing is stored; every variable id is reported as accepted.
        return variableSet;
    }

    private CheerUpPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: btnCheerUp is bindings[6] because btn_cheer_up was put at 6,
        // and rootLayout is bindings[0], the root.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the plain tag on the root once mapping has used it; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Schedules the first binding pass.
        invalidateAll();
    }

}
