/*
 * Extends ChatMessage with the extra fields a channel or bot message carries, and builds instances
 * from a Gson JsonObject through the companion's of(), which reads each key with a fallback value
 * and marks the result as already uploaded. The copy constructor makes a new message that takes
 * over only the action, type and options of another. equals and hashCode check this class's own
 * fields first and then hand off to ChatMessage, so both stay consistent only while the superclass
 * pair agrees.
 */
package app.chat

import chat.model.ChatMessage
import chat.upload.UploadStatus
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ChannelMessage() : ChatMessage() {
    var messageAction: String = ""
    var messageType: String? = null
    /**
     * -1 means no answer id; of() reads it from the "messageId" key, not from "messageID".
     */
    var answerId: Int = -1
    var options: JsonObject? = null
    var keywords: JsonArray? = null
    var isTyped = false

    /**
     * messageAction, messageType, options 만 복사한 message 생성
     */
    constructor(message: ChannelMessage) : this() {
        messageAction = message.messageAction
        messageType = message.messageType
        // The copy shares the same options JsonObject by reference, so a change made through one
        // message shows in the other; every other field keeps its default.
        options = message.options
    }

    /**
     * Not copied by the copy constructor, but it is part of equals and hashCode.
     */
    var data:JsonObject?=null

    fun showTyped() {
        isTyped = true
    }

    fun hideTyped() {
        isTyped = false
    }

    /**
     * 메시지 번호가 마지막으로 읽은 메시지 번호보다 큰지 반환.
     */
    fun isLatestThan(lastReadMessageNo: Int) = no > lastReadMessageNo

    override fun toString(): String {
        val noResult = "[$no] "
        val nameResult = "$name "
        val senderStatusResult = "($senderStatus): "
        val messageResult = "$message "
        val timeResult = "($time | "
        // Prints the negation of isSameTime, so the label shows whether the time would be
        // displayed.
        val sameTimeResult = "isShowTime=${!isSameTime} | "
        val isShowImageResult = "isShowImage=$isShowImage | "
        val isTypedResult = "isTyped=$isTyped)"
        val messageActionResult = "isTyped=$messageAction)"
        return noResult + nameResult + senderStatusResult + messageResult + timeResult + sameTimeResult + isShowImageResult+isTypedResult+messageActionResult
    }

    companion object {

        fun of(jsonObject: JsonObject): ChannelMessage? {
            // A missing "id" key gives null here, so no message is built.
            if (jsonObject.get("id")?.asInt == null) return null

            return ChannelMessage().apply {
                no = jsonObject.get("id")?.asInt ?: -1
                // Unlike the other members, "type" has no default, so a missing "type" makes
                // this return null.
                type = jsonObject.get("type")?.asString ?: return null
                message = jsonObject.get("message")?.asString ?: ""
                messageId = jsonObject.get("messageID")?.asString ?: ""
                // A missing senderStatus becomes "partner", so such a message counts as sent by
                // the partner.
                senderStatus = jsonObject.get("senderStatus")?.asString ?: "partner"

                time = jsonObject.get("time_message")?.asString ?: ""


                messageAction = jsonObject.get("messageAction")?.asString ?: ""

                // Gson's asJsonObject and asJsonArray throw if the key holds some other JSON kind;
                // only an absent key yields null.
                options = jsonObject.get("options")?.asJsonObject
                keywords = jsonObject.get("keywords")?.asJsonArray

                id = jsonObject.get("partnerID")?.asString ?: ""
                name = jsonObject.get("partnerName")?.asString ?: ""
                pic = jsonObject.get("partnerPic")?.asString ?: ""

                messageType = jsonObject.get("messageType")?.asString ?: ""
                answerId = jsonObject.get("messageId")?.asInt ?: -1

                // With no "title" key the title falls back to "안내".
                title = jsonObject.get("title")?.asString ?: "안내"

                data = jsonObject.get("data")?.asJsonObject

                // Parsed messages are treated as already sent successfully.
                uploadStatus = UploadStatus.UPLOAD_OK
            }
        }
    }

    /**
     * keywords is left out here and in hashCode, so two messages that differ only in keywords
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChannelMessage

        if (messageAction != other.messageAction) return false
        if (messageType != other.messageType) return false
        if (answerId != other.answerId) return false
        if (options != other.options) return false
        if (isTyped != other.isTyped) return false
        if (data != other.data) return false

        return super.equals(other)
    }

    /**
     * Folds the same six fields with the usual multiplier 31 and then the superclass hash, so
     * messages that are equal produce the same value.
     */
    override fun hashCode(): Int {
        var result = messageAction.hashCode()
        result = 31 * result + (messageType?.hashCode() ?: 0)
        result = 31 * result + answerId
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + isTyped.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + super.hashCode()
        return result
    }
}
