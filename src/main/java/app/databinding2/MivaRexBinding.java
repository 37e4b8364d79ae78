/*
 * Declares the binding type for the activity_routine_player layout. Public final fields hold its
 * views, and a concrete subclass supplies them in a fixed parameter order through the protected
 * constructor. The static inflate and bind methods are the entry points. The variants without a
 * component argument fetch the default component and forward to the deprecated overloads. Those
 * hand the layout id to ViewDataBinding, which builds the subclass for that layout, so callers
 * work with this abstract type and never name the subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.LayoutResourceIds;

public abstract class MivaRexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final ImageView iconMiniPlayerStop;

  @NonNull
  public final ImageView imagePlayIcon;

  @NonNull
  public final ImageView imagePlayerThumbnail;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutBottomPlayer;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout layoutBtnSkip;

  @NonNull
  public final FrameLayout layoutMiniPlayer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LottieAnimationView lottieMiniPlayer;

  @NonNull
  public final ImageView miniPlayer;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textBtnSkip;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textNextRoutine;

  @NonNull
  public final TextView textPlayerSubtitle;

  @NonNull
  public final TextView textPlayerTitle;

  @NonNull
  public final TextView textRoutineTitle;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only subclasses call this. Each view argument is stored unchanged in the field of the same
   * name, and the count is passed on as the number of observed fields.
   */
  protected MivaRexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnPlay, ConstraintLayout containerBtn,
      ImageView iconMiniPlayerStop, ImageView imagePlayIcon, ImageView imagePlayerThumbnail,
      ConstraintLayout layout, ConstraintLayout layoutBottomPlayer, ConstraintLayout layoutBtn,
      ConstraintLayout layoutBtnSkip, FrameLayout layoutMiniPlayer, LottieAnimationView lottie,
      LottieAnimationView lottieMiniPlayer, ImageView miniPlayer, TextView textBtn,
      TextView textBtnSkip, TextView textCount, TextView textNextRoutine,
      TextView textPlayerSubtitle, TextView textPlayerTitle, TextView textRoutineTitle,
      TextView textTip, View viewLine, ViewPager2 vp) {
    // The superclass is set up with the component, root and field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPlay = btnPlay;
    this.containerBtn = containerBtn;
    this.iconMiniPlayerStop = iconMiniPlayerStop;
    this.imagePlayIcon = imagePlayIcon;
    this.imagePlayerThumbnail = imagePlayerThumbnail;
    this.layout = layout;
    this.layoutBottomPlayer = layoutBottomPlayer;
    this.layoutBtn = layoutBtn;
    this.layoutBtnSkip = layoutBtnSkip;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.lottie = lottie;
    this.lottieMiniPlayer = lottieMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.textBtn = textBtn;
    this.textBtnSkip = textBtnSkip;
    this.textCount = textCount;
    this.textNextRoutine = textNextRoutine;
    this.textPlayerSubtitle = textPlayerSubtitle;
    this.textPlayerTitle = textPlayerTitle;
    this.textRoutineTitle = textRoutineTitle;
    this.textTip = textTip;
    this.viewLine = viewLine;
    this.vp = vp;
  }

  @NonNull
  public static MivaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MivaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets ViewDataBinding pick the concrete subclass; the generic argument
    // fixes the return type, so no cast is needed.
    return ViewDataBinding.<MivaRexBinding>inflateInternal(inflater, LayoutResourceIds.activity_routine_player, root, attachToRoot, component);
  }

  @NonNull
  public static MivaRexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, so the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MivaRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached root view.
    return ViewDataBinding.<MivaRexBinding>inflateInternal(inflater, LayoutResourceIds.activity_routine_player, null, false, component);
  }

  public static MivaRexBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in, as for
    // inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MivaRexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_routine_player; the result is cast to this type.
    return (MivaRexBinding) ViewDataBinding.<MivaRexBinding>bind(component, view, LayoutResourceIds.activity_routine_player);
  }
}
