/*
 * Holds typed references to the views of the chat image viewer screen, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind, and both routes end in bind. bind looks up each required child by
 * id in a fixed order and wraps the cover, footer and header children in their own binding
 * classes. The resulting object only holds final references and keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for layout: chat_imageviewer_activity
 * Root view: ConstraintLayout
 */
public final class ChatImageViewerActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the cover child; that child's own views are reached through it, not
     * through this class.
     */
    @NonNull
    public final ChatImageViewerCoverExpiredBinding coverMediaExpired;

    @NonNull
    public final ImageView imgMediaViewerVideo;

    @NonNull
    public final ChatImageViewerFooterBinding mediaViewerFooter;

    @NonNull
    public final ChatImageViewerHeaderBinding mediaViewerHeader;

    @NonNull
    public final ViewPager mediaViewpager;

    /**
     * Private so that instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private ChatImageViewerActivityBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ChatImageViewerCoverExpiredBinding coverMediaExpired,
                                           @NonNull ImageView imgMediaViewerVideo,
                                           @NonNull ChatImageViewerFooterBinding mediaViewerFooter,
                                           @NonNull ChatImageViewerHeaderBinding mediaViewerHeader,
                                           @NonNull ViewPager mediaViewpager
    ) {
        this.rootView = rootView;
        this.coverMediaExpired = coverMediaExpired;
        this.imgMediaViewerVideo = imgMediaViewerVideo;
        this.mediaViewerFooter = mediaViewerFooter;
        this.mediaViewerHeader = mediaViewerHeader;
        this.mediaViewpager = mediaViewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attachToParent is true.
        // LayoutInflater returns the parent instead of the layout root when it attaches, and bind
        // needs the layout root. Passing parent still lets the inflater build layout params suited
        // to it.
        View root = inflater.inflate(LayoutIds.chat_imageviewer_activity, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException from
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatImageViewerActivityBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the failure path can name the missing one
        int id;
        missingId: {
            id = ViewIds.cover_media_expired;
            // Each lookup searches under rootView for the id. A null result jumps out of the
            // labelled block with id still naming the view that was not found.
            View coverMediaExpired = ViewBindings.findChildViewById(rootView, id);
            if (coverMediaExpired == null) {
                break missingId;
            }
            // The cover sub-layout is bound at once, so a missing child inside it throws from the
            // nested bind before the remaining lookups here run.
            ChatImageViewerCoverExpiredBinding coverMediaExpiredBinding = ChatImageViewerCoverExpiredBinding.bind(coverMediaExpired);
            id = ViewIds.img_media_viewer_video;
            ImageView imgMediaViewerVideo = ViewBindings.findChildViewById(rootView, id);
            if (imgMediaViewerVideo == null) {
                break missingId;
            }
            id = ViewIds.media_viewer_footer;
            View mediaViewerFooter = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerFooter == null) {
                break missingId;
            }
            ChatImageViewerFooterBinding mediaViewerFooterBinding = ChatImageViewerFooterBinding.bind(mediaViewerFooter);
            id = ViewIds.media_viewer_header;
            View mediaViewerHeader = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewerHeader == null) {
                break missingId;
            }
            ChatImageViewerHeaderBinding mediaViewerHeaderBinding = ChatImageViewerHeaderBinding.bind(mediaViewerHeader);
            id = ViewIds.media_viewpager;
            ViewPager mediaViewpager = ViewBindings.findChildViewById(rootView, id);
            if (mediaViewpager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ChatImageViewerActivityBinding(((ConstraintLayout) rootView), coverMediaExpiredBinding,
                    imgMediaViewerVideo, mediaViewerFooterBinding, mediaViewerHeaderBinding, mediaViewpager
            );
        }
        // Reached only through a break. For example, if media_viewer_footer is absent, id holds
        // ViewIds.media_viewer_footer and the message ends with its full resource name.
        // getResourceName itself throws Resources.NotFoundException for an id it cannot resolve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
