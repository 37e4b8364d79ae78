/*
 * Runs one counseling chat room screen. readRoom takes the room and both sides' ids from the
 * intent or from stored user data, and fills the RoomInfo that the presenter shares. onCreate then
 * builds MessageAdapter and ChatroomPresenter and wires the input, scroll, calendar and drawer
 * controls to presenter calls. The presenter calls back through the ChatRoomView methods, and most
 * of them hop to the main thread before touching views or the adapter. onStart connects the socket
 * and onStop disconnects it. Side screens open through the navigator fields.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.counseling.CounselingSummaryData
import app.counseling.dialog.selectCalendarDialog
import app.counseling.preview.SwitchRealTimePreviewUseCase
import app.counseling2.CounselingPrompt
import app.counseling6.LoadCounselingInfoUseCase
import app.databinding.ChatRoomBinding
import app.di.AppDependencies
import app.navigation2.Navigator
import app.res2.StringRes2
import app.screen.CounselingIntentRoute
import app.screen.ReadOnlySaveIntentRoute
import app.screen.NotePurchaseNavigator
import app.screen.PartnerWebSubNavigator
import app.screen.ProfileClientNavigator
import app.screen.SctSubmitRoute
import app.screen.SkipNavigationRoute
import app.session.UserDataStore
import app.sound2.SoundPlayerController
import chat.room.RoomInfo
import chat.room2.MessageAdapter
import chat.upload.MessageRecord
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.peldator.trost2.domain.chatroom.view.LinearLayoutManagerWrapper
import com.peldator.trost2.domain.client.activities.InformationNavigator
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity
import counseling.api.CounselingApi
import counseling.api.CounselingRemoteApi
import counseling.domain.CounselingInfoDomainModel
import counseling.letter.CounselingLetterRepository
import gallery.image.ImageFile
import media.counseling.MediaCounselingModel
import scheduler.UseCaseHandler
import screen.ExtendedWebRoute
import screen.PaymentsWebRoute
import screen.ScreenNavigator
import screen.ScreenRoute
import selection.ItemSelection

/**
 * The counseling chat room: the message list of one room over the app's socket, its counseling
 * panel (right drawer) and payment items (left drawer). Opened with the extras that
 * ChatRoomLauncher (client) or the partner screens (ROOM, CLIENTID, CLIENTNAME, CLIENTTYPE) put.
 */
class ChatRoomActivity : BaseChatRoomActivity(), ChatRoomView {

    /**
     * Most of these fields are handed to MessageAdapter and the presenter in onCreate, so they
     * must be assigned before it runs; reading a lateinit field while it is unset throws.
     */
    lateinit var soundPlayerManager: SoundPlayerController
    lateinit var useCaseHandler: UseCaseHandler
    lateinit var uploadMediaUseCase: velnelio.UploadMediaUseCase
    lateinit var getCounselingInfoUseCase: LoadCounselingInfoUseCase
    lateinit var switchRealtimePreviewUseCase: SwitchRealTimePreviewUseCase
    lateinit var counselingEapNavigator: CounselingIntentRoute
    lateinit var counselingSctNavigator: SctSubmitRoute
    lateinit var schemeNavigator: SkipNavigationRoute
    lateinit var partnerWebSubNavigator: PartnerWebSubNavigator
    lateinit var informationNavigator: InformationNavigator
    lateinit var userStartGuideNavigator: UserStartGuideNavigator
    lateinit var selectPurchaseNavigator: Navigator
    lateinit var couponNavigator: Navigator
    lateinit var recommendNavigator: ScreenNavigator
    lateinit var counselingCheckNavigator: Navigator
    lateinit var counselingCheckResultNavigator: Navigator
    lateinit var counselingSummaryNavigator: ScreenNavigator
    lateinit var missionNavigator: ScreenRoute
    lateinit var extendedWebNavigator: ExtendedWebRoute
    lateinit var notePurchaseNavigator: NotePurchaseNavigator
    lateinit var profileClientNavigator: ProfileClientNavigator
    lateinit var therapySpecialistNavigator: ScreenRoute
    lateinit var paymentsWebNavigator: PaymentsWebRoute
    lateinit var counselingCategoryNavigator: ReadOnlySaveIntentRoute
    lateinit var mediaViewerNavigator: MediaViewerNavigator

    lateinit var binding: ChatRoomBinding
    /**
     * Taken from AppDependencies in onCreate. readRoom both reads it and writes to it: room
     * number, client id and client name.
     */
    lateinit var userDataStore: UserDataStore
    private lateinit var presenter: ChatRoomPresenter
    private lateinit var adapter: MessageAdapter
    /**
     * One RoomInfo object is filled by readRoom and handed to the presenter, so both see the same
     * room fields.
     */
    private val roomInfo = RoomInfo()

    /** The other side's id: the partner for a client, the buyer (client) for a partner. */
    var mID: String = ""
    /**
     * The room number is kept as text here; roomInfo.roomNum holds its parsed int.
     */
    var mRoomNum: String = ""
    /**
     * Stays "texttime" unless a client's intent carries work_mode.
     */
    var mWorkMode: String = "texttime"
    var isTimerRunning = false
    /**
     * Set in onStartTimer as whole seconds: 90500 ms gives 90.
     */
    var remainingSeconds = 0
    private var timer: CounselingTimer? = null

    /**
     * Created lazily on first use, which is in readRoom. ViewModelProvider returns the same
     * instance after a configuration change.
     */
    private val infoViewModel by lazy { ViewModelProvider(this)[ChatRoomViewModel::class.java] }

    fun getCounselingInfoViewModel(): ChatRoomViewModel = infoViewModel

    override fun getScreenTitle(): String = "상담방"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userDataStore = AppDependencies.setting
        // readRoom runs before the adapter and presenter exist and only fills roomInfo, the stored
        // data, the view model and the title.
        readRoom(intent)

        adapter = MessageAdapter(
            this, this, informationNavigator, userStartGuideNavigator, selectPurchaseNavigator,
            couponNavigator, recommendNavigator, counselingCheckNavigator, counselingCheckResultNavigator,
            counselingSummaryNavigator, therapySpecialistNavigator, extendedWebNavigator,
            notePurchaseNavigator, paymentsWebNavigator, schemeNavigator, profileClientNavigator,
            missionNavigator, mediaViewerNavigator
        )
        binding.chatLvList.layoutManager = LinearLayoutManagerWrapper(this)
        binding.chatLvList.adapter = adapter
        presenter = ChatroomPresenter(
            this, userDataStore, AppDependencies.socketHandler, adapter, roomInfo, useCaseHandler,
            uploadMediaUseCase, getCounselingInfoUseCase, switchRealtimePreviewUseCase
        )
        // The adapter and the presenter refer to each other, so this back reference is set only
        // after both are built.
        adapter.presenter = presenter
        bindControls()
        applyChatBackground()
        // An action on the first launch is handled the same way as one that arrives later through
        // onNewIntent.
        handleAction(intent)
    }

    /** Fills the room from the extras; the role comes from the stored status. */
    private fun readRoom(intent: Intent) {
        // Any status other than "partner" takes the client branch, and a missing status counts as
        // "client".
        val status = userDataStore.status ?: "client"
        roomInfo.status = status
        roomInfo.isFirst = intent.getBooleanExtra("FIRST", false)
        // The number is read through extras.get and toString, so it may arrive as an int or a
        // string: 42 or "42" gives 42, while "abc" or a missing extra gives 0.
        roomInfo.lastReadMessageNo = intent.extras?.get("lastReadMessageNo")?.toString()?.toIntOrNull() ?: 0
        roomInfo.partnerHistory = intent.getStringExtra("partnerHistory")?.let {
            // Malformed JSON or a non-array value leaves partnerHistory null instead of throwing.
            runCatching { JsonParser.parseString(it) }.getOrNull()?.takeIf { e -> e.isJsonArray } as? JsonArray
        }
        if (status == "partner") {
            // The ROOM extra wins, then the last stored room, then an empty string.
            mRoomNum = intent.getStringExtra("ROOM") ?: userDataStore.roomNum ?: ""
            mID = intent.getStringExtra("CLIENTID") ?: userDataStore.clientID ?: ""
            // The name is stored only when it is given, so roomInfo.name below falls back to the
            // previously stored client name.
            intent.getStringExtra("CLIENTNAME")?.let { userDataStore.clientName = it }
            // Written back so that a later open without CLIENTID reuses this id.
            userDataStore.clientID = mID
            roomInfo.clientId = mID
            roomInfo.partnerId = userDataStore.userId
            roomInfo.name = userDataStore.clientName
            roomInfo.type = intent.getStringExtra("CLIENTTYPE") ?: ""
        } else {
            mRoomNum = intent.getStringExtra("no_log") ?: userDataStore.roomNum ?: ""
            mID = intent.getStringExtra("id") ?: userDataStore.partnerId ?: ""
            roomInfo.clientId = userDataStore.userId ?: ""
            roomInfo.partnerId = mID
            roomInfo.name = intent.getStringExtra("name") ?: userDataStore.partnerName
            roomInfo.pic = intent.getStringExtra("pic") ?: ""
            roomInfo.type = intent.getStringExtra("userType") ?: userDataStore.userType ?: ""
            intent.getStringExtra("work_mode")?.let { mWorkMode = it }
        }
        // A room number that is not numeric becomes 0; "" gives 0.
        roomInfo.roomNum = mRoomNum.toIntOrNull() ?: 0
        // Stored in both fields so that later opens without a room extra fall back to this room.
        userDataStore.currentRoomNum = mRoomNum
        userDataStore.roomNum = mRoomNum
        infoViewModel.counselingNo = mRoomNum
        infoViewModel.isTherapySpecialistCounseling =
            intent.getBooleanExtra("isTherapySpecialistCounseling", false)
        intent.getStringExtra("paymentTypeItem")?.let { infoViewModel.paymentTypeItem = it }
        binding.chatTxtTitle.text = roomInfo.name ?: ""
    }

    private fun bindControls() = with(binding) {
        btnBack.setOnClickListener { finish() }
        chattingBtnSend.setOnClickListener {
            val text = chatEdit.text?.toString().orEmpty()
            // Blank input, such as only spaces, is not sent. Emptying the box is left to
            // clearMessage.
            if (text.isNotBlank()) presenter.sendMessage(text, "text")
        }
        chatBtnCamera.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(this@ChatRoomActivity, ImagePickerActivity::class.java),
                ImagePickerActivity.IMAGE_PICKER_REQUEST_CODE
            )
        }
        chatBtnDown.setOnClickListener { presenter.onClickSmoothDown() }
        // The room's days in a calendar; a picked day is searched in the room's log.
        btnCalendar.setOnClickListener {
            selectCalendarDialog(this@ChatRoomActivity) {
                setCounselingNo(roomInfo.roomNum)
                setOnSelectDate { presenter.searchChat(it) }
            }.show(supportFragmentManager, "calendar")
        }
        btnCounselingOptions.setOnClickListener { presenter.loadCounselingInfo() }
        btnSatisfactionSurvey.setOnClickListener { showSurvey() }
        // Each toggle goes straight to the presenter with the new checked state.
        checkboxRealtimeMessasing.setOnCheckedChangeListener { _, on -> presenter.switchRealTimeMessaging(on) }
        chatEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit: an empty box emits stop-typing, any other content emits
                // typing.
                if (s.isNullOrEmpty()) presenter.emitStopTyping() else presenter.emitOnTyping()
            }
        })
        chatLvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                // Passes the visible index range and whether the list moved toward earlier items
                // (dy < 0).
                presenter.onScroll(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition(), dy < 0)
            }
        })
    }

    /** The partner's web pages send the partner back here with an action to take in the room. */
    private fun handleAction(intent: Intent) {
        // A null or unknown action does nothing.
        when (intent.getStringExtra("action")) {
            "reserve", "reserve_modify" -> presenter.loadCounselingInfo()
            "counseling_history" -> presenter.onShowCounselInfo()
            else -> {}
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // After setIntent, later getIntent calls return this newest intent instead of the launch
        // intent.
        setIntent(intent)
        handleAction(intent)
    }

    override fun onStart() {
        super.onStart()
        presenter.isUserOn = true
        // onStart clears the connected flag, so it comes first: else onStop finds the room
        // unconnected and leaves its socket listeners on.
        presenter.onStart()
        presenter.connectSocket()
    }

    override fun onStop() {
        presenter.isUserOn = false
        // Stop-typing is emitted while the socket is still connected, before disconnect.
        presenter.emitStopTyping()
        presenter.disconnectSocket()
        presenter.onStop()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ImagePickerActivity.IMAGE_PICKER_REQUEST_CODE && data != null) {
            @Suppress("DEPRECATION")
            val images = data.getParcelableArrayListExtra<ImageFile>("images").orEmpty()
            // Each upload waits as a medium of the room, which the presenter resolves by its place from the end.
            images.forEach { adapter.addMedia(MessageRecord().apply { mediaType = "IMAGE"; localUrl = it.uri.path!! }) }
            // The whole batch goes in one upload call, and the call is skipped when nothing was
            // picked.
            if (images.isNotEmpty()) presenter.uploadMedia(images.map { it.uri.path!! }, mRoomNum, "IMAGE")
        }
    }

    /** Applies the background the user chose (ChatBackground's name), the first one by default. */
    fun applyChatBackground() {
        // An unknown or unset stored name falls back to ChatBackground1.
        val chosen = ChatBackground.values().firstOrNull { it.name == userDataStore.illustrationBackgroundType }
            ?: ChatBackground.ChatBackground1
        binding.ivChatBg.setImageResource(chosen.background)
    }

    fun setLoading(loading: Boolean) = if (loading) startProgress() else endProgress()

    override fun setPresenter(presenter: BasePresenter) {
        this.presenter = presenter as ChatRoomPresenter
    }

    // Socket events arrive off the main thread; every view change goes through it.
    private fun ui(block: () -> Unit) = runOnUiThread(block)

    override fun refresh() = ui { adapter.notifyDataSetChanged() }
    override fun refresh(size: Int) = ui { adapter.notifyDataSetChanged() }
    override fun refresh(oldSize: Int, newSize: Int, isMyMessage: Boolean) = ui {
        // Going from 20 to 23 items notifies 3 inserts at index 20; a shrink gives a count of 0.
        // For your own message the list then scrolls to index 22.
        adapter.notifyItemRangeInserted(oldSize, (newSize - oldSize).coerceAtLeast(0))
        if (isMyMessage) binding.chatLvList.scrollToPosition((newSize - 1).coerceAtLeast(0))
    }
    override fun refreshIndexOf(position: Int) = ui { adapter.notifyItemChanged(position) }
    override fun refreshScroll(size: Int) = ui {
        adapter.notifyDataSetChanged()
        binding.chatLvList.scrollToPosition((size - 1).coerceAtLeast(0))
    }
    /**
     * Only the last slot is notified; a size of 0 is coerced to index 0.
     */
    override fun refreshNewMessage(size: Int) = ui { adapter.notifyItemInserted((size - 1).coerceAtLeast(0)) }
    override fun refreshInRange(size: Int, isMyMessage: Boolean) = ui {
        adapter.notifyDataSetChanged()
        if (isMyMessage) binding.chatLvList.scrollToPosition((size - 1).coerceAtLeast(0))
    }

    override fun showCounselingSentenceStatus(status: StatusUiModel) = ui {
        // Each call adds one more button; clearExtraServices removes all of them.
        addService("문장완성검사", status) { startActivity(counselingSctNavigator.getReadOnlyIntent()) }
    }

    override fun showCounselingPreReportStatus(status: StatusUiModel) = ui {
        addService("사전 상담지", status) { counselingCategoryNavigator.navigateFrom { this } }
    }

    private fun addService(title: String, state: StatusUiModel, onClick: () -> Unit) {
        binding.containerService.addView(generateServiceButton(this) {
            this.title = title
            this.serviceState = state
            this.onClick = onClick
        })
    }

    override fun showEmptyCounselingReservation() = ui {
        binding.containerSideReservationSchedule.isVisible = false
        binding.txtReservedInfo.text = "예약된 상담이 없습니다."
    }

    override fun showCounselingReservation(date: String, time: String, itemType: String, timeType: Int, count: Int) = ui {
        binding.containerSideReservationSchedule.isVisible = true
        binding.chatTxtReserveDate.text = date
        binding.chatTxtReserveTime.text = time
        binding.chatTxtReserveType.text = itemType
        // A timeType of 50 and a count of 4 read as "50분 4회".
        binding.chatTxtReserveCount.text = "${timeType}분 ${count}회"
    }

    override fun showCounselInfo() = ui { presenter.loadCounselingInfo() }
    override fun openCounselingInfo() = ui {
        // The left drawer is closed first, so only the counseling panel ends up open.
        if (binding.chatDrawLayout.isDrawerOpen(Gravity.LEFT)) binding.chatDrawLayout.closeDrawer(Gravity.LEFT)
        binding.chatDrawLayout.openDrawer(Gravity.RIGHT)
    }
    override fun closeCounselingInfo() = ui { binding.chatDrawLayout.closeDrawer(Gravity.RIGHT) }
    override fun clearExtraServices() = ui { binding.containerService.removeAllViews() }
    override fun clearReservationSetting() = ui { binding.radioGroupType.clearCheck() }

    override fun showMessagePreview(msg: String, lastIndex: Int) = ui {
        binding.chatTxtBottom.text = msg
        binding.chatTxtBottom.visibility = View.VISIBLE
        binding.chatTxtBottom.setOnClickListener {
            it.visibility = View.GONE
            // Tapping the preview hides it and jumps to the index given with it.
            binding.chatLvList.scrollToPosition(lastIndex)
        }
    }

    override fun clearMessage() = ui { binding.chatEdit.setText("") }
    override fun scrollToBottom(size: Int) = ui { binding.chatLvList.scrollToPosition((size - 1).coerceAtLeast(0)) }
    override fun scrollSmoothToBottom(size: Int) = ui { binding.chatLvList.smoothScrollToPosition((size - 1).coerceAtLeast(0)) }
    override fun updateMessage(message: String) = ui { adapter.updateMessageText(message) }

    override fun notifyEndOfCurrentCounseling() = ui { toast("상담 시간이 종료되었습니다.") }
    override fun onScrollToLastRedMessage(position: Int, animate: Boolean) = ui {
        // Without animation, the item is placed at the top of the list with no offset.
        if (animate) binding.chatLvList.smoothScrollToPosition(position)
        else (binding.chatLvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
    override fun onFinishCounseling() = ui {
        onStopTimer()
        binding.chatBtnFinish.isVisible = false
    }
    override fun showSurvey() = ui { openScheme("counselingWhisper") }
    override fun showDalneFen() = ui { startActivity(counselingEapNavigator.getIntent(mRoomNum)) }
    override fun showEapSituationCheck() = ui { counselingCheckNavigator.navigateFrom { putExtra("counselingNo", mRoomNum) } }
    override fun showReview() = ui { openScheme("counselingReview") }

    /** The review and the satisfaction survey open through the app's deep links for this room. */
    private fun openScheme(host: String) = schemeNavigator.navigateFrom {
        // The room number rides as the counselingNo query parameter, and the extra tells the route
        // to skip its default navigation.
        data = Uri.parse("hctrost://$host?counselingNo=$mRoomNum")
        putExtra(SkipNavigationRoute.EXTRA_SKIP_DEFAULT_NAVIGATION, true)
        // The navigateFrom block must return the intent it configured, hence the trailing this.
        this
    }

    override fun showCounselingItems(items: CounselingInfoDomainModel) = ui {
        infoViewModel.counselingPaymentItem = items.counselingPayments
        binding.chatInfoFinishdate.text = items.finishedAt
        binding.tvPaymentInfoText.text = items.counselingPaymentDataText ?: ""
    }

    override fun showCurrentCounseling(counselingType: String) = ui {
        infoViewModel.counselingType = counselingType
        // Any other type leaves the radio buttons as they were.
        when (counselingType) {
            "texttime" -> binding.radioText.isChecked = true
            "voicetime" -> binding.radioVoice.isChecked = true
            "facetime" -> binding.radioFace.isChecked = true
            "offline" -> binding.radioOffline.isChecked = true
        }
    }

    override fun showProgress() = ui { startChatProgress() }
    override fun dismissProgress() = ui { endProgress() }

    override fun onStartTimer(millis: Int) = ui {
        // The previous timer is cancelled first, so two countdowns never run at once.
        timer?.cancel()
        remainingSeconds = millis / 1000
        timer = CounselingTimer(millis.toLong(), this, 1).also { it.start() }
    }

    override fun onStartDDayTimer(day: Int) = ui { binding.chatDdayTimer.text = "D-$day" }

    override fun onStopTimer() = ui {
        timer?.cancel()
        // Cleared so that a later stop or start finds nothing left to cancel.
        timer = null
        isTimerRunning = false
    }

    override fun showAlertDialog(msg: String) = ui {
        AlertDialog.Builder(this).setMessage(msg).setPositiveButton("확인", null).show()
    }

    /**
     * Built fresh on each join, so it carries the timer state and counseling info of that moment;
     * the voice and face rooms differ only in isFace.
     */
    private fun mediaModel(isFace: Boolean) = MediaCounselingModel(
        userDataStore.partnerName, roomInfo.pic, userDataStore.userName, null, mRoomNum,
        null, null, infoViewModel.counselingCount.toString(), infoViewModel.paymentTypeItem,
        null, null, isTimerRunning, infoViewModel.counselingInfo, isFace, ""
    )

    override fun joinVoiceRoom() = ui {
        // The partner flag comes from the role that readRoom stored in roomInfo.status.
        startActivity(NTVoiceTimeActivity.createIntent(this, roomInfo.status == "partner", mediaModel(false)))
    }

    override fun joinFaceRoom() = ui {
        startActivity(NTFaceTimeActivity.createIntent(this, roomInfo.status == "partner", mediaModel(true)))
    }

    /**
     * Not wrapped in ui, so this runs on the caller's thread.
     */
    override fun readRealmMsg() = adapter.loadFailedMessage()

    override fun showScrollingViews(date: String) = ui {
        binding.chatLayoutTopDate.isVisible = true
        binding.chatTxtDateTop.text = date
    }

    override fun hideScrollingViews() = ui { binding.chatLayoutTopDate.isVisible = false }

    override fun isUserViewing(): Boolean =
        presenter.isUserOn && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override val pic: String
        get() = roomInfo.pic ?: ""

    override fun showCancelBtn(isCancelApproved: Boolean) = ui { binding.chatBtnReserveCancel.isVisible = isCancelApproved }

    override fun showBaseCounselingInfo(userName: String) = ui {
        binding.chatTxtInfoClientName.text = userName
        binding.chatTxtInfoPartnerName.text = roomInfo.name ?: ""
    }

    override fun showPartnerService() = ui {
        // A room number that is not numeric is sent as -1; the mission below does the same.
        addService("상담 요약", StatusUiModel.EmptyStatus()) { openSummary(mRoomNum.toIntOrNull() ?: -1) }
        addService("미션 보내기", StatusUiModel.EmptyStatus()) {
            missionNavigator.navigateFrom({ putExtra("counselingNo", mRoomNum.toIntOrNull() ?: -1) }, false, app.navigation2.TransitionAnimation.NONE)
        }
    }

    /** The summary screen reads the session's summary from ItemSelection: it is loaded and selected first, as the chat's letter button does. */
    private fun openSummary(counselingNo: Int) = CounselingLetterRepository.getInstance(CounselingRemoteApi)
        .getCounselingLetterStatus(counselingNo, object : CounselingApi.StatusCallback {
            override fun onSuccess(status: CounselingPrompt) = ui {
                val summary = { data: CounselingSummaryData ->
                    ItemSelection.select(data)
                    counselingSummaryNavigator.navigateFrom { putExtra("counselingNo", counselingNo) }
                }
                // Summary opens the summary screen directly, and Message only shows an alert.
                // Confirm shows its message; when isRequiredConfirm is true it adds a cancel
                // button and opens the summary on OK, otherwise OK just closes the alert.
                when (status) {
                    is CounselingPrompt.Summary -> summary(status.summaryData)
                    is CounselingPrompt.Message -> showAlertDialog(status.message)
                    is CounselingPrompt.Confirm -> AlertDialog.Builder(this@ChatRoomActivity).setMessage(status.message)
                        .setPositiveButton("확인") { _, _ -> if (status.isRequiredConfirm) summary(status.summaryData) }
                        .apply { if (status.isRequiredConfirm) setNegativeButton("취소", null) }.show()
                }
            }

            // When no data is available, only a network toast appears and no screen opens.
            override fun onDataNotAvail() = ui { toast(StringRes2.info_network_no_connection) }
        })
}
