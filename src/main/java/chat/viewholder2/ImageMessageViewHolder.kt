/*
 * Binds a partner's image or video message. It first shows the container and the avatar, then
 * message.type picks a path. For IMAGE, Glide loads the message URL and its ready callback sizes
 * the ImageView through resizeImage. For VIDEO, Picasso loads a poster URL derived from the file
 * name and scales it with PosterCropTransform. The time label shows only when the time is not a
 * repeat and the upload status is UPLOAD_OK.
 */
package chat.viewholder2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.upload.UploadStatus
import chat.viewholder.BaseChatViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.ViewIds
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import kotlin.math.roundToInt

class ImageMessageViewHolder(view: View) : BaseChatViewHolder(view) {
    private val imageLayout: ConstraintLayout =
        view.findViewById(ViewIds.layout_partner_msg_img)

    private val messageImage: ImageView = view.findViewById(ViewIds.img_partner_msg)

    /**
     * One instance serves every poster load of this holder; its key() becomes part of Picasso's
     * cache key for the transformed bitmap.
     */
    private val posterTransform: PosterCropTransform = PosterCropTransform()

    private val videoMark: ImageView = view.findViewById(ViewIds.img_partner_msg_video_mark)

    private val timeText: TextView = view.findViewById(ViewIds.txt_partner_img_time)

    private val readFlag: TextView = view.findViewById(ViewIds.flag_client_read_img)

    private val mediaIcon: ImageView = view.findViewById(ViewIds.img_media_partner_icon)

    /**
     * Fixes the longer side at 165dp and lets the other side wrap. A 300x600 drawable is portrait
     * and gets a fixed height. A 600x300 or a square drawable gets a fixed width. The !! throws if
     * Glide passes no drawable.
     */
    private fun resizeImage(resource: Drawable?, imageView: ImageView) {
        val rWidth: Int = resource!!.getIntrinsicWidth()
        val rHeight: Int = resource.getIntrinsicHeight()
        val params: ViewGroup.LayoutParams = imageView.getLayoutParams()
        with(params) {
            height =
                if (rHeight > rWidth) AppUtils.dpTopx(165) else ConstraintLayout.LayoutParams.WRAP_CONTENT
            width =
                if (rHeight > rWidth) ConstraintLayout.LayoutParams.WRAP_CONTENT else AppUtils.dpTopx(
                    165
                )
        }
        // Clipping makes the image draw inside the view's outline shape instead of its plain
        // bounds.
        imageView.setClipToOutline(true)
        imageView.setLayoutParams(params)
    }

    override fun bind(context: Context, message: ChatMessage) {
        imageLayout.visibility = View.VISIBLE

        readFlag.visibility = View.GONE

        // RESOURCE caches only the decoded result on disk. The placeholder shows until the load
        // finishes.
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        requestOptions.placeholder(DrawableResources.chat_img_placeholder)

        // INVISIBLE keeps the avatar's space. The icon is still loaded either way.
        mediaIcon.visibility = if (message.isShowImage) (View.VISIBLE) else (View.INVISIBLE)
        val iconUrl = "https://cdn.example/images/partner/${message.pic}_.png"
        Picasso.with(context).load(iconUrl).into(mediaIcon)

        // This is reset before the type switch so a recycled row never keeps a video mark; only
        // the VIDEO path turns it back on.
        videoMark.visibility = View.GONE

        // Types other than IMAGE and VIDEO set neither the image nor the time text, so those views
        // keep whatever the previous bind left.
        when (message.type) {
            "IMAGE" -> {
                imageLayout.visibility = View.VISIBLE
                // Cancels any Picasso poster load still pending on this ImageView from an earlier
                // VIDEO bind, so it cannot overwrite the Glide image.
                Picasso.with(context).cancelRequest(messageImage)
                Glide.with(context)
                    .load(message.message)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            resizeImage(resource, messageImage)
                            // Returning false lets Glide still put the drawable into messageImage.
                            return false
                        }

                        // Returning false leaves failure handling to Glide's normal path for the
                        // target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ) = false
                    }).apply(requestOptions)
                    .into(messageImage)
                timeText.text = message.time.substring(11)
            }
            "VIDEO" -> {
                videoMark.visibility = View.VISIBLE
                imageLayout.visibility = View.VISIBLE
                // Every ".mp4" in the message value becomes "_t.png" before it is appended to the
                // video base path, so "a.mp4" turns into ".../a_t.png".
                val videoPoster = StringBuilder("https://api.example/assets/userUpload/video/")
                    .append(message.message.replace(".mp4", "_t.png"))
                    .toString()
                Picasso.with(context)
                    .load(videoPoster)
                    .placeholder(DrawableResources.chat_img_placeholder)
                    .transform(posterTransform)
                    .into(messageImage, object : Callback {
                        override fun onError() {}
                        override fun onSuccess() {
                            // Clipping is applied only after the poster has loaded successfully.
                            messageImage.clipToOutline = true
                        }
                    })
                timeText.text = message.time.substring(11)
            }
        }
        // isSameTime takes priority: a repeated time is hidden even after a successful upload, and
        // otherwise only UPLOAD_OK shows the label.
        if (message.isSameTime) timeText.visibility = View.GONE
        else if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
            timeText.visibility = View.VISIBLE
        } else {
            timeText.visibility = View.GONE
        }
    }

    // Scales the poster so that its longer side matches the fixed poster size
    class PosterCropTransform : Transformation {
        /**
         * A null source skips the scaling block and reaches source!!, which throws
         * NullPointerException.
         */
        override fun transform(source: Bitmap?): Bitmap {
            // The target is a square with side dpTopx(165). If that is 100, a 400x200 source
            // becomes 100x50 and a 200x400 source becomes 50x100.
            var targetWidth = AppUtils.dpTopx(165)
            var targetHeight = targetWidth
            if (source != null) {
                // A square source takes the else branch. With a target of 100, a 200x200 source
                // gives a width of 100/200*200 = 100, so it stays square.
                if (source.width > source.height) {
                    targetHeight =
                        (targetHeight.toFloat() / source.width.toFloat() * source.height.toFloat()).roundToInt()
                } else {
                    targetWidth =
                        (targetWidth.toFloat() / source.height.toFloat() * source.width.toFloat()).roundToInt()
                }
                val scaled = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)
                // createScaledBitmap can return the source itself when the size already matches.
                // Recycling only a new bitmap follows Picasso's rule that a replaced source must
                // be recycled, and it never frees the bitmap being returned.
                if (scaled != source) {
                    source.recycle()
                }
                return scaled
            }
            return source!!
        }

        /**
         * The key is constant, so every poster scaled by this transform shares the same cache-key
         * suffix.
         */
        override fun key(): String {
            return "cropPoster(dp)"
        }
    }
}
