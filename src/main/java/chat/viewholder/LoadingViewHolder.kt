/*
 * Binds a chat row that shows a loading image. Each bind sets vertical margins on the loading
 * container and loads the DrawableRes2.img_ontyping image into it through Glide, without reading
 * anything from the message.
 */
package chat.viewholder

import com.peldator.trost2.ViewIds as ResourceIds
import app.res2.DrawableRes2
import chat.viewholder.BaseChatViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.AppUtils
import chat.model.ChatMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class LoadingViewHolder(val context: Context, view: View) : BaseChatViewHolder(view) {
    private val layoutLoading: ConstraintLayout = view.findViewById(ResourceIds.layout_loading)

    private val imageLoading: ImageView = view.findViewById(ResourceIds.img_loading)

    override fun bind(context: Context, message: ChatMessage) {
        // The cast assumes the container's parent is a ConstraintLayout. Reassigning layoutParams
        // afterwards makes the view lay itself out again with the new margins.
        val layoutParams = layoutLoading.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, AppUtils.dpTopx(10), 0, AppUtils.dpTopx(10))
        layoutLoading.layoutParams = layoutParams

        // Disk caching is turned off for this load only, unlike the other Glide loads in these
        // view holders.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        Glide.with(context).load(DrawableRes2.img_ontyping)
            .apply(options)
            .into(imageLoading)
    }
}
