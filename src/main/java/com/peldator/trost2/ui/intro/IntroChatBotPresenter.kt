/*
 * Runs the intro chatbot conversation over a socket. Bot messages and counseling data arrive as
 * socket events and are appended to the message list, with a typing pause before each new partner
 * message. User actions are turned into answers sent through the chat service: menu choices, typed
 * text, keywords, feeling choices and alarm times. Each send that succeeds schedules a
 * reconnect-and-resend after 5 s, and that retry is cancelled when the next bot message arrives.
 * counselingNo, lastReadMessageNo, messageBuffer, submitTextMode and dialogStopped are shared
 * between the handlers, and startListen must run before events can arrive.
 */
package com.peldator.trost2.ui.intro

import alarm.dialog.AlarmState
import app.chat.ChannelMessage
import app.chat.getDelayMillisByCharCount
import app.chat.isEmoji
import app.chat.isMenuList
import app.chat.isOnTyping
import app.chat.isStateOk
import chatbot.model.ChatBotData
import app.chatbot.intro.BotMessageAdapter
import app.chatbot.intro.ChatMessageList
import app.chatbot.intro.ChatView
import chat2.ChatService
import chat2.ChatServiceImpl
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.peldator.trost2.StringResourceIds
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits
import com.peldator.trost2.data.emotionrecord.model.EmotionKeywordVO
import app.core.count
import app.emotion.qna.QnaEmotionRepository
import app.emotion.qna.RecordApi
import app.emotion.EmotionRecordKeywordsResult
import app.helper.AppUtils
import io.socket.emitter.Emitter
import app.json.ext.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import counseling.letter.CounselingLetterRepository
import mission.MissionAlarmRepository
import app.mission2.MissionAlarmApi
import org.json.JSONException
import org.json.JSONObject
import chatbot.model.SelectorAnswerVO as Answer
import chatbot.model.MessageAnswerVO
import app.session.SocketClient
import chat.upload.UploadStatus
import app.util3.SmartDate
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class IntroChatBotPresenter(
    private val view: IntroView, private val adapterView: ChatView,
    private val adapterModel: ChatMessageList,
    private val mBotSocketRepository: ChatServiceImpl,
    private val mEmotionRecordRepository: QnaEmotionRepository,
    private val mLetterRepository: CounselingLetterRepository,
    private val mMissionAlarm: MissionAlarmRepository,
    private val mSocket: SocketClient // 소켓 인스턴스

) : IntroChatBotView, BotMessageAdapter.OnSelectorListener, BotMessageAdapter.OnInputDoneListener,
    BotMessageAdapter.SubmitBtnListener, BotMessageAdapter.BottomsheetListener {

  /**
   * Holds only the most recently scheduled retry. Each successful sendAnswer, sendKeyword or
   * typeInputDone send replaces it, and handleLoadMessage cancels it when the bot replies.
   */
  private var reconnectTask: TimerTask? = null

  /**
   * Set by the first connectSocket call and not cleared anywhere in this class, so later calls
   * return before touching userId or connecting again.
   */
  private var connecting = false

  // 하단 submit 버튼이 가리키는 아이템 위치
  private var submitPosition = 0

  // 주관식인지 여부 조사하는 플래그
  private var submitTextMode = false

  // 소켓에 필요한 정보들
  private var counselingNo = 0 // 의뢰번호
  private var lastReadMessageNo = 0 // 마지막으로 읽은 메시지 번호
  private var lastMessageNo = 0 // 마지막 메시지 번호
  /**
   * Set by stopCurrentDialog and cleared at the start of each appendMessages batch. While it is
   * true, the batch stops after adding its next message.
   */
  private var dialogStopped = false

  /**
   * The Timer and its thread are created only when the first retry is scheduled. stopListen
   * cancels it with its pending retry, and no retry is scheduled after that.
   */
  private val timerLazy : Lazy<Timer> = lazy { createTimer() }
  /**
   * Volatile because socket callback threads read it and stopListen writes it, so a scheduled send
   * sees the stop without extra locking.
   */
  @Volatile
  private var listenStopped = false

  private var userId: String = ""

  // 입력받은 메시지를 모을 버퍼
  private val messageBuffer = StringBuilder()
  /**
   * The separator is 5 characters long, and typeInputDone depends on that when it strips the
   * trailing separator with length-5.
   */
  private val messageSeparator = "{!@#}"

  /**
   * Time a successful send waits for a bot reply before the reconnect-and-resend task fires.
   */
  private val reconnectDelayMillis = 5000L
  private val counselingNoKey = "counselingNo"
  private val preCounselingReportPath = "/preCounselingReport/?id="
  private val preCounselingReportListPath = "/preCounselingReport/list/"
  private val viewLetterKey = "viewLetter"
  private val couponKey = "myCoupon"
  private val recommendPartnerKey = "recommendPartnerButton"

  private val loadMessageEvent = "loadMessageOfJaldeVelBot"
  private val loadDataEvent = "loadJaldeVelBotData"
  private val updateMissionEvent = "updateMissionAlarm"

  /**
   * Kept as fields so stopListen can pass the exact instances given to mSocket.on, which off needs
   * to unregister them.
   */
  private val loadMessageListener = Emitter.Listener { os ->
    handleLoadMessage(*os)
  }
  private val loadDataListener = Emitter.Listener { os ->
    applyCounselingStatus(*os)
  }

  private val updateMissionListener = Emitter.Listener { os ->
    parseKeywordList(*os)
  }

  /**
   * Registers this presenter with the adapter and the view in the constructor, so selections and
   * input callbacks reach it from the first bind.
   */
  init {
    adapterView.setOnClickItemListener(this)
    adapterView.setOnClickInputDoneListener(this)
    adapterView.setSubmitBtnListener(this)
    adapterView.setBottomsheetListener(this)
    view.setPresenter(this )
  }

  private fun createTimer() : Timer {
    return Timer()
  }

  private fun getTimer() : Timer {
    return timerLazy.value
  }

  private fun cacheEmojis(emojis: List<String>) {
    emojis.forEach {
      view.cacheEmojiResource(it)
    }
  }

  /**
   * Emoji messages get a fixed 75 ms pause, while other messages wait in proportion to their
   * length as computed by the ChannelMessage helper.
   */
  private fun getMessageDelay(message: ChannelMessage) : Long {
    return if (message.isEmoji()) {
      75
    } else {
      message.getDelayMillisByCharCount()
    }
  }

  /**
   * On onDataNotAvail the user only sees a network toast, and callback is not invoked, so no
   * feeling screen opens.
   */
  private fun loadEmotionKeywords(callback: (EmotionRecordKeywordsResult) -> Unit) {
    mEmotionRecordRepository.getEmotionRecordKeywords(object : RecordApi.KeywordsCallback {
      override fun onDataNotAvail() {
        view.toast(StringResourceIds.info_network_no_connection)
      }

      override fun onSuccess(result: EmotionRecordKeywordsResult) {
        callback(result)
      }
    })
  }

  /**
   * A failed reconnect is dropped silently. Only a successful reconnect runs callback, which
   * resends the original payload.
   */
  private fun createReconnectTask(callback: () -> Unit): TimerTask {
    return object : TimerTask() {
      override fun run() {
        AppUtils.debug("Try reconnecting because of no connection")
        mBotSocketRepository.reconnect(userId, object : ChatService.ChatCallback {
          override fun onFailed() {
            // nothing to do
          }

          override fun onSuccess() {
            callback()
          }
        })
      }
    }
  }

  /**
   * An empty "{}" payload leaves the current values unchanged. Otherwise counselingNo feeds every
   * outgoing answer and lastReadMessageNo decides which incoming messages get a typing pause.
   */
  private fun applyCounselingStatus(vararg os: Any){
    if(os[0].toString().equals("{}")) return
    // 채팅봇에 필요한 정보 초기 업데이트
    ChatBotData.of(os[0].toString()).let {
      counselingNo = it.counselingNo
      lastReadMessageNo = it.lastReadMessageNo
      lastMessageNo = it.lastMessageNo
      cacheEmojis(it.ttEmojiLink)
    }
  }

  /**
   * args[0] must be JSON array text. An empty array is reported through AppUtils.exception and
   * nothing is appended.
   */
  private fun handleChatBotMessages(vararg args: Any) {
    AppUtils.debug(args[0].toString())

    val messages = JsonParser().parse(args[0].toString()).asJsonArray.toList()
    if(messages.isEmpty()){
      AppUtils.exception("메시지가 비어있으면 안됩니다.")
      return
    }

    appendMessages(messages)
  }

  /**
   * Clears the waiting indicators before the new batch. An on-typing row in OK state and a
   * trailing menu list are removed, so the bot's reply replaces them.
   */
  private fun handleLoadMessage(vararg os: Any) {
    adapterModel.last?.run {
      if (isOnTyping() && isStateOk()) {
        adapterModel.removeOnTyping()
      }
      if (isMenuList()) {
        adapterModel.removeLast()
      }
    }

    // 메시지 받으면 recconect guard 지우도록 해야함
    reconnectTask?.cancel()
    handleChatBotMessages(*os)
  }

  /**
   * Matches by substring on the link URL. A link that fits none of the cases is ignored.
   */
  private fun handleActionLink(link: Link) {
    when {
      link.contains(preCounselingReportPath) -> {
        view.moveToPreCounselingReport(link.url)
      }
      link.contains(preCounselingReportListPath) -> {
        view.moveToPreCounselingReportList(link.url)
      }
      link.contains(couponKey) -> {
        view.moveToCoupon()
      }
      else -> {
        // do nothing
      }
    }
  }

  /**
   * Walks the array in reverse order. Each message is first added as an on-typing row in wait
   * state, and after its pause it is restored to its real sender status and re-set as the last row
   * in OK state.
   */
  private fun appendMessages(messages: List<JsonElement>) {
    dialogStopped = false
    messages.reversed().map { it.asJsonObject }
        .forEach {
          val message = ChannelMessage.of(it)
          val senderStatus = message?.senderStatus ?: "partner"
          message?.uploadStatus = UploadStatus.UPLOAD_WAIT
          message?.senderStatus = "ontyping"
          // Because forEach is inline, this return leaves appendMessages entirely, so a message
          // that fails to parse also drops every message after it in the batch.
          message ?: return

          adapterModel.add(message)

          // When a dialog stop arrives mid-batch, the row just added gets its sender status back
          // and the rest of the batch is skipped.
          if(dialogStopped) {
            message.senderStatus = senderStatus
            return
          }

          // Only newer partner messages pause. A missing sender status counts as "partner", so
          // such messages pause too, while client messages are shown at once.
          if (message.isLatestThan(lastReadMessageNo)) {
            val isMine = senderStatus != "partner"
            if(!isMine)  {
              // runBlocking holds the calling thread until the child delay finishes, so messages
              // in one batch appear one after another.
              runBlocking {
                launch(Dispatchers.Default) {
                  delay(getMessageDelay(message))
                }
              }
            }
          }
          message.senderStatus = senderStatus
          message.uploadStatus = UploadStatus.UPLOAD_OK
          adapterModel.updateLast(message)
        }
  }

  private fun onEmotionSelected(it: EmotionRecordKeywordsResult) {
    view.moveToSelectFeeling(it)
  }

  private fun onEmotionFeelingShown(it: EmotionRecordKeywordsResult) {
    view.moveToSelectFeeling(it)
  }

  private fun parseKeywordList(vararg os: Any) {
    val keywords = JsonParser().parse(os[0].toString()).asJsonArray.map { it.asString }
  }

  override fun connectSocket(userId: String) {
    if(connecting) return

    connecting = true
    this.userId = userId
    mBotSocketRepository.connect(userId, "", object : ChatService.ChatCallback{
      override fun onFailed() {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
      }
      override fun onSuccess() {
        // nothing to do after socket connection
      }
    })

  }

  /**
   * Only counselingNo and alarmId reach the repository, and neither callback acts on the result.
   */
  override fun deleteTime(missionId: Int, alarmId: Int, timer: List<TimerUnit>) {
    mMissionAlarm.deleteMissionAlarm(counselingNo, alarmId, object : MissionAlarmApi.AlarmActionCallback {
      override fun onDataNotAvail() {
      }

      override fun onSuccess() {
      }
    })
  }

  /**
   * Sends an analytics event for each selection, then picks the first branch that matches key.
   * Most branches either open a screen or rewrite the selected row as a client message and send it
   * as an answer.
   */
  override fun onSelect(position: Int, key: String) {
    if(position == -1) return // 무시한다.
    val item = adapterModel.getItem(position)

    val json = JSONObject()
    try {
      // Keeps the segment after the first slash, so "menu/42" is tracked as next message id "42",
      // and "a/b/c" gives "b".
      val onlyKey = if(key.contains("/")) {
        key.split("/")[1]
      } else {
        key
      }
      // Uses the option text for key when one exists and otherwise falls back to the row's own
      // message.
      val content = item.options?.get(key)?.asString ?: item.message
      json.put("페이지이름", "티티")
      json.put("플랫폼", "App")
      json.put("상품상세유형", "사용자")
      json.put("메세지id", item.messageId)
      json.put("다음메세지id", onlyKey)
      json.put("메세지내용", content)
      TrostApplication.getTrostApplicationContext().mixpanel.track("티티", json)
    } catch (e: JSONException) {
      e.printStackTrace()
    }

    // The submitText and submitNumber cases replace the last row with an input row. submitTextMode
    // tells the next typeInputDone to send the buffer whole.
    if (key.endsWith("_submitText")) {
      // 주관식 처리
      val answer = ChannelMessage()
      answer.answerId = item.no
      answer.type = "submitText"
      answer.message = key
      adapterModel.updateLast(answer)
      submitTextMode = true
      return
    } else if (key.endsWith("_submitNumber")) {
      val answer = ChannelMessage()
      answer.answerId = item.no
      answer.type = "submitNumber"
      answer.message = key
      answer.messageAction = item.messageAction
      answer.no = item.no

      adapterModel.updateLast(answer)
      return
    } else if (key == "link") {
      val link = Gson().fromJson(item.data, Link::class.java)
      view.moveToCommonWeb(link.url)
      return
    } else if (key == "action") {
      val link = Gson().fromJson(item.data, Link::class.java)
      handleActionLink(link)
      return
    } else if (key == "emotionManager") {
      loadEmotionKeywords {
        onEmotionSelected(it)
      }
      return
    } else if (key == "missionAlarmManager") {
      // -1 and an empty title remain when item data has no options or the fields are missing.
      var missionId = -1
      var title = ""
      item.data?.get("options")?.asJsonObject?.get("missionID")?.let {
        missionId = it.asInt
      }
      item.data?.get("options")?.asJsonObject?.get("title")?.asString?.let {
        title = it
      }
      view.showAlarmSetting(missionId, title)
      return
    } else if (key.contains("missionAlarmManager") && key.contains("modify")) {
      var title = ""
      item.data?.get("options")?.asJsonObject?.get("title")?.asString?.let {
        title = it
      }
      val newAlarm = TimerUnits.from(key, Calendar.getInstance())
      view.showAlarmModifySetting(newAlarm.missionId, newAlarm.alarmId, title, newAlarm.timeUnits.toMutableList())
      return
    }

    // Unlike the default branch, this one also removes the last row before sending.
    if (key.contains("mission_update_alarm_delete_all_success")
        || key.contains("mission_stop_check_finish")) {
      item.data?.get("options")?.asJsonObject?.get("missionID")?.asInt

      var selected = ""
      item.options?.get(key)?.asString?.let {
        selected = it
      }
      item.type = "message"
      item.senderStatus = "client"
      item.message = selected
      item.hideTyped()
      adapterModel.removeLast()
      val options = item.data?.get("options")?.asJsonObject
      sendAnswer(item, key, selected, options)
    } else if (key == "counselingMain") {
      view.moveToCounselingList()
    } else if (key == "findPartners") {
      view.moveToFindPartner()
    } else if (key.startsWith("hctrost")) {
      view.moveToScheme(key)
    } else {
      // This check does not return, so a curation key opens curation and then also goes through
      // the branches below, normally ending in sendAnswer.
      if (key.contains("trostCuration")) {
        view.moveToCuration()
      }
      if (key == couponKey) {
        view.moveToCoupon()
      } else if (key == recommendPartnerKey) {
        // An empty partnerId is passed when item data lacks "partnerID".
        var partnerId: String = ""
        item.data?.let { data ->
          data.getOrNull("partnerID")?.asString?.let {
            partnerId = it
          }
        }
        view.moveToProfile(partnerId)
      } else {
        // 메시지 정보를 구해야 한다.
        var selected = ""
        item.options?.get(key)?.asString?.let {
          selected = it
        }
        item.type = "message"
        item.senderStatus = "client"
        item.message = selected
        item.hideTyped()
        val options = item.data?.get("options")?.asJsonObject
        sendAnswer(item, key, selected, options)
      }
    }
  }

  /**
   * All four strings must be non-null, since !! throws otherwise. The last row is removed before
   * posting, and the post result is not acted on.
   */
  override fun selectFeeling(feeling: String?, emotion: String?, strength: Int, added: String?, deleted: String?) {
    adapterModel.removeLast()
    val vo =
        EmotionKeywordVO(
            counselingNo,
            feeling!!,
            emotion!!,
            strength,
            added!!,
            deleted!!
        )

    mEmotionRecordRepository.postEmotionRecordKeywords(vo, object : RecordApi.MessageCallback {
      override fun onDataNotAvail() {
      }

      override fun onSuccess(message: String) {
      }

    })
  }

  /**
   * Answers the last input row with its own message as the key and the strength as a decimal
   * string, with an empty options object when the data has none.
   */
  override fun selectStrength(strength: Int) {
    var item = adapterModel.getLastInput()
    item.messageAction = item.messageAction
    adapterModel.removeLast()
    val optionMessage = item.message
    val options =
      item.data?.get("options")?.asJsonObject ?: JsonObject()
    sendAnswer(
        item,
        optionMessage,
        strength.toString(),
        options
    )
  }

  override fun selectTime(
      missionId: Int,
      title: String,
      dayWeek: String,
      time: String,
      alarmId: Int
  ) {
    adapterModel.removeLast()
    // Splits on ", " so "A, B" becomes two names. Names fromKo cannot map are dropped, and the
    // rest are joined with "," in server form.
    val items = dayWeek.split(", ").mapNotNull { ko -> TimerUnit.DayWeek.fromKo(ko) }
    val dayWeekService = items.map { it.forServer() }
        .joinToString(",")
    // alarmId 0 means a new alarm to post, and any other id edits that alarm.
    if (alarmId == 0) {
      mMissionAlarm.postMissionAlarm(counselingNo,missionId, dayWeekService, time, object : MissionAlarmApi.AlarmStatusCallback {
        override fun onDataNotAvail() {
        }

        override fun onSuccess(status: AlarmState) {
          if (status is AlarmState.Alarms) {
            val alarms = status.alarms.map { TimerUnit.from(it) }
            alarms.forEach {it.title = title }
            val newAlarmId = alarms.first().alarmId
            TimerUnits.of(missionId, newAlarmId, alarms, Calendar.getInstance())
          }
        }
      })
    } else {
      mMissionAlarm.editMissionAlarm(counselingNo,missionId, alarmId, dayWeekService, time, object : MissionAlarmApi.AlarmStatusCallback {
        override fun onDataNotAvail() {

        }

        override fun onSuccess(status: AlarmState) {
          if (status is AlarmState.Alarms) {
            val alarms = status.alarms.map { TimerUnit.from(it) }
            alarms.forEach {it.title = title }
            val newAlarmId = alarms.first().alarmId
            TimerUnits.of(missionId, newAlarmId, alarms, Calendar.getInstance())
          }
        }
      })
    }
  }

  /**
   * Every answer sent here is typed "menuList" and tagged with the current counselingNo and the
   * message's action and number.
   */
  override fun sendAnswer(message: ChannelMessage, key: String, value: String, data: JsonObject?) {

    val answer =
      Answer(
        "menuList",
        counselingNo,
        key,
        value,
        message.messageAction,
        message.no,
        data
      )
    // The loading row is added on the main dispatcher, since this can be called from socket
    // callback threads.
    CoroutineScope(Dispatchers.Main).launch {
      adapterModel.addLoadingMessage()
    }
    mBotSocketRepository.sendAnswer(answer, object : ChatService.ChatCallback {
      override fun onFailed() {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
      }

      override fun onSuccess() {
        // The retry calls sendAnswer again, so a resend that succeeds schedules yet another retry
        // until handleLoadMessage or stopListen intervenes.
        reconnectTask = createReconnectTask() {
          sendAnswer(message, key, value, data)
        }
        if (!listenStopped) getTimer().schedule(reconnectTask, reconnectDelayMillis)
      }
    })
  }

  /**
   * Uses the row position recorded by showSubmitBtn. That row is rewritten as a client
   * submitKeywords message, and its key is also used as the value.
   */
  override fun sendData(key: String) {
    val item = adapterModel.getItem(submitPosition)

    item.type = "submitKeywords"
    item.senderStatus = "client"
    item.message = key
    item.hideTyped()
    val options = item.data?.get("options")?.asJsonObject

    sendKeyword(item, key, key, options)
    // Two rows are removed from the end after the keywords are sent.
    adapterModel.removeLast()
    adapterModel.removeLast()

    val json = JSONObject()
    try {
      json.put("페이지이름", "티티")
      json.put("플랫폼", "App")
      json.put("상품상세유형", "사용자")
      json.put("메세지id", item.messageId)
      json.put("다음메세지id", item.messageAction)
      json.put("메세지내용", key)
      TrostApplication.getTrostApplicationContext().mixpanel.track("티티", json)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
  }

  /**
   * Same send-and-retry flow as sendAnswer, but typed "submitKeywords" and sent through
   * sendKeywords.
   */
  fun sendKeyword(message: ChannelMessage, key: String, value: String, data: JsonObject?) {

    val answer =
      Answer(
        "submitKeywords",
        counselingNo,
        key,
        value,
        message.messageAction,
        message.no,
        data
      )
    CoroutineScope(Dispatchers.Main).launch {
      adapterModel.addLoadingMessage()
    }
    mBotSocketRepository.sendKeywords(answer, object : ChatService.ChatCallback {
      override fun onFailed() {
        view.toast(StringResourceIds.info_network_check_internet_and_retry)
      }

      override fun onSuccess() {
        reconnectTask = createReconnectTask() {
          sendKeyword(message, key, value, data)
        }
        if (!listenStopped) getTimer().schedule(reconnectTask, reconnectDelayMillis)
      }
    })
  }

  /**
   * Only buffers the text and shows a pending row. Nothing is sent until typeInputDone, and each
   * entry ends with the separator, e.g. "hi" then "ok" gives "hi{!@#}ok{!@#}".
   */
  override fun sendMessage(message: String) {
    if (message.count() == 0) return
    messageBuffer.append(message + messageSeparator)

    val x = ChannelMessage()
    x.message = message
    x.type = "message"
    x.uploadStatus = UploadStatus.UPLOAD_WAIT
    x.time = SmartDate().to12
    // Links the pending row to the last input row the bot is waiting on.
    x.answerId = adapterModel.getLastInput().no
    adapterModel.add(x)
    view.onSendMessage()
  }

  override fun showBottomsheet(index: Int, args: List<String>, title: String) {
    view.showBottomSheet(index, args, title)
  }

  override fun showFeeling() {
    loadEmotionKeywords {
      onEmotionFeelingShown(it)
    }
  }

  /**
   * Records which row sendData will submit when the button is pressed.
   */
  override fun showSubmitBtn(flag: Boolean, position: Int) {
    view.showSubmitBtn(flag)
    submitPosition = position
  }

  /**
   * The same listener instances are registered for bot messages, counseling data and mission
   * updates.
   */
  override fun startListen() {
    mSocket.on(loadMessageEvent, loadMessageListener)
    mSocket.on(loadDataEvent, loadDataListener)
    mSocket.on(updateMissionEvent, updateMissionListener)
  }

  /**
   * Does nothing on an empty list. Otherwise it asks the service to stop the conversation at the
   * last row's number, and the view's onSendInputText runs on the main dispatcher only when that
   * succeeds.
   */
  override fun stopCurrentDialog(key: String, name: String) {
    if (adapterModel.isEmpty()) return

    dialogStopped = true
    adapterModel.last?.no?.let {
      mBotSocketRepository.stopConversation(key, name, counselingNo, it, object: ChatService.ChatCallback {
        override fun onFailed() {
          // nothing to do after failed stopping conversation
        }

        override fun onSuccess() {
          CoroutineScope(Dispatchers.Main).launch {
            view.onSendInputText()
          }
        }

      })
    }

  }

  override fun stopListen() {
    mSocket.off(loadMessageEvent, loadMessageListener)
    mSocket.off(loadDataEvent, loadDataListener)
    mSocket.off(updateMissionEvent, updateMissionListener)
    // With loadMessage off, nothing would cancel a pending retry.
    listenStopped = true
    if (timerLazy.isInitialized()) getTimer().cancel()
  }

  override fun submitBottomsheet(index: Int, args: List<String>) {
    adapterView.setSubmitBottomSheetListener(index, args)
  }

  /**
   * Returns false without sending when the socket is down, leaving the buffered text in place for
   * a later attempt.
   */
  override fun typeInputDone(position: Int) : Boolean {
    // 입력 표시를 숨기고, 사용자 버퍼를 핸들링
    if (!mBotSocketRepository.isConnected()) {
      return false
    }
    adapterModel.last?.hideTyped()

    // position is matched against row numbers through findByNo, and no match throws.
    val clickedItem = adapterModel.findByNo(position) ?: throw IllegalStateException()
    val message: MessageAnswerVO
    // A submitText answer sends the buffer as is, and clearing the flag ties it to this one send.
    if (submitTextMode) {
      submitTextMode = false
      message = MessageAnswerVO(clickedItem.type, counselingNo, clickedItem.messageAction, messageBuffer.toString(), "", clickedItem.no, clickedItem.data?.get("options")?.asJsonObject ?: JsonObject())
    } else {
      adapterModel.addLoadingMessage()
      // Strips the final 5-character separator, so "hi{!@#}ok{!@#}" is sent as "hi{!@#}ok". The
      // buffer must hold at least one entry here.
      message = MessageAnswerVO(clickedItem.type, counselingNo, clickedItem.messageAction, messageBuffer.substring(0, messageBuffer.length-5), "", clickedItem.no, clickedItem.data?.get("options")?.asJsonObject ?: JsonObject())
    }

    val json = JSONObject()
    try {
      json.put("페이지이름", "티티")
      json.put("플랫폼", "App")
      json.put("상품상세유형", "사용자")
      json.put("메세지id", adapterModel.getLastInput().messageId)
      json.put("다음메세지id", adapterModel.getLastInput().messageAction)
      json.put("메세지내용", messageBuffer.substring(0, messageBuffer.length-5))
      TrostApplication.getTrostApplicationContext().mixpanel.track("티티", json)
    } catch (e: JSONException) {
      e.printStackTrace()
    }

    mBotSocketRepository.sendMessage(message, object : ChatService.ChatCallback {
      override fun onFailed() {
        // nothing to do after failing sending message
      }

      override fun onSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
          // The retry below resends with this same callback. Once the first success has cleared
          // the buffer, later successes skip removing rows.
          if (messageBuffer.isEmpty()) return@launch
          val cnt = messageBuffer.count(messageSeparator) + 1
          for (i in 1..cnt) {
            adapterModel.removeLast()
          }
          view.onSendInputText()
          messageBuffer.clear()
        }
        reconnectTask = createReconnectTask() {
          // `this` here is the enclosing ChatCallback. A resend that succeeds runs onSuccess again
          // and schedules another 5 s retry, so the retries stop only when handleLoadMessage
          // cancels reconnectTask or stopListen cancels the timer.
          mBotSocketRepository.sendMessage(message, this)
        }
        if (!listenStopped) getTimer().schedule(reconnectTask, reconnectDelayMillis)
      }
    })
    return true
  }

  /**
   * Called when client text entry ends and only notifies the view.
   */
  override fun onInputDone() {
    view.onClientTextDone()
    view.onSendInputText()
  }

  /**
   * Gson fills url from the "target" field of a message's data, and contains is a plain substring
   * test on that URL.
   */
  data class Link(
    @SerializedName("target")
    val url: String,
    @SerializedName("counselingNo")
    val counselingNo: Int?
  ) {

    fun contains(keyword: String): Boolean {
      return url.contains(keyword)
    }
  }
}
