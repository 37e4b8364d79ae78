package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.peldator.trost2.ViewIds;

// This class represents the data binding implementation for the EmergencyContacts screen
// It provides access to views and their data bindings in a type-safe way

public class EmergencyContactsBindingImpl extends ActivityEmergencyBinding { // Extends the layout binding class

    /**
     * Null because this layout has no include tags, so mapBindings has no nested bindings to
     * resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null; // No included layouts
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its slot in the bindings array; slot 0 is left for the root
        // LinearLayout, so the slots run from 1 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        // Map view IDs to their position in the layout
        sViewsWithIds.put(ViewIds.btn_back, 1);
        sViewsWithIds.put(ViewIds.content_emergency, 2);
        sViewsWithIds.put(ViewIds.textView348, 3);
        sViewsWithIds.put(ViewIds.emergency_btn_119, 4);
        sViewsWithIds.put(ViewIds.textView350, 5);
        sViewsWithIds.put(ViewIds.emergency_btn_0199, 6);
        sViewsWithIds.put(ViewIds.textView395, 7);
        sViewsWithIds.put(ViewIds.textView402, 8);
        sViewsWithIds.put(ViewIds.emergency_btn_129, 9);
        sViewsWithIds.put(ViewIds.textView419, 10);
        sViewsWithIds.put(ViewIds.textView420, 11);
        sViewsWithIds.put(ViewIds.emergency_btn_9191, 12);
        sViewsWithIds.put(ViewIds.textView421, 13);
        sViewsWithIds.put(ViewIds.textView422, 14);
        sViewsWithIds.put(ViewIds.emergency_btn_1366, 15);
        sViewsWithIds.put(ViewIds.textView423, 16);
        sViewsWithIds.put(ViewIds.textView424, 17);
        sViewsWithIds.put(ViewIds.emergency_btn_1388, 18);
        sViewsWithIds.put(ViewIds.textView425, 19);
        sViewsWithIds.put(ViewIds.textView426, 20);
        sViewsWithIds.put(ViewIds.textView427, 21);
        sViewsWithIds.put(ViewIds.emergency_btn_82129, 22);
        sViewsWithIds.put(ViewIds.textView430, 23);
        sViewsWithIds.put(ViewIds.emergency_btn_7000, 24);
        sViewsWithIds.put(ViewIds.textView429, 25);
    }

    // Reference to the root layout
    @NonNull
    private final LinearLayout mRootLayout;

    // Last state flag to detect changes
    private long mDirtyFlags = -1L;

    // Constructor for data binding setup
    public EmergencyContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 must stay one above the largest slot in sViewsWithIds, or the
        // highest mapped view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    // Main constructor that initializes all view bindings
    private EmergencyContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked, which is why onFieldChange handles
        // no IDs. The arguments follow the parent constructor's parameter order, not slot order;
        // for example, bindings[6] comes before bindings[4].
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]          // Back button
                , (android.widget.LinearLayout) bindings[2]       // Emergency content container
                , (android.widget.LinearLayout) bindings[6]       // 0199 emergency button
                , (android.widget.LinearLayout) bindings[4]       // 119 emergency button
                , (android.widget.LinearLayout) bindings[9]       // 129 emergency button
                , (android.widget.LinearLayout) bindings[15]      // 1366 emergency button
                , (android.widget.LinearLayout) bindings[18]      // 1388 emergency button
                , (android.widget.TextView) bindings[24]          // 7000 emergency button
                , (android.widget.TextView) bindings[22]          // 82129 emergency button
                , (android.widget.LinearLayout) bindings[12]      // 9191 emergency button
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]);

        // Get reference to the root layout
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root; setRootTag below then ties this binding to
        // the root view.
        this.mRootLayout.setTag(null);

        // Set the root view
        setRootTag(root);

        // Invalidate to ensure initial binding
        invalidateAll();
    }

    // Called to execute any pending bindings
    @Override
    protected void executeBindings() {
        // There are no variables to push into views, so a rebind only resets the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Returns true if there are any pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts at -1 and invalidateAll sets it to 1, so this returns true until
            // executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Invalidate all bindings to refresh the view
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because there is only one thing to rebind; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    // Handle variable changes (not used in this implementation)
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables to set in this layout
        return variableSet;
    }

    // Handle field changes (not used in this implementation)
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field ID goes to the default case, so no change is ever reported.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
