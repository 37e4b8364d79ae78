/*
 * Concrete binding for the partner-profile counseling layout. The constructor uses sViewsWithIds
 * to have mapBindings collect six views into slots 1 to 6, then passes them to the base fields in
 * parameter order and marks itself dirty. The class binds no variables or observable fields, so
 * executeBindings only resets the dirty flag. hasPendingBindings stays true until that pass runs.
 */
package app.counseling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds;

public class ActivityCourseCounselingWithCompanyBindingImpl extends ActivityCourseCounselingWithCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to a slot index in the mapBindings array, and slot 0 is reserved for
        // the root. For example, button_partner_profile maps to 6, and bindings[6] becomes
        // buttonPartnerProfile.
        sViewsWithIds.put(CounselingCourseViewIds.header, 1);
        sViewsWithIds.put(CounselingCourseViewIds.btn_back, 2);
        sViewsWithIds.put(CounselingCourseViewIds.title, 3);
        sViewsWithIds.put(CounselingCourseViewIds.webview, 4);
        sViewsWithIds.put(CounselingCourseViewIds.layout_btn, 5);
        sViewsWithIds.put(CounselingCourseViewIds.button_partner_profile, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCourseCounselingWithCompanyBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // The size of 7 is the root slot plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCourseCounselingWithCompanyBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings
    ) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared, and then setRootTag attaches this binding to root so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks a pending rebind, which keeps hasPendingBindings true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and success is reported for every id, because the class holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flag is the whole binding pass.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
