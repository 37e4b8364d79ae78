/*
 * Wires the counseling_check_item_radio views by id and keeps the radio group in step with the
 * listener variable. The public constructor maps the tree into five slots: the root at 0 and the
 * four views with ids at 1 to 4. A single dirty bit covers the listener. setListener and
 * setVariable set it, and executeBindings clears it before handing the group and listener to
 * RadioBindings.onListenCheck.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Binds the views of counseling_check_item_radio by id.
 */
public class CounselingCheckItemRadioBindingImpl extends CounselingCheckItemRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers are slots in the bindings array: tv_min_legend lands in 3 and
        // tv_max_legend in 4, which the constructor passes on as tvMin and tvMax.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.group_radio, 2);
        sViewsWithIds.put(R.id.tv_min_legend, 3);
        sViewsWithIds.put(R.id.tv_max_legend, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true from creation. This initializer
     * runs before the constructor body, where invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1;

    public CounselingCheckItemRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CounselingCheckItemRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        if (app.res.BindingIds.listener == variableId) {
            setListener((app.radio.CheckListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable app.radio.CheckListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs on every rebind, whatever the flags held, so the group gets the current listener
        // even when that listener is null.
        app.radio.RadioBindings.onListenCheck(this.groupRadio, this.listener);
    }
}
