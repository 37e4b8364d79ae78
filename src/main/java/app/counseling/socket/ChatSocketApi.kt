/*
 * Defines a chat socket session: connecting, checking or reopening the link, sending selector
 * answers or free-text messages, and ending a conversation, with all results but isConnected
 * signalled through ConnectionCallback, which carries no payload.
 */
package app.counseling.socket

import chatbot.model.MessageAnswerVO
import chatbot.model.SelectorAnswerVO
import org.json.JSONException

interface ChatSocketApi {
    interface ConnectionCallback {
        fun onFailed()
        fun onSuccess()
    }

    fun connect(clientId: String, callback: ConnectionCallback)

    fun isConnected() : Boolean

    fun reconnect(clientId: String, callback: ConnectionCallback)

    /**
     * Implementations may throw JSONException here, so callers handle it beside onFailed.
     */
    @Throws(JSONException::class)
    fun sendAnswer(answer : SelectorAnswerVO, callback: ConnectionCallback)

    @Throws(JSONException::class)
    fun sendMessage(answer: MessageAnswerVO, callback: ConnectionCallback)

    fun stopConversation(
        type: String,
        title: String,
        counselingNo: Int,
        lastId: Int,
        callback: ConnectionCallback
    )
}
