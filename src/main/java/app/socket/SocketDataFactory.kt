package app.socket

import io.socket.client.Ack
import org.json.JSONObject

/** Builds the arguments of a chatbot "sendAnswer" emit, in the order the server reads them. */
object SocketDataFactory {
    fun generateSocketData(
        type: String,
        botName: String,
        counselingNo: Int,
        key: String,
        value: String,
        action: String,
        lastMessageNo: Int,
        options: JSONObject,
        ack: Ack,
    ): Array<Any> = arrayOf(type, botName, counselingNo, key, value, action, lastMessageNo, "Android", options, ack)
}
