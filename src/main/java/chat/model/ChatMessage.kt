package chat.model

import chat.upload.UploadStatus
import java.io.Serializable

/**
 * One row of a chat: who sent it, what and when, and how far its upload got. The chatbot's
 * ChannelMessage adds its own fields on top.
 */
open class ChatMessage() : Serializable {

    /** A copy of [other]'s fields, such as the date divider that takes its message's time. */
    constructor(other: ChatMessage) : this() {
        no = other.no; id = other.id; name = other.name; pic = other.pic; type = other.type
        message = other.message; messageId = other.messageId; title = other.title; time = other.time
        senderStatus = other.senderStatus; localUrl = other.localUrl; mediaUrl = other.mediaUrl
        uploadStatus = other.uploadStatus; isRead = other.isRead; isKeypadShown = other.isKeypadShown
        isSameTime = other.isSameTime; isShowImage = other.isShowImage; intersection = other.intersection
    }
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

/** Rows are shown by the minute ("yyyy-MM-dd HH:mm"), so seconds don't part them. */
fun isNotSameTimeWith(message: ChatMessage, compared: ChatMessage): Boolean = message.time.take(16) != compared.time.take(16)

fun isSameTimeWith(message: ChatMessage, compared: ChatMessage): Boolean = !isNotSameTimeWith(message, compared)

fun isSameSenderWith(message: ChatMessage, compared: ChatMessage): Boolean = message.senderStatus == compared.senderStatus

fun isNotSameSenderWith(message: ChatMessage, compared: ChatMessage): Boolean = !isSameSenderWith(message, compared)

/** Compares the date part, the first 10 characters of the time. */
fun isNotSameDateWith(message: ChatMessage, compared: ChatMessage): Boolean = message.time.take(10) != compared.time.take(10)

/** A row that shows the other side typing ("ontyping", or "ontyping_preview" with its text). */
fun isTypingMessage(message: ChatMessage?): Boolean = message?.senderStatus?.startsWith("ontyping") == true

/** A row that the user of this side (status "client" or "partner") sent. */
fun isMine(message: ChatMessage, status: String?): Boolean = message.senderStatus == status

/** True when messages are missing between this row and the next: the next number skips past this one's successor. */
fun ChatMessage.isMessageNumberDirty(next: ChatMessage?): Boolean = next != null && no > 0 && next.no > no + 1
