/*
 * Gives typed access to the views of the activity_client_web_search_filter layout: a back-button
 * image, a header bar, a header ConstraintLayout, a title TextView and an ExtendedWebView, all
 * under a ConstraintLayout root. Inflation and binding share one path, because inflate always
 * delegates to bind. bind resolves the five children in a fixed order and stops at the first
 * missing one with a NullPointerException, so a returned instance has every field set.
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

public final class ActivityClientWebSearchFilterBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View headerBar;

  @NonNull
  public final ConstraintLayout headerDetailCondition;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ExtendedWebView webviewSearch;

  private ActivityClientWebSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull View headerBar,
      @NonNull ConstraintLayout headerDetailCondition, @NonNull TextView textTitle,
      @NonNull ExtendedWebView webviewSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.headerBar = headerBar;
    this.headerDetailCondition = headerDetailCondition;
    this.textTitle = textTitle;
    this.webviewSearch = webviewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientWebSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientWebSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but not attached. The manual
    // addView below then runs only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.activity_client_web_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientWebSearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one. If header_bar is
    // missing, btn_back has already been found, the block breaks with id equal to header_bar, and
    // the message below names it.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.header_bar;
      // headerBar is typed as a plain View, so any view class carrying that id satisfies the
      // lookup.
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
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

      id = ViewIds.webview_search;
      ExtendedWebView webviewSearch = ViewBindings.findChildViewById(rootView, id);
      if (webviewSearch == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws even though every child
      // was found.
      return new ActivityClientWebSearchFilterBinding((ConstraintLayout) rootView, btnBack,
          headerBar, headerDetailCondition, textTitle, webviewSearch);
    }
    // Built only after a break, from whichever id was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
