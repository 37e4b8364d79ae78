/*
 * Binds the image viewer footer sub-layout, whose ConstraintLayout root holds one required
 * ImageView. The image viewer screen's binding calls bind on its included footer view. Callers can
 * also inflate it on its own, and both inflate overloads finish in bind.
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

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding for layout: chat_imageviewer_footer
 * Root view: ConstraintLayout
 */
public final class ChatImageViewerFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgMediaViewerDownload;

    /**
     * Private; instances come only from bind.
     */
    private ChatImageViewerFooterBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView imgMediaViewerDownload
    ) {
        this.rootView = rootView;
        this.imgMediaViewerDownload = imgMediaViewerDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatImageViewerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * The layout is inflated unattached so that bind receives the layout root. The root is added
     * to parent afterwards only if attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ChatImageViewerFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.chat_imageviewer_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatImageViewerFooterBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the failure path can name the missing one
        int id;
        // With only one child, the failure path can name only img_media_viewer_download. The cast
        // to ConstraintLayout happens only after that child is found.
        missingId: {
            id = ViewIds.img_media_viewer_download;
            ImageView imgMediaViewerDownload = ViewBindings.findChildViewById(rootView, id);
            if (imgMediaViewerDownload == null) {
                break missingId;
            }

            return new ChatImageViewerFooterBinding(((ConstraintLayout) rootView), imgMediaViewerDownload
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
