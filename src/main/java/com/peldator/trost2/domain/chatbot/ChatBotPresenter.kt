/*
 * Runs a chatbot conversation screen. It listens on three socket events for bot data, message
 * batches and alarm lists, and shows each new batch in the list model with typing delays. It turns
 * the user's taps, typed text, keywords, feelings and alarm edits into requests to the chat
 * service and repositories. Shared state links the steps: counselingNo comes from the bot data and
 * goes into every request, pendingInput holds typed text from sendMessage until typeInputDone, and
 * submitTextPending is set by onSelect and used up by typeInputDone. After a successful send, a
 * resend task is scheduled on a Timer; an incoming message batch cancels it, and stopListen stops
 * the Timer for good.
 */
package com.peldator.trost2.domain.chatbot

import alarm.dialog.AlarmState
import app.chat.ChannelMessage
import app.chat.getDelayMillisByCharCount
import app.chat.isEmoji
import app.chat.isMenuList
import app.chat.isOnTyping
import app.chat.isStateOk
import app.chatbot.intro.BotMessageAdapter.BottomsheetListener
import app.chatbot.intro.BotMessageAdapter.OnInputDoneListener
import app.chatbot.intro.BotMessageAdapter.OnSelectorListener
import app.chatbot.intro.BotMessageAdapter.SubmitBtnListener
import app.chatbot.intro.ChatMessageList
import app.chatbot.intro.ChatView
import app.core.count
import app.util3.SmartDate
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.qna.QnaEmotionRepository
import app.emotion.qna.RecordApi
import app.helper.AppUtils
import app.json.ext.getOrNull
import counseling.api.CounselingApi as LetterApi
import mission.MissionAlarmRepository
import app.mission2.MissionAlarmApi
import app.session.SocketClient
import chat.upload.UploadStatus
import chatbot.model.SelectorAnswerVO as Answer
import chatbot.model.MessageAnswerVO
import chat2.ChatService
import chat2.ChatServiceImpl
import chatbot.model.ChatBotData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Presenter behind the chat screen. The view receives navigation, toasts and alarm updates,
 * adapterView delivers item callbacks, and adapterModel is the message list that every handler
 * reads and edits.
 */
class ChatBotPresenter(
        private val view: ChatBotView,
        private val adapterView: ChatView,
        private val adapterModel: ChatMessageList,
        private val mBotSocketRepository: ChatServiceImpl,
        private val mEmotionRecordRepository: QnaEmotionRepository,
        private val mLetterRepository: LetterApi,
        private val mMissionAlarm: MissionAlarmRepository,
        private val mSocket: SocketClient,
        private val titiTopic: ConversationTopic?
) : ChatPresenterContract, OnSelectorListener, OnInputDoneListener, SubmitBtnListener, BottomsheetListener {

    /**
     * Parsed with Gson from a message's data object. url comes from the "target" key, and
     * counselingNo is nullable so that it may be absent.
     */
    data class Link(@SerializedName("target")
                    val url: String,
                    @SerializedName("counselingNo")
                    val counselingNo: Int?) {

        fun contains(keyword: String): Boolean = url.contains(keyword)
    }

    /**
     * Created on first use. A java.util.Timer runs all its tasks one after another on a single
     * background thread. stopListen cancels it with its pending resend, and no resend is scheduled
     * after that.
     */
    private val timer: Timer by lazy { Timer() }
    /**
     * The most recently scheduled resend, which handleLoadMessage cancels. Each successful send
     * replaces it, so only the latest one can still be cancelled through this field.
     */
    private var reconnectTask: TimerTask? = null
    @Volatile
    private var listenStopped = false

    /**
     * Index of the item whose submit button was last shown through showSubmitBtn. sendData reads
     * the item at this index.
     */
    private var submitPosition: Int = 0
    /**
     * Filled by the loadData event and sent with every answer, keyword, message, alarm and emotion
     * request. It stays 0 until that event arrives.
     */
    private var counselingNo: Int = 0
    /**
     * Set when a "_submitText" option is picked. The next typeInputDone sends pendingInput
     * unchanged, adds no loading item and resets the flag.
     */
    private var submitTextPending = false
    private var connectRequested = false

    /**
     * Partner messages that are newer than this number get a typing delay in addMessages.
     */
    private var lastReadMessageNo = 0
    private var lastMessageNo = 0
    /**
     * Set by stopCurrentDialog and reset at the start of each addMessages batch. While it is true,
     * the batch shows the current message and then stops.
     */
    private var stopRequested = false

    /**
     * Separator appended after every typed message in pendingInput. Several inputs can be joined
     * this way, and the final separator is stripped by its length, which is five characters.
     */
    private val whitespace = "{!@#}"
    /**
     * Delay of 5000 ms before a scheduled resend runs.
     */
    private val reconnectWindow = 5 * 1000L

    /**
     * Holds typed text from sendMessage until a successful send in typeInputDone clears it.
     */
    private val pendingInput = StringBuilder()

    /**
     * Socket event names. startListen and stopListen use the same names.
     */
    private val loadMessageEvent = "loadMessageOfJaldeVelBot"
    private val loadDataEvent = "loadJaldeVelBotData"
    private val updateAlarmEvent = "updateMissionAlarm"

    private var userId = ""

    private val counselingNoKey = "counselingNo"
    private val preCounselingReportURL = "/preCounselingReport/?id="
    private val preCounselingReportListURL = "/preCounselingReport/list/"
    private val viewLetter = "viewLetter"
    private val myCoupon = "myCoupon"
    private val recommendPartnerButton = "recommendPartnerButton"

    /**
     * Kept as fields so that stopListen passes off the same listener instances that startListen
     * registered.
     */
    private val loadMessageListener = Emitter.Listener {
        handleLoadMessage(it)
    }

    private val loadDataListener = Emitter.Listener {
        handleLoadData(it)
    }

    private val updateAlarmListener = Emitter.Listener {
        handleAlarmSync(it)
    }

    /**
     * Registers this presenter for the adapter's item, input-done, submit and bottom-sheet
     * callbacks, and hands it to the view. After construction, both sides call back into it.
     */
    init {
        adapterView.setOnClickItemListener(this)
        adapterView.setOnClickInputDoneListener(this)
        adapterView.setSubmitBtnListener(this)
        adapterView.setBottomsheetListener(this)
        view.setPresenter(this)
    }

    private fun cacheEmojis(emojis: List<String>) {
        emojis.forEach { view.cacheEmojiResource(it) }
    }

    /**
     * On failure only a toast is shown, and the callback never runs.
     */
    private fun loadEmotionKeywords(callback: (result: EmotionRecordKeywordsResult) -> Unit) {
        mEmotionRecordRepository.getEmotionRecordKeywords(
                object : RecordApi.KeywordsCallback {
                    override fun onDataNotAvail() {
                        view.toast(R.string.info_network_no_connection)
                    }

                    override fun onSuccess(result: EmotionRecordKeywordsResult) {
                        callback(result)
                    }
                }
        )
    }

    /**
     * Builds a new TimerTask on each call, because a java.util.TimerTask can be scheduled only
     * once. When the reconnect succeeds, the callback runs; in the callers here it resends. When
     * it fails, nothing further is scheduled.
     */
    private fun createReconnectTask(callback: () -> Unit): TimerTask = object : TimerTask() {
        override fun run() {
            AppUtils.debug("Try reconnecting because of no connection")

            mBotSocketRepository.reconnect(userId, object : ChatService.ChatCallback {
                override fun onSuccess() {
                    callback()
                }

                override fun onFailed() {
                    // Do nothing
                }
            })
        }
    }

    /**
     * A payload whose text is exactly "{}" is ignored. Any other payload stores the counseling and
     * message numbers, caches the emoji links and resyncs the alarms.
     */
    private fun handleLoadData(it: Array<out Any>) {
        if (it[0].toString() == "{}") {
            return
        }

        val botData = ChatBotData.of(it[0].toString())

        counselingNo = botData.counselingNo
        lastReadMessageNo = botData.lastReadMessageNo
        lastMessageNo = botData.lastMessageNo

        cacheEmojis(botData.ttEmojiLink)
        view.syncAlarms(toAlarmIds(botData.missionAlarm))
    }

    /**
     * args[0] must be JSON array text. An empty array is reported through AppUtils.exception, and
     * nothing is added.
     */
    private fun parseMessages(vararg args: Any) {
        AppUtils.debug(args[0].toString())

        val parser = JsonParser()
        val messages = parser.parse(args[0].toString()).asJsonArray.toList()

        if (messages.isEmpty()) {
            AppUtils.exception("메시지가 비어있으면 안됩니다.")
            return
        }

        addMessages(messages)
    }

    /**
     * Before new messages are appended, a trailing typing item in OK state and a trailing menu
     * list are removed, so they do not stay above the reply.
     */
    private fun handleLoadMessage(it: Array<out Any>) {
        // 메시지를 받았으므로 로딩을 종료한다.
        adapterModel.last?.apply {
            if (isOnTyping() && isStateOk()) {
                adapterModel.removeOnTyping()
            }

            if (isMenuList()) {
                adapterModel.removeLast()
            }
        }

        // 리컨넥트 타이머가 작동하지 않게 한다.
        reconnectTask?.cancel()
        // All arguments are forwarded, but parseMessages reads only the first.
        parseMessages(*it)
    }

    /**
     * Links are matched by substring, in this order, and a link that matches none is ignored. For
     * example, a url containing "/preCounselingReport/?id=12" opens the report with the full url.
     */
    private fun handleAction(actionLink: Link) {
        when {
            actionLink.contains(preCounselingReportURL) -> view.moveToPreCounselingReport(actionLink.url)
            actionLink.contains(preCounselingReportListURL) -> view.moveToPreCounselingReportList(actionLink.url)
            actionLink.contains(myCoupon) -> view.moveToCoupon()
        }
    }

    // Partner messages newer than the last read one are shown after a typing delay
    private fun addMessages(messages: List<JsonElement>) {
        // Each batch starts unstopped. A stopCurrentDialog call made during the batch sets the
        // flag again.
        stopRequested = false
        // Messages are shown in the reverse of the order they were received.
        messages.reversed()
            .map { it.asJsonObject }
            .forEach {
                val d = ChannelMessage.of(it)
                // The real sender status is saved before it is overwritten with "ontyping". It
                // defaults to "partner" when absent.
                val senderStatus = d?.senderStatus ?: "partner"
                // When ChannelMessage.of returns null, the whole batch ends, because return inside
                // the inline forEach leaves addMessages.
                d?.apply {
                    uploadStatus = UploadStatus.UPLOAD_WAIT
                    this.senderStatus = "ontyping"
                } ?: return

                // The message is added first as a typing placeholder with UPLOAD_WAIT. updateLast
                // later replaces it in place.
                adapterModel.add(d)
                // After a stop request, the message gets its real status back but stays
                // UPLOAD_WAIT, and the rest of the batch is dropped.
                if (stopRequested) {
                    d.senderStatus = senderStatus
                    return
                }

                // Only partner messages newer than lastReadMessageNo wait. Older history and
                // client messages appear at once.
                if (d.isLatestThan(lastReadMessageNo) && senderStatus == "partner") {
                    // runBlocking returns only after the launched delay ends, so the calling
                    // thread waits, for example 75 ms for an emoji, before it shows the next
                    // message.
                    runBlocking {
                        launch(Dispatchers.Default) {
                            delay(d.getMessageDelay())
                        }
                    }
                }

                d.senderStatus = senderStatus
                d.uploadStatus = UploadStatus.UPLOAD_OK
                adapterModel.updateLast(d)
            }
    }

    /**
     * Emojis wait a fixed 75 ms. Other messages use a delay derived from their character count.
     */
    private fun ChannelMessage.getMessageDelay() = when {
        isEmoji() -> 75L
        else -> getDelayMillisByCharCount()
    }

    /**
     * Expands each alarm string into one id per listed day value. The first 20 characters are
     * dropped, the rest is split on "_", and field 2 is read as a comma list. For example, the
     * remainder "3_7_1,3_900" gives trost_mission_alarm_3_7_1_900 and
     * trost_mission_alarm_3_7_3_900. Each string needs more than 20 characters and at least four
     * fields, or substring or the index throws.
     */
    private fun toAlarmIds(times: List<String>): MutableList<String> {
        return times.flatMap { time ->
            val replace = time.substring(20)
            val args = replace.split("_")
            args[2]
                .split(",")
                .map { "trost_mission_alarm_${args[0]}_${args[1]}_${it}_${args[3]}" }
                .toList()
        }.toMutableList()
    }

    /**
     * The payload is a JSON array of strings, expanded the same way as the missionAlarm list in
     * loadData.
     */
    private fun handleAlarmSync(args: Array<out Any>) {
        val parser = JsonParser()
        val timeList = parser.parse(args[0].toString()).asJsonArray.map { it.asString }.toList()

        view.syncAlarms(toAlarmIds(timeList))
    }

    override fun connectSocket(userId: String) {
        // The flag is reset only when connecting fails, so while a connect is pending or done,
        // userIds from later calls are ignored.
        if (connectRequested) {
            return
        }
        connectRequested = true

        this.userId = userId

        // Success changes nothing here. Data arrives through the listeners that startListen
        // registers.
        mBotSocketRepository.connect(userId, titiTopic?.conversationKey() ?: "", object : ChatService.ChatCallback {
            override fun onSuccess() {
                // Do nothing
            }

            override fun onFailed() {
                connectRequested = false
                view.toast(R.string.info_network_check_internet_and_retry)
            }
        })
    }

    /**
     * The delete request needs only counselingNo and alarmId. missionId is just handed back to the
     * view on success, and a failure stays silent.
     */
    override fun deleteTime(missionId: Int, alarmId: Int, timer: List<TimerUnit>) {
        mMissionAlarm.deleteMissionAlarm(counselingNo, alarmId, object : MissionAlarmApi.AlarmActionCallback {
            override fun onSuccess() {
                view.onDeleteAlarm(missionId, alarmId)
            }

            override fun onDataNotAvail() {
                // Nothing to do here
            }
        })
    }

    /**
     * Runs when the adapter reports that input is finished. The view first finishes the client
     * text, then sends the input text.
     */
    override fun onInputDone() {
        view.onClientTextDone()
        view.onSendInputText()
    }

    /**
     * Handles a tapped option. A position of -1 means no item, and the call is ignored.
     */
    override fun onSelect(position: Int, key: String) {
        if (position == -1) return
        val item = adapterModel.getItem(position)

        // Every selection is first tracked as an analytics event with the message id, the next id
        // and the text. A JSONException is only printed, and handling continues.
        val jsonObject = JSONObject()
        var daMessage = ""
        var options : JsonObject? = null
        try {
            var msgId = key
            // A key such as "group/next" gives msgId "next". A key without "/" is used whole.
            if(key.contains("/")) msgId = key.split("/")[1]
            // The option text falls back to the item's own message when its options lack the key.
            val msgContent = item.options?.get(key)?.asString?:item.message

            jsonObject.put("페이지이름", "티티")
            jsonObject.put("플랫폼", "App")
            jsonObject.put("상품상세유형", "사용자")
            jsonObject.put("메세지id", item.messageId)
            jsonObject.put("다음메세지id", msgId)
            jsonObject.put("메세지내용", msgContent)
            TrostApplication.getTrostApplicationContext().mixpanel.track("티티", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // 제출 버튼이 클릭되었다면 키보드를 표시할 필요가 있다.
        if (key.endsWith("_submitText")) {
            // Submit keys send nothing here. They replace the last item with a submit placeholder
            // whose answerId is the item's no, so that the matching keyboard can show. For text,
            // the pending flag makes the next typeInputDone send pendingInput unchanged.
            val tmp = ChannelMessage()
            tmp.answerId = item.no
            tmp.type = "submitText"
            tmp.message = key
            adapterModel.updateLast(tmp)
            submitTextPending = true
            return

        } else if (key.endsWith("_submitNumber")) {
            // A number submit also carries messageAction and no for the answer that follows.
            val tmp = ChannelMessage()
            tmp.answerId = item.no
            tmp.type = "submitNumber"
            tmp.message = key
            tmp.messageAction = item.messageAction
            tmp.no = item.no

            adapterModel.updateLast(tmp)
            return

        } else if (key == "link") {
            // The item's data is parsed into a Link. The "link" key opens its url in the web view,
            // and "action" routes it through handleAction.
            val link = Gson().fromJson(item.data, Link::class.java)
            view.moveToCommonWeb(link.url)
            return
        } else if (key == "action") {
            val link = Gson().fromJson(item.data, Link::class.java)
            handleAction(link)
            return
        } else if (key == "emotionManager") {
            // Runs asynchronously: the feeling screen opens only after the keywords load.
            loadEmotionKeywords {
                view.moveToSelectFeeling(it)
            }
            return
        } else if (key == "missionAlarmManager") {
            // missionID defaults to -1 when absent. A missing title becomes the text "null",
            // because toString is called on a null value.
            val missionId = item.data?.get("options")?.asJsonObject?.get("missionID")?.asInt?:-1
            val title:String = item.data?.get("options")?.asJsonObject?.get("title")?.asString.toString()
            view.showAlarmSetting(missionId, title)
            return
        } else if (key.contains("missionAlarmManager") && key.contains("modify")) {
            // Exact "missionAlarmManager" keys are handled above, so this branch sees only longer
            // keys that also contain "modify". TimerUnits.from parses the key against the current
            // time.
            val title = item.data?.get("options")?.asJsonObject?.get("title")?.asString.toString()
            val splitted = TimerUnits.from(key, Calendar.getInstance())
            view.showAlarmModifySetting(splitted.missionId, splitted.alarmId, title, splitted.timeUnits)
            return
        }

        // Delete-all and stop-finish answers are shown as client messages. The last list item is
        // removed, the answer is sent, and then the view drops every alarm of the mission.
        if (key.contains("mission_update_alarm_delete_all_success") || key.contains("mission_stop_check_finish")) {
            var missionId = -1
            missionId = item.data?.get("options")?.asJsonObject?.get("missionID")?.asInt ?: missionId

            daMessage = item.options?.get(key)?.asString ?: ""
            item.apply {
                type = "message"
                senderStatus = "client"
                message = daMessage
            }.hideTyped()

            adapterModel.removeLast()

            options = item.data?.get("options")
                ?.asJsonObject
            sendAnswer(item, key, daMessage, options)
            view.onTotalDeleteAlarm(missionId)

        } else if (key == "counselingMain") {
            view.moveToCounselingList()

        } else {
            // These keys only open screens and send no answer.
            if (key == "findPartners") {
                view.moveToFindPartner()
            } else if (key == "trostCuration") {
                view.moveToCuration()
            } else if (key == myCoupon) {
                view.moveToCoupon()
            } else if (key == recommendPartnerButton) {
                val recommendedPartnerId = item.data?.getOrNull("partnerID").let {
                    it?.asString ?: ""
                }
                view.moveToProfile(recommendedPartnerId)
            } else {
                // Any other key is a plain answer. The item becomes a client message showing the
                // option's text, its typing UI is hidden, and the answer is sent with the options
                // from its data.
                daMessage = item.options?.get(key)?.asString ?: ""
                item.apply {
                    type = "message"
                    senderStatus = "client"
                    message = daMessage
                }.hideTyped()

                options = item.data?.get("options")
                    ?.asJsonObject

                sendAnswer(item, key, daMessage, options)
            }
        }
    }

    /**
     * All five arguments must be non-null, because !! throws NullPointerException otherwise. Both
     * result callbacks are ignored.
     */
    override fun selectFeeling(feeling: String?, emotion: String?, strength: Int?, added: String?, deleted: String?) {
        adapterModel.removeLast()

        val vo = EmotionKeywordVO(
                counselingNo,
                feeling!!,
                emotion!!,
                strength!!,
                added!!,
                deleted!!)

        mEmotionRecordRepository.postEmotionRecordKeywords(
                vo,
                object : RecordApi.MessageCallback {
                    override fun onDataNotAvail() {
                    }

                    override fun onSuccess(message: String) {
                    }
                }
        )
    }

    /**
     * Answers the latest input item with the chosen strength. The key is the item's message text
     * and the value is the number, so strength 4 sends "4". Options default to an empty object.
     */
    override fun selectStrength(strength: Int) {
        val tmp = adapterModel.getLastInput()
        tmp.messageAction = tmp.messageAction
        adapterModel.removeLast()
        val daMessage = tmp.message
        val daAnswer = strength.toString()
        val options = tmp.data?.get("options")
                ?.asJsonObject
                ?: JsonObject()
        sendAnswer(tmp, daMessage, daAnswer, options)
    }

    override fun selectTime(missionId: Int, title: String, dayWeek: String, time: String, alarmId: Int) {
        adapterModel.removeLast()
        // Day names are split on ", ", and names that fromKo does not recognise are dropped. The
        // rest are converted with forServer and joined with ",".
        val day = dayWeek
                .split(", ")
                .mapNotNull { TimerUnit.DayWeek.fromKo(it) }
                .map { it.forServer() }
                .toList()
                .joinToString(",")
        // An alarmId of 0 posts a new alarm, and any other value edits the existing one. Both
        // paths title each returned unit and group the units under the first unit's alarmId, so
        // first() needs a non-empty alarm list.
        if (alarmId == 0) {
            mMissionAlarm.postMissionAlarm(counselingNo, missionId, day, time, object : MissionAlarmApi.AlarmStatusCallback {
                override fun onDataNotAvail() {
                    // Nothing to do here
                }

                override fun onSuccess(status: AlarmState) {
                    // Other AlarmState values are ignored.
                    if (status is AlarmState.Alarms) {
                        val units = status.alarms.map {
                            TimerUnit.from(it)
                        }.map {
                            it.title = title
                            it
                        }.toList()
                        val units2 = TimerUnits.of(missionId, units.first().alarmId, units, Calendar.getInstance())
                        view.onRegisterAlarm(units2)
                    }
                }
            })
            return
        }

        mMissionAlarm.editMissionAlarm(counselingNo, missionId, alarmId, day, time, object : MissionAlarmApi.AlarmStatusCallback {
            override fun onDataNotAvail() {
                // Nothing to do here
            }

            override fun onSuccess(status: AlarmState) {
                if (status is AlarmState.Alarms) {
                    val units = status.alarms.map {
                        TimerUnit.from(it)
                    }.map {
                        it.title = title
                        it
                    }.toList()
                    val units2 = TimerUnits.of(missionId, units.first().alarmId, units, Calendar.getInstance())
                    view.onEditAlarm(units2)
                }
            }
        })
    }

    /**
     * Sends a "menuList" answer. The loading item is added on the main dispatcher, and the request
     * does not wait for it. On success a resend is scheduled after reconnectWindow. Because that
     * resend calls sendAnswer again, each successful resend schedules another one, until a message
     * batch cancels it or stopListen runs. A failure only shows a toast.
     */
    override fun sendAnswer(message: ChannelMessage, key: String, value: String, options: JsonObject?) {
        val answer = Answer(
                "menuList",
                counselingNo,
                key,
                value,
                message.messageAction,
                message.no,
                options)

        // 로딩 메시지 추가
        CoroutineScope(Dispatchers.Main).launch {
            adapterModel.addLoadingMessage()
        }

        mBotSocketRepository.sendAnswer(
                answer,
                object : ChatService.ChatCallback {

                    override fun onSuccess() {
                        reconnectTask = createReconnectTask { sendAnswer(message, key, value, options) }
                        // Scheduling on a cancelled Timer throws IllegalStateException, so this
                        // flag skips scheduling after stopListen.
                        if (!listenStopped) timer.schedule(reconnectTask, reconnectWindow)
                    }

                    override fun onFailed() {
                        view.toast(R.string.info_network_check_internet_and_retry)
                    }
                }
        )
    }

    /**
     * Reads the item at submitPosition, so showSubmitBtn must run first. The item becomes a client
     * keyword bubble and key is sent as both key and value. The two last list items are then
     * removed, and the action is tracked.
     */
    override fun sendData(key: String) {
        val item = adapterModel.getItem(submitPosition)
        item.apply {
            type = "submitKeywords"
            senderStatus = "client"
            message = key
        }.hideTyped()

        val options: JsonObject? = item.data?.get("options")?.asJsonObject
        sendKeyword(item, key, key, options)

        adapterModel.removeLast()
        adapterModel.removeLast()

        // mixpanel
        val jsonObject = JSONObject()
        try {
            jsonObject.put("페이지이름", "티티")
            jsonObject.put("플랫폼", "App")
            jsonObject.put("상품상세유형", "사용자")
            jsonObject.put("메세지id", item.messageId)
            jsonObject.put("다음메세지id", item.messageAction)
            jsonObject.put("메세지내용", key)
            TrostApplication.getTrostApplicationContext().mixpanel.track("티티", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as sendAnswer, but uses the "submitKeywords" type and sendKeywords,
     * and its resends repeat in the same way.
     */
    fun sendKeyword(message: ChannelMessage, key: String, value: String, options: JsonObject?) {
        val answer = Answer(
                "submitKeywords",
                counselingNo,
                key,
                value,
                message.messageAction,
                message.no,
                options
        )

        // 로딩 메시지 추가
        CoroutineScope(Dispatchers.Main).launch {
            adapterModel.addLoadingMessage()
        }
        mBotSocketRepository.sendKeywords(
                answer,
                object : ChatService.ChatCallback {

                    override fun onSuccess() {
                        reconnectTask = createReconnectTask { sendKeyword(message, key, value, options) }
                        if (!listenStopped) timer.schedule(reconnectTask, reconnectWindow)
                    }

                    override fun onFailed() {
                        view.toast(R.string.info_network_check_internet_and_retry)
                    }
                }
        )
    }

    /**
     * Empty text is ignored. Other text is shown at once as an UPLOAD_WAIT bubble and only queued
     * for sending. For example, "hi" followed by "ok" leaves pendingInput as "hi{!@#}ok{!@#}".
     */
    override fun sendMessage(message: String) {
        if (message.isEmpty()) {
            return
        }

        pendingInput.append(message + whitespace)

        val tmp = ChannelMessage()
        tmp.message = message
        tmp.type = "message"
        tmp.uploadStatus = UploadStatus.UPLOAD_WAIT
        tmp.time = SmartDate().to12
        // Ties the bubble to the latest input item through that item's no.
        tmp.answerId = adapterModel.getLastInput().no
        adapterModel.add(tmp)

        // 제출 키보드를 없애고 일반 키보드를 띄운다.
        view.onSendMessage()
    }

    override fun showBottomsheet(index: Int, args: List<String>, title: String) {
        view.showBottomSheet(index, args, title)
    }

    override fun showFeeling() {
        loadEmotionKeywords {
            view.moveToSelectFeeling(it)
        }
    }

    /**
     * Stores the position so that sendData knows which item to submit.
     */
    override fun showSubmitBtn(flag: Boolean, position: Int) {
        view.showSubmitBtn(flag)
        submitPosition = position
    }

    /**
     * Must run before message batches can be shown. The listeners stay registered until
     * stopListen.
     */
    override fun startListen() {
        mSocket.on(loadMessageEvent, loadMessageListener)
        mSocket.on(loadDataEvent, loadDataListener)
        mSocket.on(updateAlarmEvent, updateAlarmListener)
    }

    /**
     * Ignored when the list is empty. Setting stopRequested cuts short any batch that addMessages
     * is showing. The stop request names the last item's no, and on success the input is reset on
     * the main dispatcher.
     */
    override fun stopCurrentDialog(key: String, name: String) {
        if (adapterModel.isEmpty()) return
        stopRequested = true

        // 마지막 메시지는 최신이어야 한다.
        adapterModel.last?.also {
            mBotSocketRepository.stopConversation(key, name, counselingNo, it.no, object : ChatService.ChatCallback {
                override fun onSuccess() {
                    // 입력창을 초기화한다.
                    CoroutineScope(Dispatchers.Main).launch {
                        view.onSendInputText()
                    }
                }

                override fun onFailed() {
                    // Do nothing
                }
            })
        }
    }

    override fun stopListen() {
        mSocket.off(loadMessageEvent, loadMessageListener)
        mSocket.off(loadDataEvent, loadDataListener)
        mSocket.off(updateAlarmEvent, updateAlarmListener)
        // With loadMessage off, nothing would cancel a pending resend.
        listenStopped = true
        timer.cancel()
    }

    override fun submitBottomsheet(index: Int, args: List<String>) {
        adapterView.setSubmitBottomSheetListener(index, args)
    }

    // True --> 전송 완료
    // False --> 실패 처리
    // 문자를 보내기 전에 마지막 메시지의 버튼을 'invisible' 하게 처리해야 한다.
    override fun typeInputDone(position: Int): Boolean {
        // When not connected, returns false before any state changes, so pendingInput is kept for
        // a later try. position is looked up as a message no, and when no item matches,
        // IllegalStateException is thrown.
        if (!mBotSocketRepository.isConnected()) {
            return false
        }

        // 최신 Speech의 버튼을 hidden 하게 만든다.
        adapterModel.last?.hideTyped()

        // 유효성 검사도 포함된다.
        // 지금 서비스 제출 버튼을 누른 대화가 있는 find한다.
        val item = adapterModel.findByNo(position) ?: throw IllegalStateException()

        // A pending text submit sends all of pendingInput, trailing separator included. Otherwise
        // a loading item is added and the last separator is stripped, so "hi{!@#}ok{!@#}" becomes
        // "hi{!@#}ok". That path needs at least one prior sendMessage, or the substring end is
        // negative and throws.
        val answer = if (submitTextPending) {
            submitTextPending = false

            MessageAnswerVO(
                    item.type,
                    counselingNo,
                    item.messageAction,
                    pendingInput.toString(),
                    action = "",
                    item.no,
                    item.data?.get("options")?.asJsonObject ?: JsonObject()
            )

        } else {
            // 지금 작업 중임을 나타내는 화면을 보여준다.
            adapterModel.addLoadingMessage()

            MessageAnswerVO(
                    item.type,
                    counselingNo,
                    item.messageAction,
                    pendingInput.substring(0, pendingInput.length - whitespace.length),
                    action = "",
                    item.no,
                    item.data?.get("options")?.asJsonObject ?: JsonObject()
            )

        }
        //mixpanel
        val jsonObject = JSONObject()
        // The tracked ids come from getLastInput, not from the item found above.
        try {
            jsonObject.put("페이지이름", "티티")
            jsonObject.put("플랫폼", "App")
            jsonObject.put("상품상세유형", "사용자")
            jsonObject.put("메세지id", adapterModel.getLastInput().messageId)
            jsonObject.put("다음메세지id", adapterModel.getLastInput().messageAction)
            jsonObject.put("메세지내용", pendingInput.substring(0, pendingInput.length - whitespace.length))

            TrostApplication.getTrostApplicationContext().mixpanel.track("티티", jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mBotSocketRepository.sendMessage(
                answer,
                object : ChatService.ChatCallback {
                    // On success, cleanup runs on the main dispatcher. It removes
                    // count(whitespace) + 1 trailing items and only then clears pendingInput, so
                    // the clear must stay after the count.
                    override fun onSuccess() {
                        // pending input을 제거해 준다.
                        CoroutineScope(Dispatchers.Main).launch {
                            // 입력 중이라는 메시지를 제거하기 위해 pending 메시지의 갯수를 센다.
                            val size = pendingInput.count(whitespace) + 1

                            // 로딩 UI 제거
                            for (i in 1..size) {
                                adapterModel.removeLast()
                            }

                            view.onSendInputText()
                            pendingInput.clear()
                        }

                        // Resends the same MessageAnswerVO once after reconnecting, if no loadMessage
                        // event arrives first.
                        reconnectTask = createReconnectTask {
                            // Unlike the resend in sendAnswer, this one resends the same answer
                            // once and schedules nothing further.
                            mBotSocketRepository.sendMessage(answer, object : ChatService.ChatCallback {
                                override fun onSuccess() {
                                    // Do nothing
                                }

                                override fun onFailed() {
                                    // Do nothing
                                }
                            })
                        }
                        if (!listenStopped) timer.schedule(reconnectTask, reconnectWindow)
                    }

                    override fun onFailed() {
                    }
                }
        )

        // True means the request was handed to the service, not that it succeeded. onFailed leaves
        // pendingInput and the pending bubbles in place.
        return true
    }
}
