/*
 * Contract for an ordered list of chat channel messages. It supports adding at the end, at an
 * index or at the top, lookup by position or by number, and reading, replacing or removing the
 * last entry.
 */
package app.chatbot.intro

import app.chat.ChannelMessage

interface ChatMessageList {

    fun add(message: ChannelMessage)
    fun add(message: ChannelMessage, index: Int)
    fun addTop(message: ChannelMessage)
    fun size(): Int
    fun getItem(position: Int): ChannelMessage
    fun clearAll()
    fun findByNo(no: Int): ChannelMessage?
    fun addLoadingMessage()
    fun removeOnTyping()
    val last: ChannelMessage?
    fun updateLast(message: ChannelMessage)
    fun removeLast()
    fun lastNo(): Int
    fun getLastInput(): ChannelMessage
    fun lastIndex(): Int
    fun isEmpty(): Boolean
}
