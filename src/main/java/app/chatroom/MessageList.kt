/*
 * Contract for an indexed store of channel messages: add or remove by position or by message,
 * manage blank entries, swap in a whole new dataset, and query index bounds.
 */
package app.chatroom

import app.chat.ChannelMessage

interface MessageList {
    fun add(message: ChannelMessage)
    fun add(message: ChannelMessage, position: Int)
    fun addReplyBlank(size: Int)
    fun remove(position: Int)
    fun remove(msg: ChannelMessage)
    fun removeAllBlank()
    fun getMessage(position: Int): ChannelMessage?
    fun getIndex(message: ChannelMessage): Int
    fun clear()
    val size: Int
    fun changeDataset(newMessageList: ArrayList<ChannelMessage>)
    fun firstIndex() : Int
    fun lastIndex() : Int
    fun maxIndex() : Int
    fun writeLog()
}
