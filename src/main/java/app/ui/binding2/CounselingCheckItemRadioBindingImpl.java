package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.R;

/**
 * Bit 0x1 tracks the listener and bit 0x2 means everything is invalid; executeBindings applies the
 * listener to the radio group on either.
 */
public class CounselingCheckItemRadioBindingImpl extends CounselingCheckItemRadioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.group_radio, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_min, 3);
        viewIds.put(R.id.tv_max, 4);
    }
    private long mDirtyFlags = -1L;

    public CounselingCheckItemRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private CounselingCheckItemRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (app.res.BindingIds.listener == variableId) {
            setListener((app.radio.CheckListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.radio.CheckListener listener = this.listener;
        if ((dirtyFlags & 0x3L) != 0) {
            app.radio.RadioBindings.onListenCheck(this.groupRadio, listener);
        }
    }

    @Override
    public void setListener(@Nullable app.radio.CheckListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.listener);
        super.requestRebind();
    }
}
