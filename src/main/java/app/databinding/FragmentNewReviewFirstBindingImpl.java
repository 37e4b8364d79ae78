/*
 * Binds a layout whose root ConstraintLayout holds two included layouts, a rating section and a
 * write section, and keeps their bindings in step with its own. The include table lets mapBindings
 * return slots 1 and 2 as nested binding objects rather than plain views. One dirty-flag word
 * tracks state: invalidateAll sets the full-rebind bit, each child's change callback sets its own
 * bit, and executeBindings clears the word and then runs both children. Invalidation, pending
 * checks and lifecycle owners are all passed down to both children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewReviewFirstBindingImpl extends FragmentNewReviewFirstBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, counting the root at index 0; setIncludes on index 0 records that the root
        // contains two include tags, placed at binding indices 1 and 2 with their layout
        // resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_new_review_first_rating", "fragment_new_review_first_write"},
            new int[] {1, 2},
            new int[] {com.peldator.trost2.R.layout.fragment_new_review_first_rating, com.peldator.trost2.R.layout.fragment_new_review_first_write});
        // No view in this layout is found by id, so there is no id table.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at first, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public FragmentNewReviewFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the total slot count: the root plus two includes, matching sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewReviewFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: the two child bindings are observed as local fields 0 and 1,
        // which onFieldChange routes.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.FragmentNewReviewFirstRatingBinding) bindings[1]
            , (app.databinding.FragmentNewReviewFirstWriteBinding) bindings[2]
            );
        // mapBindings uses view tags to locate bound views; the root's tag is cleared once it has
        // been mapped.
        this.layout.setTag(null);
        // Registers each child as contained in this binding, so its changes reach onFieldChange
        // and its bindings run from executeBindings.
        setContainedBinding(this.layoutRating);
        setContainedBinding(this.layoutWrite);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Must come after the children are attached, because invalidateAll calls into layoutRating
        // and layoutWrite.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any per-child bits, since a full rebind covers
                // them.
                mDirtyFlags = 0x4L;
        }
        layoutRating.invalidateAll();
        layoutWrite.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutRating.hasPendingBindings()) {
            return true;
        }
        if (layoutWrite.hasPendingBindings()) {
            return true;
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
        // Local field 0 is layoutWrite and 1 is layoutRating, as the flag mapping records; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWrite((app.databinding.FragmentNewReviewFirstWriteBinding) object, fieldId);
            case 1 :
                return onChangeLayoutRating((app.databinding.FragmentNewReviewFirstRatingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWrite(app.databinding.FragmentNewReviewFirstWriteBinding LayoutWrite, int fieldId) {
        // Only the whole-object id marks the include dirty; any other field id returns false, so
        // no rebind follows.
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRating(app.databinding.FragmentNewReviewFirstRatingBinding LayoutRating, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a change that arrives during their pass sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
    // Rating runs before write; each child executes its own pending bindings.
    executeBindingsOn(layoutRating);
    executeBindingsOn(layoutWrite);
    }
    /* flag mapping
        flag 0 (0x1L): layoutWrite
        flag 1 (0x2L): layoutRating
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutRating.setLifecycleOwner(lifecycleOwner);
        layoutWrite.setLifecycleOwner(lifecycleOwner);
    }
}
