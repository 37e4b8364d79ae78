/*
 * Declares typed references to the identified views of the sound player screen layout: player
 * buttons, timer and speed controls, guide, solution panel, three playing-icon groups and the
 * bottom-sheet list. It also offers static factories that inflate that layout or bind an existing
 * root view. The abstract class only stores the views its constructor receives.
 * ActivitySoundPlayerBindingImpl locates them in the inflated hierarchy and passes them in, so
 * callers obtain instances through inflate or bind.
 */
package app.soundplayer.databinding;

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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds;

public abstract class ActivitySoundPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Declared as a plain View, so only base View methods such as listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View bottomsheetTouch;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFold;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnShare;

  /**
   * Unlike the other btn fields, which are images or layouts, this one is a TextView.
   */
  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final ImageView btnTimer;

  @NonNull
  public final ImageView btnTimer12dp;

  @NonNull
  public final LinearLayout btnTimerCounting;

  @NonNull
  public final CoordinatorLayout cdBottomSheet;

  @NonNull
  public final ConstraintLayout clInnerPadding;

  /**
   * Receives the layout's root view. The Impl constructor fills it from bindings slot 0, the slot
   * left for the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imageFoldGuide;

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
  public final ImageView imageSolution;

  @NonNull
  public final ImageView imgToastBack;

  @NonNull
  public final ImageView imgToastNext;

  @NonNull
  public final ConstraintLayout layoutAddSolutionBtn;

  @NonNull
  public final LinearLayout layoutControl;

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
  public final ConstraintLayout layoutSolution;

  @NonNull
  public final LottieAnimationView lottieFollow;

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
  public final TextView textSolutionContent;

  @NonNull
  public final TextView textSolutionHead;

  @NonNull
  public final TextView textSolutionTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBackBtn;

  @NonNull
  public final View viewBottomsheetDim;

  @NonNull
  public final View viewNextBtn;

  /**
   * Spelled as in the view_plying_icon ids that the Impl class maps. Each of the three icon groups
   * has a layout, lottie, image and plain view field sharing the same numeric suffix.
   */
  @NonNull
  public final View viewPlyingIcon1;

  @NonNull
  public final View viewPlyingIcon2;

  @NonNull
  public final View viewPlyingIcon3;

  @NonNull
  public final View viewShowGuide;

  @NonNull
  public final View viewSolution;

  /**
   * Stores each view exactly as given and hands the binding component, root and observable field
   * count to ViewDataBinding; the Impl passes 0 for the count because no fields are observed.
   * Arguments are positional, so the Impl's argument list must follow this parameter order
   * exactly: for example, slot 38 goes third, to bottomSheet. Every field is final and set only
   * here.
   */
  protected ActivitySoundPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView backgroundImage, FrameLayout bottomSheet,
      View bottomsheetTouch, ImageView btnClose, ImageView btnFold, ImageView btnFollow,
      ImageView btnInfo, ImageView btnPlay, ImageView btnShare, TextView btnSpeed,
      ImageView btnTimer, ImageView btnTimer12dp, LinearLayout btnTimerCounting,
      CoordinatorLayout cdBottomSheet, ConstraintLayout clInnerPadding, ConstraintLayout clParent,
      ImageView imageFoldGuide, ImageView imageIcon1, ImageView imageIcon2, ImageView imageIcon3,
      ImageView imagePlayingIcon1, ImageView imagePlayingIcon2, ImageView imagePlayingIcon3,
      ImageView imageSolution, ImageView imgToastBack, ImageView imgToastNext,
      ConstraintLayout layoutAddSolutionBtn, LinearLayout layoutControl,
      ConstraintLayout layoutGuide, ConstraintLayout layoutPlayerBtn,
      FrameLayout layoutPlayingIcon1, FrameLayout layoutPlayingIcon2, FrameLayout layoutPlayingIcon3,
      ConstraintLayout layoutSolution, LottieAnimationView lottieFollow,
      LottieAnimationView lottiePlayingIcon1, LottieAnimationView lottiePlayingIcon2,
      LottieAnimationView lottiePlayingIcon3, RecyclerView recyclerview, TextView textGuideContent,
      TextView textGuideSubTitle, TextView textGuideTitle, TextView textSolutionContent,
      TextView textSolutionHead, TextView textSolutionTitle, TextView textSubtitle,
      TextView textTime, TextView textTimer, TextView textTitle, View view, View viewBackBtn,
      View viewBottomsheetDim, View viewNextBtn, View viewPlyingIcon1, View viewPlyingIcon2,
      View viewPlyingIcon3, View viewShowGuide, View viewSolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backgroundImage = backgroundImage;
    this.bottomSheet = bottomSheet;
    this.bottomsheetTouch = bottomsheetTouch;
    this.btnClose = btnClose;
    this.btnFold = btnFold;
    this.btnFollow = btnFollow;
    this.btnInfo = btnInfo;
    this.btnPlay = btnPlay;
    this.btnShare = btnShare;
    this.btnSpeed = btnSpeed;
    this.btnTimer = btnTimer;
    this.btnTimer12dp = btnTimer12dp;
    this.btnTimerCounting = btnTimerCounting;
    this.cdBottomSheet = cdBottomSheet;
    this.clInnerPadding = clInnerPadding;
    this.clParent = clParent;
    this.imageFoldGuide = imageFoldGuide;
    this.imageIcon1 = imageIcon1;
    this.imageIcon2 = imageIcon2;
    this.imageIcon3 = imageIcon3;
    this.imagePlayingIcon1 = imagePlayingIcon1;
    this.imagePlayingIcon2 = imagePlayingIcon2;
    this.imagePlayingIcon3 = imagePlayingIcon3;
    this.imageSolution = imageSolution;
    this.imgToastBack = imgToastBack;
    this.imgToastNext = imgToastNext;
    this.layoutAddSolutionBtn = layoutAddSolutionBtn;
    this.layoutControl = layoutControl;
    this.layoutGuide = layoutGuide;
    this.layoutPlayerBtn = layoutPlayerBtn;
    this.layoutPlayingIcon1 = layoutPlayingIcon1;
    this.layoutPlayingIcon2 = layoutPlayingIcon2;
    this.layoutPlayingIcon3 = layoutPlayingIcon3;
    this.layoutSolution = layoutSolution;
    this.lottieFollow = lottieFollow;
    this.lottiePlayingIcon1 = lottiePlayingIcon1;
    this.lottiePlayingIcon2 = lottiePlayingIcon2;
    this.lottiePlayingIcon3 = lottiePlayingIcon3;
    this.recyclerview = recyclerview;
    this.textGuideContent = textGuideContent;
    this.textGuideSubTitle = textGuideSubTitle;
    this.textGuideTitle = textGuideTitle;
    this.textSolutionContent = textSolutionContent;
    this.textSolutionHead = textSolutionHead;
    this.textSolutionTitle = textSolutionTitle;
    this.textSubtitle = textSubtitle;
    this.textTime = textTime;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
    this.view = view;
    this.viewBackBtn = viewBackBtn;
    this.viewBottomsheetDim = viewBottomsheetDim;
    this.viewNextBtn = viewNextBtn;
    this.viewPlyingIcon1 = viewPlyingIcon1;
    this.viewPlyingIcon2 = viewPlyingIcon2;
    this.viewPlyingIcon3 = viewPlyingIcon3;
    this.viewShowGuide = viewShowGuide;
    this.viewSolution = viewSolution;
  }

  @NonNull
  public static ActivitySoundPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil. With attachToParent true, the
    // root is added to parent, as with LayoutInflater.inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the activity_sound_player layout id and binds it in one call. The untyped component
    // is passed through unchanged as the DataBindingComponent.
    return ViewDataBinding.<ActivitySoundPlayerBinding>inflateInternal(inflater, SoundPlayerLayoutIds.activity_sound_player, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySoundPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is detached and must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySoundPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach. Without a parent, LayoutInflater ignores the
    // layout parameters declared on the XML root.
    return ViewDataBinding.<ActivitySoundPlayerBinding>inflateInternal(inflater, SoundPlayerLayoutIds.activity_sound_player, null, false, component);
  }

  public static ActivitySoundPlayerBinding bind(@NonNull View view) {
    // Wraps a root view that was already inflated from the activity_sound_player layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoundPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result, so the view
    // passed in must be the root of that layout.
    return (ActivitySoundPlayerBinding)bind(component, view, SoundPlayerLayoutIds.activity_sound_player);
  }
}
