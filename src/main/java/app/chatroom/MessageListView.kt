/*
 * UI contract for refreshing a chat message list and showing a copy dialog.
 */
package app.chatroom

import chat.model.ChatMessage

interface MessageListView {
    fun refresh(size: Int)
    fun refresh()
    fun refreshListFromFirstTo(size: Int)
    fun showCopyDialog(message: ChatMessage): Boolean
}
