/*
 * Runs an intro chatbot screen: it inflates its view binding, builds a presenter that registers
 * itself back through setPresenter, and opens a socket session on an IO coroutine. The presenter
 * then calls the IntroView methods here to show dialogs, bottom sheets and letters, or to open
 * other screens through intents. Chat rows live in one lazily created BotMessageAdapter, which
 * scrolls to the bottom after inserts. Bottom-sheet answers are kept in the parallel lists
 * messages and messageArgs, turned into per-step flags for the adapter, and sent together when the
 * submit button is tapped. A draggable mini player mirrors the state held in soundPlayerManager,
 * and a keyboard observer adjusts the padding and the navigator.
 */
package com.peldator.trost2.ui.intro

import android.app.Activity
import android.content.Intent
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
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.intro.BotMessageAdapter
import app.core.ProviderModule
import app.databinding2.ActivityIntroChatBotBinding
import app.alarm.ui.TimeSelectDialog
import app.counseling2.CounselingLetter
import app.di.AppDependencies
import app.emotion.EmotionRecordKeywordsResult
import app.extension.onClick
import app.extension.toFormattedSmoothJongsung
import app.extension.toPx
import app.headbar.KeyboardObserver
import app.navigation.MainNavigatorView
import app.sound2.SoundPlayerController
import app.sound2.SoundFinishCallback
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.common.worker.TimerUnit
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import menu.ui.MenuInterface
import fenlalor.PartnerLetterDialog
import player.ui.FinishIconHost
import player.ui.PlayerMode
import app.alarm.ui.AlarmListener
import app.base.BasePresenter

/** 티티 인트로 챗봇 화면 */
class IntroChatBotActivity :
	BaseIntroActivity(),
	IntroView,
	FocusListener,
	StrengthSelectionListener,
	AlarmListener,
	MenuInterface,
	SoundFinishCallback,
	IntroChatBotBottomSheetFragment.SubmitBottomsheet,
	FinishIconHost {
	/**
	 * Assigned only in setPresenter, which the presenter's constructor calls during onCreate;
	 * reading it before then throws UninitializedPropertyAccessException.
	 */
	private lateinit var mPresenter: IntroChatBotView

	/** 키보드 표시 여부에 따라 숨기고 보이는 내비게이터 */
	private var navigator: MainNavigatorView? = null

	/**
	 * Receives one Boolean per bottom-sheet step; submitBottomsheet assigns the chat adapter as
	 * the implementation before calling it.
	 */
	interface FlowBackgroundCallback {
		fun setFlowBackground(arr: List<Boolean>)
	}

	/**
	 * Both calls run one after the other inside a single coroutine, so listening is always set up
	 * before connectSocket starts. The scope is not tied to the activity lifecycle.
	 */
	private fun startSocketConnection() {
		val userId = AppDependencies.setting.getUserId()

		CoroutineScope(Dispatchers.IO).launch {
			// 반드시 listen 먼저 시작
			mPresenter.startListen()

			// 소켓 연결
			mPresenter.connectSocket(userId!!)
		}
	}

	/** 진행 단계 배경 갱신 콜백 */
	lateinit var setFlowBackground: FlowBackgroundCallback

	/** 사운드 매니저 */
	lateinit var soundPlayerManager: SoundPlayerController
	private var menuShown: Boolean = false
	/**
	 * Set in onCreate and read everywhere with !!, so any member that touches the UI before
	 * onCreate throws.
	 */
	private var binding: ActivityIntroChatBotBinding? = null

	override fun getScreenName(): String? = "티티인트로"

	/**
	 * Picks the GIF by screen resolution: above 3.0 the name is used as is, otherwise "smile.gif"
	 * would become "smile_medium.gif". The preload runs on the main dispatcher and is skipped when
	 * getContext() returns null.
	 */
	override fun cacheEmojiResource(emoji: String) {
		val fileName =
			if (TrostApplication.getResolution() > 3.0f) {
				emoji
			} else {
				// 저해상도에서는 medium 리소스를 사용한다
				emoji.replace(".gif", "_medium.gif")
			}

		CoroutineScope(
			Dispatchers.Main
		).launch {
			val context = getContext() ?: return@launch
			// glide 캐시 디스크에 임시 저장
			val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
			Glide
				.with(context)
				.load(fileName)
				.apply(options)
				.preload()
		}
	}

	/**
	 * Created on first access in onCreate. The same instance is passed twice to the presenter and
	 * later used as the FlowBackgroundCallback, so all of them share one adapter.
	 */
	private val chatAdapterLazy: Lazy<BotMessageAdapter> =
		lazy {
			createChatAdapter()
		}

	/**
	 * Kept index-aligned with messageArgs: a step that has not been answered holds the placeholder
	 * "", and an answered step holds the args list from the bottom sheet.
	 */
	private val messages: MutableList<Any> = mutableListOf()

	private val messageArgs: MutableList<List<String>> = mutableListOf()
	/**
	 * Rebuilt from messages on each submitBottomsheet call; position i is true only when
	 * messages[i] holds a non-empty list.
	 */
	private var flowFlags: MutableList<Boolean> = mutableListOf()

	private val pendingIndices: MutableList<Int> = mutableListOf()
	/**
	 * Bottom padding in pixels, put back on the container whenever the keyboard hides.
	 */
	private var bottomPadding = 38.toPx()

	fun getArr(): MutableList<Boolean> = flowFlags

	/**
	 * Reads the drawer's state directly, not the menuShown field.
	 */
	override fun isShownMenu(): Boolean = binding!!.drawerBot.isDrawerOpen(Gravity.RIGHT)

	/**
	 * Targets itemCount, one past the last index, and animates the scroll through the layout
	 * manager; nothing happens if no layout manager is set.
	 */
	fun moveToBottom() {
		binding!!.rvChatbot?.apply {
			layoutManager?.smoothScrollToPosition(
				binding!!.rvChatbot,
				null,
				chatAdapterLazy.value.itemCount
			)
		}
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity in the task
	 * instead of stacking a new one.
	 */
	override fun moveToCommonWeb(link: String) {
		val moveToWeb =
			Intent(this, ExtendedWebActivity::class.java).apply {
				putExtra("url", link)
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
			}
		startActivity(moveToWeb)
	}

	/**
	 * Reports RESULT_OK with targetPage 1 to whichever screen started this one, then closes.
	 */
	override fun moveToCounselingList() {
		setResult(Activity.RESULT_OK, Intent().putExtra("targetPage", 1))
		this.finish()
	}

	override fun moveToCoupon() {
		val intent = Intent(getContext(), CouponActivity::class.java)
		intent.putExtra("type", CouponType.MORE)
		startActivity(intent)
	}

	/**
	 * Unlike the other web moves, NEW_TASK is added because the custom-scheme URI is routed
	 * through SchemeActivity.
	 */
	override fun moveToCuration() {
		val moveIntent =
			Intent(getContext(), SchemeActivity::class.java).apply {
				data = "hctrost://trostCuration".toUri()
				flags =
					Intent.FLAG_ACTIVITY_CLEAR_TOP or
						Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
			}

		startActivity(moveIntent)
	}

	/**
	 * finish() only schedules the close, so the following startActivity still runs from this
	 * activity.
	 */
	override fun moveToFindPartner() {
		this.finish()
		val intent = Intent(this, SchemeActivity::class.java)
		intent.data = "hctrost://findPartners".toUri()
		startActivity(intent)
	}

	override fun moveToPreCounselingReport(link: String) {
		val moveToWeb =
			Intent(this, PreCounselingReportResultActivity::class.java).apply {
				putExtra("url", link)
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
			}
		startActivity(moveToWeb)
	}

	override fun moveToPreCounselingReportList(link: String) {
		val moveToWeb =
			Intent(this, PreCounselingReportActivity::class.java).apply {
				putExtra("url", link)
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
			}
		startActivity(moveToWeb)
	}

	override fun moveToProfile(partnerID: String) {
		startActivity(
			Intent(getContext(), ProfileClientActivity::class.java).apply {
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
				putExtra("partnerID", partnerID)
			}
		)
	}

	override fun moveToScheme(url: String) {
		startActivity(
			Intent(getContext(), SchemeActivity::class.java).apply {
				flags =
					Intent.FLAG_ACTIVITY_CLEAR_TOP or
						Intent.FLAG_ACTIVITY_SINGLE_TOP or
						Intent.FLAG_ACTIVITY_NEW_TASK
				data = url.toUri()
			}
		)
	}

	/**
	 * Request code 1001 is the one onActivityResult checks, and hiding the keyboard happens after
	 * the launch.
	 */
	override fun moveToSelectFeeling(result: EmotionRecordKeywordsResult) {
		val intent = Intent(getContext(), SelectFeelingActivity::class.java)
		intent.putExtra("keywordsResult", result)
		intent.putExtra("counselingNo", result)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
		startActivityForResult(intent, 1001)
		hideKeyboard()
	}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		// A cancelled result is dropped for every request code before any extras are read.
		if (resultCode == Activity.RESULT_CANCELED) return
		if (requestCode == 1001 && data != null) {
			// Missing string extras arrive as null and are passed on as they are; a missing
			// strength falls back to 50.
			val feelings = data.getStringExtra("feeling")
			val emotion = data.getStringExtra("emotion")
			val activity = data.getStringExtra("situations")
			val deletedEmotions = data.getStringExtra("deleted")
			val strength = data.getIntExtra("strength", 50)

			mPresenter.selectFeeling(feelings, emotion, strength, activity, deletedEmotions)
		}
	}

	/**
	 * Asks for confirmation first. Only the positive button stops the conversation through the
	 * presenter and closes the drawer; the negative button does nothing.
	 */
	override fun onClickMenu(
		name: String,
		key: String
	) {
		if (getContext() == null) return
		val message =
			getString(
				R
					.string
					.chatbot_menu_stop_converation,
				name
			).toFormattedSmoothJongsung()
		AlertDialog
			.Builder(getContext())
			.setTitle(R.string.txt_chatbot_stop_current_dialog_title)
			.setMessage(message)
			.setPositiveButton("네") { dialog, which ->
				mPresenter.stopCurrentDialog(key, name)
				onHideMenu()
			}.setNegativeButton("아니요") { dialog, which -> }
			.show()
	}

	override fun onClientTextDone() {
		// 사용안함
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityIntroChatBotBinding.inflate(layoutInflater)
		setContentView(binding!!.root)

		// Repositories and the socket handler come from ProviderModule and AppDependencies and are
		// handed straight to the presenter constructed below.
		val introRepositoryImpl = ProviderModule.provideIntroBotSocketRepository()
		val qnaRepositoryImpl = ProviderModule.provideEmotionRecordRepository()
		val counselingRepositoryImpl = ProviderModule.provideCounselingLetterRepository()
		val alarmRepositoryImpl = ProviderModule.provideMissionAlarmRepository()
		val socketHandler = AppDependencies.socketHandler

		// 프레젠터는 생성 시 setPresenter로 등록된다
		IntroChatBotPresenter(
			this,
			chatAdapterLazy.value,
			chatAdapterLazy.value,
			introRepositoryImpl,
			qnaRepositoryImpl,
			counselingRepositoryImpl,
			alarmRepositoryImpl,
			socketHandler
		)

		// Must come after the presenter is constructed, because the coroutine reads mPresenter.
		startSocketConnection()

		initAdapter()
		initListeners()
		// The intro Lottie animation loops at 0.85 of normal speed for as long as the screen is
		// shown.
		val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
		animationView.setAnimation("titiIntro.json")

		// Set the animation to loop indefinitely
		animationView.loop(true)

		// Speed 파라미터는 값이 1보다 크면 속도가 빨라지고 1보다 작으면 느리게 조절됩니다.
		animationView.setSpeed(0.85f)
		animationView.playAnimation()
		// 키보드
		initKeyboardListener()
		// 기분 입력하기 진행
		if (intent.hasExtra("needEmotionDiary") &&
			intent.getBooleanExtra("needEmotionDiary", false)
		) {
			// Starts the feeling-entry step only when the launching intent explicitly sets
			// needEmotionDiary to true.
			mPresenter.showFeeling()
		}

		// 미니 플레이어
		var eventY = 0f // 터치 지점과 플로팅 뷰 Y 좌표의 차이
		val dashBoardBottomMargin = 56f // 대시보드 아래 마진 사이즈
		// Converts 56dp to pixels for the current display, for example 147px at density 2.625.
		// This is used as the lowest allowed gap when dragging.
		val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dashBoardBottomMargin, context.resources.displayMetrics)

		// Decides whether the touch listener consumes the event, which separates a tap from a
		// drag.
		var flag = true

		val handler = Handler()
		// Posted 150 ms after ACTION_DOWN. Once it runs, the listener returns true and keeps the
		// rest of the gesture from the click handler; ACTION_UP before then cancels it, so a short
		// tap still reaches the click listener.
		val killMiniPlayer = Runnable { flag = false }

		val openMiniPlayer = View.OnTouchListener { view, event ->
			// 롱 클릭 조건 셋팅 및 미니플레이어 드래그
			if (event.action == MotionEvent.ACTION_DOWN) {
				flag = true
				// Stores the offset between the view's top and the finger, so the grab point stays
				// under the finger. For example, y=400 and rawY=450 give -50, and moving to rawY
				// 600 places the view at 550.
				eventY = view.y - event.rawY
				handler.postDelayed(killMiniPlayer, 150)
			} else if (event.action == MotionEvent.ACTION_MOVE) {
				// The position is stored in soundPlayerManager.eventY[0] so onResume can restore
				// it. It is clamped to between 0 and the container height minus the margin; for
				// example, a 1800px container with a 147px margin caps it at 1653.
				soundPlayerManager.eventY[0] = event.rawY + eventY
				if (soundPlayerManager.eventY[0] < 0) {
					soundPlayerManager.eventY[0] = 0f
				} else if (binding!!.containerBtn.measuredHeight - soundPlayerManager.eventY[0] - margin < 0) {
					soundPlayerManager.eventY[0] = binding!!.containerBtn.measuredHeight.toFloat() - margin
				}
				// A zero-duration animation moves the view immediately on each move event.
				view.animate().y(soundPlayerManager.eventY[0]).setDuration(0).start() // 미니플레이어 위치 이동
			} else if (event.action == MotionEvent.ACTION_UP) {
				handler.removeCallbacks(killMiniPlayer)
			}
			!flag
		}

		// 미니플레이어 움직임 함수 실행
		binding!!.layoutMiniPlayer.setOnTouchListener(openMiniPlayer)

		// 미니플레이어 음악 재생 확인 후 미니플레이어 보이기
		if (soundPlayerManager.checkPlayingSound()) {
			binding!!.layoutMiniPlayer.visibility = View.VISIBLE
		}

		// 미니 플레이어 클릭 (상세 화면 연결)
		binding!!.layoutMiniPlayer.setOnClickListener {
			// 키보드가 열려있으면 키보드만 닫는다
			if (!hideKeyboard()) {
				// The scheme host is meditationPlayer when soundType is MEDITATION and themePlayer
				// for any other mode, with solutionId added as a query parameter.
				var mIntent = Intent(this, SchemeActivity::class.java)
				var scheme: String = if (soundPlayerManager.soundType == PlayerMode.MEDITATION) {
					"hctrost://" + "meditationPlayer" + "?solutionID=" + soundPlayerManager.solutionId
				} else {
					"hctrost://" + "themePlayer" + "?solutionID=" + soundPlayerManager.solutionId
				}
				mIntent.data = scheme.toUri()
				startActivity(mIntent)
			} else {
				hideKeyboard()
			}
		}

		// 미니 플레이어 아이콘 제어
		val miniPlayerIcon = binding!!.lottieMiniPlayer
		// The playing animation is set up here; onResume and setFinishIcon switch between it and
		// the stop icon.
		miniPlayerIcon.setAnimation("miniPlayerPlaying.json")
		miniPlayerIcon.scaleType = ImageView.ScaleType.CENTER_CROP
		miniPlayerIcon.loop(true)
		miniPlayerIcon.playAnimation()
	}

	override fun onDestroy() {
		// Stops the listening that startSocketConnection began, before the base class tears the
		// activity down.
		mPresenter.stopListen()
		super.onDestroy()
	}

	/**
	 * Re-enables the input that onSendInputText disabled. The flag 2 passed to showSoftInput is
	 * the value of InputMethodManager.SHOW_FORCED.
	 */
	override fun onFocus() {
		binding!!.editChatbotMessage.visibility = View.VISIBLE
		binding!!.btnChatbotSend.visibility = View.VISIBLE
		binding!!.editChatbotMessage.isEnabled = true
		binding!!.editChatbotMessage.requestFocus()
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(binding!!.editChatbotMessage, 2)
	}

	override fun onHideMenu() {
		if (binding!!.drawerBot == null) return
		binding!!.drawerBot.closeDrawer(Gravity.RIGHT)
		menuShown = false
	}

	/**
	 * Opens a non-cancellable strength picker that starts at current, with 0 as its minimum and
	 * legends 0, 50 and 100; the picked value comes back through onStrengthConfirm.
	 */
	override fun onNumberFocus(current: Int) {
		val strengthDlgFragment = StrengthDialogFragment()
		strengthDlgFragment.setMessage("목표까지 얼마나 왔을까요?")
		strengthDlgFragment.setCancelable(false)
		strengthDlgFragment.setCancelVisibility(false)
		strengthDlgFragment.setLegendVisibility(true)
		strengthDlgFragment.minValue = 0
		strengthDlgFragment.initValue = current
		strengthDlgFragment.setLegend("0", "50", "100")
		strengthDlgFragment.show(supportFragmentManager, "strengthBottomSheet")
	}

	override fun onResume() {
		super.onResume()
		// Registers this screen as a finish callback on every resume, so setFinishIcon can swap
		// the icon.
		soundPlayerManager.addFinishCallbacks(this)

		binding!!.layoutMiniPlayer.y = soundPlayerManager.eventY[0]

		// Three cases: paused and folded shows the stop icon, still playing shows the Lottie icon,
		// and anything else hides the mini player. Both visible cases load the last thumbnail with
		// the left corners rounded by 8.
		if (soundPlayerManager.stopFoldFlag) { // 일시정지 접기 한 상태로 나간 경우
			binding!!.layoutMiniPlayer.visibility = View.VISIBLE
			binding!!.iconMiniPlayerStop.visibility = View.VISIBLE
			binding!!.lottieMiniPlayer.visibility = View.GONE
			Glide.with(this)
				.load(
					soundPlayerManager.thumbnailImage // 플레이어 마지막 썸네일
				).transform(
					CenterCrop(),
					GranularRoundedCorners(
						8f.toPx(),
						0f,
						0f,
						8f.toPx()
					)
				).into(binding!!.miniPlayer)
		} else if (soundPlayerManager.checkPlayingSound()) { // 접기 하지 않고 나간 경우
			binding!!.layoutMiniPlayer.visibility = View.VISIBLE
			binding!!.iconMiniPlayerStop.visibility = View.GONE
			binding!!.lottieMiniPlayer.visibility = View.VISIBLE
			Glide.with(this)
				.load(
					soundPlayerManager.thumbnailImage // 플레이어 마지막 썸네일
				).transform(
					CenterCrop(),
					GranularRoundedCorners(
						8f.toPx(),
						0f,
						0f,
						8f.toPx()
					)
				).into(binding!!.miniPlayer)
		} else {
			binding!!.layoutMiniPlayer.visibility = View.GONE
		}
	}

	@Throws(InterruptedException::class)
	override fun onScrollBottom() {
		// Blocks the calling thread for 500 ms on the IO dispatcher, then posts a jump to the last
		// row on the main thread.
		runBlocking(Dispatchers.IO) {
			delay(500)
			CoroutineScope(Dispatchers.Main).launch {
				binding!!.rvChatbot.scrollToPosition(chatAdapterLazy.value.itemCount - 1)
			}
		}
	}

	/**
	 * Clears the field and disables it, so no text can be typed until onFocus turns it back on.
	 */
	override fun onSendInputText() {
		hideKeyboard()
		binding!!.editChatbotMessage.apply {
			setText("")
			clearFocus()
			isEnabled = false
		}
	}

	/**
	 * Resets the send icon to its idle image, because the text watcher state no longer matches the
	 * cleared field.
	 */
	override fun onSendMessage() {
		binding!!.editChatbotMessage.setText("")
		binding!!.btnChatbotSend.setImageResource(R.drawable.btn_chatroom_send)
	}

	override fun onShowMenu() {}

	override fun onStrengthCancel() {}

	override fun onStrengthConfirm(strength: Int) {
		mPresenter.selectStrength(strength)
	}

	override fun onTimeDelete(
		missionId: Int,
		alarmId: Int,
		targets: List<TimerUnit>
	) {
		mPresenter.deleteTime(missionId, alarmId, targets)
	}

	/**
	 * The presenter takes alarmId last, so the argument order differs from this callback's order.
	 */
	override fun onTimeSelect(
		missionId: Int,
		alarmId: Int,
		title: String,
		dayweek: String,
		time: String
	) {
		mPresenter.selectTime(
			missionId,
			title,
			dayweek,
			time,
			alarmId
		)
	}

	override fun setFinishIcon() {
		binding!!.lottieMiniPlayer.visibility = View.GONE
		binding!!.iconMiniPlayerStop.visibility = View.VISIBLE
	}

	/**
	 * Throws ClassCastException if the presenter does not implement IntroChatBotView.
	 */
	override fun setPresenter(presenter: BasePresenter) {
		mPresenter = presenter as IntroChatBotView
	}

	override fun showAlarmModifySetting(
		missionId: Int,
		alarmId: Int,
		title: String,
		timers: MutableList<TimerUnit>
	) {
		if (getContext() == null) return
		// Modify mode passes the existing alarmId and timers; showAlarmSetting below opens the
		// same dialog in Write mode without them.
		TimeSelectDialog(this, missionId, title, TimeSelectDialog.PickMode.Modify, alarmId, timers).show(supportFragmentManager, "picker")
	}

	override fun showAlarmSetting(
		missionId: Int,
		title: String
	) {
		if (getContext() == null) return
		TimeSelectDialog(this, missionId, title, TimeSelectDialog.PickMode.Write).show(supportFragmentManager, "picker")
	}

	override fun showBottomSheet(
		index: Int,
		args: List<String>,
		title: String
	) {
		val bottomsheet = IntroChatBotBottomSheetFragment()
		bottomsheet.setIndex(index)
		bottomsheet.setText(args)
		// Passes the live messages list, not a copy, so the sheet sees earlier answers.
		bottomsheet.setSaveData(messages)
		bottomsheet.setTitle(title)

		bottomsheet.show(supportFragmentManager, "")
	}

	override fun showLetter(letter: CounselingLetter) {
		if (getContext() == null) return
		val letterDlg = PartnerLetterDialog(getContext())
		letterDlg.setLetter(letter)
		letterDlg.show()
	}

	override fun showSubmitBtn(flag: Boolean) {
		if (flag) {
			binding!!.btnSubmit.visibility = View.VISIBLE
		} else {
			binding!!.btnSubmit.visibility = View.GONE
		}
	}

	override fun submitBottomsheet(
		index: Int,
		args: List<String>,
		keyArgs: List<String>
	) {
		// Pads messages with "" placeholders up to index, drops the entry at index and inserts
		// args there. For example, with size 1 and index 3, placeholders go in at 1, 2 and 3 (size
		// 4), position 3 is removed, and args are added at 3. With size 4 and index 1, the entry
		// at 1 is simply replaced.
		mPresenter.submitBottomsheet(index, args)
		val s = if (messages.size != 0) messages.size else 0
		for (i in s..index) {
			messages.add(i, "")
			messageArgs.add(i, mutableListOf())
		}

		if (messages.size != index) {
			messages.removeAt(index)
			messageArgs.removeAt(index)
		}

		messages.add(index, args)
		messageArgs.add(index, keyArgs)

		// Flags are rebuilt in order: a "" placeholder or an empty list gives false. Any other
		// entry is cast to ArrayList, so args must be an ArrayList at runtime.
		setFlowBackground = chatAdapterLazy.value
		flowFlags.clear()
		for (i in messages.indices) {
			if (messages[i] == "") {
				flowFlags.add(i, false)
			} else {
				if ((messages[i] as ArrayList<*>).size == 0) {
					flowFlags.add(i, false)
				} else {
					flowFlags.add(i, true)
				}
			}
		}
		setFlowBackground.setFlowBackground(flowFlags)
	}

	fun setArr(arr: MutableList<Boolean>) {
		flowFlags = arr
	}

	private fun initAdapter() {
		binding!!.rvChatbot.apply {
			layoutManager = LinearLayoutManager(this@IntroChatBotActivity)
			adapter = chatAdapterLazy.value
		}
		// 연속 삽입 시 스크롤이 한 번만 예약되도록 한다
		var scrollPending = false
		// Groups insertions that arrive close together into one scroll. The first insertion sets
		// scrollPending, any insertion within the next 100 ms returns early, and then moveToBottom
		// runs once; three inserts within 20 ms give a single scroll.
		chatAdapterLazy.value.registerAdapterDataObserver(
			object : RecyclerView.AdapterDataObserver() {
				override fun onItemRangeInserted(
					positionStart: Int,
					itemCount: Int
				) {
					CoroutineScope(Dispatchers.Main).launch {
						if (scrollPending) return@launch
						scrollPending = true
						delay(100)
						scrollPending = false
						moveToBottom()
					}
				}
			}
		)
	}

	private fun initListeners() {
		// Preloads the typing image into the disk cache so it can be shown without a delay once a
		// typing row appears.
		val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
		// 미리 티티 타이핑 이모지 캐시해둔다
		Glide
			.with(this@IntroChatBotActivity)
			.load(R.drawable.img_ontyping)
			.apply(options)
			.preload()

		binding!!.apply {
			btnChatbotSend.onClick {
				val message = editChatbotMessage.text.toString()
				// Sends whatever text is in the field, including an empty string, and leaves
				// clearing the field to onSendMessage or onSendInputText.
				mPresenter.sendMessage(message)
			}

			editChatbotMessage.addTextChangedListener(
				object : TextWatcher {
					override fun beforeTextChanged(
						p0: CharSequence?,
						p1: Int,
						p2: Int,
						p3: Int
					) {
						// 값 바뀌기전
					}

					override fun onTextChanged(
						s: CharSequence?,
						p1: Int,
						p2: Int,
						p3: Int
					) {
						// 값 바뀌는 도중
						binding!!.btnChatbotSend.setImageResource(
							if (s != null && s.isNotEmpty()) {
								R.drawable.btn_chatroom_send_on
							} else {
								R.drawable.btn_chatroom_send
							}
						)
					}

					override fun afterTextChanged(p0: Editable?) {
						// 값 바뀐 후
					}
				}
			)

			btnSubmit.onClick {
				btnSubmit.visibility = View.GONE
				// Flattens every step's key args into one comma-joined string. For example,
				// [["a","b"],[],["c"]] becomes "a,b,c", and the empty placeholder lists add
				// nothing. All three lists are then cleared, so the next round starts empty.
				mPresenter.sendData(
					messageArgs.flatten().joinToString(",")
				)
				messages.clear()
				messageArgs.clear()
				flowFlags.clear()
			}
		}
	}

	private fun initKeyboardListener() {
		KeyboardObserver(
			this@IntroChatBotActivity,
			object : KeyboardObserver.KeyboardCallback {
				// When the keyboard hides, the navigator is shown and bottomPadding is restored;
				// when it shows, the navigator is hidden and the padding is set to 0. Both cases
				// scroll to the latest message.
				override fun onKeyboardHidden() {
					navigator?.showNavigator()

					binding!!.container.apply {
						setPadding(
							paddingLeft,
							paddingTop,
							paddingRight,
							bottomPadding
						)
					}
					moveToBottom()
				}

				override fun onKeyboardShown(keyboardHeight: Int) {
					navigator?.hideNavigator()

					binding!!.container.apply {
						setPadding(paddingLeft, paddingTop, paddingRight, 0)
					}
					moveToBottom()
				}
			}
		)

		// Forwards each event to the list itself before returning true, so scrolling still works
		// while any touch-down closes the keyboard.
		binding!!.rvChatbot.setOnTouchListener { view, event ->
			view.onTouchEvent(event)
			if (event.action == MotionEvent.ACTION_DOWN) {
				hideKeyboard()
			}
			true
		}
	}

	/**
	 * Built with the base context, and this activity is passed as the adapter's listener.
	 */
	private fun createChatAdapter(): BotMessageAdapter = BotMessageAdapter(baseContext, this@IntroChatBotActivity)
}
