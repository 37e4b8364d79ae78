/*
 * Binds the item_player_select_voice layout, which holds two matching groups for speaker 1 and
 * speaker 2. Each group has a ConstraintLayout container, a LinearLayout, two text views and an
 * image. Callers inflate the layout or bind an existing view, and either way bind fetches all ten
 * children by id, speaker 1's five first and then speaker 2's, building the holder only if none is
 * missing. The two groups use the same view types, so code for one speaker can work on the other
 * by reading the other five fields; the class itself holds no selection state.
 */
package app.soundplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.feature.soundplayer.R;

public final class ItemPlayerSelectVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ten public fields are descendants of this view, not necessarily
   * direct children, because the lookup searches the whole subtree below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSelectSpeaker1;

  @NonNull
  public final LinearLayout btnSelectSpeaker1Active;

  @NonNull
  public final TextView btnSelectSpeaker1Content;

  @NonNull
  public final ImageView btnSelectSpeaker1Image;

  @NonNull
  public final TextView btnSelectSpeaker1Title;

  @NonNull
  public final ConstraintLayout btnSelectSpeaker2;

  @NonNull
  public final LinearLayout btnSelectSpeaker2Active;

  @NonNull
  public final TextView btnSelectSpeaker2Content;

  @NonNull
  public final ImageView btnSelectSpeaker2Image;

  @NonNull
  public final TextView btnSelectSpeaker2Title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPlayerSelectVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSelectSpeaker1,
      @NonNull LinearLayout btnSelectSpeaker1Active, @NonNull TextView btnSelectSpeaker1Content,
      @NonNull ImageView btnSelectSpeaker1Image, @NonNull TextView btnSelectSpeaker1Title,
      @NonNull ConstraintLayout btnSelectSpeaker2,
      @NonNull LinearLayout btnSelectSpeaker2Active, @NonNull TextView btnSelectSpeaker2Content,
      @NonNull ImageView btnSelectSpeaker2Image, @NonNull TextView btnSelectSpeaker2Title) {
    this.rootView = rootView;
    this.btnSelectSpeaker1 = btnSelectSpeaker1;
    this.btnSelectSpeaker1Active = btnSelectSpeaker1Active;
    this.btnSelectSpeaker1Content = btnSelectSpeaker1Content;
    this.btnSelectSpeaker1Image = btnSelectSpeaker1Image;
    this.btnSelectSpeaker1Title = btnSelectSpeaker1Title;
    this.btnSelectSpeaker2 = btnSelectSpeaker2;
    this.btnSelectSpeaker2Active = btnSelectSpeaker2Active;
    this.btnSelectSpeaker2Content = btnSelectSpeaker2Content;
    this.btnSelectSpeaker2Image = btnSelectSpeaker2Image;
    this.btnSelectSpeaker2Title = btnSelectSpeaker2Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSelectVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSelectVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; adding it
    // afterwards gives the same tree as attaching during inflation.
    View root = inflater.inflate(R.layout.item_player_select_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSelectVoiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, this is the id reported.
    int id;
    missingId: {
      // Speaker 1's container is checked first, so a layout missing both containers would be
      // reported as missing btn_select_speaker_1.
      id = R.id.btn_select_speaker_1;
      // A view found under this id but of a different class throws ClassCastException at this
      // assignment, not the NullPointerException below.
      ConstraintLayout btnSelectSpeaker1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker1 == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_1_active;
      LinearLayout btnSelectSpeaker1Active = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker1Active == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_1_content;
      TextView btnSelectSpeaker1Content = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker1Content == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_1_image;
      ImageView btnSelectSpeaker1Image = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker1Image == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_1_title;
      TextView btnSelectSpeaker1Title = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker1Title == null) {
        break missingId;
      }

      // Speaker 2's lookups repeat speaker 1's sequence field for field, with the same view types
      // in the same order.
      id = R.id.btn_select_speaker_2;
      ConstraintLayout btnSelectSpeaker2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker2 == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_2_active;
      LinearLayout btnSelectSpeaker2Active = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker2Active == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_2_content;
      TextView btnSelectSpeaker2Content = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker2Content == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_2_image;
      ImageView btnSelectSpeaker2Image = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker2Image == null) {
        break missingId;
      }

      id = R.id.btn_select_speaker_2_title;
      TextView btnSelectSpeaker2Title = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSpeaker2Title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, speaker 1's five and then speaker 2's; Content
      // and Title are both TextView, so swapping them here would still compile but bind the wrong
      // views.
      return new ItemPlayerSelectVoiceBinding((ConstraintLayout) rootView, btnSelectSpeaker1,
          btnSelectSpeaker1Active, btnSelectSpeaker1Content, btnSelectSpeaker1Image,
          btnSelectSpeaker1Title, btnSelectSpeaker2, btnSelectSpeaker2Active,
          btnSelectSpeaker2Content, btnSelectSpeaker2Image, btnSelectSpeaker2Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a lookup has returned null; the message names the first missing id by its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
