/*
 * Shows one tappable option for a bot message. Each bind clears the container, inflates one
 * TextView holding the message text and adds it. A debounced click reports the adapter position
 * and the message's messageAction to the selector listener. Binding is skipped while the holder
 * has no adapter position.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chatbot.intro.BotMessageAdapter
import chat.model.ChatMessage
import chat.viewholder.BaseChatViewHolder
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import app.extension.setOnDebounceClickListener

class SelectorViewHolder(
    private val mView: View,
    private val selectListener: BotMessageAdapter.OnSelectorListener
) : BaseChatViewHolder(mView) {

    private val containerLayout: LinearLayout by lazy {
        mView.findViewById<View>(ViewIds.container_selector_item) as LinearLayout
    }

    override fun bind(context: Context, message: ChatMessage) {
        // The early return leaves whatever an earlier bind put in the container.
        if (adapterPosition == RecyclerView.NO_POSITION) return

        containerLayout.removeAllViews()
        val channelMessage = (message as ChannelMessage)
        // The view is inflated with a null parent, so the layout params from the XML are dropped
        // and the container applies its defaults.
        val selectorItemView = View.inflate(
            context,
            LayoutResourceIds.item_chatbot_message_selector,
            null
        ) as TextView
        selectorItemView.text = channelMessage.message
        selectorItemView.setBackgroundResource(DrawableResources.background_white_bordered_round_18dp)
        selectorItemView.setOnDebounceClickListener {
            // adapterPosition is read at click time, so the report follows the row's current
            // position.
            selectListener.onSelect(adapterPosition, channelMessage.messageAction)
        }
        containerLayout.addView(selectorItemView)
    }
}
