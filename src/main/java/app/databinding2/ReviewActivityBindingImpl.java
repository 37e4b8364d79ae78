/*
 * Wires the review screen layout by mapping its views into a 32-slot array and passing the typed
 * views up to ReviewActivityBinding. It then binds the included layout in slot 2 to its own
 * binding. The layout declares no variables and no observed fields. After construction, the
 * invalidateAll, requestRebind and executeBindings cycle therefore only moves the dirty flag
 * between 1 and 0. Slots 0 to 2 have no entry in the id table, so mapBindings has to find those
 * views by the binding tags the layout gives them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReviewActivityBindingImpl extends ReviewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slots 3 to 31 all come from
        // this table. For example, ViewIds.header maps to 3, so bindings[3] is the view later cast
        // to FrameLayout and passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.review_txt_title, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.bar_main, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.scroll_main, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_first_quest, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.txt_review_title, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_review_stars, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.seeker_bar_reputation_counselling, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_first_quest, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.error_first_quest, 12);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.status_first_quest, 13);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.status_first_quest_info, 14);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_review_point_1, 15);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_review_point_2, 16);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_review_point_3, 17);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_review_point_4, 18);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_review_point_5, 19);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_error_must_choice, 20);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_keyword_list, 21);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.txt_review_recommend, 22);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.radiogroup_recommend, 23);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.radio_recommend_yes, 24);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.radio_recommend_no, 25);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.review_keywords, 26);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.review_keyword_list_upper, 27);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.review_keyword_list_lower, 28);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_select_review_keyword, 29);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_continue, 30);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.review_btn_continue, 31);
    }
    @Nullable
    private final ReviewIncludedLayoutBinding mIncludedLayout;

    public ReviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot in the id table, 31, so every index read in the
        // private constructor fits inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ReviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the superclass parameter order rather
        // than slot order, which is why slot 5 comes first. Each cast must match the view class in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[23]
            , (com.peldator.trost2.core.android.common.ui.ClickableButton) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (com.peldator.trost2.common.widget.WordBreakableTextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            );
        // These views were located through their binding tags. Clearing the tags afterwards frees
        // them, because the tags only served the lookup in mapBindings.
        this.layoutMain.setTag(null);
        this.linearMain.setTag(null);
        // the view at index 2 is an included layout with its own binding
        Object includedView = bindings[2];
        // The field stays null when slot 2 is empty, which is why it is Nullable; any code reading
        // it must check for null first.
        this.mIncludedLayout = includedView != null ? ReviewIncludedLayoutBinding.bind((View) includedView) : null;
        // This runs only after every slot has been read, so the root is tagged with this binding
        // once the object is fully built.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind. Since no variable exists to apply,
        // executeBindings then only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            // This write uses the same lock as invalidateAll and hasPendingBindings, so other
            // threads always see the whole long value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
