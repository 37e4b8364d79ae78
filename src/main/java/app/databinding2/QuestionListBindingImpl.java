/*
 * Binds a LinearLayout root holding a FrameLayout control area, an included empty-state layout, a
 * RecyclerView and the tv_filter TextView. The included binding is linked at construction and then
 * follows this one through invalidation, pending checks, the lifecycle owner and each pass.
 * setContentUiModel stores the model into the inherited contentUiModel field and flags bit 0x1.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;
import com.peldator.trost2.domain.mental.SyveVoQuestionJoinContentUiModel;

/**
 * Data binding for syvevo_question_join_fragment, the list of community questions the user joined,
 * with its included empty state. It declares no variables.
 */
public class QuestionListBindingImpl extends SyvevoQuestionJoinFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots with the include at slot 2, between container_control at 1 and rv_questions
        // at 3; its binding is built from syvevo_question_join_empty.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"syvevo_question_join_empty"},
            new int[] {2},
            new int[] {R.layout.syvevo_question_join_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_control, 1);
        sViewsWithIds.put(R.id.rv_questions, 3);
        sViewsWithIds.put(R.id.tv_filter, 4);
    }

    public QuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, slot 4 comes from the view with id tv_filter and is cast to TextView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (app.databinding2.SyvevoJoinEmptyBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.layoutEmpty);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings are dirty before the one requested pass.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, so work pending only in the included layout
        // still counts.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.res.BindingIds.contentUiModel == variableId) {
            setContentUiModel((SyveVoQuestionJoinContentUiModel) variable);
        }
        else {
            variableSet = false;
        }
        // True only for contentUiModel; any other id is ignored and reported as unset.
        return variableSet;
    }

    public void setContentUiModel(@Nullable SyveVoQuestionJoinContentUiModel contentUiModel) {
        this.contentUiModel = contentUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.contentUiModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout observing with the same lifecycle owner.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before running the child, so changes made during the pass flag a new one.
            mDirtyFlags = 0;
        }

        executeBindingsOn(layoutEmpty);
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
