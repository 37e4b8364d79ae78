/*
 * Serializable snapshot of a media message's sender, time and media locations, built either empty
 * or copied from a ChatMessage.
 */
package chat.upload

import chat.model.ChatMessage
import java.io.Serializable

class MessageRecord : Serializable {
    var senderId = ""
    var senderStatus = ""
    var time = ""
    var name = ""
    var mediaType = ""
    var mediaUrl = ""
    var localUrl = ""

    constructor()
    /**
     * The message's id, type and message fields land in senderId, mediaType and mediaUrl, so the
     * message body is stored as the media URL.
     */
    constructor(message:ChatMessage){
        senderId = message.id
        senderStatus = message.senderStatus
        time = message.time
        name = message.name
        mediaType = message.type
        mediaUrl = message.message
        localUrl = message.localUrl
    }

}
