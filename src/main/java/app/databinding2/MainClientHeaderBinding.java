/*
 * View binding for main_client_header. inflate loads the layout and passes the root to bind, which
 * looks up five required children by id and builds an instance whose final fields hold them. The
 * root itself must be a ConstraintLayout and also serves as mainTop. A missing child stops the
 * lookup at the first absent id and raises NullPointerException naming that id's resource.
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

public final class MainClientHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBotMenu;

  @NonNull
  public final ImageView btnEmotionRecord;

  @NonNull
  public final ImageView btnSearchPartner;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final TextView clientMainTitle;

  @NonNull
  public final ConstraintLayout mainTop;

  private MainClientHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBotMenu,
      @NonNull ImageView btnEmotionRecord, @NonNull ImageView btnSearchPartner,
      @NonNull ImageView btnSetting, @NonNull TextView clientMainTitle,
      @NonNull ConstraintLayout mainTop) {
    this.rootView = rootView;
    this.btnBotMenu = btnBotMenu;
    this.btnEmotionRecord = btnEmotionRecord;
    this.btnSearchPartner = btnSearchPartner;
    this.btnSetting = btnSetting;
    this.clientMainTitle = clientMainTitle;
    this.mainTop = mainTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainClientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainClientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the root rather than the parent
    // reaches bind. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.main_client_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainClientHeaderBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the failure path after it knows which lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block; the block otherwise ends in a return, so code
    // after it runs only for a missing view.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_bot_menu;
      ImageView btnBotMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnBotMenu == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_emotion_record;
      ImageView btnEmotionRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnEmotionRecord == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_search_partner;
      ImageView btnSearchPartner = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPartner == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_setting;
      ImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.client_main_title;
      TextView clientMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientMainTitle == null) {
        break missingId;
      }

      // mainTop is the root itself, not a looked-up child; both casts fail if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainTop = (ConstraintLayout) rootView;

      return new MainClientHeaderBinding((ConstraintLayout) rootView, btnBotMenu,
          btnEmotionRecord, btnSearchPartner, btnSetting, clientMainTitle, mainTop);
    }
    // Example: if btn_setting is absent, the first three lookups succeed, id holds btn_setting,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
