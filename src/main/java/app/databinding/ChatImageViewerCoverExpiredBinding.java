/*
 * Binds the expired-media cover sub-layout, a ConstraintLayout root holding an icon and a title
 * text. It can be inflated on its own, and the image viewer screen's binding also calls bind on
 * its already-inflated cover view. Every path ends in bind, which fails fast with a
 * NullPointerException naming the first missing child.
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
 * View binding for layout: chat_imageviewer_cover_expired
 * Root view: ConstraintLayout
 */
public final class ChatImageViewerCoverExpiredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivExpiredIcon;

    @NonNull
    public final TextView tvExpiredTitle;

    private ChatImageViewerCoverExpiredBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivExpiredIcon,
                                               @NonNull TextView tvExpiredTitle
    ) {
        this.rootView = rootView;
        this.ivExpiredIcon = ivExpiredIcon;
        this.tvExpiredTitle = tvExpiredTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatImageViewerCoverExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Inflates with attach false and adds the root afterwards, so bind receives the layout root
     * rather than the parent. A null parent with attachToParent true throws from addView.
     */
    @NonNull
    public static ChatImageViewerCoverExpiredBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.chat_imageviewer_cover_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatImageViewerCoverExpiredBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the failure path can name the missing one
        int id;
        // Children are checked in order, icon then title. Only the first missing one is reported,
        // because the block exits at the first null.
        missingId: {
            id = ViewIds.iv_expired_icon;
            ImageView ivExpiredIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivExpiredIcon == null) {
                break missingId;
            }
            id = ViewIds.tv_expired_title;
            TextView tvExpiredTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiredTitle == null) {
                break missingId;
            }

            // Requires the passed view to be a ConstraintLayout; another root type throws
            // ClassCastException.
            return new ChatImageViewerCoverExpiredBinding(((ConstraintLayout) rootView), ivExpiredIcon,
                    tvExpiredTitle
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
