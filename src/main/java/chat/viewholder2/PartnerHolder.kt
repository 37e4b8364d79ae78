/*
 * Binds a partner-profile chat row. It reads the partner's name, level and image URL from the
 * message's JSON data, shows a formatted name and the image loaded by Glide, and forwards row taps
 * to the selector listener with the row's position and message type.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.chatbot.intro.BotMessageAdapter
import app.extension.onDebounceClick
import app.extension.toOfficialName
import app.json.ext.getOrNull
import chat.model.ChatMessage
import com.bumptech.glide.Glide
import com.peldator.trost2.ViewIds
import chat.viewholder.BaseChatViewHolder

class PartnerHolder(private val mView: View, private val onSelectorListener: BotMessageAdapter.OnSelectorListener) : BaseChatViewHolder(mView) {
    /**
     * Views are looked up lazily on first bind and reused afterwards.
     */
    private val partnerImageLazy = lazy { mView.findViewById<View>(ViewIds.iv_partner) as ImageView }
    private val partnerNameLazy = lazy { mView.findViewById<View>(ViewIds.tv_partner_name) as TextView }
    private val markLazy = lazy { mView.findViewById<View>(ViewIds.iv_mark) as ImageView }
    private val tvTitle: TextView get() = partnerNameLazy.value
    private val partnerImageView : ImageView get() = partnerImageLazy.value
    private val markImage : ImageView get() = markLazy.value

    override fun bind(context: Context, message: ChatMessage) {
      if (adapterPosition == RecyclerView.NO_POSITION) return
      val channelMessage = message as ChannelMessage
      if (channelMessage.data == null) return
      // The mark image is hidden on every bind, so a recycled row does not keep it from a previous
      // message.
      markImage.setVisibility(View.GONE)

      val data = channelMessage.data
      // Missing fields fall back to empty strings, so the name formatter and Glide always receive
      // non-null values.
      val partnerName = data?.getOrNull("partnerName")?.asString ?: ""
      val partnerLevel = data?.getOrNull("partnerLevel")?.asString ?: ""
      val partnerProfile = data?.getOrNull("partnerImage")?.asString ?: ""
      val nameOrigin = partnerName.toOfficialName(context, partnerLevel, " 프로필보기")

      tvTitle.setText(nameOrigin)
      Glide.with(context).load(partnerProfile).into(partnerImageView)
      // The lambda reads adapterPosition when the tap happens, not the position at bind time.
      itemView.onDebounceClick { onSelectorListener.onSelect(adapterPosition, channelMessage.type) }
    }
}
