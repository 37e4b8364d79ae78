/*
 * Talks to a chat bot over a socket and reports each outcome through a ChatCallback. Connecting
 * and reconnecting go through the injected socket client and emit the enter event, while answers,
 * keywords, messages and stop requests go through the SocketManager singleton as one "sendAnswer"
 * event with positional arguments. Every emit carries an Ack whose handler checks the first
 * acknowledged value against a fixed success string, then calls onSuccess or onFailed.
 */
package app.jaldevel

import app.di.AppDependencies
import app.helper.AppUtils
import socket.SocketManager
import app.session.SocketClient
import app.socket.SocketDataFactory
import chatbot.model.SelectorAnswerVO as Answer
import chatbot.model.MessageAnswerVO
import chat2.ChatService
import io.socket.client.Ack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class JaldeVelBotClient(
    private val socketHandler: SocketClient = AppDependencies.socketHandler,
) : ChatService {
    /**
     * Also builds the expected acknowledgement "enterJaldeVelBot-Success" in onEnterResult, so
     * renaming it changes both sides.
     */
    private val enterEventName = "enterJaldeVelBot"
    /**
     * Sent as the second positional argument of every "sendAnswer" emit.
     */
    private val botName = "JaldeVelBot"

    companion object {
        private var instance: JaldeVelBotClient? = null
        /**
         * The first call creates the instance with the default socket client, and later calls
         * return that same instance.
         */
        fun getInstance(): JaldeVelBotClient {
            if (instance == null) {
                instance = JaldeVelBotClient()
            }

            return instance!!
        }
    }

    override fun connect(
        clientId: String,
        startConversationKey: String,
        callback: ChatService.ChatCallback
    ) {
        socketHandler.connect()
        // Emitted right after connect(). The ack succeeds only if its first argument is
        // "enterJaldeVelBot-Success".
        socketHandler.emit(
            enterEventName,
            clientId,
            startConversationKey,
            Ack { onEnterResult(callback, it) }
        )
    }

    override fun isConnected(): Boolean {
        return socketHandler.connected()
    }

    override fun reconnect(clientId: String, callback: ChatService.ChatCallback) {
        // The enter event is sent again once reconnect() returns; its acknowledgement decides the
        // callback, which runs on the socket's thread.
        CoroutineScope(Dispatchers.IO).launch {
            socketHandler.reconnect()
            // Unlike connect(), this emit carries only the client id, without a start conversation
            // key.
            socketHandler.emit(enterEventName, clientId, Ack { onEnterResult(callback, it) })
        }
    }

    override fun sendAnswer(answer: Answer, callback: ChatService.ChatCallback) {
        // Options are re-parsed from their string form into a JSONObject, and null options become
        // an empty object; text that is not a JSON object makes the constructor throw
        // JSONException.
        val options = answer.options?.toString()?.let { JSONObject(it) } ?: JSONObject()

        // Order is positional: type, bot name, counseling number, key, value, action, last message
        // number, the "Android" platform tag, options, then the ack last.
        SocketManager.instance.emit(
            "sendAnswer", *arrayOf(
                answer.type,
                botName,
                answer.counselingNo,
                answer.key,
                answer.value,
                answer.action,
                answer.lastMessageNo,
                "Android",
                options,
                Ack { onAnswerResult(callback, it) }
            )
        )
    }

    override fun sendKeywords(answer: Answer, callback: ChatService.ChatCallback) {
        val options = answer.options?.toString()?.let { JSONObject(it) } ?: JSONObject()

        // Same event as sendAnswer, but the action fills the key slot and an empty string fills
        // the action slot.
        SocketManager.instance.emit(
            "sendAnswer", *arrayOf(
                answer.type,
                botName,
                answer.counselingNo,
                answer.action,
                answer.value,
                "",
                answer.lastMessageNo,
                "Android",
                options,
                Ack { onKeywordsResult(callback, it) }
            )
        )
    }

    override fun sendMessage(answer: MessageAnswerVO, callback: ChatService.ChatCallback) {
        val optionsStr = answer.options.toString()
        // Arguments are passed directly as varargs instead of being spread from an array, in the
        // same order as sendAnswer.
        SocketManager.instance.emit(
            "sendAnswer",
            answer.type,
            botName,
            answer.counselingNo,
            answer.key,
            answer.value,
            answer.action,
            answer.lastMessageNo,
            "Android",
            JSONObject(optionsStr),
            Ack { onMessageResult(callback, it) }
        )
    }

    override fun stopConversation(
        type: String,
        title: String,
        counselingNo: Int,
        lastId: Int,
        callback: ChatService.ChatCallback
    ) {
        // Uses "menuList" as the message type and passes the given type twice, then spreads the
        // array into the same "sendAnswer" event.
        val sendData = SocketDataFactory.generateSocketData(
            "menuList",
            botName,
            counselingNo,
            type,
            "",
            type,
            lastId,
            JSONObject(),
            Ack { onStopResult(callback, it) }
        )
        SocketManager.instance.emit("sendAnswer", *sendData)
    }
    /**
     * Compares the raw first value, not its string form, so only the exact string succeeds; null
     * fails, and an empty ack array throws before any callback runs.
     */
    private fun onEnterResult(callback: ChatService.ChatCallback, it: Array<Any?>) {
        val eventName = it[0]
        if (eventName != "$enterEventName-Success") {
            callback.onFailed()
            return
        }

        callback.onSuccess()
    }


    /**
     * The first value is logged before the check; a null becomes "null" through toString and so
     * fails.
     */
    private fun onAnswerResult(callback: ChatService.ChatCallback, it: Array<Any?>) {
        AppUtils.debug(it[0].toString())
        val eventName = it[0].toString()
        if (eventName != "sendAnswer-Success") {
            callback.onFailed()
            return
        }

        callback.onSuccess()
    }

    /**
     * Keywords share the "sendAnswer" event, so they expect the same success string.
     */
    private fun onKeywordsResult(callback: ChatService.ChatCallback, it: Array<Any?>) {
        AppUtils.debug(it[0].toString())
        val eventName = it[0].toString()
        if (eventName != "sendAnswer-Success") {
            callback.onFailed()
            return
        }

        callback.onSuccess()
    }

    private fun onMessageResult(callback: ChatService.ChatCallback, it: Array<Any?>) {
        val eventName = it[0].toString()
        if (eventName != "sendAnswer-Success") {
            callback.onFailed()
            return
        }

        callback.onSuccess()
    }

    private fun onStopResult(callback: ChatService.ChatCallback, it: Array<Any?>) {
        val eventName = it[0].toString()
        if (eventName != "sendAnswer-Success") {
            callback.onFailed()
            return
        }

        callback.onSuccess()
    }
}
