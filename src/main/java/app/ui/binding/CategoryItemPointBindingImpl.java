/*
 * Implements the scale binding by locating four views in the inflated LinearLayout root through a
 * five-slot array. It then hands them to the superclass in that class's parameter order rather
 * than in slot order. Beyond that, it only tracks whether a rebind is pending: the flag starts
 * fully set and is set to 1 by invalidateAll. executeBindings clears it without touching any view,
 * since the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.form.ViewIds;

/**
 * Binds the views of category_item_point by id.
 */
public class CategoryItemPointBindingImpl extends CategoryItemPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 1 to 4 in this order: title 1, radio group 2, min legend 3, max legend 4.
        // Slot 0 is the root.
        sViewsWithIds.put(ViewIds.tv_title, 1);
        sViewsWithIds.put(ViewIds.group_radio, 2);
        sViewsWithIds.put(ViewIds.tv_min_legend, 3);
        sViewsWithIds.put(ViewIds.tv_max_legend, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public CategoryItemPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryItemPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: tvMaxLegend comes second in the constructor but reads bindings[4], because its
        // id was registered fourth. Swapping two slots here would cast the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
