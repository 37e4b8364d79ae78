/*
 * Concrete binding for the write layout: a static table gives each of forty-three view ids a slot,
 * one mapBindings pass fills a forty-four-slot array with the root at slot 0, and the constructor
 * casts each slot into the parent's field order. It declares no variables and observes no fields,
 * so the dirty flag only records that the initial bind is outstanding, and executeBindings merely
 * clears it. invalidateAll and hasPendingBindings share that one flag under the object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNewReviewFirstWriteBindingImpl extends FragmentNewReviewFirstWriteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 43 in the order the ids are put here; slot 0 is reserved for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.R.id.img_partner, 1);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_partner_name, 2);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_ratings, 3);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_bar, 4);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_1, 5);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_2, 6);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_3, 7);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_4, 8);
        sViewsWithIds.put(com.peldator.trost2.R.id.rating_star_5, 9);
        sViewsWithIds.put(com.peldator.trost2.R.id.scrollview, 10);
        sViewsWithIds.put(com.peldator.trost2.R.id.layout_content, 11);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_blank_1, 12);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_1, 13);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_1_guide, 14);
        sViewsWithIds.put(com.peldator.trost2.R.id.checkbox_1, 15);
        sViewsWithIds.put(com.peldator.trost2.R.id.checkbox_2, 16);
        sViewsWithIds.put(com.peldator.trost2.R.id.checkbox_3, 17);
        sViewsWithIds.put(com.peldator.trost2.R.id.checkbox_4, 18);
        sViewsWithIds.put(com.peldator.trost2.R.id.checkbox_5, 19);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_blank_2, 20);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_2, 21);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_2_guide, 22);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_edit, 23);
        sViewsWithIds.put(com.peldator.trost2.R.id.edit_text, 24);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_edit_length, 25);
        sViewsWithIds.put(com.peldator.trost2.R.id.layout_edittext_2, 26);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_4, 27);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_subtitle_edittext_2, 28);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_edit_2, 29);
        sViewsWithIds.put(com.peldator.trost2.R.id.edit_text_2, 30);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_blank_3, 31);
        sViewsWithIds.put(com.peldator.trost2.R.id.layout_radio, 32);
        sViewsWithIds.put(com.peldator.trost2.R.id.icon_radio, 33);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_title_check_3, 34);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_subtitle_radio, 35);
        sViewsWithIds.put(com.peldator.trost2.R.id.radio_group, 36);
        sViewsWithIds.put(com.peldator.trost2.R.id.radio_1, 37);
        sViewsWithIds.put(com.peldator.trost2.R.id.radio_2, 38);
        sViewsWithIds.put(com.peldator.trost2.R.id.view_blank_4, 39);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_guide_title_bottom, 40);
        sViewsWithIds.put(com.peldator.trost2.R.id.text_guide_bottom, 41);
        sViewsWithIds.put(com.peldator.trost2.R.id.image_banner, 42);
        sViewsWithIds.put(com.peldator.trost2.R.id.btn_submit, 43);
    }

    /**
     * All bits are set so the binding reads as pending until the constructor's invalidateAll sets
     * only 0x1.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("this-escape")
    public FragmentNewReviewFirstWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 must be one past the highest slot in sViewsWithIds; a slot at or above it would index
        // past the end of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentNewReviewFirstWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order: btnSubmit comes first but
        // is slot 43, the root at slot 0 is the twelfth argument (layout), and textTitleCheck3 is
        // slot 34 while textTitleCheck4 is slot 27.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[43]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioGroup) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[29]
            );
        // The root's tag is cleared after mapBindings has used it, and setRootTag then stores this
        // binding on the root.
        this.layout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind is requested on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // No fields are observed, so a change notification never marks this binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flag under the lock is the whole
            // bind.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
