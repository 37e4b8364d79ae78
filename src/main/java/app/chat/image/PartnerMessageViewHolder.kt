/*
 * Renders one message from the other party in a RecyclerView row. bind resets the top margin from
 * the message it is given, then reads the message at the adapter position and fills in the text,
 * time, icon and name. The name's visibility depends on the app setting's status. Every bind
 * reloads the icon with Picasso and replaces the long-press handler, which opens the adapter's
 * copy dialog.
 */
package app.chat.image

import com.peldator.trost2.ViewIds as ResourceIds
import app.extension.DimensionUtils
import app.di.AppDependencies
import chat.model.ChatMessage
import chat.room2.MessageAdapter
import chat.viewholder.BaseChatViewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView
import com.squareup.picasso.Picasso

class PartnerMessageViewHolder(
    val context: Context,
    val adapter: MessageAdapter,
    val mView: View
) : BaseChatViewHolder(mView) {

    private val partnerMessageLayout: View =
        mView.findViewById(ResourceIds.layout_partner_msg)
    private val partnerIcon: ImageView =
        mView.findViewById(ResourceIds.img_partner_icon_message)
    private val partnerName: TextView =
        mView.findViewById(ResourceIds.txt_partner_name)
    private val partnerMessage: EmojiTextView =
        mView.findViewById(ResourceIds.txt_partner_msg)
    private val partnerTime: TextView =
        mView.findViewById(ResourceIds.txt_partner_time)

    /**
     * Returns the adapter's Boolean as the flag for whether the long press was consumed; the view
     * argument is unused.
     */
    private fun showCopyDialogOnLongClick(
        holder: PartnerMessageViewHolder,
        message: ChatMessage,
        view: View
    ): Boolean = holder.adapter.showCopyDialog(message)

    override fun bind(context: Context, message: ChatMessage) {
        // partner message layout view
        val itemView = itemView
        val partnerLayoutParams = itemView.layoutParams
        val partnerFlagMap: ViewGroup.MarginLayoutParams = partnerLayoutParams as RecyclerView.LayoutParams
        // The margin is set before the position check, so a row that returns early still gets it.
        val paddingTop = if (message.isIntersection)
            DimensionUtils.toPx(8) else 0
        partnerFlagMap.setMargins(
            partnerFlagMap.leftMargin,
            paddingTop,
            partnerFlagMap.rightMargin,
            partnerFlagMap.bottomMargin
        )
        itemView.layoutParams = partnerFlagMap

        // binding
        val position = adapterPosition
        if (adapter.getSize() < position)
           return

        val setting = AppDependencies.setting
        val partnerMessage = adapter.getMessage(position) ?: return

        // 시간표시 및 상대방 정보를 변경한다.
        partnerTime.visibility = if (partnerMessage.isSameTime)
            View.INVISIBLE else View.VISIBLE
        // Icon and name both follow isShowImage, but the hidden icon is INVISIBLE and keeps its
        // space, while the hidden name is GONE and collapses.
        partnerIcon.visibility = if (partnerMessage.isShowImage)
            View.VISIBLE else View.INVISIBLE
        this.partnerMessage.setText(partnerMessage.message)
        // Keeps the characters from index 11 on, as in the client holder; a time string shorter
        // than 11 characters throws.
        partnerTime.setText(partnerMessage.time.substring(11))

        // When status equals client the name is always hidden; otherwise it shows only for
        // messages that also show the icon.
        if (setting.status == "client") {
            partnerName.visibility = View.GONE
        } else {
            partnerName.visibility =
                if (partnerMessage.isShowImage) View.VISIBLE else View.GONE
            partnerName.text = if (setting.status == "client") {
                partnerMessage.name + " 상담사"
            } else {
                partnerMessage.name
            }
        }

        // 아이콘을 변경한다.
        val partnerIconUrl = "https://cdn.example/images/partner/" + partnerMessage.pic + "_.png"
        // The URL is built from the message's pic field, and the image loads on every bind even
        // while the icon is INVISIBLE.
        Picasso.with(context).load(partnerIconUrl).into(partnerIcon)

        // 복사 다이얼로그 실행
        partnerMessageLayout.setOnLongClickListener { v -> showCopyDialogOnLongClick(this, partnerMessage, v) }
    }
}
