/*
 * Binds a plain title-and-content chat row by copying the "title" and "content" strings from the
 * message's JSON data into two TextViews.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChannelMessage
import app.json.ext.getOrNull
import chat.model.ChatMessage
import com.peldator.trost2.ViewIds
import chat.viewholder.BaseChatViewHolder

class TitleContentHolder(private val mView: View) : BaseChatViewHolder(mView) {
    private val titleLazy = lazy { mView.findViewById<View>(ViewIds.tv_title) as TextView }
    private val contentLazy = lazy { mView.findViewById<View>(ViewIds.tv_content) as TextView }
    private val tvTitle: TextView get() = titleLazy.value
    private val tvContent: TextView get() = contentLazy.value

    override fun bind(context: Context, message: ChatMessage) {
      if (adapterPosition == RecyclerView.NO_POSITION) return
      val channelMessage = message as ChannelMessage
      // A message without data leaves the row's previous text untouched, since the fields are set
      // only after this check.
      if (channelMessage.data == null) return

      val data = channelMessage.data
      // Absent keys show as empty text instead of failing.
      val title = data?.getOrNull("title")?.asString ?: ""
      val content = data?.getOrNull("content")?.asString ?: ""
      tvTitle.text = title
      tvContent.text = content
    }
}
