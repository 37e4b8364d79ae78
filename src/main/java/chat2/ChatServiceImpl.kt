/*
 * Implements ChatService by delegating each call to a JaldeVelBotClient, with one instance shared
 * through a lazily created companion field. Every asynchronous method hands the client a fresh
 * ChatCallback that forwards onSuccess and onFailed to the caller's callback. isConnected is the
 * one synchronous call and returns the client's answer unchanged.
 */
package chat2

import chatbot.model.SelectorAnswerVO as Answer
import chatbot.model.MessageAnswerVO
import app.jaldevel.JaldeVelBotClient

/** 원격 클라이언트 호출을 ChatService 인터페이스 뒤로 감춘 구현체.
 *  getInstance() 로 하나의 인스턴스를 공유한다. */
class ChatServiceImpl(private val remote: JaldeVelBotClient) : ChatService {

    companion object {
        private var instance: ChatServiceImpl? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards; the remote
         * passed on later calls is ignored, so every caller shares the client given first.
         */
        fun getInstance(remote: JaldeVelBotClient): ChatServiceImpl {
            if (instance == null) {
                instance = ChatServiceImpl(remote)
            }
            return instance!!
        }
    }

    /**
     * The anonymous wrapper keeps the caller's callback out of the client's hands; only success
     * and failure pass through, mapped one to one.
     */
    override fun connect(clientId: String, startConversationKey: String, callback: ChatService.ChatCallback) {
        remote.connect(clientId, startConversationKey, object : ChatService.ChatCallback {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailed() = callback.onFailed()
        })
    }

    override fun isConnected(): Boolean {
        return remote.isConnected()
    }

    override fun reconnect(clientId: String, callback: ChatService.ChatCallback) {
        remote.reconnect(clientId, object : ChatService.ChatCallback {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailed() = callback.onFailed()
        })
    }

    override fun sendAnswer(answer: Answer, callback: ChatService.ChatCallback) {
        remote.sendAnswer(answer, object : ChatService.ChatCallback {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailed() = callback.onFailed()
        })
    }

    override fun sendKeywords(answer: Answer, callback: ChatService.ChatCallback) {
        remote.sendKeywords(answer, object : ChatService.ChatCallback {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailed() = callback.onFailed()
        })
    }

    override fun sendMessage(answer: MessageAnswerVO, callback: ChatService.ChatCallback) {
        remote.sendMessage(answer, object : ChatService.ChatCallback {
            override fun onSuccess() = callback.onSuccess()
            override fun onFailed() = callback.onFailed()
        })
    }

    /**
     * type, title, counselingNo and lastId are forwarded unchanged and in the declared order, with
     * the same forwarding wrapper as the other calls.
     */
    override fun stopConversation(
        type: String, title: String, counselingNo: Int, lastId: Int, callback: ChatService.ChatCallback,
    ) {
        remote.stopConversation(
            type, title, counselingNo, lastId, object : ChatService.ChatCallback {
                override fun onSuccess() = callback.onSuccess()
                override fun onFailed() = callback.onFailed()
            })
    }
}
