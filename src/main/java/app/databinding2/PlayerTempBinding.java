/*
 * Holds typed, final references to the thirty-seven views of the player_temp layout, among them
 * four Lottie animation views and a RecyclerView, and offers static factories that inflate that
 * layout or bind a root view that is already inflated. The factories without a component parameter
 * pass DataBindingUtil's default component to deprecated overloads. Those overloads call
 * ViewDataBinding with the player_temp layout id and return the binding the library builds for it.
 * No bindable variables are declared in this class, so callers work with the view fields directly
 * once they have an instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlayerTempBinding extends ViewDataBinding {
  /**
   * Typed as Lottie's animation view rather than ImageView, so animation calls such as
   * playAnimation are available without a cast. The same holds for the three lottiePlayingIcon
   * fields.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Declared only as View, so only base View methods are available on it without a cast. The same
   * holds for view, viewBottomsheetDim, the three viewPlyingIcon fields and viewShowGuide.
   */
  @NonNull
  public final View bottomsheetTouch;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnTimer;

  @NonNull
  public final ImageView btnTimer12dp;

  /**
   * Unlike btnTimer and btnTimer12dp, this timer control is a LinearLayout, not an ImageView, so
   * ImageView methods cannot be called on it.
   */
  @NonNull
  public final LinearLayout btnTimerCounting;

  /**
   * imageIcon, imagePlayingIcon, layoutPlayingIcon, lottiePlayingIcon and viewPlyingIcon each come
   * in three numbered copies. The constructor takes them grouped by kind, numbered 1 to 3, so
   * adding a fourth copy means inserting it at the matching place in both the parameter list and
   * the assignments.
   */
  @NonNull
  public final ImageView imageIcon1;

  @NonNull
  public final ImageView imageIcon2;

  @NonNull
  public final ImageView imageIcon3;

  @NonNull
  public final ImageView imagePlayingIcon1;

  @NonNull
  public final ImageView imagePlayingIcon2;

  @NonNull
  public final ImageView imagePlayingIcon3;

  @NonNull
  public final ConstraintLayout layoutGuide;

  @NonNull
  public final ConstraintLayout layoutPlayerBtn;

  @NonNull
  public final FrameLayout layoutPlayingIcon1;

  @NonNull
  public final FrameLayout layoutPlayingIcon2;

  @NonNull
  public final FrameLayout layoutPlayingIcon3;

  @NonNull
  public final LottieAnimationView lottiePlayingIcon1;

  @NonNull
  public final LottieAnimationView lottiePlayingIcon2;

  @NonNull
  public final LottieAnimationView lottiePlayingIcon3;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textGuideContent;

  @NonNull
  public final TextView textGuideSubTitle;

  @NonNull
  public final TextView textGuideTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTitle;

  /**
   * This instance field is named view. Inside the static bind methods the name refers to their
   * parameter, since static code cannot reach an instance field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottomsheetDim;

  @NonNull
  public final View viewPlyingIcon1;

  @NonNull
  public final View viewPlyingIcon2;

  @NonNull
  public final View viewPlyingIcon3;

  @NonNull
  public final View viewShowGuide;

  /**
   * Every caller must pass the thirty-seven views in exactly this order. Several neighbours share
   * a type, for instance the three lottiePlayingIcon views or the three FrameLayout icon
   * containers, so a swapped pair still compiles but wires the wrong view to each field.
   */
  protected PlayerTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView backgroundImage, FrameLayout bottomSheet,
      View bottomsheetTouch, ImageView btnClose, ImageView btnPlay, ImageView btnShare,
      ImageView btnTimer, ImageView btnTimer12dp, LinearLayout btnTimerCounting,
      ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon3, ImageView imagePlayingIcon1,
      ImageView imagePlayingIcon2, ImageView imagePlayingIcon3, ConstraintLayout layoutGuide,
      ConstraintLayout layoutPlayerBtn, FrameLayout layoutPlayingIcon1,
      FrameLayout layoutPlayingIcon2, FrameLayout layoutPlayingIcon3,
      LottieAnimationView lottiePlayingIcon1, LottieAnimationView lottiePlayingIcon2,
      LottieAnimationView lottiePlayingIcon3, RecyclerView recyclerview, TextView textGuideContent,
      TextView textGuideSubTitle, TextView textGuideTitle, TextView textSubtitle, TextView textTimer,
      TextView textTitle, View view, View viewBottomsheetDim, View viewPlyingIcon1,
      View viewPlyingIcon2, View viewPlyingIcon3, View viewShowGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backgroundImage = backgroundImage;
    this.bottomSheet = bottomSheet;
    this.bottomsheetTouch = bottomsheetTouch;
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnTimer = btnTimer;
    this.btnTimer12dp = btnTimer12dp;
    this.btnTimerCounting = btnTimerCounting;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imagePlayingIcon1 = imagePlayingIcon1;
    this.imagePlayingIcon2 = imagePlayingIcon2;
    this.imagePlayingIcon3 = imagePlayingIcon3;
    this.layoutGuide = layoutGuide;
    this.layoutPlayerBtn = layoutPlayerBtn;
    this.layoutPlayingIcon1 = layoutPlayingIcon1;
    this.layoutPlayingIcon2 = layoutPlayingIcon2;
    this.layoutPlayingIcon3 = layoutPlayingIcon3;
    this.lottiePlayingIcon1 = lottiePlayingIcon1;
    this.lottiePlayingIcon2 = lottiePlayingIcon2;
    this.lottiePlayingIcon3 = lottiePlayingIcon3;
    this.recyclerview = recyclerview;
    this.textGuideContent = textGuideContent;
    this.textGuideSubTitle = textGuideSubTitle;
    this.textGuideTitle = textGuideTitle;
    this.textSubtitle = textSubtitle;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
    this.view = view;
    this.viewBottomsheetDim = viewBottomsheetDim;
    this.viewPlyingIcon1 = viewPlyingIcon1;
    this.viewPlyingIcon2 = viewPlyingIcon2;
    this.viewPlyingIcon3 = viewPlyingIcon3;
    this.viewShowGuide = viewShowGuide;
  }

  @NonNull
  public static PlayerTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. ViewDataBinding inflates player_temp through DataBindingUtil and
    // returns the binding built for it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<PlayerTempBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.player_temp, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater drops the root element's layout_width and layout_height. The
    // caller must supply layout parameters when it adds the returned root view to a container.
    return ViewDataBinding.<PlayerTempBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.player_temp, null, false, component);
  }

  public static PlayerTempBinding bind(@NonNull View view) {
    // view must be the root of an inflated player_temp layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerTempBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerTempBinding)bind(component, view, com.peldator.trost2.R.layout.player_temp);
  }
}
