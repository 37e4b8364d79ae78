/*
 * Runs a chatbot conversation screen: it builds the presenter, opens the socket on an IO
 * coroutine, and sends typed messages, bottom-sheet answers, strength and time picks and menu
 * choices to the presenter through mPresenter. The presenter answers through the view methods
 * here, which navigate, show dialogs, turn the input on or off and schedule reminders through
 * ReminderWorker. Bottom-sheet answers live in three parallel lists keyed by sheet index
 * (saveData, answers, arr). On submit they are sent as one comma-joined string and then cleared. A
 * draggable mini player follows the state of soundPlayerManager, and its vertical position is
 * stored in soundPlayerManager.eventY[0], so onResume can put it back where it was.
 */
package com.peldator.trost2.domain.chatbot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import app.alarm.ui.AlarmListener as OnDayweekTimeSelectListener
import app.alarm.ui.TimeSelectDialog
import com.peldator.trost2.common.worker.ReminderWorker
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.coupon.CouponType
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportActivity
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.domain.selectemotion.StrengthDialogFragment
import com.peldator.trost2.domain.selectemotion.StrengthSelectionListener
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity
import com.peldator.trost2.ui.intro.IntroChatBotBottomSheetFragment
import com.peldator.trost2.ui.intro.FocusListener as IntroListener
import app.base.BasePresenter
import app.core.ProviderModule
import app.counseling2.CounselingLetter
import app.databinding2.ChatBotActivityBinding
import app.di.AppDependencies
import fenlalor.PartnerLetterDialog
import app.emotion.EmotionRecordKeywordsResult
import app.extension.DimensionUtils
import app.extension.onClick
import app.extension.toFormattedSmoothJongsung
import app.chatbot.intro.BotMessageAdapter
import app.headbar.KeyboardObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import menu.ui.ChatbotMenuFragment
import menu.ui.MenuInterface
import app.navigation.MainNavigatorView
import player.ui.FinishIconHost
import player.ui.PlayerMode
import sound.SoundFinishListener
import app.sound2.SoundPlayerController

/**
 * Acts as the view for the presenter and as the callback target for each dialog, fragment and
 * sound listener it opens, so those components call back into this single activity.
 */
class ChatBotActivity : ChatBotActivityBase(),
    ChatBotView,
    IntroListener,
    StrengthSelectionListener,
    OnDayweekTimeSelectListener,
    MenuInterface,
    SoundFinishListener,
    IntroChatBotBottomSheetFragment.SubmitBottomsheet,
    FinishIconHost {

    private var navigator: MainNavigatorView? = null

    /**
     * Filled only by setPresenter; each user action goes through it, so any call made before
     * setPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: ChatPresenterContract
    /**
     * Topic the screen was opened for, decoded from an ordinal int extra; it stays null when the
     * extra is missing. It is passed to the presenter and, for 심리검사, opens the menu at start.
     */
    private var entryType: ConversationTopic? = null
    /**
     * Written by onShowMenu and onHideMenu, while isShownMenu reads the drawer's live state
     * instead.
     */
    private var menuShown = false

    private var _binding: ChatBotActivityBinding? = null
    /**
     * Throws if used before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    /**
     * First read in onCreate when the presenter is built, so baseContext is already attached by
     * then; the same instance later also serves as setFlowBackground.
     */
    private val adapter by lazy { createAdapter() }

    // Holds "" for empty slots or the selected answer list of each bottom sheet
    private var saveData = mutableListOf<Any>()
    /**
     * Holds the keyArgs of each bottom sheet at the same index as saveData; onSubmitClick flattens
     * these, not saveData, into the sent string.
     */
    private var answers = mutableListOf<List<String>>()
    /**
     * One flag per saveData slot, true only when that slot holds a non-empty list; handed to the
     * adapter to color the flow.
     */
    private var arr = mutableListOf<Boolean>()
    /**
     * 38dp in pixels, put back as the container's bottom padding whenever the keyboard hides.
     */
    private var bottomPadding = DimensionUtils.toPx(38)

    /**
     * Must be set before onCreate reaches initSoundUi and before onResume, because both read it.
     */
    lateinit var soundPlayerManager: SoundPlayerController

    override fun getScreenName(): String? = "티티"

    interface FlowBackgroundListener { fun setFlowBackground(arr: List<Boolean>) }
    /**
     * Set to the adapter in submitBottomsheet, so reading it before the first submission throws.
     */
    lateinit var setFlowBackground: FlowBackgroundListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ChatBotActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra holds an ordinal, and -1 means it is absent; for example a value of 0 maps to
        // ConversationTopic.values()[0].
        entryType = intent.getIntExtra(ConversationTopic::class.java.name, -1)
            .takeIf { it != -1 }?.let { ConversationTopic.values()[it] }

        // The new instance is not stored here; mPresenter comes only from setPresenter, and
        // connectSocket and the listeners below depend on it. The adapter is passed twice, once
        // for each of two parameter roles.
        ChatBotPresenter(
            this,
            adapter,
            adapter,
            ProviderModule.provideIntroBotSocketRepository(),
            ProviderModule.provideEmotionRecordRepository(),
            ProviderModule.provideCounselingLetterRepository(),
            ProviderModule.provideMissionAlarmRepository(),
            AppDependencies.socketHandler,
            entryType
        )

        // The socket opens before the list and listeners are set up, so messages may arrive while
        // the screen is still being built.
        connectSocket()
        initRecyclerView()
        initListeners()

        (findViewById<View>(R.id.animation_view) as LottieAnimationView).apply {
            setAnimation("titiIntro.json")
            loop(true)
            speed = 0.85f
            playAnimation()
        }

        setupKeyboardListener()

        // The diary flow starts only when the extra is both present and true.
        if (intent.hasExtra("needEmotionDiary") &&
            intent.getBooleanExtra("needEmotionDiary", false)) {
            mPresenter.showFeeling()
        }

        initSoundUi()

        // For the 심리검사 topic the menu drawer opens immediately, which also loads the menu
        // fragment.
        if (entryType == ConversationTopic.심리검사) onShowMenu()
    }


    /**
     * Registers for the sound finish callback on every resume, then restores the saved drag
     * position and picks one of three mini player states.
     */
    override fun onResume() {
        super.onResume()
        soundPlayerManager.addFinishCallbacks(this)
        binding.layoutMiniPlayer2.y = soundPlayerManager.eventY[0]

        when {
            // This branch is checked first, so a stopped-and-folded player shows the stop icon
            // even if checkPlayingSound would also return true.
            soundPlayerManager.stopFoldFlag -> {
                binding.layoutMiniPlayer2.visibility = View.VISIBLE
                binding.iconMiniPlayerStop2.visibility = View.VISIBLE
                binding.lottieMiniPlayer2.visibility = View.GONE
                // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so
                // only the left corners are rounded by 8dp.
                Glide.with(this)
                    .load(soundPlayerManager.thumbnailImage)
                    .transform(CenterCrop(), GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f)))
                    .into(binding.miniPlayer2)
            }

            soundPlayerManager.checkPlayingSound() -> {
                binding.layoutMiniPlayer2.visibility = View.VISIBLE
                binding.iconMiniPlayerStop2.visibility = View.GONE
                binding.lottieMiniPlayer2.visibility = View.VISIBLE
                Glide.with(this)
                    .load(soundPlayerManager.thumbnailImage)
                    .transform(CenterCrop(), GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f)))
                    .into(binding.miniPlayer2)
            }

            else -> binding.layoutMiniPlayer2.visibility = View.GONE
        }
    }

    private fun connectSocket() {
        val user = AppDependencies.setting.userId
        // startListen runs before connectSocket, so the listener is in place before the connection
        // opens; a null userId throws inside this coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            mPresenter.startListen()
            mPresenter.connectSocket(user!!)
        }
    }

    private fun initRecyclerView() {
        binding.rvChatbot.layoutManager = LinearLayoutManager(this)
        binding.rvChatbot.adapter = adapter
        // Debounce flag: a burst of inserts scrolls only once. For example, inserts at 0, 30 and
        // 60 ms lead to a single scroll about 100 ms after the first, because the later launches
        // see the flag set and return.
        var isExecuted = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (isExecuted) return@launch
                    isExecuted = true
                    delay(100)
                    isExecuted = false
                    moveToBottom()
                }
            }
        })
    }

    private fun initListeners() {
        // Preloads the typing indicator into Glide's resource disk cache so that its first display
        // does not wait on decoding.
        Glide.with(this)
            .load(R.drawable.img_ontyping)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            .preload()
        
        binding.btnChatbotSend.onClick { view -> onSendClick(view) }
        binding.editChatbotMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button shows its active image only while the field holds text.
                val img = if (!s.isNullOrEmpty()) R.drawable.btn_chatroom_send_on else R.drawable.btn_chatroom_send
                binding.btnChatbotSend.setImageResource(img)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnBack.onClick { view -> onBackClick(view) }
        binding.btnBotMenu.onClick { view -> onBotMenuClick(view) }
        binding.btnSubmit.onClick { view -> onSubmitClick(view) }
    }

    private fun onBotMenuClick(it: View?) {
        toggleMenu()
    }

    private fun onSubmitClick(it: View?) {
        // saveData, answers and arr are emptied after sending, so the next bottom sheet round
        // starts with no slots.
        binding.btnSubmit.visibility = View.GONE
        // Empty lists add nothing; for example answers [["a","b"], [], ["c"]] becomes "a,b,c".
        mPresenter.sendData(answers.flatten().joinToString(","))
        saveData.clear()
        answers.clear()
        arr.clear()
    }

    private fun onSendClick(it: View?) {
        // The raw text, even when empty, goes to the presenter; the field is cleared only when the
        // presenter calls onSendMessage.
        mPresenter.sendMessage(binding.editChatbotMessage.text.toString())
    }

    private fun onBackClick(it: View?) = finish()

    /**
     * Removes the container's bottom padding while the keyboard is up and puts bottomPadding back
     * when it hides, scrolling to the newest message in both cases.
     */
    private fun setupKeyboardListener() {
        KeyboardObserver(
            this,
            object : KeyboardObserver.KeyboardCallback {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    navigator?.hideNavigator()
                    binding.container?.apply {
                        setPadding(paddingLeft, paddingTop, paddingRight, 0)
                    }
                    moveToBottom()
                }

                override fun onKeyboardHidden() {
                    navigator?.showNavigator()
                    binding.container?.apply {
                        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
                    }
                    moveToBottom()
                }
            }
        )

        // The touch is passed to the list first so scrolling still works; a press then hides the
        // keyboard, and returning true consumes the event.
        binding.rvChatbot.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideKeyboard()
            }
            true
        }
    }

    private fun showMenuFragment() {
        // replace rather than add, so opening the drawer again swaps in a fresh menu fragment
        // instead of stacking another one.
        supportFragmentManager.beginTransaction().replace(
            R.id.container_menu,
            ChatbotMenuFragment().apply { menuInterface = this@ChatBotActivity },
            TAG_BOT_MENU
        ).commit()
    }

    private fun createAdapter() = BotMessageAdapter(baseContext!!, this)

    private fun toggleMenu() {
        // Decides on the drawer's real state, so a drawer closed by swipe is reopened correctly.
        if (this.isShownMenu()) onHideMenu()
        else onShowMenu()
    }

    fun moveToBottom() {
        binding.rvChatbot?.layoutManager?.smoothScrollToPosition(binding.rvChatbot, null, adapter.itemCount)
    }

    override fun setPresenter(presenter: BasePresenter) {
        this.mPresenter = presenter as ChatPresenterContract
    }

    /**
     * Reads the drawer itself rather than menuShown.
     */
    override fun isShownMenu(): Boolean = binding.drawerBot.isDrawerOpen(Gravity.RIGHT)

    override fun onShowMenu() {
        if (binding.drawerBot == null) return
        binding.drawerBot.openDrawer(Gravity.RIGHT)
        this.menuShown = true
        showMenuFragment()
    }

    override fun onHideMenu() {
        if (binding.drawerBot == null) return
        binding.drawerBot.closeDrawer(Gravity.RIGHT)
        this.menuShown = false
    }

    /**
     * Asks before stopping the current conversation; if context is null the method returns without
     * a dialog. The confirm button stops the dialog by key and closes the drawer, and the cancel
     * button does nothing.
     */
    override fun onClickMenu(name: String, key: String) {
        AlertDialog.Builder(context ?: return)
            .setTitle(R.string.txt_chatbot_stop_current_dialog_title)
            .setMessage(
                getString(
                    R.string.chatbot_menu_stop_converation,
                    name
                ).toFormattedSmoothJongsung()
            )
            .setPositiveButton("네") { dialog, id ->
                mPresenter.stopCurrentDialog(key, name)
                this.onHideMenu()
            }
            .setNegativeButton("아니요") { dialog, id -> }
            .show()
    }

    override fun moveToCommonWeb(link: String) {
        startActivity(
            Intent(this, ExtendedWebActivity::class.java).apply {
                putExtra("url", link)
                // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        )
    }

    override fun moveToCoupon() {
        startActivity(Intent(context, CouponActivity::class.java).apply {
            putExtra("type", CouponType.MORE)
        })
    }

    override fun moveToCuration() {
        startActivity(Intent(context, SchemeActivity::class.java).apply {
            data = Uri.parse("hctrost://trostCuration")
        })
    }

    override fun moveToSelectFeeling(result: EmotionRecordKeywordsResult) {
        // Request code 1001 is the one onActivityResult checks to read the chosen feeling.
        startActivityForResult(
            Intent(context, SelectFeelingActivity::class.java).apply {
                putExtra("keywordsResult", result)
                putExtra("counselingNo", result)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            },
            1001
        )
        hideKeyboard()
    }

    override fun moveToFindPartner() {
        // The activity finishes first, but the new screen still starts because finish only
        // schedules the teardown.
        finish()
        startActivity(Intent(this, SchemeActivity::class.java).apply {
            data = Uri.parse("hctrost://findPartners")
        })
    }

    override fun moveToProfile(partnerID: String) {
        startActivity(Intent(context, ProfileClientActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("partnerID", partnerID)
        })
    }

    override fun moveToCounselingList() {
        // Hands targetPage 1 back to the caller, which chooses the page to open.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("targetPage", 1) })
        finish()
    }

    override fun moveToPreCounselingReport(link: String) {
        startActivity(Intent(this, PreCounselingReportResultActivity::class.java).apply {
            putExtra("url", link)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }

    override fun moveToPreCounselingReportList(link: String) {
        startActivity(Intent(this, PreCounselingReportActivity::class.java).apply {
            putExtra("url", link)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }

    override fun showSubmitBtn(flag: Boolean) {
        binding.btnSubmit.apply {
            if (flag) visibility = View.VISIBLE
            else visibility = View.GONE
        }
    }

    /**
     * Only clears the field; onSendInputText also hides the keyboard and disables input.
     */
    override fun onSendMessage() {
        binding.editChatbotMessage.setText("")
        binding.btnChatbotSend.setImageResource(R.drawable.btn_chatroom_send)
    }

    override fun onSendInputText() {
        hideKeyboard()
        binding.editChatbotMessage.apply {
            setText("")
            clearFocus()
            // Input stays disabled until the presenter calls onFocus.
            isEnabled = false
        }
    }

    override fun onFocus() {
        binding.editChatbotMessage.visibility = View.VISIBLE
        binding.btnChatbotSend.visibility = View.VISIBLE
        binding.editChatbotMessage.isEnabled = true
        // Focus is requested before SHOW_FORCED so that the keyboard attaches to the message
        // field.
        binding.editChatbotMessage.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.editChatbotMessage,
            InputMethodManager.SHOW_FORCED
        )
    }

    override fun onClientTextDone() {
    }

    @Throws(InterruptedException::class)
    override fun onScrollBottom() {
        // Blocks the calling thread for 500 ms, then posts a jump to the last item on the main
        // thread.
        runBlocking(Dispatchers.IO) {
            delay(500)
            CoroutineScope(Dispatchers.Main).launch {
                binding.rvChatbot.scrollToPosition(
                    adapter.itemCount - 1
                )
            }
        }
    }

    /**
     * The alarm callbacks hand scheduling to ReminderWorker with empty completion lambdas, so
     * nothing here reacts when it finishes.
     */
    override fun onDeleteAlarm(missionId: Int, alarmId: Int) {
        ReminderWorker.deleteTimers(
            this,
            missionId,
            alarmId
        ) {
        }
    }

    override fun onEditAlarm(times: TimerUnits) {
        ReminderWorker.editAndStartTimer(
            this,
            times
        ) {
        }
    }

    override fun onRegisterAlarm(times: TimerUnits) {
        ReminderWorker.addAndStartTimer(
            this,
            times
        ) {
        }
    }

    override fun onTimeDelete(missionId: Int, alarmId: Int, targets: List<TimerUnit>) {
        mPresenter.deleteTime(missionId, alarmId, targets)
    }

    override fun onTimeSelect(
        missionId: Int,
        alarmId: Int,
        title: String,
        dayweek: String,
        time: String
    ) {
        // The argument order changes here: alarmId moves to the last position.
        mPresenter.selectTime(missionId, title, dayweek, time, alarmId)
    }

    override fun onTotalDeleteAlarm(missionId: Int) {
        ReminderWorker.deleteTotalTimer(
            this,
            missionId
        ) {
        }
    }

    /**
     * The picker opens in Write mode for a new alarm; showAlarmModifySetting opens it in Modify
     * mode with the existing alarmId and timers.
     */
    override fun showAlarmSetting(missionId: Int, title: String) {
        if (context == null) return

        TimeSelectDialog(
            this,
            missionId,
            title,
            TimeSelectDialog.PickMode.Write
        ).show(supportFragmentManager, "picker")
    }

    override fun showAlarmModifySetting(
        missionId: Int,
        alarmId: Int,
        title: String,
        timers: List<TimerUnit>
    ) {
        if (context == null) return

        TimeSelectDialog(
            this,
            missionId,
            title,
            TimeSelectDialog.PickMode.Modify,
            alarmId,
            timers
        ).show(supportFragmentManager, "picker")
    }

    override fun showBottomSheet(index: Int, args: List<String>, title: String) {
        IntroChatBotBottomSheetFragment().apply {
            setIndex(index)
            setText(args)
            // The sheet receives the saveData list itself, so it can show earlier picks for every
            // index.
            setSaveData(saveData)
            setTitle(title)
        }.show(supportFragmentManager, "")
    }

    override fun submitBottomsheet(index: Int, args: List<String>, keyArgs: List<String>) {
        mPresenter.submitBottomsheet(index, args)
        // Pad empty slots up to index, then replace the slot at index
        val tmp = if (saveData.size == 0) 0 else saveData.size
        // Worked example with empty lists and index 2: three blanks are added (size 3), the one at
        // 2 is removed, and args goes in, giving ["","",args]. With size 3 and index 1 the loop
        // adds nothing and slot 1 is replaced.
        for(i in tmp..index) {
            saveData.add(i, "")
            answers.add(i, ArrayList())
        }
        // After the loop the size is at least index + 1, so this check holds in both cases and the
        // slot at index is removed before the new value is added.
        if (saveData.size != index) {
            saveData.removeAt(index)
            answers.removeAt(index)
        }
        saveData.add(index, args)
        answers.add(index, keyArgs)
        setFlowBackground = adapter
        arr.clear()
        // The flags are rebuilt from scratch, for example ["", [], ["x"]] gives [false, false,
        // true].
        for (i in saveData.indices) {
            if (saveData[i] == "") arr.add(i, false)
            else if ((saveData[i] as ArrayList<*>).size == 0) arr.add(i, false)
            else arr.add(i, true)
        }
        setFlowBackground.setFlowBackground(arr)
    }

    private fun initSoundUi()
    {
        // 56dp in pixels, the player's height, used to keep the dragged view inside its container.
        val playerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, context.resources.displayMetrics)
        val touchListener = object : View.OnTouchListener {
            var handler = Handler()
            var initY = 0f
            // Starts true on each press and turns false after 150 ms. Until then, onTouch returns
            // false so the view's own handling gets the event, which lets a quick tap reach the
            // click listener; after that the drag consumes the events.
            var longPress = true
            val runnable = Runnable {
                longPress = false
            }
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        longPress = true

                        // Offset between the view's top and the finger, so the player keeps the
                        // point where it was grabbed.
                        initY = view!!.y - event.rawY
                        handler.postDelayed(runnable, 150)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        soundPlayerManager.eventY[0] = event.rawY + initY

                        // Clamps between 0 and the container height minus the player height. For
                        // example a 1000 px container with a 168 px player caps y at 832.
                        if(soundPlayerManager.eventY[0] < 0) soundPlayerManager.eventY[0] = 0f
                        else if(binding.containerBtn2.measuredHeight - soundPlayerManager.eventY[0] - playerHeight < 0) soundPlayerManager.eventY[0] = binding.containerBtn2.measuredHeight - playerHeight

                        // Zero duration moves the view to the finger at once.
                        view!!.animate().y(soundPlayerManager.eventY[0]).setDuration(0).start()
                    }

                    MotionEvent.ACTION_UP -> {
                        handler.removeCallbacks(runnable)
                    }
                }
                return !longPress
            }
        }

        binding.layoutMiniPlayer2.setOnTouchListener(touchListener)
        if (soundPlayerManager.checkPlayingSound()) {
            binding.layoutMiniPlayer2.visibility = View.VISIBLE
        }
        binding.layoutMiniPlayer2.setOnClickListener {
            if(!hideKeyboard())
            {
                if(!hideKeyboard()) {
                    var uri = "themePlayer"
                    if (soundPlayerManager.soundType == PlayerMode.MEDITATION)
                        uri = "meditationPlayer"

                    startActivity(Intent(this, SchemeActivity::class.java).apply {
                        data =  Uri.parse("hctrost://$uri?solutionID=${soundPlayerManager.solutionId}")
                    })
                }
                else
                    hideKeyboard()
            }
        }

        binding.lottieMiniPlayer2.apply {
            setAnimation("miniPlayerPlaying.json")
            scaleType = ImageView.ScaleType.CENTER_CROP
            loop(true)
            playAnimation()
        }

    }

    /**
     * Called when playback ends; swaps the playing animation for the stop icon.
     */
    override fun setFinishIcon() {
        binding.lottieMiniPlayer2.visibility = View.GONE
        binding.iconMiniPlayerStop2.visibility = View.VISIBLE
    }

    override fun onStrengthConfirm(strength: Int) {
        mPresenter.selectStrength(strength)
    }

    override fun onNumberFocus(strength: Int) {
        // The sheet cannot be cancelled, starts at the current strength and shows a legend of 0,
        // 50 and 100.
        StrengthDialogFragment().apply {
            setMessage("목표까지 얼마나 왔을까요?")
            setCancelable(false)
            setCancelVisibility(false)
            setLegendVisibility(true)
            setMinValue(0)
            setInitValue(strength)
            setLegend("0", "50", "100")
        }.show(
            supportFragmentManager,
            "strengthBottomSheet"
        )
    }

    override fun cacheEmojiResource(emoji: String) {
        // Screens with a resolution above 3 load the full image; others load the medium file, for
        // example "a.gif" becomes "a_medium.gif".
        val source = if (TrostApplication.getResolution() > 3f) emoji
        else emoji.replace(".gif", "_medium.gif")

        CoroutineScope(Dispatchers.Main).launch {
            if (context == null) return@launch
            Glide.with(context!!)
                .load(source)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ).preload()
        }
    }

    override fun syncAlarms(alarms: MutableList<String>) {
        ReminderWorker.syncAlarms(context!!, alarms)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result is ignored before the request code is checked.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        if (requestCode == 1001 && data != null) {
            val feeling = data.getStringExtra("feeling")
            val emotion = data.getStringExtra("emotion")
            val situations = data.getStringExtra("situations")
            val deleted = data.getStringExtra("deleted")
            // Strength falls back to 50 when the result does not carry it.
            val strength = data.getIntExtra("strength", 50)
            mPresenter.selectFeeling(feeling, emotion, strength, situations, deleted)
        }
    }

    override fun onStrengthCancel() {
    }

    override fun onDestroy() {
        // Listening stops before super.onDestroy tears the activity down.
        mPresenter.stopListen()
        super.onDestroy()
    }

    override fun showLetter(letter: CounselingLetter) {
        if (context == null) return

        PartnerLetterDialog(context!!).apply {
            setLetter(letter)
        }.show()
    }


    fun getArr(): MutableList<Boolean> {
        return this.arr
    }

    /**
     * Replaces the list reference; the next bottom-sheet submission clears and refills whichever
     * list is set here.
     */
    fun setArr(arr: MutableList<Boolean>) {
        this.arr = arr
    }

    companion object {
        /**
         * Tag for the menu fragment that replace puts into container_menu.
         */
        const val TAG_BOT_MENU = "tag-bot-menu"
    }
}
