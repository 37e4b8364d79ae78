/*
 * Drives one chat room's message list from socket events: it pulls message batches from a
 * "loadMessage" listener, turns each JSON object into a ChannelMessage, inserts date separators
 * and updates the view's scroll position and button bars. The first batch after start is appended
 * with a per-message typing delay. Later batches are either appended or prepended, depending on
 * their ids. The socketOn flag links the listener's registration to the batch loops, which stop
 * mid-batch once it is cleared. The firstLoad flag decides which path a batch takes, and a timer
 * clears it about one second after the first batch is shown.
 */
package com.peldator.trost2.domain.channel

import app.chat.ChannelMessage
import app.chat.getDelayMillisByLength
import app.chatroom.MessageList
import com.google.gson.JsonElement
import counseling4.CounselingData
import app.di.AppDependencies
import chat.model.isNotSameDateWith
import io.realm.Realm
import io.socket.client.Ack
import io.socket.emitter.Emitter
import chat.room.RoomInfo
import app.session.SocketClient
import socket.SocketManager
import app.helper.AppUtils
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * The constructor's init block hands this presenter to the view, so the view can call back into
 * getOldMessage, sendAnswer and the lifecycle methods.
 */
class ChannelPresenter(
    val mView: ChannelView,
    val mAdapter: MessageList,
    val roomData : RoomInfo
) : ChannelPresenter2 {
    /**
     * True only while socketListener is registered; the batch loops check it before each message
     * and stop when onStop clears it.
     */
    private var socketOn = false
    var isSocketOn: Boolean
        get() = socketOn
        set(value) { socketOn = value }

    /**
     * Set by the first loadMessage event so that endProgress is called only once.
     */
    var hasData = false
    /**
     * Starts true and is read through isFirstLoadDone; while true, incoming batches go to
     * handleFirstMessages and getOldMessage does nothing.
     */
    private var firstLoad = true
    var isFirst: Boolean
        get() = firstLoad
        set(value) { firstLoad = value }

     private fun createSocketHandler(): SocketClient {
        return AppDependencies.socketHandler
    }

    private val socketHandler by lazy { createSocketHandler() }

    private fun getSocket(): SocketClient = socketHandler


    /**
     * Inserts a time row before the message at targetIndex when its date differs from the previous
     * row's date, for example rows [A(day 1), B(day 2)] with targetIndex 1 become [A, time(B), B].
     * It returns false, with no insert, for index 0, a missing neighbour or the same date.
     */
    private fun addDateSeparatorAt(targetIndex: Int): Boolean {
        if (targetIndex == 0) return false

        val previousMessage = getPreviousMessage(targetIndex) ?: return false
        val currentMessage = getMessageAt(targetIndex) ?: return false

        if (!isNotSameDateWith(previousMessage, currentMessage)) return false

        insertMessage(createTimeMessage(currentMessage), targetIndex)
        return true
    }

    private fun getPreviousMessage(index: Int): ChannelMessage? =
        mAdapter.getMessage(index - 1)

    private fun getMessageAt(index: Int): ChannelMessage? =
        mAdapter.getMessage(index)

    private fun insertMessage(message: ChannelMessage, position: Int) {
        mAdapter.add(message, position)
    }

    /**
     * Returns -1 on an empty adapter, which getMessage lookups then have to handle.
     */
    private fun lastIndex(): Int = mAdapter.size - 1

    private fun addDateSeparatorAtLast(): Boolean {
        return addDateSeparatorAt(lastIndex())
    }

    /**
     * Checks rows 0 and 1, so a separator lands between the newly prepended row and the row that
     * was on top before it.
     */
    private fun addDateSeparatorAtFirst(): Boolean {
        return addDateSeparatorAt(1)
    }

    /**
     * A null element, or one with no "id", counts as id 0.
     */
    private fun idOf(element: JsonElement?): Int {
        return element?.asJsonObject?.get("id")?.asInt ?: 0
    }

    // 값이 없으면 기본값 사용
    private fun getValueFromJsonElement(element: JsonElement?, defaultValue: String = ""): String {
        // A JSON null also yields the default; asString on a JSON object or array throws in Gson.
        return if (element == null || element.isJsonNull) defaultValue else element.asString
    }

    /**
     * Takes the largest id in the batch and compares it with mAdapter.maxIndex(); an empty batch
     * gives id 0.
     */
    private fun isNewestInBatch(list: List<JsonElement>): Boolean {
        val newestMessage = list.maxByOrNull { idOf(it) }
        val lastId = idOf(newestMessage)
        return lastId > mAdapter.maxIndex()
    }

    private fun addDateSeparatorForOrdered(orderedIndex: Int): Boolean {
        return addDateSeparatorAt(orderedIndex)
    }

    /**
     * Copies the message and marks it with senderStatus "time", so the row shows that message's
     * timestamp.
     */
    private fun createTimeMessage(preMessage: ChannelMessage): ChannelMessage {
        val msg = ChannelMessage(preMessage)
        msg.senderStatus = "time"
        msg.time = preMessage.time
        return msg
    }

    /**
     * Retries entering the counseling room once per second, starting after one second. Each tick
     * adds 1000 to the shared counter, so the tenth tick reaches the 10*1000 limit and stops
     * without trying, which leaves at most nine attempts.
     */
    private fun startCounselingTimer(status: String, clientId: String, partnerId: String, roomNum: Int){
        val counter = Ref.IntRef()
        val counselingTimer = Timer()

        class CounselingRetryTask(
            private val elapsed: Ref.IntRef,
            private val step: Int,
            private val limit: Int
        ) : TimerTask(){

            // On each attempt it calls connect and emits only if the socket reports connected
            // right away; after one emit, both the task and the timer are cancelled.
            override fun run(){
                elapsed.element += step
                if (elapsed.element >= limit) {
                    cancel()
                    counselingTimer.cancel()
                    return
                }

                this@ChannelPresenter.getSocket().connect()
                if (this@ChannelPresenter.getSocket().connected()) {
                    this@ChannelPresenter.getSocket().emit(
                        "enterCounseling",
                        status,
                        clientId,
                        partnerId,
                        roomNum,
                        "mobile",
                        Ack { args ->
                            handleEnterCounselingResult(args)
                        }
                    )
                    AppUtils.debug("Emit EnterCounseling: $status, $clientId, $partnerId, $roomNum, mobile")
                    cancel()
                    counselingTimer.cancel()
                }

            }

            // Any reply other than "enterCounseling-Success" triggers a reconnect and a call to
            // onSocketListener, which registers the listener only if it is not already on.
            fun handleEnterCounselingResult(args: Array<out Any?>){
                if(args[0] != "enterCounseling-Success"){
                    socketHandler.reconnect()
                    onSocketListener()
                }
            }
        }
        counselingTimer.scheduleAtFixedRate(CounselingRetryTask(counter, 1000, 10*1000), 1000, 1000)
    }

    /**
     * Asks the server for older messages, using the adapter's firstIndex() as the reference point;
     * the replies come back through the "loadMessage" listener. It throws if roomData.partnerId is
     * null.
     */
    private fun loadOldMessage() {
        if(mAdapter.size == 0) return
        getSocket().emit(
            "loadOldMessage",
                roomData.status,
                roomData.clientId,
                roomData.partnerId!!,
                roomData.roomNum,
                mAdapter.firstIndex(),
                Ack { args -> logEmitArgs(args) }
            )
            AppUtils.debug("loadOldMessage / ${roomData.status} / ${roomData.clientId} / ${roomData.partnerId} / ${roomData.roomNum} / ${mAdapter.maxIndex()}")
            mAdapter.writeLog()
    }

     /**
      * Handles the first batch. Messages are appended in the reverse of the array's order, each
      * followed by a separator check against the row before it.
      */
     private fun handleFirstMessages(vararg args: Any?) {
        AppUtils.debug("onLoadFirstMessages")

        // Input that cannot be parsed as a JSON array is logged and the whole batch is dropped.
        val jsonArray = try {
            com.google.gson.JsonParser().parse(args[0].toString()).asJsonArray
        } catch (_: Exception) {
            AppUtils.exception("args is empty!")
            return
        }

        val messages = jsonArray.toList().reversed()
        var maxCount = messages.size

        for (i in 0 until maxCount) {
            if (!socketOn) break // 소켓 리스너가 종료될때까지 루프를 빠져나감 (종료: 액티비티 onStop)

            val message = messages[i].asJsonObject
            if (!message.has("id")) continue
            val userItem = ChannelMessage().apply {
                no = message["id"].asInt
                type = message["type"].asString
                this.message = getValueFromJsonElement(message["message"])
                senderStatus =  "ontyping"
                time = getValueFromJsonElement(message["time_message"])
                title = getValueFromJsonElement(message["title"],"안내")
                messageAction = getValueFromJsonElement(message["messageAction"])
                this.options = message["options"]?.asJsonObject
                id = getValueFromJsonElement(message["partnerID"])
                name = getValueFromJsonElement(message["partnerName"])
                pic = getValueFromJsonElement(message["partnerPic"])
                messageType = getValueFromJsonElement(message["messageType"])
            }

            mAdapter.add(userItem)
            addDateSeparatorForOrdered(lastIndex())

            // 입력중 컨트롤 && 마지막 메시지 확인 후 자동 스크롤
            if (userItem.no > roomData.lastReadMessageNo) {
                val objLock = Object()

                // objLock is local, so nothing calls notify; wait simply pauses this listener
                // thread for up to delay milliseconds. Only messages newer than lastReadMessageNo
                // are paced like this.
                synchronized(objLock) {
                    mView.scrollToBottom()

                    // "[#" 포함 메시지는 짧은 지연만 적용
                    val delay = when {
                        userItem.message.contains("[#") -> 100L
                        else -> userItem.getDelayMillisByLength()
                    }
                    objLock.wait(delay)
                }
            }

                when(userItem.type) {
                    "menuList" -> {
                        userItem.senderStatus = "blank"
                        mView.showAndBindMenuListButton(userItem)
                    }

                    "buttonList" -> {
                        userItem.senderStatus = "blank"
                        mView.showAndBindFloatingButton(userItem)
                    }

                    "sysButton", "message" -> {
                        // Message rows take the server's senderStatus in place of "ontyping".
                        // Their type is replaced by messageType unless messageType is "TEXT"; for
                        // example, "message" with "IMAGE" becomes "IMAGE".
                        userItem.senderStatus = message["senderStatus"]?.asString.orEmpty()
                        userItem.type = if (userItem.messageType == "TEXT") userItem.type else userItem.messageType ?: userItem.type
                    }
                }

                // Because these run after every message, the menu and floating bars end up
                // matching the last message's type.
                if (userItem.type != "menuList") {
                    mView.hideMenuListButton()
                }
                if (userItem.type != "buttonList") {
                    mView.hideFloatingButton()
                }
            }

            mView.refreshList()
            mView.scrollToBottom()
            // Runs even when the loop stopped early because socketOn was cleared.
            scheduleFirstLoadDone()
        }

    private fun refreshListToTop() {
        mView.refreshIndexOf(0)
    }

    /**
     * Clears firstLoad one second later on the Timer's own thread, so batches that arrive within
     * that second still take the first-load path.
     */
    private fun scheduleFirstLoadDone() {
        val timer = Timer()

                timer.schedule(object: TimerTask() {
                    override fun run() {
                        AppUtils.debug("notifyDoneFirstMessageSet")
                        firstLoad = false
                    }
                }, 1000L)
    }

    /**
     * A missing argument is parsed as "[]", which then hits the empty-batch log and return.
     */
    private fun handleOldMessages(vararg args: Any?) {
        val messages = com.google.gson.JsonParser()
            .parse(args[0]?.toString() ?: "[]")
            .asJsonArray
            .toList()
            .reversed()

        if (messages.isEmpty()) {
            AppUtils.exception("메시지가 비어있으면 안됩니다.")
            return
        }

        // 최신 메시지가 섞여오는 경우 처리
        val isNewInBatch = isNewestInBatch(messages)

        // If the batch holds an id above mAdapter.maxIndex(), the batch is appended as new
        // messages; otherwise it is prepended as history.
        if (isNewInBatch) {
            handleNewMessages(messages)
        } else {
            // Reversing again restores the array's original order; since every item is then
            // inserted at index 0, the array's last element ends up on top.
            prependMessages(messages.reversed())
        }
    }

    /**
     * Appends messages in list order with the same pacing, status and button handling as the first
     * load.
     */
    private fun handleNewMessages(jsonList: List<JsonElement>){

         AppUtils.debug("onLoadNewMessages")
         val maxCount = jsonList.size

         for (i in 0 until maxCount) {
             if (!socketOn) {
                 break
             }
             val newMessage = jsonList[i].asJsonObject

             val newItem = ChannelMessage()
             // A message without "id" ends the whole batch here, so the final scrollToBottom is
             // skipped.
             if (!newMessage.has( "id")) return

             newItem.no = newMessage["id"].asInt
             newItem.type = newMessage["type"].asString
             newItem.message = getValueFromJsonElement(newMessage["message"])
             newItem.senderStatus = "ontyping"
             newItem.time = getValueFromJsonElement(newMessage["time_message"])
             newItem.messageAction = getValueFromJsonElement(newMessage["messageAction"])
             newItem.options = newMessage["options"]?.asJsonObject
             newItem.id = getValueFromJsonElement(newMessage["partnerID"])
             newItem.name = getValueFromJsonElement(newMessage["partnerName"])
             newItem.pic = getValueFromJsonElement(newMessage["partnerPic"])
             newItem.messageType = getValueFromJsonElement(newMessage["messageType"])
             newItem.title = getValueFromJsonElement(newMessage["title"], "안내")

             mAdapter.add(newItem)
             addDateSeparatorAtLast()

             // 입력중 컨트롤 && 마지막 메시지 확인 후 자동 스크롤
             if (newItem.no > roomData.lastReadMessageNo ) {
                 val objLock = Object()

                 synchronized(objLock) {
                     mView.scrollToBottom()
                     val delay = when{
                         newItem.message.contains("[#") -> 100L
                         else -> newItem.getDelayMillisByLength()
                     }

                     objLock.wait(delay)
                 }
             }

             when(newItem.type) {
                 "menuList" -> {
                     newItem.senderStatus = "blank"
                     mView.showAndBindMenuListButton(newItem)
                 }

                 "buttonList" -> {
                     newItem.senderStatus = "blank"
                     mView.showAndBindFloatingButton(newItem)
                 }

                 "sysButton", "message" -> {
                     newItem.senderStatus = newMessage["senderStatus"]?.asString.orEmpty()
                     newItem.type = if (newItem.messageType == "TEXT") newItem.type else newItem.messageType ?: newItem.type
                     // Unlike the first-load path, each message or sysButton row asks the view to
                     // refresh from row 0.
                     mView.refreshListFromFirstTo(0)
                 }
             }

             if (newItem.type != "menuList") {
                 mView.hideMenuListButton()
             }
             if (newItem.type != "buttonList") {
                 mView.hideFloatingButton()
             }
         }
         mView.scrollToBottom()
     }

    // 메시지를 최상단에 추가
    private fun prependMessages(jsonList: List<JsonElement>) {
        // Inserts each older message at the top of the list, keeping counts that the final refresh
        // uses to size the change.
        val maxCount = jsonList.size
        var insertedRows = 0
        var menuRemove = 0
        var skipped = 0
        for(i in 0 until maxCount) {
            if (!socketOn) {
                break
            }
            val oldMessage = jsonList[i].asJsonObject

            val oldItem = ChannelMessage()
            if (!oldMessage.has("id")) { skipped += 1; continue }

            oldItem.no = oldMessage["id"].asInt
            oldItem.type = oldMessage["type"].asString
            oldItem.message = getValueFromJsonElement(oldMessage["message"])
            oldItem.senderStatus = getValueFromJsonElement(oldMessage["senderStatus"])
            oldItem.time = getValueFromJsonElement(oldMessage["time_message"])
            oldItem.messageAction = getValueFromJsonElement(oldMessage["messageAction"])
            oldItem.options = oldMessage["options"]?.asJsonObject
            oldItem.id = getValueFromJsonElement(oldMessage["partnerID"])
            oldItem.name = getValueFromJsonElement(oldMessage["partnerName"])
            oldItem.pic = getValueFromJsonElement(oldMessage["partnerPic"])
            oldItem.messageType = getValueFromJsonElement(oldMessage["messageType"])
            oldItem.title = getValueFromJsonElement(oldMessage["title"], "안내")

            // menuList items are only counted and never inserted, yet the separator check below
            // still runs for them against the current top rows.
            if (oldItem.type == "menuList") {
                menuRemove += 1
            } else {
                mAdapter.add(oldItem, 0)

                // Only the first element of the batch triggers a top-row refresh.
                if (i == 0) {
                    refreshListToTop()
                }
            }

            if (addDateSeparatorAtFirst()) {
                insertedRows += 1
            }

            when (oldItem.type) {
                "message", "sysButton" -> {
                    oldItem.senderStatus = oldMessage["senderStatus"]?.asString.orEmpty()
                    oldItem.type = if (oldItem.messageType == "TEXT") oldItem.type else oldItem.messageType ?: oldItem.type
                }
            }
        }
        // Row count reported to the view: batch size plus separators minus skipped menuList items
        // and items without id.
        // For example, 10 messages with 2 menuList and 3 separators give 11.
        mView.refreshList(maxCount + insertedRows - menuRemove - skipped)
    }

    /**
     * Routes a loadMessage event: while firstLoad is true it goes to the first-load path, and
     * otherwise to the old/new split.
     */
    private fun handleLoadMessage(vararg args: Any) {
        AppUtils.debug("onLoadMessage")

        if (!hasData) {
            mView.endProgress()
            hasData = true
        }

        if(this.isFirstLoadDone){
            handleFirstMessages(*args)
        }
        else{
            handleOldMessages(*args)
        }

    }

    /**
     * Only logs the ack; success and failure both end with nothing further done.
     */
    private fun handleSendMessageResult(vararg args: Any) {
        AppUtils.debug(args[0].toString())
        val isSuccess = args[0].toString() == "sendMessage-Success"

        if(!isSuccess)
        {
            return
        }
    }


    /**
     * Called with the visible row range. When row 0 is visible and its no is above 1, it requests
     * older history; a missing row counts as no 1, so nothing is requested.
     */
    override fun getOldMessage(firstItem: Int, lastItem: Int) {
        if(this.isFirstLoadDone){
            return
        }

        if(mAdapter.size == 0){
            return
        }

        if(firstItem == 0){
            val no = mAdapter.getMessage(0)?.no ?: 1
            if(no > 1){
                loadOldMessage()
                return
            }
        }

        // Unless the list is scrolled to its last row, the view shows the date of the first
        // visible message.
        if (lastItem != mAdapter.size - 1) {
            if (firstItem != -1) {
                val date = mAdapter.getMessage(firstItem)?.time ?: ""
                mView.showScrollingViews(date)
            }
        }
    }

    override val isFirstLoadDone: Boolean get() = firstLoad

    /**
     * The socketOn guard means off is called only after a matching on, and the loops stop at their
     * next check.
     */
    fun offSocketListener() {
        if(socketOn)
        {
            socketOn = false
            getSocket().off("loadMessage", socketListener)
        }
    }

    /**
     * A single listener instance, so that off removes exactly the one that on registered; it is
     * initialised before the init block below runs.
     */
    private val socketListener = Emitter.Listener { args -> handleLoadMessage(*args) }

    init {
        mView.setPresenter(this)
    }

    fun onSocketListener() {
        if(!socketOn) {
            socketOn = true
            getSocket().on("loadMessage", socketListener)
        }

    }

    private fun logEmitArgs(args: Array<out Any?>) {
        AppUtils.debug(args.toString())

    }

    override fun onStart() {
        onSocketListener()
        // Enters the room as "client" with an empty partner id and starts the retry timer.
        startCounselingTimer("client", roomData.clientId, "", roomData.roomNum)
    }

    override fun onStop() {
        offSocketListener()
    }

    /**
     * Stores the last row's no and time on the CounselingData whose no_log equals the room number;
     * if no record matches, nothing is written.
     */
    override fun saveHistoryNo() {
        if(mAdapter.size  == 0 ){
            return
        }
        val realm: Realm = Realm.getDefaultInstance()
        try {
            realm.beginTransaction()

            realm.where(CounselingData::class.java)
                .equalTo("no_log",roomData.roomNum.toString())
                .findFirst()?.let {
                    // A missing last row turns into the string "null", because toString is called
                    // on a nullable value.
                    it.lastReadMessageNo = mAdapter.getMessage(mAdapter.size -1)?.no.toString()
                    it.recently_date = mAdapter.getMessage(mAdapter.size -1)?.time
                }


            realm.commitTransaction()
        } finally {
            // The transaction is still open only if the commit did not happen, so it is rolled
            // back here; the Realm is closed in every case.
            if (realm.isInTransaction) realm.cancelTransaction()
            realm.close()
        }
    }

    /**
     * Sends the chosen answer through SocketManager.instance rather than socketHandler, with an
     * empty second argument, an empty JSON payload and "" for a null messageAction.
     */
    override fun sendAnswer(
        type: String,
        answerId: String,
        channelMessage: ChannelMessage
    ) {
        AppUtils.debug("sendAnswer, $type, ${roomData.roomNum}, $answerId, ${channelMessage.messageAction}, ${channelMessage.no}, Android")
        SocketManager.instance.emit(
            "sendAnswer",
            type,
            "",
            roomData.roomNum,
            answerId,
            channelMessage.messageAction ?: "",
            channelMessage.no,
            "Android",
            org.json.JSONObject(),
            Ack {
                    args -> handleSendMessageResult(*args)
            }
        )
    }


}
