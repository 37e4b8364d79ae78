/*
 * Declares the chat operations (connect with a client id and start key, reconnect, send selector
 * answers, keywords or free messages, and stop a counseling conversation); isConnected is the only
 * one returning its result directly.
 */
package chat2

import chatbot.model.SelectorAnswerVO as Answer
import chatbot.model.MessageAnswerVO

/**
 * 채팅 연결과 메시지 전송을 담당하는 서비스 인터페이스.
 * 모든 요청 결과는 ChatCallback 으로 전달된다.
 */
interface ChatService {
    fun connect(clientId: String, startConversationKey: String, callback: ChatCallback)
    fun isConnected(): Boolean
    fun reconnect(clientId: String, callback: ChatCallback)
    fun sendAnswer(answer: Answer, callback: ChatCallback)
    fun sendKeywords(answer: Answer, callback: ChatCallback)
    fun sendMessage(answer: MessageAnswerVO, callback: ChatCallback)
    fun stopConversation(
        type: String, title: String, counselingNo: Int, lastId: Int, callback: ChatCallback,
    )

    /**
     * Carries no data, so callers learn only whether a request succeeded or failed.
     */
    interface ChatCallback {
        fun onFailed()
        fun onSuccess()
    }
}
