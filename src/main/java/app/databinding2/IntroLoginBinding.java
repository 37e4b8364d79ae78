/*
 * Abstract binding for the activity_intro_login layout that exposes eleven of its views as final
 * fields: four text views, four image views, two constraint layouts and a Lottie animation view. A
 * subclass supplies the views through the protected constructor, and no bindable variables are
 * declared here. The bind and inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call the base
 * class with the layout id and cast the result.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.LayoutResourceIds;

public abstract class IntroLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSignup;

  @NonNull
  public final TextView btnSignupWithEmail;

  @NonNull
  public final ImageView btnStartWithApple;

  @NonNull
  public final ImageView btnStartWithFacebook;

  @NonNull
  public final ImageView btnStartWithKakao;

  @NonNull
  public final ImageView btnStartWithNaver;

  @NonNull
  public final ConstraintLayout containerBtns;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView termTitle;

  @NonNull
  public final TextView textTitle;

  protected IntroLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSignup, TextView btnSignupWithEmail, ImageView btnStartWithApple,
      ImageView btnStartWithFacebook, ImageView btnStartWithKakao, ImageView btnStartWithNaver,
      ConstraintLayout containerBtns, ConstraintLayout layout, LottieAnimationView lottie,
      TextView termTitle, TextView textTitle) {
    // Each view is stored as given. The @NonNull marks are not checked at run time, so the
    // subclass must pass the right view for each parameter; swapping two arguments of the same
    // type still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignup = btSignup;
    this.btnSignupWithEmail = btnSignupWithEmail;
    this.btnStartWithApple = btnStartWithApple;
    this.btnStartWithFacebook = btnStartWithFacebook;
    this.btnStartWithKakao = btnStartWithKakao;
    this.btnStartWithNaver = btnStartWithNaver;
    this.containerBtns = containerBtns;
    this.layout = layout;
    this.lottie = lottie;
    this.termTitle = termTitle;
    this.textTitle = textTitle;
  }

  public static IntroLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntroLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout params are dropped;
    // the three-argument form keeps them when a parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntroLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_intro_login; the binding of any other layout
    // makes it throw ClassCastException.
    return (IntroLoginBinding)bind(component, view, LayoutResourceIds.activity_intro_login);
  }

  @NonNull
  @Deprecated
  public static IntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (IntroLoginBinding)inflateInternal(inflater, LayoutResourceIds.activity_intro_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static IntroLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag through to the base class, so the caller can attach the
    // inflated root directly to root.
    return (IntroLoginBinding)inflateInternal(inflater, LayoutResourceIds.activity_intro_login, root, attachToRoot, component);
  }
}
