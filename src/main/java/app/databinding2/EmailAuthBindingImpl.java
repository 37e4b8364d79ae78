/*
 * Concrete binding for email_auth_activity. It locates each view once into slots of an array,
 * hands them to EmailAuthBinding, and keeps a dirty mask whose bit 0 drives one adapterShadow call
 * on cardNoEmail. The constructor marks the binding dirty and requests a rebind. executeBindings
 * then reads and clears the mask under the instance lock and applies the shadow if bit 0 was set.
 * mDirtyFlags is private and only invalidateAll sets it nonzero again, so after the first pass the
 * shadow is reapplied only through invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.R;

public class EmailAuthBindingImpl extends EmailAuthBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1, the
        // root and cardNoEmail, have no entry here and mapBindings finds them without this map.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_header, 2);
        viewIds.put(R.id.btn_back, 3);
        viewIds.put(R.id.btn_close, 4);
        viewIds.put(R.id.tv_title, 5);
        viewIds.put(R.id.header, 6);
        viewIds.put(R.id.img_mail_status, 7);
        viewIds.put(R.id.txt_user_email, 8);
        viewIds.put(R.id.txt_status, 9);
        viewIds.put(R.id.tv_desc_email, 10);
        viewIds.put(R.id.iv_caution, 11);
        viewIds.put(R.id.btn_no_receive_mail, 12);
        viewIds.put(R.id.tv_description, 13);
        viewIds.put(R.id.tv_info, 14);
        viewIds.put(R.id.btn_send, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EmailAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: ids mapped to slots 2 to 15, plus slots 0 and 1, giving indices 0
        // through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private EmailAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot that viewIds gave its id; for example, R.id.btn_back maps to 3,
        // so btnBack receives bindings[3]. cardNoEmail comes from unmapped slot 1. The 0 tells
        // ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the view's tag so no binding tag remains on it after mapping. The root's tag is
        // cleared the same way below.
        this.cardNoEmail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, which is how a later DataBindingUtil lookup of
        // that view finds it.
        setRootTag(root);
        // Must follow all field assignments, because the rebind it requests runs executeBindings,
        // which reads cardNoEmail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones starting value. Bit 0 is the only bit
                // executeBindings tests.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. If invalidateAll runs during this pass, it sets
            // bit 0 again after the clear and requests another pass, so its request is kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was set, passing cardNoEmail and -1.
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.adapterShadow(this.cardNoEmail, -1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
