/*
 * Holds typed references to the views of the keyword filter screen: a close button, two header
 * views, a title text and an ExtendedWebView, all under a ConstraintLayout root. Callers use
 * inflate, which inflates the layout and hands the root to bind, or call bind directly on a view
 * they already have. bind looks up each child by id in a fixed order and throws on the first one
 * it cannot find, so an instance exists only when every field has a view. The fields are final and
 * set once in the private constructor.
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

public final class ClientWebKeywordFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final FrameLayout layoutHeader;

    @NonNull
    public final View layoutKeywordHeader;

    @NonNull
    public final TextView selectKeywordTitle;

    @NonNull
    public final ExtendedWebView webviewKeywords;

    private ClientWebKeywordFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnClose, @NonNull FrameLayout layoutHeader,
            @NonNull View layoutKeywordHeader, @NonNull TextView selectKeywordTitle,
            @NonNull ExtendedWebView webviewKeywords) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutHeader = layoutHeader;
        this.layoutKeywordHeader = layoutKeywordHeader;
        this.selectKeywordTitle = selectKeywordTitle;
        this.webviewKeywords = webviewKeywords;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClientWebKeywordFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClientWebKeywordFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view; attaching is then done by hand below.
        View root = inflater.inflate(LayoutResourceIds.activity_client_web_keyword_filter, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so it may be null when attachToParent is false but
            // must be non-null when it is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClientWebKeywordFilterBinding bind(@NonNull View rootView) {
        // id is written before each lookup, so when the block is left early it still holds the id
        // of the view that was not found.
        int id;
        missingId: {
            id = ViewIds.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = ViewIds.layout_header;
            FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = ViewIds.layout_keyword_header;
            View layoutKeywordHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutKeywordHeader == null) {
                break missingId;
            }

            id = ViewIds.select_keyword_title;
            TextView selectKeywordTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectKeywordTitle == null) {
                break missingId;
            }

            id = ViewIds.webview_keywords;
            ExtendedWebView webviewKeywords = ViewBindings.findChildViewById(rootView, id);
            if (webviewKeywords == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the layout's root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new ClientWebKeywordFilterBinding((ConstraintLayout) rootView, btnClose,
                    layoutHeader, layoutKeywordHeader, selectKeywordTitle, webviewKeywords);
        }
        // getResourceName turns the numeric id into its resource name so the message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
