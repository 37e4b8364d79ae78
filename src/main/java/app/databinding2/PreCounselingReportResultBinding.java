/*
 * Holds the root and four required child views of activity_pre_counseling_report_result: a list
 * button, header frame, title and an ExtendedWebView. inflate creates the view tree and passes it
 * to bind, which finds each child by id in a fixed order. The private constructor runs only once
 * all four lookups succeed; the first failure ends the search and raises an exception carrying
 * that id's name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public final class PreCounselingReportResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webview;

  private PreCounselingReportResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnList, @NonNull FrameLayout layoutHeader, @NonNull TextView tvTitle,
      @NonNull ExtendedWebView webview) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreCounselingReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no parent is given, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreCounselingReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, while adding
    // is done explicitly below. That means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutResourceIds.activity_pre_counseling_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreCounselingReportResultBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps past the return to the error path with id set to the lookup that returned
    // null.
    missingId: {
      id = ViewIds.btn_list;
      ImageButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or the cast throws ClassCastException.
      return new PreCounselingReportResultBinding((ConstraintLayout) rootView, btnList, layoutHeader,
          tvTitle, webview);
    }
    // The numeric id is converted to a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
