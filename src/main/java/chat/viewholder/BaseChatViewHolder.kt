package chat.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.model.ChatMessage

/** A chat row's holder: the adapter hands it each message to draw. */
abstract class BaseChatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(context: Context, message: ChatMessage)
}
