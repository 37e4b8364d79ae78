/*
 * Fills the report dialog binding from an eleven-slot array built by mapBindings and tracks
 * pending work in one flag word under synchronized(this). The constructor casts each slot into the
 * base constructor, tags the root, and calls invalidateAll, which sets 0x1 and requests a rebind.
 * executeBindings later resets the word to 0 without touching any view, and from then on
 * hasPendingBindings returns false.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for syvevo_report_dialog with no variables and no observed fields.
 */
public class SyveVoReportDialogBindingImpl extends SyveVoReportDialogBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, before invalidateAll lowers it to 0x1.
   */
  private long mDirtyFlags = -1L;


  static {
    sIncludes = null;
    // Ids map to slots 1 to 10; slot 0, with no entry, is the top view. For example, the view with
    // id btn_report lands in slot 10 and becomes btnReport.
    sViewsWithIds =   new android.util.SparseIntArray();
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 1);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_label_author, 2);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_username, 3);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_label_content, 4);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_content, 5);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.barrier_label, 6);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_label_info, 7);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.radiogroup_reason, 8);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_cancel, 9);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_report, 10);
  }

  public SyveVoReportDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the top view plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SyveVoReportDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, since onFieldChange handles none. Arguments follow the base constructor's
    // order, not slot order, so slot 6 goes first as barrierLabel and slot 0 becomes
    // layoutContent.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioGroup) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag that mapBindings read on the top view before setRootTag records this binding
    // for lookups from the root.
    this.layoutContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks work as pending; 0x1 is the only bit used here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings resets the word.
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
        // Reset under the lock; there are no view updates to apply.
        mDirtyFlags = 0;
    }
  }
}
