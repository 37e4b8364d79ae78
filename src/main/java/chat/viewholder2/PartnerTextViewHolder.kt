/*
 * Binds a partner's text bubble. It resets the row margins, shows the text and the time from index
 * 11 on, hides the name, and loads the avatar from an icon URL built from message.pic. A
 * suppressed time or avatar is made INVISIBLE rather than GONE, so it still takes its space and
 * the bubbles stay aligned.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.AppUtils
import chat.model.ChatMessage
import chat.viewholder.BaseChatViewHolder
import com.peldator.trost2.ViewIds
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView
import com.squareup.picasso.Picasso

class PartnerTextViewHolder(mView: View) : BaseChatViewHolder(mView) {
    private val partnerIcon: ImageView by lazy {
        mView.findViewById<ImageView>(ViewIds.img_partner_icon_message)
    }
    private val messageText: EmojiTextView by lazy {
        mView.findViewById<EmojiTextView>(ViewIds.txt_partner_msg)
    }
    private val partnerName: TextView by lazy {
        mView.findViewById<TextView>(ViewIds.txt_partner_name)
    }
    private val timeText: TextView by lazy {
        mView.findViewById<TextView>(ViewIds.txt_partner_time)
    }

    override fun bind(context: Context, message: ChatMessage) {
        // New params are built on every bind: 16dp at each side, and a top margin of 12dp when
        // isIntersection is set, otherwise 4dp.
        itemView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            marginStart = AppUtils.dpTopx(16)
            marginEnd = AppUtils.dpTopx(16)
            topMargin = if (message.isIntersection) AppUtils.dpTopx(12) else AppUtils.dpTopx(4)
        }

        timeText.visibility = if (message.isSameTime) (View.INVISIBLE) else (View.VISIBLE)
        partnerIcon.visibility = if (message.isShowImage) (View.VISIBLE) else (View.INVISIBLE)
        messageText.text = message.message
        timeText.text = message.time.substring(11)
        partnerName.visibility = View.GONE

        val iconUrl = "https://cdn.example/images/partner/${message.pic}_.png"
        // The avatar is loaded even when partnerIcon is invisible.
        Picasso.with(context).load(iconUrl).into(partnerIcon)
    }
}
