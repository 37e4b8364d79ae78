/*
 * Builds the login options binding from an inflated root. mapBindings collects the root into slot
 * 0 and eleven views, found by id, into slots 1 to 11. The private constructor casts them and
 * passes them in slot order to IntroLoginBinding, then tags the root and marks the binding dirty.
 * executeBindings therefore only clears the flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_intro_login, which the app's DataBinderMapperImpl creates for the tag
 * "layout/activity_intro_login_0". The layout has no variables, so nothing is bound beyond the views.
 */
public class AuthOptionsBinding extends IntroLoginBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  /**
   * -1 has every bit set, matching the all-ones start of the other bindings. invalidateAll in the
   * constructor narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Each number is the id's slot, and the casts and IntroLoginBinding's parameter list must keep
    // this order. For example, btn_start_with_apple at slot 3 is cast to ImageView and lottie at
    // slot 9 to LottieAnimationView.
    sViewsWithIds.put(com.peldator.trost2.ViewIds.bt_signup, 1);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_signup_with_email, 2);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_start_with_apple, 3);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_start_with_facebook, 4);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_start_with_kakao, 5);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_start_with_naver, 6);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.container_btns, 7);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.layout, 8);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.lottie, 9);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.term_title, 10);
    sViewsWithIds.put(com.peldator.trost2.ViewIds.text_title, 11);
  }

  public AuthOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are twelve slots: the root at 0 plus the eleven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AuthOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unlike the bindings here that return true, this reports every id as not handled, so a caller
    // setting a variable learns it was not accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
