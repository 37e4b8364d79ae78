/*
 * Concrete binding for the rating layout: it maps each id-bearing view to a slot, collects them in
 * one pass through the hierarchy, and passes them to the parent constructor. It has no variables
 * and no observed fields, so its dirty flag only tracks whether the initial bind is still pending,
 * and executeBindings just clears that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewReviewFirstRatingBindingImpl extends FragmentNewReviewFirstRatingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root, so ids
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.R.id.img_partner, 1);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_partner_name, 2);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_subtitle, 3);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_ratings, 4);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_bar, 5);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_1, 6);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_2, 7);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_3, 8);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_4, 9);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_5, 10);
    }

    /**
     * All bits are set so the binding reads as pending until invalidateAll sets only 0x1.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public FragmentNewReviewFirstRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten id-mapped views, one past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNewReviewFirstRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: the root (slot 0)
        // becomes layoutContent, slot 4 (text_ratings) goes to textRatings, and slot 3 goes to
        // textSubtitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared once mapBindings has used it to find views.
        this.layoutContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag this binding has; while set, a full rebind is outstanding.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can trigger a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flag makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
