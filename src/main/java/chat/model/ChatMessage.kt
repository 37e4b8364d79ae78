package chat.model

import chat.upload.UploadStatus
import java.io.Serializable

/**
 * One row of a chat: who sent it, what and when, and how far its upload got. The chatbot's
 * ChannelMessage adds its own fields on top.
 */
open class ChatMessage : Serializable {
    var no: Int = -1
    var id: String = ""
    var name: String = ""
    var pic: String = ""
    var type: String = ""
    var message: String = ""
    var messageId: String = ""
    var title: String = ""
    var time: String = ""
    var senderStatus: String = ""
    var localUrl: String = ""
    var mediaUrl: String = ""
    var uploadStatus: UploadStatus = UploadStatus.NO_STATE
    var isRead: Boolean = false
    var isKeypadShown: Boolean = false

    /** True while the row shares its time with the next one, so the time is drawn once. */
    var isSameTime: Boolean = false
    var isShowImage: Boolean = false

    /** Set where a row follows a row of the other side; read as isIntersection. */
    var intersection: Boolean = false
    val isIntersection: Boolean get() = intersection

    fun showImage() {
        isShowImage = true
    }

    fun hideImage() {
        isShowImage = false
    }

    fun showTime() {
        isSameTime = false
    }

    fun hideTime() {
        isSameTime = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false
        return no == other.no && id == other.id && type == other.type && message == other.message &&
            senderStatus == other.senderStatus && time == other.time && uploadStatus == other.uploadStatus &&
            isSameTime == other.isSameTime && isShowImage == other.isShowImage
    }

    override fun hashCode(): Int = listOf(no, id, type, message, senderStatus, time, uploadStatus).hashCode()
}

fun isNotSameNameWith(message: ChatMessage, compared: ChatMessage): Boolean = message.name != compared.name

fun isNotSameTimeWith(message: ChatMessage, compared: ChatMessage): Boolean = message.time != compared.time
