/*
 * Binds nothing, so rows of this type show their inflated layout unchanged.
 */
package chat.viewholder2

import android.content.Context
import android.view.View
import chat.model.ChatMessage
import chat.viewholder.BaseChatViewHolder

class EmptyViewHolder(
    view: View
) : BaseChatViewHolder(view) {

    override fun bind(context: Context, message: ChatMessage) {
    }
}
