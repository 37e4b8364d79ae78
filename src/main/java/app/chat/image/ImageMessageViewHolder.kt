/*
 * Binds one chat row that shows an image or video message, choosing between a client-side layout
 * for the user's own messages and a partner-side layout for everything else. bind hides both
 * layouts, then fills one of them. It loads a thumbnail through Picasso with the nested
 * PosterCropTransform, or extracts a frame locally for a video that is not yet uploaded. It then
 * sets the status icon, click handler, time and read flag from the upload status. Clicks either
 * open the media viewer with the adapter's media list or show a resend/delete dialog that edits
 * the adapter's message and media collections.
 */
package app.chat.image

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.room2.MessageAdapter
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import app.di.AppDependencies
import app.res2.DrawableRes2
import app.helper.AppUtils
import chat.viewholder.BaseChatViewHolder
import com.squareup.picasso.Transformation
import com.squareup.picasso.Callback
import chat.model.ChatMessage
import com.bumptech.glide.request.RequestOptions
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator
import socket.SocketManager
import chat.upload.MessageRecord
import chat.upload.UploadStatus
import com.peldator.trost2.ViewIds as ResourceIds

/**
 * 이미지/동영상 메시지 뷰홀더
 */
class ImageMessageViewHolder(
    val context: Context,
    val adapter: MessageAdapter,
    itemView: View,
    val mediaViewerNavigator: MediaViewerNavigator,
) : BaseChatViewHolder(itemView) {

    /**
     * Partner-side views, filled only when the message's senderStatus differs from the app
     * setting's status.
     */
    private val partnerImageLayout: ConstraintLayout = itemView.findViewById(ResourceIds.layout_partner_msg_img)
    private val partnerIcon: ImageView = itemView.findViewById(ResourceIds.img_media_partner_icon)
    private val partnerImage: ImageView = itemView.findViewById(ResourceIds.img_partner_msg)
    private val partnerTime: TextView = itemView.findViewById(ResourceIds.txt_partner_img_time)
    private val partnerVideoMark: ImageView = itemView.findViewById(ResourceIds.img_partner_msg_video_mark)

    /**
     * Client-side views for the user's own messages; clientStatus shows a waiting or failure icon
     * in place of the time.
     */
    private val clientImageLayout: ConstraintLayout = itemView.findViewById(ResourceIds.layout_client_msg_img)
    private val clientImage: ImageView = itemView.findViewById(ResourceIds.img_client_msg)
    private val clientStatus: ImageView = itemView.findViewById(ResourceIds.img_client_status)
    private val clientTime: TextView = itemView.findViewById(ResourceIds.txt_client_img_time)
    private val clientVideoMark: ImageView = itemView.findViewById(ResourceIds.img_client_msg_video_mark)
    /**
     * Shown when an uploaded message is not yet read, hidden once isRead is true.
     */
    private val clientReadFlag: TextView = itemView.findViewById(ResourceIds.flag_client_read_img)

    /**
     * One transform instance is reused for every Picasso load in this holder; its constant key
     * lets Picasso cache the transformed bitmap.
     */
    private val posterTransform = PosterCropTransform()

    override fun bind(ctx: Context, message: ChatMessage) {
        val context = ctx

        // Both layouts start hidden because a recycled holder may still show the other side's
        // layout from its previous message.
        clientImageLayout.visibility = View.GONE
        partnerImageLayout.visibility = View.GONE

        // Equality with the app setting's status is what routes a message to the client layout;
        // any other value falls through to the partner branch.
        if (message.senderStatus == AppDependencies.setting.status) {
            clientVideoMark.visibility = View.GONE
            val options = RequestOptions()
            options.dontAnimate()

            if (message.type == "IMAGE" || message.type == "VIDEO") {
                clientImageLayout.visibility = View.VISIBLE

                // 이미지 로딩
                when (message.type) {
                    "IMAGE" -> {
                        // Uploaded images load a server thumbnail whose name replaces ".png" with
                        // "_t.png", so "abc.png" becomes "abc_t.png". Images not yet uploaded load
                        // from message.localUrl.
                        if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
                            Picasso.with(context)
                                .load("https://old-api.app.example/assets/userUpload/image/" + message.message.replace(".png", "_t.png"))
                                .placeholder(DrawableRes2.chat_img_placeholder)
                                .transform(posterTransform)
                                .into(clientImage, object : Callback {
                                    // Outline clipping is turned on only after a successful load;
                                    // onError leaves the placeholder as it is.
                                    override fun onSuccess() { clientImage.clipToOutline = true }
                                    override fun onError() {}
                                })
                        } else {
                            Picasso.with(context)
                                .load(message.localUrl)
                                .placeholder(DrawableRes2.chat_img_placeholder)
                                .transform(posterTransform)
                                .into(clientImage, object : Callback {
                                    override fun onSuccess() { clientImage.clipToOutline = true }
                                    override fun onError() {}
                                })
                        }
                    }
                    "VIDEO" -> {
                        if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
                            // A video thumbnail is a PNG named by replacing ".mp4" with "_t.png",
                            // so "clip.mp4" requests "clip_t.png".
                            Picasso.with(context)
                                .load("https://old-api.app.example/assets/userUpload/video/" + message.message.replace(".mp4", "_t.png"))
                                .placeholder(DrawableRes2.chat_img_placeholder)
                                .transform(posterTransform)
                                .into(clientImage, object : Callback {
                                    override fun onSuccess() { clientImage.clipToOutline = true }
                                    override fun onError() {}
                                })
                        } else {
                            try {
                                // A video that is not yet uploaded has no server thumbnail, so a
                                // frame is extracted from the local file. applyImageSize then
                                // sizes the view from that bitmap's dimensions.
                                val bm = ThumbnailUtils.createVideoThumbnail(message.localUrl, 1)
                                clientImage.setImageDrawable(BitmapDrawable(Resources.getSystem(), bm))
                                applyImageSize(BitmapDrawable(Resources.getSystem(), bm), clientImage)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                        // The play mark is shown for both the uploaded and the local video path.
                        clientVideoMark.visibility = View.VISIBLE
                    }
                    else -> {
                        Glide.with(context)
                            .load(DrawableRes2.chat_img_placeholder)
                            .into(clientImage)
                    }
                }

                // 업로드 상태 처리
                when (message.uploadStatus) {
                    // NO_STATE changes nothing here, so time, status icon and click listener keep
                    // their values from earlier binds.
                    UploadStatus.NO_STATE -> {}
                    UploadStatus.UPLOAD_WAIT -> {
                        clientTime.visibility = View.GONE
                        clientStatus.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(DrawableRes2.icon_airplane)
                            .apply(options)
                            .into(clientStatus)
                        // The listener is cleared so that taps do nothing while the upload waits,
                        // and a recycled view does not keep an older handler.
                        clientImage.setOnClickListener(null)
                    }
                    UploadStatus.UPLOAD_OK -> {
                        clientTime.visibility = View.VISIBLE
                        clientStatus.visibility = View.GONE
                        // Keeps the characters from index 11 onward of message.time. For example,
                        // a 19-character timestamp yields its last 8 characters. A string shorter
                        // than 11 characters throws.
                        clientTime.text = message.time.substring(11)
                        clientImage.setOnClickListener { onUploadedImageClick(message, it) }
                    }
                    UploadStatus.UPLOAD_FAIL -> {
                        clientTime.visibility = View.GONE
                        clientStatus.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(DrawableRes2.icon_fail)
                            .apply(options)
                            .into(clientStatus)
                        // A failed upload opens the resend/delete dialog instead of the viewer.
                        clientImage.setOnClickListener { view ->
                            showResendDeleteDialog(ctx, message, view)
                        }
                    }
                }
            }
        } else {
            // 파트너 메시지
            partnerIcon.visibility = if (message.isShowImage) View.VISIBLE else View.INVISIBLE
            // The partner avatar is loaded even when it is made INVISIBLE. INVISIBLE, unlike GONE,
            // keeps its space, so consecutive messages stay aligned.
            Picasso.with(context)
                .load("https://cdn.app.example/images/partner/" + message.pic + "_.png")
                .into(partnerIcon)
            partnerVideoMark.visibility = View.GONE

            if (message.type == "IMAGE") {
                partnerImageLayout.visibility = View.VISIBLE
                Picasso.with(context)
                    .load("https://old-api.app.example/assets/userUpload/image/" + message.message.replace(".png", "_t.png"))
                    .placeholder(DrawableRes2.chat_img_placeholder)
                    .transform(posterTransform)
                    .into(partnerImage, object : Callback {
                        override fun onSuccess() { partnerImage.clipToOutline = true }
                        override fun onError() {}
                    })
                partnerTime.text = message.time.substring(11)
            } else if (message.type == "VIDEO") {
                partnerVideoMark.visibility = View.VISIBLE
                partnerImageLayout.visibility = View.VISIBLE
                Picasso.with(context)
                    .load("https://old-api.app.example/assets/userUpload/video/" + message.message.replace(".mp4", "_t.png"))
                    .placeholder(DrawableRes2.chat_img_placeholder)
                    .transform(posterTransform)
                    .into(partnerImage, object : Callback {
                        override fun onSuccess() { partnerImage.clipToOutline = true }
                        override fun onError() {}
                    })
                partnerTime.text = message.time.substring(11)
            }

            // Only image and video partner messages get a click handler that opens the media
            // viewer.
            if (message.type == "IMAGE" || message.type == "VIDEO") {
                partnerImage.setOnClickListener { view -> onMediaClick(message, view) }
            }
        }

        // 시간 표시 처리
        if (message.isSameTime) {
            clientTime.visibility = View.INVISIBLE
            partnerTime.visibility = View.GONE
        } else if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
            clientTime.visibility = View.VISIBLE
            partnerTime.visibility = View.VISIBLE
        }

        // The read flag is updated only for uploaded messages; other statuses leave it as a
        // previous bind set it.
        if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
            clientReadFlag.visibility = if (message.isRead) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Fixes the longer side to 165 dp converted to pixels and lets the other side wrap. For
     * example, a 1080×1920 frame gets a fixed height, and a 1920×1080 or square frame gets a fixed
     * width.
     */
    private fun applyImageSize(resource: Drawable?, imageView: ImageView) {
        val width = resource!!.intrinsicWidth
        val height = resource.intrinsicHeight
        val params = imageView.getLayoutParams()
        params.height = if (height > width) AppUtils.dpTopx(165) else ConstraintLayout.LayoutParams.WRAP_CONTENT
        params.width = if (height <= width) AppUtils.dpTopx(165) else ConstraintLayout.LayoutParams.WRAP_CONTENT
        imageView.clipToOutline = true
        imageView.setLayoutParams(params)
    }

    private fun onMediaClick(message: ChatMessage, v: View) {
        // Passes the adapter's full media list, the tapped message text and its type, so the
        // viewer can open at this item. The shared SocketManager flag is set after navigation is
        // requested.
        mediaViewerNavigator.navigateFrom({
            putExtra("data", adapter.getMediaArray())
            putExtra("mediaUrl", message.message)
            putExtra("type", message.type)
        })
        SocketManager.isBlockSocket = true
    }

    private fun onUploadedImageClick(message: ChatMessage, v: View) {
        // Same extras as onMediaClick, but the SocketManager flag is set before navigating.
        SocketManager.isBlockSocket = true
        mediaViewerNavigator.navigateFrom({
            putExtra("data", adapter.getMediaArray())
            putExtra("mediaUrl", message.message)
            putExtra("type", message.type)
        })
    }

    private fun showResendDeleteDialog(ctx: Context, message: ChatMessage, v: View) {
        val items = arrayOf<CharSequence>("재전송", "삭제")
        val builder = AlertDialog.Builder(ctx)
        // The index of which follows the items array: 0 is resend and 1 is delete. Both remove the
        // message row and every media record with the same localUrl, and only resend then calls
        // requestResend.
        builder.setItems(items) { dialog, which ->
            when (which) {
                0 -> {
                    // getIndex is evaluated separately for the notify call and for the removal,
                    // each time against the adapter's current state.
                    adapter.notifyItemRemoved(adapter.getIndex(message))
                    adapter.remove(adapter.getIndex(message))
                    // Matching records are collected first and removed in a second loop, so
                    // removeMedia is not called while getMediaArray's result is being iterated.
                    val records = mutableListOf<MessageRecord>()
                    for (record in adapter.getMediaArray()) {
                        if (record.localUrl == message.localUrl) {
                            records.add(record)
                        }
                    }
                    for (record in records) {
                        adapter.removeMedia(record)
                    }
                    adapter.requestResend(message.localUrl, message.type)
                }
                1 -> {
                    adapter.notifyItemRemoved(adapter.getIndex(message))
                    adapter.remove(adapter.getIndex(message))
                    val records = mutableListOf<MessageRecord>()
                    for (record in adapter.getMediaArray()) {
                        if (record.localUrl == message.localUrl) {
                            records.add(record)
                        }
                    }
                    for (record in records) {
                        adapter.removeMedia(record)
                    }
                }
            }
            // The dialog is dismissed after either choice.
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Scales the bitmap so its longer side equals newSize and keeps the aspect ratio. With newSize
     * 100, a 400×200 source becomes 100×50, and a 300×300 source goes to the else branch and
     * becomes 100×100.
     */
    class PosterCropTransform : Transformation {
        override fun transform(source: Bitmap?): Bitmap {
            val newSize = AppUtils.pxTodp(165)
            var targetWidth = newSize
            var targetHeight = newSize
            if (source!!.width > source!!.height) {
                targetHeight = Math.round((newSize.toFloat() / source!!.width) * source!!.height)
            } else {
                targetWidth = Math.round((newSize.toFloat() / source!!.height) * source!!.width)
            }
            val result = Bitmap.createScaledBitmap(source!!, targetWidth, targetHeight, false)
            // createScaledBitmap can return the source itself. The source is recycled only when a
            // new bitmap was made, which follows Picasso's rule that a transformation recycles the
            // input it replaces.
            if (result != source) {
                source!!.recycle()
            }
            return result
        }

        override fun key(): String {
            // Picasso uses this key as part of its cache key, so changing the scaling without
            // changing the key would let it return previously cached results.
            return "cropPoster()"
        }
    }
}
