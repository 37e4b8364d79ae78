/*
 * Renders one message sent by the local user in a RecyclerView row, caching its views once at
 * construction. bind resets the row's top margin from the message it is given, then reads the
 * message at the holder's adapter position from MessageAdapter. It switches on that message's
 * upload status to show either the send time or a status icon, and to attach the matching click
 * handler. Dialogs open through the adapter.
 */
package app.chat.image

import com.peldator.trost2.ViewIds as ResourceIds
import app.extension.DimensionUtils
import app.di.AppDependencies
import app.res2.DrawableRes2
import chat.model.ChatMessage
import chat.room2.MessageAdapter
import chat.upload.UploadStatus
import chat.viewholder.BaseChatViewHolder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView

class ClientMessageViewHolder(
    val context: Context,
    val adapter: MessageAdapter,
    val mView: View
) : BaseChatViewHolder(mView) {

    private val clientLayout: ConstraintLayout =
        mView.findViewById(ResourceIds.layout_client)
    private val clientMessage: EmojiTextView =
        mView.findViewById(ResourceIds.txt_client_msg)
    private val clientTime: TextView =
        mView.findViewById(ResourceIds.txt_client_time)
    private val readStatusText: TextView =
        mView.findViewById(ResourceIds.flag_client_read_txt)
    private val uploadStatusIcon: ImageView =
        mView.findViewById(ResourceIds.img_client_status)

    /**
     * Returns the adapter's Boolean, which tells Android whether the long press was consumed; the
     * view argument is not used.
     */
    private fun onMessageLongClick(
        holder: ClientMessageViewHolder,
        message: ChatMessage,
        view: View
    ): Boolean = holder.adapter.showCopyDialog(message)

    private fun onFailedMessageClick(
        holder: ClientMessageViewHolder,
        message: ChatMessage,
        view: View
    ) = holder.adapter.showFailedMessageDialog(message)

    override fun bind(context: Context, message: ChatMessage) {
        val position = adapterPosition
        // Returns before any view is changed when the position is past the adapter's size; a null
        // from getMessage below also ends bind.
        if (adapter.getSize() < position) return

        // Layout Param Setting
        val itemView = itemView
        val clientLayoutParams = itemView.layoutParams
        // The cast throws ClassCastException if the row's params are not
        // RecyclerView.LayoutParams, which extend MarginLayoutParams.
        val clientFlagMap: ViewGroup.MarginLayoutParams = clientLayoutParams as RecyclerView.LayoutParams
        // Recomputed on every bind, so a recycled row that once had the 8 gap (converted by
        // DimensionUtils.toPx) goes back to 0 when isIntersection is false; side and bottom
        // margins are kept.
        val paddingTop = if (message.isIntersection) DimensionUtils.toPx(8) else 0
        clientFlagMap.setMargins(
                clientFlagMap.leftMargin,
                paddingTop,
                clientFlagMap.rightMargin,
                clientFlagMap.bottomMargin
        )
        // Assigning the params back makes the view lay out again with the new margin.
        itemView.layoutParams = clientFlagMap

        // data binding
        AppDependencies.setting
        // Content comes from the adapter's message at this position, not from the message
        // argument, which sets only the margin above.
        val clientMessage = adapter.getMessage(position) ?: return

        clientLayout.visibility = View.VISIBLE
        this.clientMessage.text = clientMessage.message

        when (clientMessage.uploadStatus) {
            // 전송 대기중
            UploadStatus.UPLOAD_WAIT -> {
                clientTime.visibility = View.GONE
                uploadStatusIcon.visibility = View.VISIBLE
                Glide.with(context).load(DrawableRes2.icon_airplane).into(uploadStatusIcon)
                // Clearing both listeners keeps a recycled row from running a handler left by an
                // earlier OK or FAIL bind.
                this.clientMessage.setOnClickListener(null)
                this.clientMessage.setOnLongClickListener(null)
                readStatusText.visibility = if (clientMessage.isRead) View.INVISIBLE else View.VISIBLE
            }
            UploadStatus.UPLOAD_OK -> {
                // INVISIBLE keeps the time's space in the layout, unlike GONE.
                clientTime.visibility = if (clientMessage.isSameTime) View.INVISIBLE else View.VISIBLE
                uploadStatusIcon.visibility = View.GONE
                // Keeps the characters from index 11 onward; an 11-character string gives an empty
                // time, and a shorter one throws StringIndexOutOfBoundsException.
                clientTime.text = clientMessage.time.substring(11)

                // 이전에 설정된 clickListener들을 삭제한다.
                this.clientMessage.setOnClickListener(null)
                this.clientMessage.setOnLongClickListener(null)

                // 메시지를 길게 누를 시 복사 다이얼로그를 띄운다.
                this.clientMessage.setOnLongClickListener {
                        v -> onMessageLongClick(this, clientMessage, v)
                }

                // 읽음 상태가 체크되어 있다면 안보여준다.
                readStatusText.visibility = if (clientMessage.isRead) View.INVISIBLE else View.VISIBLE
            }
            // 전송실패
            UploadStatus.UPLOAD_FAIL -> {
                clientTime.visibility = View.GONE
                uploadStatusIcon.visibility = View.VISIBLE
                // This branch does not set the read flag, so it keeps whatever an earlier bind of
                // this view set.
                Glide.with(context).load(DrawableRes2.icon_fail).into(uploadStatusIcon)

                // 이전에 설정된 clickListener들을 삭제한다.
                this.clientMessage.setOnClickListener(null)
                this.clientMessage.setOnLongClickListener(null)

                // 메시지를 누를 시 전송 실패 다이얼로그를 띄운다.
                this.clientMessage.setOnClickListener {
                        v -> onFailedMessageClick(this, clientMessage, v)
                    }
            }
            else -> {

            }
        }
    }
}
