/*
 * Implements ChatSocketApi as a single shared instance that hands every call to
 * BotSocketRemoteDataSource. Each method wraps the caller's callback in an anonymous
 * ConnectionCallback that relays onFailed and onSuccess unchanged, so results and failures come
 * straight from the remote layer. No state is kept besides the remote reference and the singleton.
 */
package app.counseling.socket

import app.chatbot.BotSocketRemoteDataSource
import chatbot.model.MessageAnswerVO
import chatbot.model.SelectorAnswerVO
import org.json.JSONException

class ChatSocketRepository(
    private val mRemote: BotSocketRemoteDataSource
) : ChatSocketApi {
    companion object {
        /**
         * Holds the single repository; it is created on the first getInstance call and never reset
         * here.
         */
        private var INSTANCE: ChatSocketRepository? = null

        /**
         * Later calls return the first instance and ignore the remote passed in, so a different
         * data source given later has no effect.
         */
        fun getInstance(
            remote: BotSocketRemoteDataSource
        ) : ChatSocketRepository {
            if (INSTANCE == null) {
                INSTANCE = ChatSocketRepository(remote)
            }

            return INSTANCE!!
        }
    }

    override fun connect(clientId: String, callback: ChatSocketApi.ConnectionCallback) {
        mRemote.connect(clientId, object : ChatSocketApi.ConnectionCallback {
            override fun onFailed() {
                callback.onFailed()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    /**
     * Answers synchronously from the remote's own state; no callback is involved.
     */
    override fun isConnected(): Boolean {
        return mRemote.isConnected()
    }

    override fun reconnect(clientId: String, callback: ChatSocketApi.ConnectionCallback) {
        mRemote.reconnect(clientId, object : ChatSocketApi.ConnectionCallback {
            override fun onFailed() {
                callback.onFailed()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    /**
     * A JSONException thrown by mRemote.sendAnswer is not caught here, so it reaches the caller
     * instead of becoming onFailed.
     */
    @Throws(JSONException::class)
    override fun sendAnswer(
        answer: SelectorAnswerVO,
        callback: ChatSocketApi.ConnectionCallback
    ) {
        mRemote.sendAnswer(answer, object : ChatSocketApi.ConnectionCallback {
            override fun onFailed() {
                callback.onFailed()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    @Throws(JSONException::class)
    override fun sendMessage(
        answer: MessageAnswerVO,
        callback: ChatSocketApi.ConnectionCallback
    ) {
        mRemote.sendMessage(answer, object : ChatSocketApi.ConnectionCallback {
            override fun onFailed() {
                callback.onFailed()
            }

            override fun onSuccess() {
                callback.onSuccess()
            }
        })
    }

    override fun stopConversation(
        type: String,
        title: String,
        counselingNo: Int,
        lastId: Int,
        callback: ChatSocketApi.ConnectionCallback
    ) {
        // All four values go to the remote unchanged; this layer does no check on them.
        mRemote.stopConversation(type, title, counselingNo, lastId,
            object : ChatSocketApi.ConnectionCallback {
                override fun onFailed() {
                    callback.onFailed()
                }

                override fun onSuccess() {
                    callback.onSuccess()
                }
            })
    }
}
