/*
 * Declares the operations a chat room's message store offers. It keeps an ordered list of
 * ChatMessage entries that callers can add to, remove from and look up by position, message or
 * message number. It also keeps a separate list of MessageRecord media items whose upload state is
 * set through UploadStatus. A set of parameterless show and finish hooks sits alongside these.
 */
package chat.room

import chat.model.ChatMessage
import chat.upload.MessageRecord
import chat.upload.UploadStatus

interface MessageList {
    fun add(message: ChatMessage)
    fun add(message: ChatMessage, position: Int)
    fun remove(msg: ChatMessage)
    fun remove(position: Int)
    fun clear()
    fun mediaClear()
    fun removeMedia(mediaItem: MessageRecord) : Boolean
    fun isPreviewTyping(): Boolean
    fun showReview()
    fun showSurvey()
    fun onFinishCounseling()
    fun showDalneFen()
    fun showEapSituationCheck()
    fun getMessageList(): ArrayList<ChatMessage>
    fun getMediaArray(): MutableList<MessageRecord>
    /**
     * The result is nullable, unlike getIndex, so callers must handle the case where no index
     * comes back.
     */
    fun getIndexByMessageNo(lastMessageNo: Int): Int?
    fun getIndex(message: ChatMessage): Int
    fun setMediaUpload(uploadStatus: UploadStatus, index: Int)
    fun loadFailedMessage()
    fun changeDataset(newMessageList: ArrayList<ChatMessage>)
    fun getFirstMessage(): ChatMessage?
    fun getLastMessage(): ChatMessage?
    fun getMessage(position: Int): ChatMessage?
    fun getSize(): Int
    fun getMediaSize(): Int
    fun setReadMessage(position: Int)
}
