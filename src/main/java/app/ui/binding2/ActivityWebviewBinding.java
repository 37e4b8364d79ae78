/*
 * Declares typed references to the ten id-bearing views of activity_webview: header and back
 * button, title, button container, web view, skeleton and the mini-player group. It also provides
 * one bind and two inflate factories, all resolved through ViewDataBinding with the application's
 * R.layout.activity_webview and DataBindingUtil.getDefaultComponent(). This class does not accept
 * a custom binding component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed views of the layout activity_webview.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so the superclass can accept whatever view class the header id points
   * to.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final ExtendedWebView webview;

  @NonNull
  public final View skeleton;

  /**
   * Container for miniPlayer, lottieMiniPlayer and iconMiniPlayerStop, which follow it in slots 8
   * to 10 of the subclass's array.
   */
  @NonNull
  public final FrameLayout layoutMiniPlayer;

  @NonNull
  public final ImageView miniPlayer;

  /**
   * An animation view from the Lottie library, declared alongside the mini-player image and its
   * stop icon.
   */
  @NonNull
  public final LottieAnimationView lottieMiniPlayer;

  @NonNull
  public final ImageView iconMiniPlayerStop;

  /**
   * Ten views arrive in the same order as their slots 1 to 10 in the subclass, so argument
   * position and slot number match here.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View header, ImageView btnBack, TextView titleText, ConstraintLayout containerBtn, ExtendedWebView webview, View skeleton, FrameLayout layoutMiniPlayer, ImageView miniPlayer, LottieAnimationView lottieMiniPlayer, ImageView iconMiniPlayerStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.btnBack = btnBack;
    this.titleText = titleText;
    this.containerBtn = containerBtn;
    this.webview = webview;
    this.skeleton = skeleton;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.lottieMiniPlayer = lottieMiniPlayer;
    this.iconMiniPlayerStop = iconMiniPlayerStop;
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    // Uses the default component and casts the binding found for view under the activity_webview
    // layout id.
    return (ActivityWebviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, com.peldator.trost2.R.layout.activity_webview);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Casts the result of inflateInternal, which creates the tree for activity_webview and its
    // binding.
    return (ActivityWebviewBinding)inflateInternal(inflater, com.peldator.trost2.R.layout.activity_webview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root that the caller must place,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }
}
