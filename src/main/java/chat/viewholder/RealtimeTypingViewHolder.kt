/*
 * Binds a row that previews text the partner is typing in real time: the typing image is loaded
 * with Glide and the message text is shown beside it.
 */
package chat.viewholder

import com.peldator.trost2.ViewIds as ResourceIds
import app.res2.DrawableRes2
import chat.viewholder.BaseChatViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.model.ChatMessage
import com.bumptech.glide.Glide

class RealtimeTypingViewHolder(val context: Context, view: View) : BaseChatViewHolder(view) {
    private val imageTyping: ImageView = view.findViewById(ResourceIds.img_realtime_typing)

    private val textRealtimeMessage: TextView = view.findViewById(ResourceIds.txt_realtime_message)


    override fun bind(context: Context, message: ChatMessage) {
        Glide.with(context).load(DrawableRes2.img_ontyping).into(imageTyping)

        // The text is replaced on every bind, so a reused row never shows stale preview text.
        textRealtimeMessage.text = message.message
    }
}
