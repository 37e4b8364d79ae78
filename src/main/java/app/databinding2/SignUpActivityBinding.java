/*
 * Holds the views of the sign-up screen for direct access. inflate expands the layout with
 * attachToRoot false, adds the root to the parent only when asked, then calls bind. bind looks up
 * each required child id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that view's resource. Only when every lookup succeeds does it
 * build the binding, so each field holds a non-null view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class SignUpActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public layout field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout btnAnother;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnKakao;

  @NonNull
  public final ConstraintLayout btnSignupWithEmail;

  @NonNull
  public final TextView btnSignupWithEmailBig;

  @NonNull
  public final ImageView btnStartWithApple;

  @NonNull
  public final ImageView btnStartWithFacebook;

  @NonNull
  public final ImageView btnStartWithKakao;

  @NonNull
  public final ImageView btnStartWithKakaoBig;

  @NonNull
  public final TextView btnStartWithKakaoText;

  @NonNull
  public final ImageView btnStartWithNaver;

  @NonNull
  public final ConstraintLayout containerBtns;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView termTitle;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  /**
   * Private, so instances only come from bind after all lookups have passed.
   */
  private SignUpActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout btnAnother, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout btnKakao, @NonNull ConstraintLayout btnSignupWithEmail,
      @NonNull TextView btnSignupWithEmailBig, @NonNull ImageView btnStartWithApple,
      @NonNull ImageView btnStartWithFacebook, @NonNull ImageView btnStartWithKakao,
      @NonNull ImageView btnStartWithKakaoBig, @NonNull TextView btnStartWithKakaoText,
      @NonNull ImageView btnStartWithNaver, @NonNull ConstraintLayout containerBtns,
      @NonNull ConstraintLayout layout, @NonNull TextView termTitle, @NonNull TextView textTitle1,
      @NonNull TextView textTitle2) {
    this.rootLayout = rootLayout;
    this.btnAnother = btnAnother;
    this.btnBack = btnBack;
    this.btnKakao = btnKakao;
    this.btnSignupWithEmail = btnSignupWithEmail;
    this.btnSignupWithEmailBig = btnSignupWithEmailBig;
    this.btnStartWithApple = btnStartWithApple;
    this.btnStartWithFacebook = btnStartWithFacebook;
    this.btnStartWithKakao = btnStartWithKakao;
    this.btnStartWithKakaoBig = btnStartWithKakaoBig;
    this.btnStartWithKakaoText = btnStartWithKakaoText;
    this.btnStartWithNaver = btnStartWithNaver;
    this.containerBtns = containerBtns;
    this.layout = layout;
    this.termTitle = termTitle;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so there is no parent to supply layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand only when attachToParent is
    // true; a null parent in that case throws at addView.
    View root = inflater.inflate(LayoutResourceIds.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it identifies exactly which view
    // was missing.
    int id;
    // A break leaves this labeled block and skips the return, falling through to the error at the
    // end.
    missingId: {
      id = ViewIds.btn_another;
      // Looks for the id among the root's descendants; a null result means the layout lacks that
      // view.
      ConstraintLayout btnAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnAnother == null) {
        break missingId;
      }

      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_kakao;
      ConstraintLayout btnKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnKakao == null) {
        break missingId;
      }

      id = ViewIds.btn_signup_with_email;
      ConstraintLayout btnSignupWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupWithEmail == null) {
        break missingId;
      }

      id = ViewIds.btn_signup_with_email_big;
      TextView btnSignupWithEmailBig = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupWithEmailBig == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_apple;
      ImageView btnStartWithApple = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithApple == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_facebook;
      ImageView btnStartWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithFacebook == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_kakao;
      ImageView btnStartWithKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithKakao == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_kakao_big;
      ImageView btnStartWithKakaoBig = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithKakaoBig == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_kakao_text;
      TextView btnStartWithKakaoText = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithKakaoText == null) {
        break missingId;
      }

      id = ViewIds.btn_start_with_naver;
      ImageView btnStartWithNaver = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithNaver == null) {
        break missingId;
      }

      id = ViewIds.container_btns;
      ConstraintLayout containerBtns = ViewBindings.findChildViewById(rootView, id);
      if (containerBtns == null) {
        break missingId;
      }

      // The cast has no check, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error; id is not updated for this step.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.term_title;
      TextView termTitle = ViewBindings.findChildViewById(rootView, id);
      if (termTitle == null) {
        break missingId;
      }

      id = ViewIds.text_title_1;
      TextView textTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle1 == null) {
        break missingId;
      }

      id = ViewIds.text_title_2;
      TextView textTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitle2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new SignUpActivityBinding((ConstraintLayout) rootView, btnAnother, btnBack, btnKakao,
          btnSignupWithEmail, btnSignupWithEmailBig, btnStartWithApple, btnStartWithFacebook,
          btnStartWithKakao, btnStartWithKakaoBig, btnStartWithKakaoText, btnStartWithNaver,
          containerBtns, layout, termTitle, textTitle1, textTitle2);
    }
    // For example, if btn_back is absent, id still holds ViewIds.btn_back, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
