/*
 * Binds the three views of search_activity to typed fields. inflate builds the layout and can
 * attach it to a parent; bind looks up each view by id and stops with an exception if one is
 * absent, so every field of a returned binding holds a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.R;
import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

/**
 * View binding for search_activity: the close button, the title and the search page's web view.
 */
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ExtendedWebView webviewSearch;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private SearchBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton btnClose,
      @NonNull TextView tvTitle, @NonNull ExtendedWebView webviewSearch) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.webviewSearch = webviewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when a view of the layout is missing, naming its id. */
  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when one fails it still holds that view's id and the
    // message names the first missing view. For example, a missing tv_title ends the chain before
    // webview_search is looked up.
    int id = R.id.btn_close;
    ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose != null) {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        id = R.id.webview_search;
        ExtendedWebView webviewSearch = ViewBindings.findChildViewById(rootView, id);
        if (webviewSearch != null) {
          // The cast requires the layout's root to be a LinearLayout.
          return new SearchBinding((LinearLayout) rootView, btnClose, tvTitle, webviewSearch);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
