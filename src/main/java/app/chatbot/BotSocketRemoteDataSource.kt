/*
 * Connects to a chatbot over a socket and sends answers, messages and stop requests, reporting
 * each outcome through the callback's onSuccess or onFailed. Entering the bot goes through the
 * injected SocketClient, while sendAnswer, sendMessage and stopConversation emit through
 * SocketManager.instance. Both connect and reconnect open the socket first and then emit the enter
 * event with the client id. Each server reply arrives as a socket Ack whose first argument a
 * companion helper compares with a fixed success string; any other value counts as failure.
 */
package app.chatbot

import app.counseling.socket.ChatSocketApi
import app.counseling.socket.ChatSocketApi.ConnectionCallback as AuthenticationCallback
import app.helper.AppUtils
import app.session.SocketClient
import app.di.AppDependencies
import io.socket.client.Ack
import app.socket.SocketDataFactory
import socket.SocketManager
import chatbot.model.MessageAnswerVO
import chatbot.model.SelectorAnswerVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The socket client defaults to the shared one from AppDependencies, which is also the client
 * getInstance uses.
 */
class BotSocketRemoteDataSource(
  private val socketHandler: SocketClient = AppDependencies.socketHandler
) : ChatSocketApi {
  /**
   * The success string that handleEnterResult expects contains this event name, so the two must
   * change together.
   */
  private val enterEventName = "enterJaldeVelBot"
  private val botName = "JaldeVelBot"

  override fun connect(clientId: String, callback: AuthenticationCallback) {
    socketHandler.connect()

    socketHandler.emit(enterEventName, clientId, Ack { results ->
      handleEnterResult(callback, results)
    })
  }

  override fun isConnected(): Boolean {
    return socketHandler.connected()
  }

  /**
   * Returns at once: the reconnect and then the enter emit run in order inside a new IO coroutine.
   */
  override fun reconnect(clientId: String, callback: AuthenticationCallback) {
    // The callback runs on the socket's acknowledgement thread once the enter event is
    // acknowledged, so callers must switch threads for UI work.
    CoroutineScope(Dispatchers.IO).launch {
      socketHandler.reconnect()

      socketHandler.emit(enterEventName, clientId, Ack { results ->
        handleEnterResult(callback, results)
      })
    }
  }

  @Throws(
    JSONException::class
  )
  override fun sendAnswer(answer: SelectorAnswerVO, callback: AuthenticationCallback) {
    // A null options value becomes an empty JSON object, but a non-null value whose string form is
    // not a JSON object throws JSONException before anything is sent.
    val options = JSONObject(answer.options?.toString() ?: "{}")

    // The platform is fixed as Android, and the Ack comes last so the reply reaches
    // handleSendAnswerResult.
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
      options,
      Ack { results -> handleSendAnswerResult(callback, results) },
    )
  }

  @Throws(JSONException::class)
  override fun sendMessage(answer: MessageAnswerVO, callback: AuthenticationCallback) {
    // There is no empty-object fallback here, so the string form of options must parse as a JSON
    // object.
    val options = JSONObject(answer.options.toString())
    SocketManager.instance.emit("sendAnswer", answer.type,
      botName, answer.counselingNo, answer.key, answer.value,
      answer.action, answer.lastMessageNo, "Android", options,
      Ack { platformChannelResult ->
        handleSendMessageResult(callback, platformChannelResult)
      }
    )
  }

  override fun stopConversation(
    type: String,
    title: String,
    counselingNo: Int,
    lastId: Int,
    callback: AuthenticationCallback,
  ) {
    // The result lambda is handed to the factory, and the array it builds is spread into the same
    // sendAnswer event.
    val data = SocketDataFactory.generateSocketData(
      "menuList",
      this.botName,
      counselingNo,
      type,
      "",
      type,
      lastId,
      JSONObject(),
    ) { results -> handleStopConversationResult(callback, results) }

    SocketManager.instance.emit("sendAnswer", *data)
  }

  companion object {
    private var instance: BotSocketRemoteDataSource? = null

    /**
     * Builds the instance on the first call and returns that same instance afterwards.
     */
    fun getInstance(): BotSocketRemoteDataSource {
      if (instance == null) {
        instance = BotSocketRemoteDataSource()
      }

      return instance!!
    }

    private fun handleEnterResult(callback: AuthenticationCallback, results: Array<Any>) {
      // Compares the raw first argument by equality, so only a String equal to the success text
      // succeeds.
      if (results[0] != "enterJaldeVelBot-Success") {
        callback.onFailed()
      } else {
        callback.onSuccess()
      }
    }

    private fun handleSendAnswerResult(callback: AuthenticationCallback, results: Array<Any>) {
      AppUtils.debug(results[0].toString())

      if (results[0].toString() != "sendAnswer-Success") {
        callback.onFailed()
      } else {
        callback.onSuccess()
      }
    }

    private fun handleSendMessageResult(
      callback: AuthenticationCallback,
      platformChannelResult: Array<Any>,
    ) {
      if (platformChannelResult[0].toString() != "sendAnswer-Success") {
        callback.onFailed()
      } else {
        callback.onSuccess()
      }
    }

    private fun handleStopConversationResult(
      callback: AuthenticationCallback,
      results: Array<Any?>,
    ) {
      // A null first argument turns into the text null through toString and is reported as
      // failure.
      if (results[0].toString() != "sendAnswer-Success") {
        callback.onFailed()
      } else {
        callback.onSuccess()
      }
    }
  }
}
