/*
 * Binds the image viewer header sub-layout, a ConstraintLayout root with one ImageView and three
 * TextViews. The image viewer screen's binding calls bind with its included header view, and
 * inflating on its own goes through the same bind. bind fetches the four children in a fixed order
 * and stops at the first missing one, so the thrown message names exactly one id even when several
 * are absent.
 */
package app.databinding;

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

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for layout: chat_imageviewer_header
 * Root view: ConstraintLayout
 */
public final class ChatImageViewerHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field relies on the declared ImageView type. If the view under btn_back is another
     * class, the assignment in bind throws ClassCastException instead of reaching the missing-view
     * path.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView txtMediaHeaderName;

    @NonNull
    public final TextView txtMediaHeaderPosition;

    @NonNull
    public final TextView txtMediaHeaderTime;

    private ChatImageViewerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
                                         @NonNull TextView txtMediaHeaderName,
                                         @NonNull TextView txtMediaHeaderPosition,
                                         @NonNull TextView txtMediaHeaderTime
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.txtMediaHeaderName = txtMediaHeaderName;
        this.txtMediaHeaderPosition = txtMediaHeaderPosition;
        this.txtMediaHeaderTime = txtMediaHeaderTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatImageViewerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Inflates unattached and adds to parent only afterwards, so bind always receives the header
     * root itself. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ChatImageViewerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.chat_imageviewer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatImageViewerHeaderBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the failure path can name the missing one
        int id;
        // Order is back button, name, position, time. For example, if both position and time are
        // missing, id is txt_media_header_position at the break, and only that name appears in the
        // exception.
        missingId: {
            id = ViewIds.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = ViewIds.txt_media_header_name;
            TextView txtMediaHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (txtMediaHeaderName == null) {
                break missingId;
            }
            id = ViewIds.txt_media_header_position;
            TextView txtMediaHeaderPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtMediaHeaderPosition == null) {
                break missingId;
            }
            id = ViewIds.txt_media_header_time;
            TextView txtMediaHeaderTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMediaHeaderTime == null) {
                break missingId;
            }

            return new ChatImageViewerHeaderBinding(((ConstraintLayout) rootView), btnBack, 
                txtMediaHeaderName, txtMediaHeaderPosition, txtMediaHeaderTime
            );
        }
        // Runs only after a break; getResourceName turns the int id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
