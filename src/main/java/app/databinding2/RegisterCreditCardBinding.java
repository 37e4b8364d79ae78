/*
 * Binds the views of the credit card registration layout to typed fields: a back image, a plain
 * header View, a header FrameLayout, a title text and an ExtendedWebView, under a ConstraintLayout
 * root. inflate inflates the layout against an optional parent and passes the result to bind. bind
 * resolves the five children by id in declaration order and stops at the first missing one by
 * throwing with that view's resource name, so an instance is created only when all five were
 * found.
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

public final class RegisterCreditCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Looked up as a plain View, so a widget of any type with this id satisfies bind.
     */
    @NonNull
    public final View header;

    @NonNull
    public final FrameLayout layoutHeader;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ExtendedWebView webview;

    private RegisterCreditCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull View header, @NonNull FrameLayout layoutHeader, @NonNull TextView tvTitle,
            @NonNull ExtendedWebView webview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.header = header;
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
    public static RegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent and no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResourceIds.register_credit_card_activity, parent, false);
        // parent is required here; it is optional only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterCreditCardBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // error path with id still set to the failed lookup.
        missingId: {
            id = ViewIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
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

            return new RegisterCreditCardBinding((ConstraintLayout) rootView, btnBack, header,
                    layoutHeader, tvTitle, webview);
        }
        // For example, if the tv_title lookup returns null, id still equals ViewIds.tv_title and
        // that id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
