/*
 * Concrete binding for the login layout: it maps the inflated views into a 13-slot array and
 * passes them to the base constructor. It tracks pending work in one dirty-flag word, guarded by
 * synchronized(this). invalidateAll sets a flag and asks for a rebind, and hasPendingBindings
 * reports any set flag. executeBindings writes to no view and just clears the flags. setVariable
 * routes the presenter id to setPresenter, which stores the reference.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2;
   * every read and write happens under the lock on this.
   */
  private long mDirtyFlags = -1L;


  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 has no entry and holds the
    // layout's top view. For example, the view with id btn_back lands in slot 2 and is cast to
    // ImageView for btnBack.
    sViewsWithIds =   new android.util.SparseIntArray();
    sViewsWithIds.put(com.peldator.trost2.ViewIds.intro_title_layout, 1);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 2);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_content, 3);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.intro_input_layout, 4);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_text_id, 5);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.bar_email_status, 6);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_text_password, 7);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.bar_password_status, 8);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.login_btn_save, 9);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.login_checkbox_save, 10);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_trost_login, 11);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.login_btn_find, 12);
  }

  public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is one slot for the top view plus the twelve ids above; the casts below index only within
    // that range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, matching onFieldChange, which handles none. Arguments follow the
    // base constructor's order, not slot order: slot 6 comes first as barEmailStatus, and slot 0
    // goes to introLayout.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Button) bindings[11]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.CheckBox) bindings[10]
        );
    // Clears the tag that mapBindings read on the top view; setRootTag then records this binding
    // on the root for later lookups.
    this.introLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding pending, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings resets the
        // word.
        mDirtyFlags = 0x2L;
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
    // Unknown ids fall through to false so callers can tell the variable is not part of this
    // layout; for example, setVariable(20, p) stores p and returns true, while any other id
    // returns false.
    boolean variableSet = true;
    // 20 is the generated variable id of "presenter"
    if (20 == variableId) {
      setPresenter((com.peldator.trost2.domain.intro.login.LoginPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.peldator.trost2.domain.intro.login.LoginPresenter Presenter) {
    // Writes the protected field that getPresenter in the base class returns.
    this.presenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags under the lock makes hasPendingBindings report false afterward; there
        // are no view updates to apply.
        mDirtyFlags = 0;
    }
  }
}
