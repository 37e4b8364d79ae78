/*
 * Provides a plain view binding for activity_user_start_guide with four required children: a back
 * image, a header layout, a title text and a WebView. inflate inflates without attaching, adds the
 * root to the parent only on request, and hands the root to bind. bind checks each child in turn
 * and throws on the first one missing. The root itself must be a RelativeLayout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class UserStartGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout headerGuide;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only path to an instance runs through bind's checks.
   */
  private UserStartGuideBinding(@NonNull RelativeLayout root, @NonNull ImageView btnBack,
      @NonNull RelativeLayout headerGuide, @NonNull TextView txtTitle, @NonNull WebView webView) {
    this.root = root;
    this.btnBack = btnBack;
    this.headerGuide = headerGuide;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are given, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. If attachToParent is true, the root is added below, and parent
    // must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutResourceIds.activity_user_start_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStartGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the exception, with id still naming the lookup that
    // failed.
    missingId: {
      id = ViewIds.btn_back;
      // Searches rootView's descendants; null means the layout has no view with this id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.header_guide;
      RelativeLayout headerGuide = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The id constant is webView, with that capitalisation, unlike the underscore names above.
      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new UserStartGuideBinding((RelativeLayout) rootView, btnBack, headerGuide, txtTitle,
          webView);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
