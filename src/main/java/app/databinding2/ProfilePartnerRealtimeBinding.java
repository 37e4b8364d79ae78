/*
 * Gives typed access to the views of the partner realtime profile screen: a back image, a header
 * FrameLayout, a title text and an ExtendedWebView under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the four children by id one after another and throws
 * naming the first id it cannot find. The private constructor only stores what bind found, so
 * every public field of an instance is non-null.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ProfilePartnerRealtimeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final ExtendedWebView webviewPartner;

    private ProfilePartnerRealtimeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack, @NonNull FrameLayout header, @NonNull TextView txtTitle,
            @NonNull ExtendedWebView webviewPartner) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.header = header;
        this.txtTitle = txtTitle;
        this.webviewPartner = webviewPartner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfilePartnerRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfilePartnerRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; the view is added in the
        // next step and only when attachToParent is true.
        View root = inflater.inflate(LayoutResourceIds.activity_profile_partner_realtime, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this call throws a NullPointerException,
            // so callers that attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfilePartnerRealtimeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the code after the labeled block can report
        // which view was absent.
        int id;
        missingId: {
            id = ViewIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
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

            // Only reached after all four lookups; rootView must be a ConstraintLayout or the cast
            // throws.
            return new ProfilePartnerRealtimeBinding((ConstraintLayout) rootView, btnBack, header,
                    txtTitle, webviewPartner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view in
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
