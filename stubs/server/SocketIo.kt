/*
 * Stand-in for the app's own socket.io server (its backend can't be had here): the WebSocket side
 * of StandInServer. It speaks Engine.IO 4 / Socket.IO 5 text frames, the protocol of the app's
 * socket.io-client 2.x on its websocket transport: the open packet, the namespace connect, events
 * ("42[name, args...]") and their acknowledgements ("43id[args...]"). Each event that a job emits
 * has a rule in [events], which answers from the store; every area adds its own.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketIo(private val store: Store) : WebSocketListener() {

    /** One connected client: what a rule acknowledges and emits goes back to it. */
    class Session(val store: Store, private val socket: WebSocket) {
        /** The message number that the next message the server writes carries. */
        var nextMessageNo = 1

        /** What a rule emits while its event is being acknowledged; it goes out after the acknowledgement. */
        private val held = mutableListOf<String>()

        fun emit(event: String, vararg args: JsonElement) {
            held.add("42" + JsonArray().apply { add(event); args.forEach { add(it) } })
        }

        fun sendHeld() {
            held.forEach { socket.send(it) }
            held.clear()
        }
    }

    private var session: Session? = null

    override fun onOpen(webSocket: WebSocket, response: Response) {
        session = Session(store, webSocket)
        // Heartbeats far apart: the client answers pings, and none is due during a job.
        webSocket.send("0" + JsonObject().apply {
            addProperty("sid", "stand-in")
            add("upgrades", JsonArray())
            addProperty("pingInterval", 600_000)
            addProperty("pingTimeout", 600_000)
            addProperty("maxPayload", 1_000_000)
        })
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        when {
            text == "2" -> webSocket.send("3")
            text.startsWith("40") -> webSocket.send("40{\"sid\":\"stand-in\"}")
            text.startsWith("42") -> {
                val body = text.substring(2)
                val ackId = body.takeWhile { it.isDigit() }
                val packet = JsonParser.parseString(body.substring(ackId.length)).asJsonArray
                val event = packet[0].asString
                val args = JsonArray().apply { packet.drop(1).forEach { add(it) } }
                store.keep("SOCKET $event", JsonObject().apply { add("args", args) })
                val current = session ?: return
                val ack = synchronized(store) { events[event]?.invoke(current, args) }
                // The server acknowledges what it received before it answers, as the app's resend
                // timers (started on the acknowledgement, stopped by the answer) expect.
                if (ackId.isNotEmpty()) {
                    webSocket.send("43$ackId" + JsonArray().apply { ack.orEmpty().forEach { add(it) } })
                }
                synchronized(store) { current.sendHeld() }
            }
        }
    }

    companion object {
        /** What each event does: it answers the acknowledgement's arguments and may emit events. */
        val events: Map<String, (Session, JsonArray) -> List<JsonElement>> = mapOf(
            // The chatbot (JaldeVelBotClient / BotSocketRemoteDataSource): entering sends the
            // conversation's state and the opening messages of the topic it names; each answer (the app shows the
            // client's choice itself) is followed by the bot's messages for the chosen key.
            "enterJaldeVelBot" to { session, args ->
                val bot = jaldeVelBot(session.store)
                // client id, then the key of the topic to start with (none: the intro)
                val topic = args.getOrNull(1)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                session.emit("loadJaldeVelBotData", bot.getAsJsonObject("data"))
                val opening = bot.getAsJsonObject("answers").getAsJsonArray(topic) ?: bot.getAsJsonArray("enter")
                session.emit("loadMessageOfJaldeVelBot", messages(session, opening))
                listOf(JsonPrimitive("enterJaldeVelBot-Success"))
            },
            // An answer in a contents channel (type, "", room number, key, ...) gets the channel's
            // messages for that key on the room's "loadMessage"; every other answer is the chatbot's.
            "sendAnswer" to { session, args ->
                val channel = channelRoom(session.store, args.getOrNull(2))
                if (channel != null) {
                    val next = answerInChannel(channel, args)
                    session.emit("loadMessage", JsonArray().apply { next.reversed().forEach { add(it) } })
                    return@to listOf(JsonPrimitive("sendAnswer-Success"))
                }
                val bot = jaldeVelBot(session.store)
                // type, bot name, counseling number, key, value, action, last message number, platform, options
                val key = args.getOrNull(3)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                val next = bot.getAsJsonObject("answers").getAsJsonArray(key) ?: bot.getAsJsonArray("otherwise")
                session.emit("loadMessageOfJaldeVelBot", messages(session, next))
                listOf(JsonPrimitive("sendAnswer-Success"))
            },
            // The chat room (ChatroomPresenter): entering (status, client, partner, room number,
            // platform) answers the room's log, newest first; a message sent (room number, text,
            // sender's status, platform, type) joins the log and comes back to the room.
            "enterCounseling" to { session, args ->
                val log = channelRoom(session.store, args.getOrNull(3))?.getAsJsonArray("log")
                    ?: counselingLog(session.store, args.getOrNull(3))
                session.emit("loadMessage", JsonArray().apply { log.reversed().forEach { add(it) } })
                listOf(JsonPrimitive("enterCounseling-Success"))
            },
            "sendMessage" to { session, args ->
                val room = args.getOrNull(0)
                val log = counselingLog(session.store, room)
                val no = (log.lastOrNull()?.asJsonObject?.get("no")?.asInt ?: 0) + 1
                val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.KOREA).format(java.util.Date())
                val text = args.getOrNull(1)?.asString ?: ""
                val sender = args.getOrNull(2)?.asString ?: ""
                val type = args.getOrNull(4)?.asString ?: "message"
                log.add(JsonObject().apply {
                    addProperty("no", no); addProperty("log", text); addProperty("message_id", "")
                    addProperty("time_message", time); addProperty("log_from", sender); addProperty("type", type)
                })
                session.emit("loadNewMessage", JsonObject().apply {
                    add("counselingNo", room); addProperty("lastMessageNo", no); addProperty("message", text)
                    addProperty("time_message", time); addProperty("senderStatus", sender); addProperty("type", type)
                    addProperty("senderID", "")
                })
                listOf(JsonPrimitive("sendMessage-Success"))
            },
            // The date search ({counselingNo, searchDate}): the room's messages of that day, oldest
            // first, on "loadSearchMessage"; a day without messages gets no answer.
            "messageSearch" to { session, args ->
                val asked = args.getOrNull(0)?.asJsonObject
                val date = asked?.get("searchDate")?.asString ?: ""
                val found = counselingLog(session.store, asked?.get("counselingNo"))
                    .filter { it.asJsonObject["time_message"].asString.startsWith(date) }
                if (found.isNotEmpty()) session.emit("loadSearchMessage", JsonArray().apply { found.forEach { add(it) } })
                emptyList()
            },
        )

        /** The log of one counseling room, kept in the store; a room it does not hold starts empty. */
        private fun counselingLog(store: Store, room: JsonElement?): JsonArray {
            val rooms = store.answer("", "SOCKET counseling")?.body?.asJsonObject
                ?: JsonObject().also { store.put("SOCKET counseling", it) }
            val key = room?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            return rooms.getAsJsonArray(key) ?: JsonArray().also { rooms.add(key, it) }
        }

        /** A contents channel's room (its log and its answers by key), when the room number names one. */
        private fun channelRoom(store: Store, room: JsonElement?): JsonObject? =
            store.answer("", "SOCKET channel")?.body?.asJsonObject
                ?.getAsJsonObject(room?.takeIf { it.isJsonPrimitive }?.asString ?: "")

        /** Numbers the channel's messages for the chosen key after the room's last, stamps them now and logs them. */
        private fun answerInChannel(room: JsonObject, args: JsonArray): List<JsonObject> {
            val log = room.getAsJsonArray("log")
            val answers = room.getAsJsonObject("answers")
            val key = args.getOrNull(3)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
            val time = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.KOREA).format(java.util.Date())
            var no = log.maxOfOrNull { it.asJsonObject["id"].asInt } ?: 0
            return (answers.getAsJsonArray(key) ?: answers.getAsJsonArray("otherwise")).map { said ->
                said.deepCopy().asJsonObject.apply {
                    addProperty("id", ++no)
                    addProperty("time_message", time)
                    log.add(this)
                }
            }
        }

        private fun jaldeVelBot(store: Store): JsonObject =
            store.answer("", "SOCKET JaldeVelBot")?.body?.asJsonObject
                ?: error("The stand-in holds no chatbot script (SOCKET JaldeVelBot)")

        /** Numbers and times the messages in the order they are said; the app shows the array's last first. */
        private fun messages(session: Session, said: JsonArray) = JsonArray().apply {
            said.map { it.deepCopy().asJsonObject }.forEach { message ->
                message.addProperty("id", session.nextMessageNo++)
                message.addProperty("time_message", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.KOREA).format(java.util.Date()))
                add(message)
            }
        }.let { numbered -> JsonArray().apply { numbered.reversed().forEach { add(it) } } }

        private fun JsonArray.getOrNull(index: Int): JsonElement? = if (index < size()) get(index) else null
    }
}
