/*
 * Wraps the item_player_seekbar layout: a root ConstraintLayout plus eight descendants, namely a
 * LinearLayout, an ImageView, a LottieAnimationView, the SeekBar inside a CardView, a plain
 * overlay View and two text views. Both inflate overloads end in bind, which resolves every child
 * by id in a fixed order. It constructs the holder only when all eight are found, so callers never
 * see a partly filled instance. The fields are final and public, so callers set values and
 * listeners on them directly, and the class keeps no other state.
 */
package app.soundplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.feature.soundplayer.R;

public final class ItemPlayerSeekbarBinding implements ViewBinding {
  /**
   * Returned by getRoot to satisfy ViewBinding; it is the view callers add to a parent or hand
   * back as a fragment or item view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gradientLayout;

  @NonNull
  public final ImageView imageSeekbar;

  @NonNull
  public final LottieAnimationView lottieBackground;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final CardView seekbarLayout;

  @NonNull
  public final View seekbarStrokeOverlay;

  @NonNull
  public final TextView textSeekbar;

  @NonNull
  public final TextView textSeekbarValue;

  private ItemPlayerSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gradientLayout, @NonNull ImageView imageSeekbar,
      @NonNull LottieAnimationView lottieBackground, @NonNull SeekBar seekbar,
      @NonNull CardView seekbarLayout, @NonNull View seekbarStrokeOverlay,
      @NonNull TextView textSeekbar, @NonNull TextView textSeekbarValue) {
    this.rootView = rootView;
    this.gradientLayout = gradientLayout;
    this.imageSeekbar = imageSeekbar;
    this.lottieBackground = lottieBackground;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.seekbarStrokeOverlay = seekbarStrokeOverlay;
    this.textSeekbar = textSeekbar;
    this.textSeekbarValue = textSeekbarValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_player_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSeekbarBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view that was not
    // found.
    int id;
    // Lookups run in field order, so if both image_seekbar and seekbar were missing, only
    // image_seekbar would be reported.
    missingId: {
      id = R.id.gradient_layout;
      // findChildViewById searches the root's descendants and returns the view under the expected
      // type; a view with this id but another class throws ClassCastException here instead of
      // reaching the null check.
      LinearLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.image_seekbar;
      ImageView imageSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (imageSeekbar == null) {
        break missingId;
      }

      id = R.id.lottie_background;
      LottieAnimationView lottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (lottieBackground == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      CardView seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_stroke_overlay;
      // Typed as a plain View, so a widget of any class with this id passes the lookup.
      View seekbarStrokeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (seekbarStrokeOverlay == null) {
        break missingId;
      }

      id = R.id.text_seekbar;
      TextView textSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbar == null) {
        break missingId;
      }

      id = R.id.text_seekbar_value;
      TextView textSeekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbarValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast assumes the layout's outermost
      // element is a ConstraintLayout.
      return new ItemPlayerSeekbarBinding((ConstraintLayout) rootView, gradientLayout, imageSeekbar,
          lottieBackground, seekbar, seekbarLayout, seekbarStrokeOverlay, textSeekbar,
          textSeekbarValue);
    }
    // The failure surfaces as a NullPointerException whose message carries the resource name of
    // the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
