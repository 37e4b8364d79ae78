/*
 * Builds tappable chips in a FlowLayout, one for each entry of the message's options JSON object.
 * Every bind clears the layout and inflates fresh chips. Each chip shows its option's string
 * value. A debounced click reports the adapter position and that option's key to the selector
 * listener. Nothing changes while the holder has no adapter position.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chatbot.intro.BotMessageAdapter
import app.extension.setOnDebounceClickListener
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.viewholder.BaseChatViewHolder
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.core.android.common.ui.FlowLayout

class OptionsViewHolder(
    private val mView: View,
    private val selectListener: BotMessageAdapter.OnSelectorListener
) : BaseChatViewHolder(mView) {

    /**
     * The cast throws if the container view is not a FlowLayout.
     */
    private val optionsLayout: FlowLayout by lazy {
        mView.findViewById<View>(ViewIds.container_selector_item) as FlowLayout
    }

    override fun bind(context: Context, message: ChatMessage) {
        // While the holder has NO_POSITION the bind is skipped, and any earlier chips stay in
        // place.
        if (this. adapterPosition != RecyclerView.NO_POSITION) {
            val channelMessage = message as ChannelMessage
            val options = channelMessage.options
            // Clearing before adding stops a recycled row from showing the previous message's
            // chips; a null options object leaves the layout empty.
            optionsLayout.removeAllViews()
            if (options != null) {
                // One chip per option: the value is shown, the key is reported on click
                for (key in options!!.keySet()) {
                        // The chip is inflated with a null parent, so the layout params from the
                        // XML are dropped; they are replaced further down.
                        val item_chatbot_message_flowlayout = View.inflate(context, LayoutResourceIds.item_chatbot_message_flowlayout, null)
                    as TextView
                        val option = options!!.get(key)
                        // Objects, arrays and JSON null are not primitives, so they become null
                        // and show as empty text.
                        val strOption = if (option != null && option.isJsonPrimitive) option.asString else null

                        item_chatbot_message_flowlayout.text = strOption.orEmpty()

                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        )

                        // 4dp at each side and 12dp below space the chips apart along a row and
                        // between wrapped rows.
                        params.setMargins(
                            AppUtils.dpTopx(4),
                            0,
                            AppUtils.dpTopx(4),
                            AppUtils.dpTopx(12),
                        )

                        item_chatbot_message_flowlayout.layoutParams = params
                        item_chatbot_message_flowlayout.setBackgroundResource(DrawableResources.background_white_bordered_round_100dp)

                        item_chatbot_message_flowlayout.layoutParams
                        // Padding is set to its own current values, so the inflated padding stays
                        // as it was. The 80dp minimum width keeps short labels from making narrow
                        // chips.
                        item_chatbot_message_flowlayout.setPadding(
                            item_chatbot_message_flowlayout.paddingLeft,
                            item_chatbot_message_flowlayout.paddingTop,
                            item_chatbot_message_flowlayout.paddingRight,
                            item_chatbot_message_flowlayout.paddingBottom,
                        )
                        item_chatbot_message_flowlayout.minimumWidth = AppUtils.dpTopx(80)

                        item_chatbot_message_flowlayout.layoutParams
                        item_chatbot_message_flowlayout.setPadding(
                            item_chatbot_message_flowlayout.paddingLeft,
                            item_chatbot_message_flowlayout.paddingTop,
                            item_chatbot_message_flowlayout.paddingRight,
                            item_chatbot_message_flowlayout.paddingBottom,
                        )
                        item_chatbot_message_flowlayout.minimumWidth = AppUtils.dpTopx(80)

                        item_chatbot_message_flowlayout.setOnDebounceClickListener {
                            // adapterPosition is read when the chip is clicked, not when it is
                            // bound, so the report follows the row if items shift. key is the JSON
                            // key this chip was built for.
                            selectListener.onSelect(adapterPosition, key)
                        }

                        optionsLayout.addView(item_chatbot_message_flowlayout)
                    }

            }
        }
    }
}
