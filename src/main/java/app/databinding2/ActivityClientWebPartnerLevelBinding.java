/*
 * Holds typed references to the views of the activity_client_web_partner_level layout under a
 * ConstraintLayout root: a back-button image, a header ConstraintLayout, a title TextView and an
 * ExtendedWebView. Both inflate overloads end in bind. bind looks up each child by id and throws
 * if any child is absent, so every built instance carries four non-null child references. getRoot
 * is the only way out to the root view.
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

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public final class ActivityClientWebPartnerLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout headerDetailCondition;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ExtendedWebView webview;

  private ActivityClientWebPartnerLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout headerDetailCondition,
      @NonNull TextView textTitle, @NonNull ExtendedWebView webview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerDetailCondition = headerDetailCondition;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientWebPartnerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientWebPartnerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters suited to it, with attachment left
    // off. When attachToParent is true, parent must be non-null because it is added by hand on the
    // next lines.
    View root = inflater.inflate(LayoutResourceIds.activity_client_web_partner_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientWebPartnerLevelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed. For example, if btn_back resolves but header_detail_condition
    // does not, the exception names header_detail_condition and the later lookups never run.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.header_detail_condition;
      ConstraintLayout headerDetailCondition = ViewBindings.findChildViewById(rootView, id);
      if (headerDetailCondition == null) {
        break missingId;
      }

      id = ViewIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = ViewIds.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityClientWebPartnerLevelBinding((ConstraintLayout) rootView, btnBack,
          headerDetailCondition, textTitle, webview);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
