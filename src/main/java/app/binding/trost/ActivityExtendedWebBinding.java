/*
 * Holds typed references to the views of the activity_extended_web layout, so callers don't repeat
 * id lookups. Both inflate overloads end in bind, and a caller can also pass an already inflated
 * root to bind directly. bind resolves fifteen child views by id and builds the binding only when
 * all of them are found. If one is missing, it throws with that view's resource name. The root
 * must be a ConstraintLayout, because bind casts it to one.
 */
package app.binding.trost;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

import com.peldator.trost2.R;

public final class ActivityExtendedWebBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot from the ViewBinding interface rather than as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnChannel;

  @NonNull
  public final ConstraintLayout containerBtn;

  @NonNull
  public final Toolbar containerHeader;

  @NonNull
  public final ImageView fromSchemeBtn;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView iconMiniPlayerStop;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout layoutMiniPlayer;

  @NonNull
  public final LottieAnimationView lottieMiniPlayer;

  @NonNull
  public final ImageView miniPlayer;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Private, so instances come only from bind, which passes a non-null view found under the
   * matching id for every argument.
   */
  private ActivityExtendedWebBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ProgressBar barProgress, @NonNull ImageView btnBack,
                                     @NonNull ConstraintLayout btnChannel,
                                     @NonNull ConstraintLayout containerBtn,
                                     @NonNull Toolbar containerHeader, @NonNull ImageView fromSchemeBtn,
                                     @NonNull View header, @NonNull ImageView iconMiniPlayerStop,
                                     @NonNull ImageView imgIcon, @NonNull FrameLayout layoutMiniPlayer,
                                     @NonNull LottieAnimationView lottieMiniPlayer,
                                     @NonNull ImageView miniPlayer, @NonNull TextView textIcon,
                                     @NonNull TextView tvTitle, @NonNull ExtendedWebView webview) {
    this.rootLayout = rootLayout;
    this.barProgress = barProgress;
    this.btnBack = btnBack;
    this.btnChannel = btnChannel;
    this.containerBtn = containerBtn;
    this.containerHeader = containerHeader;
    this.fromSchemeBtn = fromSchemeBtn;
    this.header = header;
    this.iconMiniPlayerStop = iconMiniPlayerStop;
    this.imgIcon = imgIcon;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.lottieMiniPlayer = lottieMiniPlayer;
    this.miniPlayer = miniPlayer;
    this.textIcon = textIcon;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityExtendedWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtendedWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // params, while attaching is left to addView below. This way bind always receives the layout's
    // own root; inflating with attach true would return the parent instead.
    View view = inflater.inflate(R.layout.activity_extended_web, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityExtendedWebBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the missing view's id, so the
    // code after the block knows what to report. A full pass returns from inside and never reaches
    // the throw.
    missingId: {
      id = R.id.bar_progress;
      // findChildViewById searches rootView's descendants for the id, and a null result means the
      // inflated layout has no such view.
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_channel;
      ConstraintLayout btnChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChannel == null) {
        break missingId;
      }

      id = R.id.container_btn;
      ConstraintLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
        break missingId;
      }

      id = R.id.container_header;
      Toolbar containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.from_scheme_btn;
      ImageView fromSchemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fromSchemeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_mini_player_stop;
      ImageView iconMiniPlayerStop = ViewBindings.findChildViewById(rootView, id);
      if (iconMiniPlayerStop == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_mini_player;
      FrameLayout layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }

      id = R.id.lottie_mini_player;
      LottieAnimationView lottieMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lottieMiniPlayer == null) {
        break missingId;
      }

      id = R.id.mini_player;
      ImageView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.text_icon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // raises ClassCastException here, after all lookups have succeeded.
      return new ActivityExtendedWebBinding((ConstraintLayout) rootView, barProgress, btnBack,
          btnChannel, containerBtn, containerHeader, fromSchemeBtn, header, iconMiniPlayerStop,
          imgIcon, layoutMiniPlayer, lottieMiniPlayer, miniPlayer, textIcon, tvTitle, webview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // names the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
