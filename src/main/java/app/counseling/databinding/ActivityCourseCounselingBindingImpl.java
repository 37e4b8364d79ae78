/*
 * Concrete binding for the course counseling layout. The constructor uses sViewsWithIds to have
 * mapBindings collect the seven views into slots 1 to 7, then hands them to the base fields in
 * parameter order and marks itself dirty. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag. hasPendingBindings reports true until that pass
 * runs.
 */
package app.counseling.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.counseling.course.CounselingCourseViewIds;

public class ActivityCourseCounselingBindingImpl extends ActivityCourseCounselingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids, and values are slot indices in the array that mapBindings returns;
        // slot 0 is left for the root layout. For example, button_text maps to slot 7, and
        // bindings[7] is then passed as buttonText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(CounselingCourseViewIds.header, 1);
        sViewsWithIds.put(CounselingCourseViewIds.btn_back, 2);
        sViewsWithIds.put(CounselingCourseViewIds.title, 3);
        sViewsWithIds.put(CounselingCourseViewIds.webview, 4);
        sViewsWithIds.put(CounselingCourseViewIds.layout_btn, 5);
        sViewsWithIds.put(CounselingCourseViewIds.button_voice, 6);
        sViewsWithIds.put(CounselingCourseViewIds.button_text, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCourseCounselingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 covers the root in slot 0 plus the seven mapped slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCourseCounselingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared first, and then setRootTag marks root with this binding
        // so the binding can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to make hasPendingBindings true until the next
                // executeBindings.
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
