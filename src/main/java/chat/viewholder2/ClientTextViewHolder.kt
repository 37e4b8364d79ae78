/*
 * Binds a text message row in the chat list. It sets the row's top margin and the message text,
 * and it can show a done button that reports through the listener. The time label first gets
 * SmartDate's text without a date. The upload status then decides whether that label is hidden, or
 * replaced by the time from index 11 onward. Any other status leaves both the SmartDate text and
 * the label's earlier visibility.
 */
package chat.viewholder2

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ChannelMessage
import app.chatbot.intro.BotMessageAdapter
import app.helper.AppUtils
import app.util3.SmartDate
import chat.model.ChatMessage
import chat.upload.UploadStatus
import chat.viewholder.BaseChatViewHolder
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.core.android.common.ui.emojize.EmojiTextView

/**
 * The listener is kept for the done-button clicks. The three views are looked up lazily on the
 * first bind and reused after that.
 */
class ClientTextViewHolder(val mView: View, val listener: BotMessageAdapter.OnInputDoneListener) : BaseChatViewHolder(mView) {
    private val clientMessageText: EmojiTextView by lazy {
        mView.findViewById<EmojiTextView>(ViewIds.txt_client_msg)
    }
    private val clientTimeText: TextView by lazy {
        mView.findViewById<TextView>(ViewIds.txt_client_time)
    }
    private val doneButton: TextView by lazy {
        mView.findViewById<TextView>(ViewIds.btn_input_text_done)
    }

    override fun bind(context: Context, message: ChatMessage) {
        // New layout params are built on every bind, so a recycled row never keeps the margin of
        // its previous message. The top margin is 12dp when isIntersection is set and 4dp
        // otherwise.
        itemView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            topMargin = if (message.isIntersection) AppUtils.dpTopx(12) else AppUtils.dpTopx(4)
        }

        // The cast throws ClassCastException if the adapter binds any other ChatMessage type to
        // this holder.
        val channelMessage = message as ChannelMessage

        clientMessageText.text = message.message

        // The string resource is parsed as legacy HTML, so markup in it renders as styled text.
        doneButton.text = Html.fromHtml(
            context.getString(StringResourceIds.txt_chatbot_input_text_done),
            Html.FROM_HTML_MODE_LEGACY,
        )
        // The button shows only when isTyped is exactly true; a null value counts as false.
        doneButton.visibility = if (channelMessage.isTyped == true) (View.VISIBLE) else (View.GONE)
        // The listener is replaced on every bind, so the click uses this message's answerId. The
        // button hides and onInputDone fires only when typeInputDone returns true; otherwise the
        // button stays visible.
        doneButton.setOnClickListener {
            val typeInputDone = listener.typeInputDone(channelMessage.answerId)
            if (typeInputDone) {
                doneButton.visibility = View.GONE
                listener.onInputDone()
            }
        }

        clientTimeText.text = SmartDate(message.time).withoutDate

        when (message.uploadStatus) {
            UploadStatus.UPLOAD_WAIT -> {
                clientTimeText.visibility = View.GONE
            }
            UploadStatus.UPLOAD_OK -> {
                // INVISIBLE keeps the label's space when the time repeats, so the bubble's layout
                // does not shift.
                clientTimeText.visibility = if (message.isSameTime) (View.INVISIBLE) else (View.VISIBLE)
                // substring(11) keeps everything from index 11 on; a time string shorter than 11
                // characters throws StringIndexOutOfBoundsException.
                clientTimeText.text = message.time.substring(11)
            }
            UploadStatus.UPLOAD_FAIL -> {
                clientTimeText.visibility = View.GONE
            }
            else -> {}
        }

    }
}
