/*
 * Looks up a partner profile layout's views by id once and keeps them in final fields, on a
 * ViewBinding whose root is a ConstraintLayout. inflate builds the tree from
 * LayoutResourceIds.activity_profile_partner and passes its root to bind. bind searches that tree
 * for each required view in a fixed order. It either builds the binding or throws
 * NullPointerException naming the first id it could not find. The fields never change after
 * construction.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public final class PartnerProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnChoiceThisPartner;

  @NonNull
  public final Button btnRealtimeCounseling;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ExtendedWebView webviewPartner;

  /**
   * Private, so an instance comes only from bind, and only after every view has been found.
   */
  private PartnerProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnChoiceThisPartner, @NonNull Button btnRealtimeCounseling,
      @NonNull CheckBox cbLike, @NonNull FrameLayout layoutHeader,
      @NonNull TextView tvFollowCount, @NonNull TextView txtTitle,
      @NonNull ExtendedWebView webviewPartner) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChoiceThisPartner = btnChoiceThisPartner;
    this.btnRealtimeCounseling = btnRealtimeCounseling;
    this.cbLike = cbLike;
    this.layoutHeader = layoutHeader;
    this.tvFollowCount = tvFollowCount;
    this.txtTitle = txtTitle;
    this.webviewPartner = webviewPartner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies the layout
    // params, then adds the root itself; with attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutResourceIds.activity_profile_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate with false returns the layout's own root rather than parent, so bind searches the
    // new tree.
    return bind(root);
  }

  @NonNull
  public static PartnerProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btn_back;
      // findChildViewById searches below rootView, so rootView itself is never the match.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_choice_this_partner;
      Button btnChoiceThisPartner = ViewBindings.findChildViewById(rootView, id);
      if (btnChoiceThisPartner == null) {
        break missingId;
      }

      id = ViewIds.btn_realtime_counseling;
      Button btnRealtimeCounseling = ViewBindings.findChildViewById(rootView, id);
      if (btnRealtimeCounseling == null) {
        break missingId;
      }

      // If cb_like is absent, the three lookups before it succeed, the break leaves id holding
      // cb_like, and the exception message names that resource.
      id = ViewIds.cb_like;
      CheckBox cbLike = ViewBindings.findChildViewById(rootView, id);
      if (cbLike == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = ViewIds.webview_partner;
      ExtendedWebView webviewPartner = ViewBindings.findChildViewById(rootView, id);
      if (webviewPartner == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PartnerProfileBinding((ConstraintLayout) rootView, btnBack, btnChoiceThisPartner,
          btnRealtimeCounseling, cbLike, layoutHeader, tvFollowCount, txtTitle, webviewPartner);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
