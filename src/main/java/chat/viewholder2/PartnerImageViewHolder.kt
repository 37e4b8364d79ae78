/*
 * Binds a partner's animated image. Glide decodes the message URL as a GIF and plays it once
 * through LoopGifTarget. On success it sizes the ImageView by orientation and then reveals it. The
 * image stays INVISIBLE from bind until the GIF is ready, and a tap runs the same load again. The
 * time label's visibility depends on isSameTime and the upload status.
 */
package chat.viewholder2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ChannelMessage
import app.extension.setOnDebounceClickListener
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.upload.UploadStatus
import chat.viewholder.BaseChatViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.ViewIds

class PartnerImageViewHolder(view: View) : BaseChatViewHolder(view) {
    private val imageLayout: ConstraintLayout = view.findViewById(ViewIds.layout_partner_msg_img)

    private val messageImage: ImageView = view.findViewById(ViewIds.img_partner_msg)

    private val timeText: TextView = view.findViewById(ViewIds.txt_partner_img_time)

    /**
     * A tap only repeats the load for the same URL.
     */
    private fun onImageClick(context: Context, url: String) {
        loadImage(context, url)
    }

    private fun loadImage(context: Context, url: String) {
        val requestOptions = RequestOptions()
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        requestOptions.placeholder(DrawableResources.chat_img_placeholder)

        // asGif makes Glide accept only GIF data. When a load fails, onLoadFailed returns false
        // and the view is never made visible.
        Glide.with(context)
            .asGif()
            .load(url)
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The view is resized before it is revealed, so it first appears at its final
                    // size.
                    resizeImage(resource, messageImage)
                    messageImage.visibility = View.VISIBLE
                    // Returning false lets Glide still hand the drawable to
                    // LoopGifTarget.setResource.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ) = false
            }).apply(requestOptions)
            .into(LoopGifTarget(messageImage, 1))
    }

    /**
     * A Glide target that sets the GIF's loop count before putting it on the ImageView.
     */
    inner class LoopGifTarget(view: ImageView, private val loopCount: Int) :
        ImageViewTarget<GifDrawable>(view) {
        override fun setResource(resource: GifDrawable?) {
            // Glide passes null when the target is cleared. In that case the loop count is skipped
            // and the drawable is cleared.
            if (resource is GifDrawable) { // gif
                resource.setLoopCount(loopCount)
            }
            (view as ImageView).setImageDrawable(resource)
        }
    }

    /**
     * Same rule as for the image messages: an intrinsic 200x400 drawable gets height 165dp and a
     * wrapped width, and a landscape or square one gets width 165dp.
     */
    private fun resizeImage(resource: Drawable?, imageView: ImageView) {
        val rWidth: Int = resource!!.intrinsicWidth
        val rHeight: Int = resource.intrinsicHeight
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        with(params) {
            height = if (rHeight > rWidth) AppUtils.dpTopx(165) else ConstraintLayout.LayoutParams.WRAP_CONTENT
            width = if (rHeight > rWidth) ConstraintLayout.LayoutParams.WRAP_CONTENT else AppUtils.dpTopx(165)
        }
        imageView.setClipToOutline(true)
        imageView.layoutParams = params
    }

    override fun bind(context: Context, message: ChatMessage) {
        val channelMessage = (message as ChannelMessage)

        imageLayout.visibility = View.VISIBLE

        // The view is hidden until the new GIF is ready, so the previous message's image is not
        // shown in the meantime.
        messageImage.visibility = View.INVISIBLE

        val imageUrl = channelMessage.message
        loadImage(context, imageUrl)

        // Everything from index 11 on is shown; a shorter time string throws
        // StringIndexOutOfBoundsException.
        timeText.text = message.time.substring(11)

        // The listener is replaced on every bind, so the click loads this bind's URL.
        messageImage.setOnDebounceClickListener {
            onImageClick(context, imageUrl)
        }
        // There is no final else. When the time is not a repeat and the status is not UPLOAD_OK,
        // the label keeps its visibility from the previous bind.
        if (message.isSameTime) timeText.visibility = View.GONE
        else if (message.uploadStatus == UploadStatus.UPLOAD_OK) {
            timeText.visibility = View.VISIBLE
        }
    }
}
