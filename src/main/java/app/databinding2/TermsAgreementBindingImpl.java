/*
 * Builds a binding of the AgreementInSignupBinding type from a fifteen-slot view array and keeps a
 * single dirty-flag word under synchronized(this). The constructor casts each mapped slot into the
 * base constructor, clears the tag on layout, tags the root, and calls invalidateAll, which sets
 * 0x1 and asks for a rebind. executeBindings then only resets the word to 0. So hasPendingBindings
 * reports true from construction until the first rebind and false after it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TermsAgreementBindingImpl extends AgreementInSignupBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 until invalidateAll sets 0x1; every access holds the lock on this.
   */
  private long mDirtyFlags = -1L;


  static {
    sIncludes = null;
    // Fourteen ids take slots 1 to 14, and slot 0, with no entry, holds the top view. For example,
    // the view with id btnNext goes to slot 14 and is cast to Button.
    sViewsWithIds =   new android.util.SparseIntArray();
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btnBack, 1);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 2);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cbAll, 3);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cb14, 4);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tv14Link, 5);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tvServiceDetail, 6);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cbService, 7);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tvPersonalDetail, 8);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cbPersonal, 9);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tvPrivacyDetail, 10);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cbPrivacy, 11);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.tvMarketing, 12);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.cbMarketing, 13);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btnNext, 14);
  }

  public TermsAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the top view plus the fourteen ids; each cast below indexes within that range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private TermsAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, as onFieldChange handles none. Arguments follow the base constructor's
    // order, not slot order: slot 1 first, then slot 14, then the check boxes from slots 4, 3, 13,
    // 9, 11 and 7.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.Button) bindings[14]
        , (android.widget.CheckBox) bindings[4]
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tag that mapBindings read before setRootTag stores this binding on the root.
    this.layout.setTag(null);
    setRootTag(root);
    // Leaves the binding pending, so the first scheduled pass runs executeBindings.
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
    // No local fields are observed, so every change is rejected.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Reset under the lock, so a concurrent hasPendingBindings sees either the old flag or 0.
        mDirtyFlags = 0;
    }
  }
}
