/*
 * Holds direct references to the root of the item_player_btn_title layout and its single text
 * view. The holder is built either by inflating the layout or by wrapping an existing view. Both
 * inflate overloads end in bind, which looks the child up by id and throws at once if it is
 * missing.
 */
package app.soundplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.feature.soundplayer.R;

public final class ItemPlayerBtnTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBgmSetting;

  private ItemPlayerBtnTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textBgmSetting) {
    this.rootView = rootView;
    this.textBgmSetting = textBgmSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBtnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBtnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root itself, then
    // adds it to parent by hand; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_player_btn_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBtnTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the missing view's id
    // for the error message.
    missingId: {
      id = R.id.text_bgm_setting;
      TextView textBgmSetting = ViewBindings.findChildViewById(rootView, id);
      if (textBgmSetting == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new ItemPlayerBtnTitleBinding((ConstraintLayout) rootView, textBgmSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the
    // package:id/text_bgm_setting form, rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
