/*
 * Binds the views of the activity_emotion_partner_connect layout into typed fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through an inflate
 * overload, which hands the new root to bind, or calls bind directly on a view tree it already
 * has. bind looks up each child by ID and stops at the first one that is absent. Otherwise it
 * passes all of them to the private constructor, which stores them once. The instance holds no
 * other state.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;

public final class EmotionPartnerConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final LinearLayout containerPartnerConnections;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerGuide;

  @NonNull
  public final ScrollView svPartnerConnections;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, so every reference has already been checked for null, and the final
   * fields never change afterwards.
   */
  private EmotionPartnerConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnTop,
      @NonNull LinearLayout containerPartnerConnections, @NonNull RelativeLayout header,
      @NonNull LinearLayout headerGuide, @NonNull ScrollView svPartnerConnections,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTop = btnTop;
    this.containerPartnerConnections = containerPartnerConnections;
    this.header = header;
    this.headerGuide = headerGuide;
    this.svPartnerConnections = svPartnerConnections;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionPartnerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionPartnerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because inflating with attach set to true would
    // return the parent rather than the inflated view. Attaching is done below with addView
    // instead, so root is the layout's own top view either way. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_partner_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionPartnerConnectBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. For example, if btn_top is missing, id equals ViewIds.btn_top when control
    // reaches the throw below.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_top;
      ImageView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_partner_connections;
      LinearLayout containerPartnerConnections = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerConnections == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.header_guide;
      LinearLayout headerGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.sv_partner_connections;
      ScrollView svPartnerConnections = ViewBindings.findChildViewById(rootView, id);
      if (svPartnerConnections == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new EmotionPartnerConnectBinding((RelativeLayout) rootView, btnBack, btnTop,
          containerPartnerConnections, header, headerGuide, svPartnerConnections, textTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message. Only the first
    // missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
