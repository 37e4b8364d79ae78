/*
 * Binds a partner typing-indicator row: it loads the DrawableRes2.img_ontyping image with Glide
 * and shows the partner icon only when message.isShowImage is set.
 */
package chat.viewholder

import com.peldator.trost2.ViewIds as ResourceIds
import app.res2.DrawableRes2
import chat.viewholder.BaseChatViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import chat.model.ChatMessage
import com.bumptech.glide.Glide

class OnTypingViewHolder(val context: Context, view: View) : BaseChatViewHolder(view) {
    private val imageOnTyping: ImageView = view.findViewById(ResourceIds.img_ontyping)

    private val imagePartnerIcon: ImageView = view.findViewById(ResourceIds.img_partner_icon_message)

    override fun bind(context: Context, message: ChatMessage) {
        Glide.with(context).load(DrawableRes2.img_ontyping).into(imageOnTyping)

        // INVISIBLE, unlike GONE, keeps the icon's space, so the row has the same layout whether
        // or not the icon shows.
        imagePartnerIcon.visibility = if (message.isShowImage) View.VISIBLE else View.INVISIBLE
    }
}
