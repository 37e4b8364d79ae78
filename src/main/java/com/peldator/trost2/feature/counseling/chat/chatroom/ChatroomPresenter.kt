/*
 * Runs one counseling chat room: it enters the room over a socket, turns socket events into rows
 * of the shared MessageList and tells the ChatRoomView what to redraw. connectSocket clears the
 * model, registers the event listeners and then schedules enterCounseling retries, so the server's
 * first loadMessage reply is already being listened for. That reply goes to one of three loaders,
 * chosen by the guide-room id and by the isFirst and first flags. Later events add or remove rows
 * through addMessage and the typing handlers. Outgoing text goes through sendMessage: a refused
 * ack becomes a local UPLOAD_FAIL row stored in Realm, and queued texts wait in a pending list
 * until the server echoes the same text back. Read state lives in lastReadNo, in the
 * CounselingData Realm row and in the server call made by updateReadNo; disconnectSocket removes
 * the listeners and stops pending entry retries.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import app.api.ApiClient
import app.common.Logger
import app.counseling.preview.SwitchRealTimePreviewUseCase
import app.counseling6.LoadCounselingInfoUseCase
import app.di.AppDependencies
import app.helper.AppUtils
import app.helper.CrashLogger
import app.json.ext.MismatchHandler
import app.json.ext.asJsonObjectOrNull
import app.json.ext.getStringOrNull
import app.json.ext.typeName
import app.res2.StringRes2
import app.session.SocketClient
import app.session.UserDataStore
import app.util3.SmartDate
import app.base.BasePresenter
import chat.model.ChatMessage
import chat.model.ChatMessage2
import chat.model.isMessageNumberDirty
import chat.model.isMine
import chat.model.isTypingMessage
import chat.room.MessageList
import chat.room.RoomInfo
import chat.upload.UploadStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldator.trost2.core.kotlin.extension.JsonMismatchException
import com.peldator.trost2.data.retrofit.Request
import counseling.domain.ReservationState
import counseling4.CounselingData
import counseling4.MessageRecord
import velnelio.UploadMediaUseCase
import io.realm.Realm
import io.socket.client.Ack
import io.socket.emitter.Emitter
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import scheduler.UseCase
import scheduler.UseCaseHandler

/**
 * Presenter behind ChatRoomView. It holds the room's message model, the socket client, the user's
 * settings and the use cases, and it keeps several flags that link socket replies to the requests
 * that caused them.
 */
class ChatroomPresenter(
    private val mView: ChatRoomView,
    private val mSetting: UserDataStore,
    internal val socketHandler: SocketClient,
    private val model: MessageList,
    private val roomData: RoomInfo,
    private val mUseCaseHandler: UseCaseHandler,
    private val mUploadMediaUseCase: UploadMediaUseCase,
    private val mGetCounselingInfoUseCase: LoadCounselingInfoUseCase,
    private val mSwitchRealtimePreviewUseCase: SwitchRealTimePreviewUseCase
) : ChatRoomPresenter {
    /**
     * Log tag used by mismatchHandler.
     */
    private val tag = "ChatroomPresenter"
    /**
     * Stops connectSocket from registering listeners and scheduling entry a second time. It is
     * cleared by disconnectSocket and by onStart.
     */
    private var connected = false

    /**
     * True while handleTyping or showPreviewTyping has a typing row on screen. handleTyping adds a
     * row only while this is false, and both stop handlers reset it.
     */
    private var previewTyping = false

    /**
     * Message number the other side has read up to, as set by readHistoryNo. parseMessage marks
     * rows at or below it as read, and markReadAsync passes it to markReadUpTo.
     */
    private var lastReadNo = 0
    /**
     * Reads the other side's read counter: a client takes historyPartner and a partner takes
     * historyClient. A missing key or any other status gives 0. Example: status "client" with
     * {"historyPartner": 42} sets and returns 42. When neither key is present it returns 0 and
     * leaves lastReadNo unchanged.
     */
    private fun readHistoryNo(json: JsonObject): Int {
        if (json.has("historyClient") || json.has("historyPartner")) {
            if (AppDependencies.setting.status == "client") {
                lastReadNo = json.get("historyPartner")?.asInt ?: 0
            } else if (AppDependencies.setting.status == "partner") {
                lastReadNo = json.get("historyClient")?.asInt ?: 0
            } else {
                RuntimeException("ClientStatus must be not null!")
                lastReadNo = 0
            }
            return lastReadNo
        } else return 0
    }
    /**
     * Set when onScroll asks for a gap reload, and cleared only when loadMessage finds no unread
     * rows. While it is set, onScroll starts no further gap reloads.
     */
    private var checkingInconsistency = false
    /**
     * Set when onScroll asks for an older page. The non-first branch of handleLoadMessage clears
     * it, and only then may onScroll ask again.
     */
    private var oldMessageRequested = false
    /**
     * Backing field for isUserOn; handleLoadNewMessage sets it true on every new message.
     */
    private var userOn = false
    /**
     * Weekday labels starting with Sunday, indexed by Calendar.DAY_OF_WEEK minus one in
     * formatDate.
     */
    private val weekdays = arrayOf("일", "월", "화", "수", "목", "금", "토")
    /**
     * True until the first loadMessage reply after entering the room has been handled, and set
     * true again each time enterCounseling is emitted. While it is true, loadMessage marks rows
     * read from the history counters and restores failed messages.
     */
    private var first: Boolean = true

    /**
     * Property initializers run in declaration order, so setPresenter is called before
     * mismatchHandler, the ack callbacks and the socket listeners below it have been assigned.
     */
    init {
        mView.setPresenter(this)
    }

    // JSON 타입 미스매치 핸들러
    private val mismatchHandler = MismatchHandler { path, expected, element ->
        val msg = "JsonMismatch at $path: expected $expected, but was ${element.typeName()}"
        // Crashlytics 메시지/예외 기록
        FirebaseCrashlytics.getInstance().log(msg)
        // The message and the exception are recorded together, so each JSON mismatch shows up as a
        // non-fatal report with its path attached.
        FirebaseCrashlytics.getInstance().recordException(JsonMismatchException())
        Logger.error(tag, msg)
    }

    /**
     * Scrolls to the bottom and then blocks the calling thread, 3 s for positions 0 and 1 and 2 s
     * for later ones. The lock is local and nothing notifies it, so each wait runs its full
     * timeout unless the thread is interrupted. loadTrostGuideMessages uses this to reveal guide
     * rows one at a time.
     */
    @Throws(InterruptedException::class)
    private fun scrollDownDelayed(pos: Int) {
        val lock = Object()

        synchronized(lock) {
            if (pos == 0 || pos == 1) {
                onClickDown()
                lock.wait(3000)
            } else {
                onClickDown()
                lock.wait(2000)
            }
        }
    }
    /**
     * Unread count is the highest message number in the list minus roomData.lastReadMessageNo, or
     * 0 for an empty list. Example: highest number 120 and last read 100 gives 20.
     */
    private fun countUnread(messages: List<ChatMessage>) = messages.let {
        val lastRead = roomData.lastReadMessageNo
        val last = it.maxByOrNull { it.no }
        if (last != null) last.no - lastRead else 0
    }

    /**
     * Writes the message number as the history number of the CounselingData row whose no_log is
     * the room number. A missing row ends the async transaction with no change. markReadUpTo runs
     * at once with the current lastReadNo and does not wait for the write.
     */
    private fun markReadAsync(message: ChatMessage) {
        with(Realm.getDefaultInstance()) {
            executeTransactionAsync {
                val d = it.where(CounselingData::class.java)
                        .equalTo("no_log", roomData.roomNum.toString())
                        .findFirst() ?: return@executeTransactionAsync
                d.setHistoryNo(message.no.toString())
            }
            markReadUpTo(lastReadNo)
        }
    }

    /**
     * Emits reloadMessage only while the user is looking at the room and the message came from the
     * other side. The ack's reply is ignored.
     */
    private fun reloadIfOthersSent(message: ChatMessage) {
        if (mView.isUserViewing()) {
            if (message.senderStatus != AppDependencies.setting.status) {
                socketHandler.emit("reloadMessage",
                        roomData.roomNum,
                        roomData.status,
                        Ack { })
            }
        }
    }

    /**
     * Shared no-op body for acks whose replies are not used.
     */
    private fun ignoreResponse(os: Array<out Any?>) {
        // intentionally left blank
    }

    /**
     * Appends a "time" divider row before a message whose date, the first 10 characters of time,
     * differs from the last row's date. Messages that are not UPLOAD_OK and lists with fewer than
     * two rows are skipped. addMessage calls this before inserting, so the divider lands above the
     * message.
     */
    private fun addDateDividerIfNeeded(message: ChatMessage) {
        if (message.uploadStatus != UploadStatus.UPLOAD_OK) return

        val size = model.getSize()
        if (size < 2) return

        val last = model.getMessage(size - 1)
        // When the last row is a typing row, the row above it supplies the previous date. If that
        // row's time is shorter than 10 characters, the new message's own date is used, so no
        // divider is added.
        val prevTime = if (last?.senderStatus == "ontyping" || last?.senderStatus == "ontyping_preview") {
            model.getMessage(size - 2)?.time!!.let {
                if (it.length >= 10) it.substring(0, 10) else message.time
            }
        } else {
            model.getMessage(size - 1)?.time?.substring(0, 10)
        }

        val curTime = message.time.substring(0, 10)
        if (prevTime != curTime) {
            // The divider is a copy of the message with only senderStatus changed, so it keeps the
            // new message's time.
            val divider = ChatMessage(message).apply { senderStatus = "time" }
            model.add(divider)
        }
    }

    /**
     * Adds at most one divider per call. It goes at 0 when the top row is message 1, or at 1 when
     * the first two rows differ in date, unless a divider already stands there. Returns true when a
     * row was added so the caller can count it.
     */
    private fun addDateDividerAtTop(): Boolean {
        val firstTime = model.getMessage(0)?.time
        val secondTime = model.getMessage(1)?.time

        // A divider is needed above message number 1 because there is no earlier row to compare
        // its date with.
        if (model.getMessage(0)?.no == 1 && model.getMessage(0)?.senderStatus != "time") {
            val divider = model.getMessage(0)?.let { ChatMessage(it) }?.apply { senderStatus = "time" }
            if (divider != null) {
                model.add(divider, 0)
                return true
            }
        }

        // Both times must be non-empty, and row 1 must not already be a divider, before their date
        // parts are compared.
        if (!firstTime.isNullOrEmpty() && !secondTime.isNullOrEmpty() && model.getMessage(1)?.senderStatus != "time" &&
            firstTime.substring(0, 10) != secondTime.substring(0, 10)
        ) {
            val divider = model.getMessage(1)?.let { ChatMessage(it) }?.apply { senderStatus = "time" }
            if (divider != null) {
                model.add(divider, 1)
                return true
            }
        }

        return false
    }

    /**
     * Reads year, month and day from character positions 0–4, 5–7 and 8–10 and sets them on a
     * Calendar; the month is 0-based, hence the minus one. It returns the month, the day and the
     * weekday label. Example: month 3 and day 5 gives "3월 5일" followed by the weekday in
     * parentheses. A null or empty input gives "".
     */
    private fun formatDate(date: String?): String {
        if (date == null || date == "") return ""
        val cal = Calendar.getInstance()
        cal.set(
            date.substring(0, 4).toInt(),
            date.substring(5, 7).toInt() - 1,
            date.substring(8, 10).toInt()
        )
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which maps onto weekdays indexes 0 to 6.
        return "${cal[Calendar.MONTH] + 1}월 ${cal[Calendar.DAY_OF_MONTH]}일 (${weekdays[cal[Calendar.DAY_OF_WEEK] - 1]})"
    }

    // emit ACK 응답 무시용 콜백
    private val ignoreTypingResponse = Ack { os -> ignoreResponse(os) }
    private val ignorePreviewResponse = Ack { os -> ignoreResponse(os) }
    private val ignoreStopTypingResponse = Ack { os -> ignoreResponse(os) }
    private val ignorePreviewOffResponse = Ack { os -> ignoreResponse(os) }

    /** Retries entering the room until the socket connects; cancelled when the room is left. */
    private var enterTimer: Timer? = null

    /**
     * Retries every 1 s after a 1 s delay until the socket reports connected, then emits
     * enterCounseling once and cancels; an entry that the server refuses reconnects the socket
     * (which keeps its listeners) and retries on the same counter. The counter is checked
     * before each attempt, so the 10th tick (10000 ms) cancels and at most 9 attempts are made.
     * Ref.IntRef is the mutable counter captured by the TimerTask.
     */
    private fun scheduleEnterCounseling(status: String?, clientId: String?, partnerId: String, roomNum: Int) {
        // Retry budget and interval in milliseconds. The first run comes after one period.
        val timeout = 10 * 1000
        val period = 1 * 1000
        val elapsed = Ref.IntRef()
        elapsed.element = 0

        // startTask is a local function so that the refusal ack can start it again with the same
        // elapsed counter. Each call replaces enterTimer, so disconnectSocket cancels the newest
        // timer.
        fun startTask() {
            Timer().also { enterTimer = it }.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    elapsed.element += period
                    if (elapsed.element >= timeout) {
                        cancel()
                        return
                    }
                    // connect is called on every tick, and connected is checked right after it.
                    socketHandler.connect()
                    if (socketHandler.connected()) {
                        // Resetting first makes the next loadMessage reply count as the initial
                        // load of the room.
                        first = true
                        socketHandler.emit(
                            "enterCounseling", status, clientId, partnerId, roomNum, "mobile",
                            Ack { os ->
                                if (os[0] != "enterCounseling-Success") {
                                    socketHandler.reconnect()
                                    startTask()
                                }
                            }
                        )
                        AppUtils.debug("socket", "emit enterCounseling")
                        // The timer stops as soon as the emit is sent; success or refusal is
                        // handled only in the ack.
                        cancel()
                    }
                }
            }, period.toLong(), period.toLong())
        }

        startTask()
    }

    /**
     * Texts queued by onPushWaitingQue. The list is created on first use, and onSuccessAndReplace
     * removes an entry when a server message with the same text arrives.
     */
    private val pendingMessages = lazy { newPendingList() }

    private fun getPendingMessages(): ArrayList<ChatMessage> = pendingMessages.value

    /**
     * First-visit animation. Each message is appended as a "loading" row, drawn and scrolled to.
     * The thread then waits 2 s for the first message and 3 s for each later one, the last row is
     * removed, and the message object takes its sender status from log_from. The calling thread is
     * blocked throughout: three messages take 2 + 3 + 3 = 8 s.
     */
    private fun loadInitialMessages(vararg args: Any?) {
        val array = parseJsonArray(args[0].toString()).map { it.asJsonObject }

        for (i in 0..<array.size) {
            val chat = array[i].asJsonObject
            val old = ChatMessage()
            old.no = chat["no"].asInt
            old.message = chat["log"].asString
            old.time = chat["time_message"].asString
            old.senderStatus = "loading"
            // The partner id, name and pic in roomData must be non-null, or the !! throws.
            old.id = roomData.partnerId!!
            old.name = roomData.name!!
            old.pic = roomData.pic!!   //partner pic
            // A missing title defaults to "안내".
            old.title = chat["title"]?.asString ?: "안내"

            if (old.senderStatus == "partner") {
                val data = roomData.partnerHistory
                if (data != null) {
                    data
                        .filter { old.no <= it.asJsonObject["lastMessageNo"].asInt }
                        .forEach {
                            old.id = it.asJsonObject["partnerID"].asString
                            old.name = it.asJsonObject["partnerName"].asString
                            old.pic = it.asJsonObject["partnerPic"].asString
                        }
                }
            }
            AppUtils.debug("loadMessage", old.toString())
            model.add(old)
            mView.refresh()
            mView.scrollToBottom(model.getSize())

            val lock = Object()

            synchronized(lock) {
                if (i == 0) {
                    lock.wait(2000)
                } else {
                    lock.wait(3000)
                }
            }

            // A failed removal is printed and the loop goes on to the next message.
            try {
                model.remove(model.getSize() - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            old.senderStatus = chat["log_from"].asString
        }
        mView.refresh()
        // Clearing isFirst sends later loadMessage replies to the other branches of
        // handleLoadMessage.
        roomData.isFirst = false
    }

    /**
     * Both log helpers only print the ack array's toString.
     */
    private fun logLoadMoreResponse(os: Array<out Any?>) {
        AppUtils.debug(os.toString())
    }

    private fun logOldMessageResponse(os: Array<out Any?>) {
        AppUtils.debug(os.toString())
    }

    /**
     * The first preview appends an "ontyping_preview" row with number 0 and the preview text, and
     * redraws just that row. While such a row exists, only its shown text is updated. Setting
     * previewTyping stops handleTyping from adding a second typing row.
     */
    private fun showPreviewTyping(msg: String) {
        if (!model.isPreviewTyping()) {
            val typing = ChatMessage().apply {
                no = 0
                message = msg
                time = ""
                senderStatus = "ontyping_preview"
                id = roomData.partnerId!!
                name = roomData.name!!
                pic = "https://media.example/images/partner/${roomData.pic}_.png"
            }
            model.add(typing)
            val lastIndex = model.getSize() - 1
            // The last argument is true only when the row's sender status equals the user's own
            // room status.
            mView.refresh(lastIndex, model.getSize(), typing.senderStatus == roomData.status)
            previewTyping = true
        } else {
            mView.updateMessage(msg)
        }
    }

    /**
     * Loads the guide room in reverse of the received order. Each row is added and drawn; on the
     * first visit each add waits 2 to 3 s through scrollDownDelayed, otherwise it just scrolls.
     * After that the row's status is switched to log_from and the list is redrawn again.
     */
    private fun loadTrostGuideMessages(vararg args: Any?) {
        val array = toJsonObjectList(parseJsonArray(args[0].toString())).reversed()

        for (i in array.indices) {
            val chat = array[i].asJsonObject

            // The return leaves the whole method, so rows after one without "no" are dropped and
            // the final wait-and-scroll is skipped.
            if (!chat.has("no")) return

            val old = parseLoadingMessage(chat)
            model.add(old)
            mView.refresh()

            if (roomData.isFirst) {
                scrollDownDelayed(i)
            } else {
                onClickDown()
            }

            // parseLoadingMessage may have set "loading" on the first visit; the real sender
            // status replaces it after the row has been shown.
            old.senderStatus = chat["log_from"].asString
            mView.refresh()
        }
        // A final 100 ms wait, then a scroll to the bottom.
        val lock = Object()
        synchronized(lock) {
            lock.wait(100)
            onClickDown()
        }
    }

    private fun refreshFirstItem() {
        mView.refreshIndexOf(0)
    }

    /**
     * Each socket event's listener is kept in a field, so that off() receives the same instance
     * that on() registered.
     */
    private val onConnect = Emitter.Listener { os -> logSocketConnected(os) }

    private val onModifyCounseling = Emitter.Listener { os -> handleModifyCounseling(os) }

    private val onEmptyCounseling = Emitter.Listener { os -> handleEmptyCounseling(os) }

    private val onTyping = Emitter.Listener { os -> handleTyping(os) }

    private val onStopTyping = Emitter.Listener { os -> handleStopTyping(os) }

    private val onLoadMessage = Emitter.Listener { os -> handleLoadMessage(os) }

    private val onReloadMessage = Emitter.Listener { os -> handleReloadMessage(os) }

    private val onReloadMessageAll = Emitter.Listener { os -> handleReloadMessageAll(os) }

    private val onLoadSearchMessage = Emitter.Listener { os -> handleLoadSearchMessage(os) }

    private val onLoadNewMessage = Emitter.Listener { os -> handleLoadNewMessage(os) }

    private val onPreviewOn = Emitter.Listener { os -> handleMessagePreview(os) }

    private val onPreviewOff = Emitter.Listener { os -> handlePreviewOff(os) }

    /**
     * Removes the same listeners that registerSocketListeners adds. The preview pair is removed
     * only when the status is "partner", the same condition used when registering.
     */
    private fun unregisterSocketListeners() {
        with(socketHandler) {
            off("modifyCounseling", onModifyCounseling)
            off("emptyCounseling", onEmptyCounseling)
            off("messageTyping", onTyping)
            off("messageStopTyping", onStopTyping)
            off("loadMessage", onLoadMessage)
            off("reloadMessage", onReloadMessage)
            off("reloadMessageAll", onReloadMessageAll)
            off("connect", onConnect)
            off("loadNewMessage", onLoadNewMessage)
            off("loadSearchMessage", onLoadSearchMessage)

            if (AppDependencies.setting.status == "partner") {
                // 리스너 해제
                off("messagePreviewOn", onPreviewOn)
                off("messagePreviewOff", onPreviewOff)
            }
        }
    }

    /**
     * Copies the message into a MessageRecord and inserts it. Realm requires this to run inside a
     * write transaction, as onChangeMsgIntoFail arranges.
     */
    private fun insertMessage(chatMessage: ChatMessage, realm: Realm) {
        realm.insert(MessageRecord().copyFrom(chatMessage))
    }

    private fun logSocketConnected(os: Array<out Any?>) {
        AppUtils.debug("socket", "sokect.io connected")
    }

    /**
     * The partner side sees a room-deleted alert; any other status only has the progress indicator
     * closed.
     */
    private fun handleEmptyCounseling(os: Array<out Any?>) {
        AppUtils.debug("socket", "emptyCounseling")

        if (roomData.status == "partner") {
            mView.showAlertDialog("탈퇴한 내담자입니다. 상담방이 삭제됩니다. (정산에는 영향을 미치지 않습니다.)")
        } else {
            mView.dismissProgress()
        }
    }

    /**
     * Marks media slot 0 as UPLOAD_FAIL.
     */
    private fun markUploadFailed() {
        model.setMediaUpload(UploadStatus.UPLOAD_FAIL, 0)
    }

    /**
     * Branch order matters. The guide room takes precedence over everything else. Next comes the
     * first-visit animation, then the first normal load, which also fixes the scroll position.
     * Later replies are history pages, and they clear oldMessageRequested so that onScroll can
     * request another page.
     */
    private fun handleLoadMessage(os: Array<out Any?>) {
        AppUtils.debug("socket", "onLoadMessage")
        mView.dismissProgress()

        when {
            roomData.partnerId!! == "trost_guide" -> loadTrostGuideMessages(*os)
            roomData.isFirst && first -> {
                loadInitialMessages(*os)
                first = false
            }
            first -> {
                loadMessage(*os)
                mView.refreshScroll(model.getSize())
                first = false
            }
            else -> {
                loadMessage(*os)
                oldMessageRequested = false
            }
        }
    }

    /**
     * Handles a message pushed while the room is open. Events with no counselingNo, or for another
     * room, are ignored. Missing string fields fall back to empty text, "message" as type and "안내"
     * as title. A TEXT message first removes its queued pending copy through onSuccessAndReplace,
     * so the server copy replaces it.
     */
    private fun handleLoadNewMessage(os: Array<out Any?>) {
        AppUtils.debug("socket", "onLoadNewMessage")
        this.isUserOn = true
        val c = parseJsonObject(os[0].toString())
        if (c != null && c["counselingNo"] != null) {
            if (roomData.roomNum == c["counselingNo"].asInt) {
                val new = ChatMessage()
                new.no = c["lastMessageNo"].asInt
                new.message = c.getStringOrNull("message", mismatchHandler) ?: ""
                new.time = c.getStringOrNull("time_message", mismatchHandler) ?: ""
                new.senderStatus = c.getStringOrNull("senderStatus", mismatchHandler) ?: ""
                new.type = c.getStringOrNull("type", mismatchHandler) ?: "message"
                new.uploadStatus = UploadStatus.UPLOAD_OK
                new.id = c.getStringOrNull("senderID", mismatchHandler) ?: ""
                new.name = c.getStringOrNull("senderName", mismatchHandler) ?: ""
                new.pic = c.getStringOrNull("senderImg", mismatchHandler) ?: ""
                new.title = c.getStringOrNull("title", mismatchHandler) ?: "안내"
                if (new.type == "TEXT") {
                    this.onSuccessAndReplace(new)
                }
                this.reloadIfOthersSent(new)

                // A "trost" message is added only when its text differs from the last row's, which
                // drops repeats. Into an empty list it is not added at all, because
                // isNewMessageDifferent returns false there.
                if (new.senderStatus == "trost") {
                    if (isNewMessageDifferent(new)) {
                        addMessage(new)
                    }
                } else {
                    this.addMessage(new)
                }

                // Only the user's own messages trigger refreshNewMessage with the full size.
                if (new.senderStatus == AppDependencies.setting.status) {
                    mView.refreshNewMessage(model.getSize())
                }
            }
        }
    }

    /**
     * Places search results in one of three ways. If the first result number is already in the
     * list, the view scrolls there. If every result is older than the top row, the results are
     * prepended and the view scrolls to the top. Otherwise the results are inserted in the middle.
     */
    private fun handleLoadSearchMessage(os: Array<out Any?>) {
        CrashLogger.log("onLoadSearchMessage")

        val resArray = parseJsonArray(os[0].toString()).asSequence()
            .map { it.asJsonObject }.toList()
        val messages = resArray.map { it.toMessage() }

        val newNo = messages.first().no
        val newLatestNo = messages.last().no

        val indexOfSameNo = model.getIndexByMessageNo(newNo)
        if (indexOfSameNo != null) {
            CrashLogger.log("이동: $indexOfSameNo")
            mView.onScrollToLastRedMessage(indexOfSameNo, false)
            mView.showScrollingViews(formatDate(messages.first().time))
            return
        }

        val firstChatMessage = model.getFirstMessage() ?: return
        if (firstChatMessage.no > newLatestNo) {
            CrashLogger.log("과거 데이터 로드")
            // Reversing and then inserting each at 0 keeps ascending order: results [5, 6] placed
            // above [10] give [5, 6, 10].
            messages.reversed().forEach { model.add(it, 0) }
            mView.onScrollToLastRedMessage(0, false)
            return
        }

        // Walks upward from the bottom and inserts the batch at the first row i whose number is at
        // least the newest result while the row above it is not greater. Example: list [10, 20,
        // 50, 60] with results [30, 31]; at i = 3 both 60 and 50 are greater, and at i = 2 the row
        // above holds 20, so the results go in at 2, giving [10, 20, 30, 31, 50, 60].
        for (i in model.getMessageList().lastIndex downTo 1) {
            val lastMessageNo = model.getMessage(i)?.no ?: return
            val curMessageNo = model.getMessage(i - 1)?.no ?: return

            if (lastMessageNo < newLatestNo) continue

            if (lastMessageNo > newLatestNo && curMessageNo > newLatestNo) {
            } else {
                // 중간에 로드
                CrashLogger.log("중간에 로드")
                val atIndex = i
                messages.forEachIndexed { n, it ->
                    model.add(it, atIndex + n)
                }
            }
        }
    }

    /**
     * Only the partner side is alerted; on the client side the event has no visible effect.
     */
    private fun handleModifyCounseling(os: Array<out Any?>) {
        AppUtils.debug("socket", "modifyCounseling")

        if (roomData.status == "partner") {
            mView.showAlertDialog("내담자의 요청을 처리 중인 상태입니다. 상담방이 삭제되며 선생님께 따로 안내 드리겠습니다.")
        }
    }

    /**
     * The preview is shown only when the event's counselingNo matches this room; a missing number
     * or an unparsable object does nothing.
     */
    private fun handleMessagePreview(os: Array<out Any?>) {
        val c = parseJsonObject(os[0].toString())
        val counselingNo: Int? = c?.get("counselingNo")?.asInt
        val message = c?.getStringOrNull("message", mismatchHandler) ?: ""
        val roomNo = roomData.roomNum
        if (counselingNo != null && roomNo == counselingNo) {
            showPreviewTyping(message)
        }
    }

    /**
     * Both reload events mark every row as read.
     */
    private fun handleReloadMessage(os: Array<out Any?>) {
        markAllRead()
    }

    private fun handleReloadMessageAll(os: Array<out Any?>) {
        markAllRead()
    }

    /**
     * The status is read from AppDependencies.setting each time, and only "partner" also listens
     * for preview events.
     */
    private fun registerSocketListeners() {
        with(socketHandler) {
            on("modifyCounseling", onModifyCounseling)
            on("emptyCounseling", onEmptyCounseling)
            on("messageTyping", onTyping)
            on("messageStopTyping", onStopTyping)
            on("loadMessage", onLoadMessage)
            on("reloadMessage", onReloadMessage)
            on("reloadMessageAll", onReloadMessageAll)
            on("connect", onConnect)
            on("loadNewMessage", onLoadNewMessage)
            on("loadSearchMessage", onLoadSearchMessage)

            if (AppDependencies.setting.status == "partner") {
                on("messagePreviewOn", onPreviewOn)
                on("messagePreviewOff", onPreviewOff)
            }
        }
    }

    /**
     * Looks at up to the last five rows, bottom first, and removes the first "ontyping_preview"
     * row it finds. previewTyping is cleared even when no row matched. An exception during the
     * lookup is printed, and previewTyping then keeps its value.
     */
    private fun handlePreviewOff(os: Array<out Any?>) {
        AppUtils.debug("socket", "onPreviewMessage")

        if (model.getSize() != 0) {
            try {
                for (i in 1..5) {
                    if (model.getMessage(model.getSize() - i)?.senderStatus == "ontyping_preview") {
                        model.remove(model.getSize() - i)
                        break
                    }
                }
                mView.refresh()
                previewTyping = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same search as handlePreviewOff, but for the plain "ontyping" row. It also clears
     * previewTyping.
     */
    private fun handleStopTyping(os: Array<out Any?>) {
        AppUtils.debug("socket", "onStopTyping")

        if (model.getSize() != 0) {
            try {
                for (i in 1..5) {
                    if (model.getMessage(model.getSize() - i)?.senderStatus == "ontyping") {
                        model.remove(model.getSize() - i)
                        break
                    }
                }
                mView.refresh()
                previewTyping = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Adds a typing row only while no typing or preview row is shown. It uses number 0 and an
     * empty text, and redraws just that row.
     */
    private fun handleTyping(os: Array<out Any?>) {
        AppUtils.debug("socket", "onTyping")
        if (!previewTyping) {
            val typing = ChatMessage().apply {
                no = 0
                message = ""
                time = ""
                senderStatus = "ontyping"
                id = roomData.partnerId!!
                name = roomData.name!!
                pic = "https://media.example/images/partner/${roomData.pic}_.png"
            }
            model.add(typing)
            mView.refresh(model.getSize() - 1, model.getSize(), typing.senderStatus == roomData.status)
            previewTyping = true
        }
    }
    /**
     * Synchronized on model.getMessageList() so concurrent socket callbacks cannot interleave inserts.
     * Trailing rows stay at the bottom: a new row that has not failed is inserted above any run of
     * UPLOAD_FAIL rows at the end, and above a trailing typing row. Example: for [..., A, F1, F2]
     * with F1 and F2 failed, failLast reaches 2 and M is inserted at F1's index, giving [..., A,
     * M, F1, F2], and enterIndex 2 refreshes 3 rows.
     */
    override fun addMessage(message: ChatMessage) {
        synchronized(model.getMessageList()) {
            // The divider is appended first, so the size and last index read below already count
            // it.
            addDateDividerIfNeeded(message)
            var enterIndex = -1
            val lastIndexBefore = model.getSize() - 1
            val sizeBefore = model.getSize()
            if (model.getSize() >= lastIndexBefore) {
                if (sizeBefore > 0) {
                    if (isTypingMessage(model.getMessage(lastIndexBefore))) {
                        // The run count starts at 1 because index lastIndexBefore is the typing
                        // row itself. Example: [A, F1, F2, T] gives failLast 3, and M goes in at
                        // index 1, giving [A, M, F1, F2, T]; refreshInRange then receives 4.
                        if (model.getMessage(sizeBefore - 2)?.uploadStatus == UploadStatus.UPLOAD_FAIL && message.uploadStatus != UploadStatus.UPLOAD_FAIL) {
                            var failLast = 1
                            while (model.getMessage(lastIndexBefore - failLast)?.uploadStatus == UploadStatus.UPLOAD_FAIL) {
                                failLast++
                            }
                            model.add(message, lastIndexBefore - failLast + 1)
                            enterIndex = failLast
                        } else {
                            val lastSenderStatus =
                                model.getMessage(lastIndexBefore)?.senderStatus
                            // The contains check matches both "ontyping" and "ontyping_preview",
                            // so the message goes above whichever typing row is last.
                            if (lastSenderStatus != null && lastSenderStatus.contains(
                                    "ontyping"
                                )
                            ) {
                                model.add(message, lastIndexBefore)
                            } else {
                                model.add(message)
                            }
                        }
                    } else {
                        // With no typing row the count starts at 0, so the insert index is the
                        // first row of the failed run at the end.
                        if (model.getMessage(lastIndexBefore)?.uploadStatus == UploadStatus.UPLOAD_FAIL && message.uploadStatus != UploadStatus.UPLOAD_FAIL) {
                            var failLast = 0
                            while (model.getMessage(lastIndexBefore - failLast)?.uploadStatus == UploadStatus.UPLOAD_FAIL) {
                                failLast++
                            }
                            model.add(message, lastIndexBefore - failLast + 1)
                            enterIndex = failLast
                        } else {
                            model.add(message)
                            enterIndex = -1
                        }
                    }
                } else {
                    model.add(message)
                }

                // With no failed run, only the rows from the old size to the new size are redrawn.
                if (enterIndex == -1) {
                    mView.refresh(
                        sizeBefore,
                        model.getSize(),
                        message.senderStatus == roomData.status
                    )
                } else {
                    mView.refreshInRange(
                        enterIndex + 1,
                        message.senderStatus == roomData.status
                    )
                }
                // Messages from the other side, other than typing rows, get a preview line.
                // "trost" messages show the bare text, "partner" messages show the name followed
                // by "상담사 :", and others show the name followed by ":".
                if (!isTypingMessage(message) && !isMine(
                        message,
                        roomData.status
                    )
                ) {
                    val newMessage =
                        if (message.senderStatus == "trost") message.message else if (message.senderStatus == "partner") "${message.name} 상담사 : ${message.message}" else "${message.name} : ${message.message}"
                    val messageList = model.getMessageList()
                    val lastIndex = model.getSize() - 1
                    val last = messageList[lastIndex]

                    // After another side's message arrives, a trailing typing row is removed
                    // directly from the backing list.
                    if (last.senderStatus.contains("ontyping")) {
                        messageList.remove(last)
                    }
                    // A message tagged for one role shows no preview to the other role; the return
                    // leaves the synchronized block and the method.
                    if (message.message.contains("partnerOnlyMessage") && mSetting.status != "partner") return@synchronized
                    if (message.message.contains("clientOnlyMessage") && mSetting.status != "client") return@synchronized
                    // The index passed is the last index before this message was added.
                    mView.showMessagePreview(newMessage, lastIndexBefore)
                }
            }
        }
    }

    /**
     * Order: show progress, empty the media and message lists, register listeners, then start the
     * entry retries. Registering before entering means the first loadMessage reply is caught.
     */
    override fun connectSocket() {
        if (!connected) {
            AppUtils.debug("socket", "connectSocket")
            connected = true
            mView.showProgress()
            model.mediaClear()
            model.clear()
            registerSocketListeners()
            scheduleEnterCounseling(
                roomData.status,
                roomData.clientId,
                roomData.partnerId!!,
                roomData.roomNum
            )
        }
    }

    /**
     * The timer is cancelled whether or not the room was connected. Listeners are removed only
     * when connectSocket had run.
     */
    override fun disconnectSocket() {
        AppUtils.debug("emit disconnectCounseling")
        // A room left before the socket connected is not entered afterwards.
        enterTimer?.cancel()
        if (connected) {
            connected = false
            unregisterSocketListeners()
        }
    }

    /**
     * Sent only while the socket is connected; the stop and preview emits below do not check this.
     */
    override fun emitOnTyping() {
        AppUtils.debug("emit onTyping")
        if (socketHandler.connected()) {
            socketHandler.emit(
                "messageTyping", roomData.clientId, roomData.partnerId!!,
                roomData.roomNum, ignoreTypingResponse
            )
        }
    }
    /**
     * An empty draft sends messagePreviewOff instead of an empty preview.
     */
    override fun emitOnTypingPreview(msg: String) {
        if (msg.isNotEmpty()) {
            socketHandler.emit(
                "messagePreviewOn",
                roomData.roomNum,
                msg, ignorePreviewResponse
            )
        } else emitStopTypingPreview()
    }
    override fun emitStopTyping() {
        AppUtils.debug("emit stopTyping")
        socketHandler.emit(
            "messageStopTyping",
            roomData.clientId,
            roomData.partnerId!!,
            roomData.roomNum, ignoreStopTypingResponse
        )
    }
    override fun emitStopTypingPreview() {
        socketHandler.emit(
            "messagePreviewOff",
            roomData.roomNum, ignorePreviewOffResponse
        )
    }

    override var isUserOn: Boolean
        get() = userOn
        set(on) { userOn = on }

    override fun joinFaceRoom() {
        mView.joinFaceRoom()
    }

    override fun joinVoiceRoom() {
        mView.joinVoiceRoom()
    }

    /**
     * participantId is the other side's id: partnerId for a client and clientID for a partner. Any
     * other status throws IllegalStateException before the use case runs, and a null id fails at
     * the !!.
     */
    override fun loadCounselingInfo() {
        val requestValues = LoadCounselingInfoUseCase.RequestValues(
            participantId = when (mSetting.status) {
                "client" -> mSetting.partnerId
                "partner" -> mSetting.clientID
                else -> throw IllegalStateException("알 수 없는 사용자")
            }!!,
            userStatus = mSetting.status,
            userType = mSetting.userType,
            counselingNo = roomData.roomNum
        )
                mUseCaseHandler.execute(
                    mGetCounselingInfoUseCase,
                    requestValues,
                    object : UseCase.UseCaseCallback<LoadCounselingInfoUseCase.ResponseValue> {
                        override fun onSuccess(response: LoadCounselingInfoUseCase.ResponseValue) {
                            val data = response.data

                            // The displayed name is the user's own name for a client and the
                            // client's name for a partner; any other status throws inside
                            // onSuccess.
                            mView.showBaseCounselingInfo(
                                userName = when (mSetting.status) {
                                    "client" -> mSetting.userName
                                    "partner" -> mSetting.clientName
                                    else -> throw IllegalStateException("알 수 없는 사용자 상태")
                                }!!
                            )

                            mView.showCounselingItems(data)
                            // Extra services are cleared before the partner-only service section
                            // may be shown again.
                            mView.clearExtraServices()

                            mView.showCounselingPreReportStatus(data.preReport.toUiModel())
                            mView.showCounselingSentenceStatus(data.sentenceComplete.toUiModel())

                            if (mSetting.status == "partner") {
                                mView.showPartnerService()
                                if (data.isStartCounseling) {
                                    mView.showCurrentCounseling(
                                        counselingType = data.counselingType
                                    )
                                }
                            }

                            if (mSetting.status == "client") {
                                mView.showCancelBtn(data.isCancelApproved)
                            }

                            // The when covers both reservation states: an empty notice, or the
                            // reserved date, time, item type, time type and count.
                            when (val reservation = data.lastCounselingScheduleDate) {
                                is ReservationState.NoReservation ->
                                    mView.showEmptyCounselingReservation()

                                is ReservationState.Reserved ->
                                    with(reservation.data) {
                                        mView.showCounselingReservation(
                                            date = date,
                                            time = time,
                                            itemType = itemType,
                                            timeType = timeType,
                                            count = count
                                        )
                                    }
                            }

                            // The info panel opens only after every section has been filled.
                            mView.openCounselingInfo()
                        }

                        // A blank error message is replaced by the generic network-check string.
                        override fun onError(message: String) {
                            if (message.isNotBlank()) mView.toast(message)
                            else mView.toast(StringRes2.info_network_check_internet_and_retry)
                        }
                    })
            }

            /**
             * Parses a history page and drops any message whose number is already listed, so
             * repeated replies add no duplicates. Each message goes in just above the row numbered
             * one higher, or at index 0 when that row is absent. Example: list [51, 52] and page
             * [49, 50]: 49 goes to 0, then 50 goes above 51, giving [49, 50, 51, 52].
             */
            fun loadMessage(vararg args: Any?) {
                val list = toJsonObjectList(parseJsonArray(args[0].toString()))
                val messages = list
                    .map { parseMessage(it) }
                    .filterNot { chatMessage -> chatMessage.let {
                        model.getIndexByMessageNo(it.no) != null
                    } }

                var addAtTopCount = 0

            messages.forEachIndexed { index, message ->
                val newIndex = message.no + 1
                val atChatHistoryHead = model.getIndexByMessageNo(newIndex) ?: 0
                model.add(message, atChatHistoryHead)
                mView.refreshIndexOf(atChatHistoryHead)

                // The first message of the page also redraws index 0 through refreshFirstItem.
                if (index == 0) {
                    refreshFirstItem()
                }

                val isTyping = message.senderStatus == "ontyping"

                // Typing rows never get a top divider; each divider that is added is counted for
                // the redraw below.
                if (!isTyping && addDateDividerAtTop()) {
                    addAtTopCount++
                }
                // Only on the first load, each raw object's history counter updates lastReadNo and
                // marks rows up to it as read.
                if (first) markReadUpTo(readHistoryNo(list[index]))
            }

            if (first) {    // 못보낸 메시지를 표시함
                model.loadFailedMessage()
                first = false
            } else {
                // Later pages redraw as many rows as were added, dividers included.
                mView.refresh(messages.size + addAtTopCount)
            }

            // When more messages are unread than are listed, an older page is requested. Otherwise
            // the view scrolls to the first unread row, or checkingInconsistency is cleared when
            // nothing is unread. Example: 30 rows with 5 unread scrolls to index 25; 40 unread
            // with 30 rows calls loadOldMessage.
            val unreadCount = this.countUnread(model.getMessageList())
            if (unreadCount > model.getSize()) {
                this.loadOldMessage()
            } else {
                when (unreadCount) {
                    0 -> checkingInconsistency = false
                    else -> mView.onScrollToLastRedMessage(model.getSize() - unreadCount)
                }
            }
        }

        /**
         * Sends lastMessageNo as the anchor together with the room identity. Nothing is sent while
         * the list is empty. The ack is only logged.
         */
        override fun loadMoreMessage(lastMessageNo: Int) {
            AppUtils.debug("socket", "emit loadMoreMessage")

            if (model.getSize() == 0) return

            socketHandler.emit(
                "loadMoreMessage",
                roomData.status,
                roomData.clientId,
                roomData.partnerId!!,
                roomData.roomNum,
                lastMessageNo,
                Ack { os -> logLoadMoreResponse(os) }
            )
        }

        /**
         * Anchors on the number of the top row. Nothing is sent while the list is empty.
         */
        override fun loadOldMessage() {
            AppUtils.debug("socket", "emit loadOldMessage")

            if (model.getSize() == 0) return

            socketHandler.emit(
                "loadOldMessage",
                roomData.status,
                roomData.clientId,
                roomData.partnerId!!,
                roomData.roomNum,
                model.getMessage(0)?.no!!,
                Ack { os -> logOldMessageResponse(os) }
            )
        }

        /**
         * Builds a failed row from the user's own settings and the current time. It is written to
         * Realm synchronously before it is added, so the row is stored even if the screen goes
         * away. The first load later restores such rows through loadFailedMessage.
         */
        override fun onChangeMsgIntoFail(msg: String, type: String) {
            val m = ChatMessage().let {
                val setting = AppDependencies.setting
                it.message = msg
                it.senderStatus = setting.status
                it.id = setting.userId
                it.name = setting.userName
                it.time = SmartDate().to12
                it.pic = "00000000_.png"
                it.type = "TEXT"
                it.uploadStatus = UploadStatus.UPLOAD_FAIL
                it.localUrl = ""
                it.mediaUrl = ""

                return@let it
            }
            Realm.getDefaultInstance().executeTransaction { insertMessage(m, it) }

            addMessage(m)
        }

        override fun onClickDown() { mView.scrollToBottom(model.getSize()) }

        override fun onClickSmoothDown() { mView.scrollSmoothToBottom(model.getSize()) }

        override fun onFinishCounseling() { mView.onFinishCounseling() }

        /**
         * Like onChangeMsgIntoFail, but the row is UPLOAD_WAIT and is not stored in Realm. It is
         * kept in the pending list so onSuccessAndReplace can match it by text.
         */
        override fun onPushWaitingQue(msg: String, type: String) {
            val m = ChatMessage().let {
                val setting = AppDependencies.setting
                it.message = msg
                it.senderStatus = setting.status
                it.id = setting.userId
                it.name = setting.userName
                it.time = SmartDate().to12
                it.pic = "00000000_.png"
                it.type = "TEXT"
                it.uploadStatus = UploadStatus.UPLOAD_WAIT
                it.localUrl = ""
                it.mediaUrl = ""

                return@let it
            }
            getPendingMessages().add(m)
            addMessage(m)
        }

        /**
         * A missing message number becomes 0. The sender id is the partner's for a client and the
         * client's otherwise.
         */
        override fun onReceiveMessage(receiveMessage: ChatMessage2) {
            val m = ChatMessage().apply {
                this.no = receiveMessage.mMessageNumber?.toInt() ?: 0
                this.senderStatus = receiveMessage.mMessageFrom
                this.time = receiveMessage.mTime
                this.message = receiveMessage.mMessageData
                this.pic = roomData.pic!!
                this.name = roomData.name!!
                this.id = if (roomData.status == "client") roomData.partnerId!! else roomData.clientId
            }

            addMessage(m)
        }

        /**
         * Runs three checks in order, on a non-empty list only. Reaching the top asks for older
         * history and returns. Scrolling down checks the visible bottom row against the next row
         * for a gap. The scroll views are then hidden at the end of the list, or else shown with
         * the top row's date.
         */
        override fun onScroll(firstItem: Int, lastItem: Int, upside: Boolean) {
            if (model.getSize() == 0) return

            if (firstItem == 0) {
                val no = model.getMessage(0)?.no ?: 1
                // Top number 1 is the start of the room, so nothing is requested; a request
                // already in flight blocks another one.
                if (no > 1 && !oldMessageRequested) {
                    oldMessageRequested = true
                    loadOldMessage()
                    return
                }
            }

            /**
             * 중간에 누락된 메시지가 있거나, 메시지 번호가 어긋나는 경우(dirty)의 경우 해당 번호로 다시 로드
             */
            if (lastItem != model.getMessageList().lastIndex && !upside) {
                val message = model.getMessage(lastItem)
                val nextMessage = model.getMessage(lastItem + 1)
                if (message == null) Logger.error("메시지를 찾을 수 없음")
                val isInconsistent = message != null && message.isMessageNumberDirty(nextMessage)
                // A gap is reloaded only while no other check is running and only once per message
                // number, because inconsistentNos remembers numbers already checked.
                val isNecessary = message != null && !checkingInconsistency && !inconsistentNos.contains(message.no)

                if (isInconsistent && isNecessary) {
                    checkingInconsistency = true
                    inconsistentNos.add(message!!.no)
                    CrashLogger.log("Inconsistency detected! ${message.time}, ${nextMessage?.time}")
                    loadMoreMessage(message.no)
                }
            }

            /**
             * 맨 마지막 메시지로 이동했으면 스크롤 관련 버튼 숨기기, 그렇지 않으면 보이기
             */
            if (lastItem == model.getSize() - 1) {
                mView.hideScrollingViews()
            } else if (firstItem != -1){
                mView.showScrollingViews(formatDate(model.getMessage(firstItem)?.time))
            }
        }

        /**
         * Message numbers already sent to loadMoreMessage for a gap. The shown code only adds to
         * it.
         */
        private val inconsistentNos = mutableListOf<Int>()

        override fun onShowCounselInfo() {
            mView.showCounselInfo()
        }

        /**
         * Clears connected so that connectSocket can run again when the screen comes back.
         */
        override fun onStart() {
            connected = false
        }

        /**
         * Saves the last row's number as the room's history number when the screen stops.
         */
        override fun onStop() {
            model.getLastMessage()?.let {
                markReadAsync(it)
            }
        }

        /**
         * Removes the first pending message with the same text from both the pending list and the
         * model. Returning right after the removal ends the forEach before the modified list is
         * iterated further.
         */
        override fun onSuccessAndReplace(remoteMessage: ChatMessage) {
            getPendingMessages().forEach {
                if (it.message == remoteMessage.message) {
                    getPendingMessages().remove(it)
                    model.remove(it)
                    mView.refreshNewMessage(2)
                    return
                }
            }
        }

        /**
         * Sends the room number and search date as a JSONObject payload, with no ack.
         */
        override fun searchChat(searchDate: String) {
            // 전송
            socketHandler.emit("messageSearch", JSONObject().apply {
                put("counselingNo", roomData.roomNum)
                put("searchDate", searchDate)
            })
        }

        /**
         * The input is cleared at once, without waiting for the ack.
         */
        override fun sendMessage(msg: String, type: String) {
            AppUtils.debug("sendMessage")
            socketHandler.emit(
                "sendMessage",
                roomData.roomNum,
                msg,
                roomData.status,
                "mobile",
                type,
                Ack { os -> handleSendResult(msg, type, os) }
            )

            mView.clearMessage()
        }

        /**
         * Any ack other than "sendMessage-Success" turns the text into a stored failed row.
         */
        private fun handleSendResult(msg: String, type: String, os: Array<out Any?>) {
            if (os[0].toString() != "sendMessage-Success") {
                this.onChangeMsgIntoFail(msg, type)
            }
        }

        override fun showDalneFen() { mView.showDalneFen() }

        override fun showEapSituationCheck() { mView.showEapSituationCheck() }

        override fun showReview() { mView.showReview() }

        override fun showSurvey() { mView.showSurvey() }

        /**
         * More than one day (86,400,000 ms) left shows a whole-day count; a time in the past ends
         * the session; otherwise a millisecond countdown starts. Example: 2.5 days left gives 2,
         * and exactly one day left goes to onStartTimer.
         */
        override fun startTimer(finishDateTime: String) {
            val date = SmartDate(finishDateTime)
            val finish = date.toMillis

            val current = SmartDate().toMillis
            val diff = finish - current

            if (diff > 86400000) {
                val count = ((diff).div(86400000)).toInt()
                mView.onStartDDayTimer(count)
            } else if (diff < 0) {
                mView.notifyEndOfCurrentCounseling()
            } else {
                mView.onStartTimer(diff.toInt())
            }
        }

        override fun stopTimer() { mView.onStopTimer() }

        /**
         * Uses the room number stored in mSetting, not roomData. The new setting is saved only
         * after the server succeeds, and switching off also removes the other side's preview row
         * through emitStopTypingPreview.
         */
        override fun switchRealTimeMessaging(enable: Boolean) {
            val requestValue = SwitchRealTimePreviewUseCase.RequestValues(mSetting.userId, mSetting.status, mSetting.roomNum, enable)
            mUseCaseHandler.execute(mSwitchRealtimePreviewUseCase, requestValue, object : UseCase.UseCaseCallback<SwitchRealTimePreviewUseCase.ResponseValue> {
                override fun onSuccess(response: SwitchRealTimePreviewUseCase.ResponseValue) {
                    mSetting.realtimeMessaging = enable
                    if (!enable) emitStopTypingPreview()
                }

                override fun onError(message: String) {
                    if (message.isNotBlank()) mView.toast(message)
                    else mView.toast(StringRes2.info_network_unstable_communication)
                }
            })
        }

        /**
         * The request body carries the status and the room number. The Realm row is updated
         * synchronously first, then the request is sent through the node API.
         */
        override fun updateReadNo() {
            val counselingNo = JsonObject().apply {
                addProperty("status", roomData.status)
                addProperty("counselingNo", roomData.roomNum)
            }

            Realm.getDefaultInstance().executeTransaction { updateLastReadInDb(it) }
            ApiClient.getInstance().withNodeApi { sendReadNoRequest(counselingNo, it) }
        }

        /**
         * Copies the last row's number into both lastReadMessageNo and recently_no, and its time
         * into recently_date. Nothing changes when the row or the last message is missing. It must
         * run inside a write transaction.
         */
        private fun updateLastReadInDb(realm: Realm) {
            realm.where(CounselingData::class.java)
                    .equalTo("no_log", roomData.roomNum.toString())
                    .findFirst()?.also {
                        model.getLastMessage()?.also { lastMessage: ChatMessage ->
                            it.lastReadMessageNo = lastMessage.no.toString()
                            it.recently_no = lastMessage.no.toString()
                            it.recently_date = lastMessage.time
                        }
                    }
        }

        private fun sendReadNoRequest(
            counselingNo: JsonObject,
            request: Request
        ) {
            // The call is retried through RetryCallback, and its result is ignored.
            request.updateReadNo(counselingNo)
                    .enqueue(ApiClient.RetryCallback(UpdateReadNoCallback()))
        }

        override fun uploadMedia(medium: String, counselingNo: String, type: String) {
            this.uploadMedia(listOf(medium), counselingNo, type)
        }

        /**
         * A blank error marks media slot 0 as failed; a non-blank one is shown as a toast. On
         * success, results whose fileSource is "NULL" are marked failed. Every other result is
         * mapped onto the tail of the media list and then sent as a message of the given type.
         * Example: 5 media and 2 results give indexes 3 and 4.
         */
        override fun uploadMedia(mediaArr: List<String>, counselingNo: String, type: String) {
            val requestValues = UploadMediaUseCase.UploadMediaRequest(mediaArr, counselingNo, type)
            mUseCaseHandler.execute(mUploadMediaUseCase, requestValues, object : UseCase.UseCaseCallback<UploadMediaUseCase.UploadMediaResponse> {
                override fun onError(message: String) {
                    if(message.isNotBlank()) mView.toast(message)
                    else this@ChatroomPresenter.markUploadFailed()
                }

                override fun onSuccess(response: UploadMediaUseCase.UploadMediaResponse) {
                    response.mediaList.forEach {
                        when(it.fileSource) {
                            "NULL" -> this@ChatroomPresenter.markUploadFailed()
                            else -> {
                                val lastIndex = model.getMediaSize() - response.mediaList.size + response.mediaList.indexOf(it)
                                model.setMediaUpload(UploadStatus.UPLOAD_OK, lastIndex)
                                this@ChatroomPresenter.sendMessage(it.fileSource, type)
                            }
                        }
                    }
                }
            })
        }

        /**
         * A value that parses but is not an array becomes an empty array. Gson parse errors are
         * not IllegalStateException and propagate.
         */
        private fun parseJsonArray(string: String): JsonArray {
            return try {
                JsonParser().parse(string).asJsonArray
            } catch (e: IllegalStateException) {
                JsonArray()
            }
        }

        /**
         * A value that is not an object gives null after mismatchHandler logs it; malformed text
         * throws from the parser.
         */
        private fun parseJsonObject(string : String) : JsonObject? {
            val jsonElement = JsonParser().parse(string)
            return jsonElement.asJsonObjectOrNull(mismatchHandler)
        }

        private fun JsonObject.toMessage(): ChatMessage = parseMessage(this)

        /**
         * The fields no, log, message_id, time_message, log_from and type must be present; title
         * defaults to "안内".
         */
        private fun parseMessage(json: JsonObject): ChatMessage {
            val old = ChatMessage()
            old.no = json["no"].asInt
            old.message = json["log"].asString ?: ""
            old.messageId = json["message_id"].asString ?: ""
            old.time = json["time_message"].asString
            old.senderStatus =  json["log_from"].asString
            old.type = json["type"].asString ?: "message"
            old.uploadStatus = UploadStatus.UPLOAD_OK
            old.id = roomData.partnerId!!
            old.name = roomData.name!!
            old.pic = roomData.pic!!   //partner pic
            old.title = json["title"]?.asString ?: "안내"

            // Each history entry whose msgNo, or else messageNo, or else 0, is at least the
            // message number overwrites the sender, so the last match in list order wins. Example:
            // entries 100 and 200 with message 150 match only 200; message 50 matches both and
            // takes 200's partner.
            if (old.senderStatus == "partner") {
                roomData.partnerHistory?.filter {
                    val msgNo = if (it.asJsonObject["msgNo"] != null) it.asJsonObject["msgNo"].asInt
                    else if (it.asJsonObject["messageNo"] != null) it.asJsonObject["messageNo"].asInt
                    else 0

                    old.no <= msgNo
                }?.forEach {
                    val history = it.asJsonObject
                    old.id = history["partnerID"].asString
                    old.name = history["partnerName"].asString
                    old.pic = history["partnerPic"].asString
                }
            }
            // Rows at or below the other side's read counter start out read.
            if(old.no <= lastReadNo) old.isRead = true

            return old
        }

        /**
         * Like parseMessage, but the status is "loading" on the first visit, the picture comes
         * from the view and the row is always read. History entries are matched by lastMessageNo.
         */
        private fun parseLoadingMessage(json: JsonObject): ChatMessage {
            val new = ChatMessage()
            new.no = json["no"].asInt
            new.message = json["log"].asString
            new.time = json["time_message"].asString
            new.senderStatus = if (roomData.isFirst) "loading"
                               else json["log_from"].asString
            new.id = roomData.partnerId!!
            new.name = roomData.name!!
            new.pic = mView.pic
            new.isRead = true
            new.uploadStatus = UploadStatus.UPLOAD_OK
            new.title = json["title"]?.asString ?: "안내"

            if (new.senderStatus == "partner") {
                roomData.partnerHistory?.filter {
                    new.no <= it.asJsonObject["lastMessageNo"].asInt
                }?.forEach {
                    val history = it.asJsonObject
                    new.id = history["partnerID"].asString
                    new.name = history["partnerName"].asString
                    new.pic = history["partnerPic"].asString
                }
            }

            return new
        }

        /**
         * Walks from the bottom row to the top, marking each row read, then redraws the whole
         * list.
         */
        private fun markAllRead() {
            var i = model.getSize()
            while (i != 0) {
                model.getMessage(--i)?.isRead = true
            }
            mView.refreshNewMessage(model.getSize())
        }

        /**
         * Marks every row numbered at or below the argument, which shadows the field of the same
         * name. The !! requires a message at every index.
         */
        private fun markReadUpTo(lastReadNo: Int) {
            val range = model.getSize()
            var i = range - 1

            while (i >= 0) {
                val m = model.getMessage(i)!!
                if (m.no <= lastReadNo) m.isRead = true
                i--
            }
            mView.refreshNewMessage(range)
        }

        /**
         * Every element must be a JSON object, or asJsonObject throws IllegalStateException.
         */
        private fun toJsonObjectList(jsonArray: JsonArray): List<JsonObject> {
            val jsonObjects = mutableListOf<JsonObject>()
            jsonArray.iterator().forEach {
                jsonObjects.add(it.asJsonObject)
            }
            return jsonObjects
        }

        /**
         * Compares only the message text with the last row's text; an empty list gives false.
         */
        private fun isNewMessageDifferent(newMessage: ChatMessage): Boolean {
            val lastIndex = model.getSize() - 1
            val lastMessage: ChatMessage? = model.getMessage(lastIndex)
            return if (lastMessage != null) lastMessage.message != newMessage.message else false
        }

        private fun newPendingList() = arrayListOf<ChatMessage>()

        /**
         * Both callbacks are empty, so the read-number reply changes nothing.
         */
        private inner class UpdateReadNoCallback : ApiClient.ApiCallback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            }
        }
    }

/**
 * Most counseling-process steps here (showSurvey, showDalneFen, showReview, onFinishCounseling)
 * have methods of the same name on ChatRoomView.
 */
interface ChatRoomPresenter : BasePresenter {
    /**
     * In ChatroomPresenter this is set true whenever a new message arrives.
     */
    var isUserOn: Boolean

    //Socket
    fun connectSocket()
    fun disconnectSocket()
    fun joinVoiceRoom()
    fun joinFaceRoom()
    fun onReceiveMessage(receiveMessage: ChatMessage2)

    //EmitSocket
    fun emitOnTyping()
    fun emitStopTyping()
    /**
     * In ChatroomPresenter an empty draft acts as emitStopTypingPreview.
     */
    fun emitOnTypingPreview(msg: String)
    fun emitStopTypingPreview()

    //Message
    fun addMessage(message: ChatMessage)
    fun onChangeMsgIntoFail(msg: String, type: String)
    fun sendMessage(msg: String, type: String)
    fun uploadMedia(medium: String, counselingNo: String, type: String)
    fun uploadMedia(mediaArr: List<String>, counselingNo: String, type: String)

    //CounselingInfo
    fun loadCounselingInfo()

    //Message
    fun loadOldMessage()
    /**
     * The argument is the anchor message number sent to the server.
     */
    fun loadMoreMessage(lastMessageNo: Int)
    /**
     * Indexes of the first and last visible rows, plus whether the list is moving upward.
     */
    fun onScroll(firstItem: Int, lastItem: Int, upside: Boolean)
    fun searchChat(searchDate: String)
    fun updateReadNo()

    //CounselingProcess
    fun onFinishCounseling()
    fun showSurvey()
    fun showDalneFen()
    fun showEapSituationCheck()
    fun showReview() // 상담 리뷰

    //UI
    fun onClickSmoothDown()
    fun onClickDown()
    /**
     * Drops the queued copy whose text equals the server message.
     */
    fun onSuccessAndReplace(remoteMessage: ChatMessage)
    /**
     * Takes the end time as text for SmartDate and picks a day count, a countdown or the end
     * notice.
     */
    fun startTimer(finishDateTime: String)
    fun stopTimer()
    fun onShowCounselInfo()
    /**
     * Queues a text as a waiting row until the server echoes it back.
     */
    fun onPushWaitingQue(msg: String, type: String)
    fun switchRealTimeMessaging(isOn : Boolean)
}
