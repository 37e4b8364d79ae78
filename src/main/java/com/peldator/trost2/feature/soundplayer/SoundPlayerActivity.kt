/*
 * Runs the full-screen sound player for one solution, in a theme mode or a meditation mode taken
 * from the launching intent. onCreate passes the intent data to the view model and the controller,
 * starts and binds the playback service when the sound is new, and then subscribes to view-model
 * flows. Those flows drive the play button, the timer, the follow heart, and the per-mode player
 * state that builds the list adapter, background, guide demo and recommendation buttons. User
 * input leaves on two paths: PlayerAction values through postAction, and PlayerCommand values
 * through postConnectionAction. Closing through finishActivity tears playback down, while the fold
 * button and the solution link leave without that teardown.
 */
package com.peldator.trost2.feature.soundplayer

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import app.player3.PlayerAdapter
import app.analytics.SoundEventLogger
import sound.command.PlayerCommand
import app.soundplayer.databinding.ActivitySoundPlayerBinding
import app.di.AppDependencies
import playback.ui.PlaybackSpeedBottomSheet
import playback.ui.StopTimeDialogFragment
import app.extension.DimensionUtils
import extension.constrainToParent
import extension.fadeIn
import extension.fadeOut
import app.extension.gone
import app.extension.onDebounceClick
import app.extension.repeatOnStarted
import app.extension.visible
import app.helper.AppUtils
import app.helper.CrashLogger
import app.helper.RootSystemBarStyle
import android.util.Log
import app.sound2.SoundPlayerController
import app.player.RecommendSolution
import playback.PlaybackState
import player.ui.PlayerMode
import player.ui.SoundHomeLandingSheet
import app.meditation.player.MeditationPlayerPresenter
import app.meditation.player.PlayerListBuilder as ThemePlayerPresenter
import app.res2.AnimResources
import app.res2.ColorResources
import app.screen.SkipNavigationRoute
import service.ServiceBinder
import app.sound.SoundPlayerSettings
import statistics.SoundPlayerStatistics
import media.thumbnail.MediaType
import media.thumbnail.ThumbnailConfiguration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Besides the player UI, the class supplies its own system bar colors and root view through the
 * RootSystemBarStyle properties below.
 */
class SoundPlayerActivity : BaseSoundPlayerActivity(), RootSystemBarStyle {
    override fun getScreenName(): String = "플레이어"
    /**
     * Assigned first thing in onCreate; every setup step, collector and lazy presenter reads it
     * afterwards, so nothing may touch it before setContentView runs.
     */
    internal lateinit var binding: ActivitySoundPlayerBinding
    private val viewModel: SoundPlayerViewModel by viewModels()
    /**
     * Actions handled by the view model's own logic, such as InitData, OnClickBtnPlay, LikeSound
     * and SubmitPlaytime, are posted here.
     */
    private val onAction: (PlayerAction) -> Unit = { viewModel.dispatcher.postAction(it) }
    /**
     * PlayerCommand values, such as pause, resume, seek and teardown commands, take this separate
     * postConnectionAction path instead of onAction.
     */
    private val onEvent: (PlayerCommand) -> Unit = { viewModel.dispatcher.postConnectionAction(it) }
    /**
     * Holds the adapter built from the most recent theme or meditation state and is replaced on
     * each new emission.
     */
    internal var adapter: PlayerAdapter? = null
    /**
     * Defaults to true, so a launch without a solutionID extra still starts the service in
     * startPlaybackService; initData overwrites it from the player settings.
     */
    private var isNewSound = true

    @Inject
    lateinit var soundPlayerServiceExecutor: ServiceBinder

    @Inject
    lateinit var soundPlayerManager: SoundPlayerController

    @Inject
    lateinit var schemeNavigator: SkipNavigationRoute

    /**
     * Neither flag is reassigned in this class, so both isStatusBarLight and isNavigationBarLight
     * report false.
     */
    private var statusBarLight: Boolean = false
    private var navigationBarLight: Boolean = false

    override val statusBarColorResId: Int get() = ColorResources.transparent
    override val navigationBarColorResId: Int get() = ColorResources.c_151515
    override val isStatusBarLight: Boolean get() = statusBarLight
    override val isNavigationBarLight: Boolean get() = navigationBarLight
    /**
     * The guide layer, not the whole content, is the root view reported through
     * RootSystemBarStyle.
     */
    override val rootView: ViewGroup get() = binding.layoutGuide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because every call below and the lazy presenters read binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_player)
        // Runs before startPlaybackService because it sets isNewSound and hands the solution id
        // and mode to the controller and view model.
        initData()
        startPlaybackService()
        registerBackCallback()
        observePlayerState()
        collectState()
        setupBottomSheet(binding)
        setupClickListeners(binding)

        // The colors are set directly on the window here. The single layout-fullscreen flag
        // replaces any other system UI visibility flags, so content draws behind the transparent
        // status bar.
        window?.let {
            it.statusBarColor = Color.TRANSPARENT
            it.navigationBarColor = ContextCompat.getColor(
                this,
                ColorResources.light_black
            )
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Starts the five-second countdown that hides the initial guide layer.
        showSoundGuide()

        // 데이터 요금이 부과되는 네트워크에서는 Toast를 통해 와이파이 사용 권장 안내 제공
        if (isMeteredNetwork()) {
            toast(getString(R.string.sound_wifi_notice))
        }

        // Starts Mixpanel's timer for the page_viewed event, so its duration is measured until
        // that event is tracked.
        AppDependencies.mixpanelAPI.timeEvent("page_viewed")
    }

    private fun initData() {
        // Without a solutionID extra, nothing is initialized, no data is requested and isNewSound
        // keeps its default true.
        val solutionId = intent.getStringExtra("solutionID") ?: return
        isNewSound = getPlayerSetting2().isNewSound(solutionId)
        // Only the two listed type strings are accepted. Any other value, including a missing one,
        // is logged and aborts before the controller and view model receive the id, although
        // isNewSound has already been read by then.
        val type = when (intent.getStringExtra("type")) {
            "meditationPlayer" -> PlayerMode.MEDITATION
            "themePlayer" -> PlayerMode.THEME
            else -> {
                CrashLogger.log("SoundType Error -> ${intent.getStringExtra("type")}")
                return
            }
        }
        soundPlayerManager.initData(solutionId, type)
        onAction.invoke(PlayerAction.InitData(solutionId, type))
        onAction.invoke(PlayerAction.RequestSoundData(solutionId))
        // The fold extra only selects the entry transition pair; it does not change any state.
        if (intent.hasExtra("fold")) {
            overridePendingTransition(AnimResources.enter_model_start, AnimResources.enter_model_finish)
        }
    }

    /**
     * Registers a handler for every control and decides here, once per creation, whether the fold
     * guide image stays visible.
     */
    private fun setupClickListeners(viewBinding: ActivitySoundPlayerBinding) {
        val btnInfo = viewBinding.btnInfo
        val layoutAddSolutionBtn = viewBinding.layoutAddSolutionBtn
        val layoutGuide = viewBinding.layoutGuide
        val btnPlay = viewBinding.btnPlay
        val btnClose = viewBinding.btnClose
        val btnShare = viewBinding.btnShare
        val lottieFollow = binding.lottieFollow
        val btnFollow = viewBinding.btnFollow
        val btnFold = viewBinding.btnFold
        val imageFoldGuide = viewBinding.imageFoldGuide
        val bottomsheetTouch = viewBinding.bottomsheetTouch
        val btnSpeed = viewBinding.btnSpeed
        val btnTimer = viewBinding.btnTimer
        val btnTimerCounting = viewBinding.btnTimerCounting
        val viewShowGuide = viewBinding.viewShowGuide

        //배속 기능
        btnSpeed.onDebounceClick {
            // The sheet gets the view model's speed options and the current index, so it can mark
            // the active speed.
            PlaybackSpeedBottomSheet.newInstance(
                viewModel.speedList,
                viewModel.getSpeedIndex()
            ).show(supportFragmentManager, "")
        }

        // One handler is shared by the idle timer button and the counting button, so either one
        // opens the dialog at the current stop-time index.
        val onStopTimeClick: (View) -> Unit = {
            StopTimeDialogFragment
                .newInstance(viewModel.stopTimeList, viewModel.stopTimeIndex)
                .show(supportFragmentManager, "")
        }
        btnTimer.onDebounceClick(onStopTimeClick)
        btnTimerCounting.onDebounceClick(onStopTimeClick)

        // Switches between the guide layer and the recommendation layer with one-second fades, and
        // shows the info button only while the guide is hidden. A guide that is INVISIBLE, rather
        // than GONE or VISIBLE, matches neither branch, so the tap does nothing.
        viewShowGuide.onDebounceClick {
            if (layoutGuide.isGone) {
                layoutGuide.fadeIn(1000)
                layoutAddSolutionBtn.fadeOut(1000)
                btnInfo.gone()
            } else if (layoutGuide.isVisible) {
                layoutGuide.fadeOut(1000)
                layoutAddSolutionBtn.fadeIn(1000)
                btnInfo.visible()
            }
        }

        // Unlike viewShowGuide, this button only opens the guide; it hides itself until the guide
        // is dismissed again.
        btnInfo.onDebounceClick {
            layoutGuide.fadeIn(1000)
            layoutAddSolutionBtn.fadeOut(1000)
            btnInfo.gone()
        }

        btnPlay.onDebounceClick {
            onAction.invoke(PlayerAction.OnClickBtnPlay)
        }

        // The review flow launches only when the request task succeeded; a failed request ends
        // without any message.
        val onReviewComplete: (ReviewManager, Task<ReviewInfo>) -> Unit = { manager, request ->
            if (request.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo: ReviewInfo = request.result
                manager.launchReviewFlow(context as Activity, reviewInfo)
            }
        }

        // Counts the distinct days on which the player was closed, in the ReviewManager
        // preferences. The stored set is copied into a new HashSet before today's date is added to
        // it.
        btnClose.onDebounceClick {
            val dateNow = Date(System.currentTimeMillis())
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            val stringDate: String = formatter.format(dateNow)
            val previousSetPreference = getSharedPreferences("ReviewManager", MODE_PRIVATE)
            val previousClickDates =
                previousSetPreference.getStringSet("ReviewManager", HashSet<String>())?.let { HashSet(it) }
            val editor = previousSetPreference.edit()
            previousClickDates?.add(stringDate)
            // Worked example: stored {d1, d2} plus today d3 gives size 3, so a review is requested
            // and the emptied set is saved. Closing twice on d3 adds nothing, because the dates
            // form a set.
            if (previousClickDates != null && previousClickDates.size >= 3) {
                previousClickDates.clear()
                val manager = ReviewManagerFactory.create(context)
                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    onReviewComplete(manager, task)
                }
            }
            previousClickDates?.let { dates ->
                editor.putStringSet("ReviewManager", dates)
                // commit writes synchronously, so the updated set is on disk before the activity
                // finishes.
                editor.commit()
            }
            // Full teardown follows. Disabling the button stops repeat taps until
            // submitPlaytimeState emits true and collectState re-enables it.
            finishActivity()
            btnClose.isEnabled = false
        }

        btnShare.onDebounceClick {
            // Worked example: a theme sound with id 42 produces the text serverUrl +
            // "/sharelink/sounds-theme/?id=42". The mode only picks the path segment.
            val sund_type_url: String = when (soundType) {
                PlayerMode.THEME -> "sounds-theme"
                PlayerMode.MEDITATION -> "sounds-meditation"
                PlayerMode.NONE -> {
                    ""
                }
            }
            val s = AppDependencies.setting.serverUrl
            val shareUrl =
                "$s/sharelink/$sund_type_url/?id=$soundId"
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareUrl)
                type = "text/plain"
            }
            // The chooser title is the share URL itself.
            startActivity(Intent.createChooser(sendIntent, shareUrl))
        }

        // Hides the follow animation view when a run ends; nothing in this class starts that
        // animation.
        lottieFollow.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.lottieFollow.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        btnFollow.onDebounceClick {
            // The followingState collector writes tag 1 for following and 0 otherwise, so a tap
            // requests the opposite state. Before the first emission the tag is unset, and the tap
            // sends LikeSound(true).
            onAction.invoke(PlayerAction.LikeSound(!(btnFollow.tag == 1)))
        }

        // Both animations load R.anim.sound_player as separate instances, one for the back toast
        // image and one for the next toast image.
        val appearAnimation = AnimationUtils.loadAnimation(this, R.anim.sound_player)
        val disappearAnimation = AnimationUtils.loadAnimation(this, R.anim.sound_player)

        // Detects a double tap on the left area: only a second tap within 500 ms seeks backward.
        viewBinding.viewBackBtn.setOnClickListener {
            backClickCount++
            when (backClickCount) {
                // The first tap opens a 500 ms window; if no second tap arrives, this job resets
                // the count to 0.
                1 -> {
                    backToastJob = lifecycleScope.launch {
                        delay(500)
                        backClickCount = 0
                    }
                }

                // A second tap inside the window cancels the reset job, resets the count so a
                // third tap starts a new window, sends the backward seek, and shows the back image
                // for 500 ms.
                2 -> {
                    backToastJob?.cancel()
                    backClickCount = 0
                    onEvent.invoke(PlayerCommand.SeekMainBackward())

                    binding.imgToastBack.visible()
                    binding.imgToastBack.startAnimation(appearAnimation)
                    lifecycleScope.launch {
                        delay(500)
                        binding.imgToastBack.gone()
                    }
                }
            }
        }

        viewBinding.viewNextBtn.setOnClickListener {
            // Same double-tap rule as the back area, but it sends SeekMainForward and shows the
            // next image.
            nextClickCount++
            when (nextClickCount) {
                1 -> {
                    nextToastJob = lifecycleScope.launch {
                        delay(500)
                        nextClickCount = 0
                    }
                }

                2 -> {
                    nextToastJob?.cancel()
                    nextClickCount = 0
                    onEvent.invoke(PlayerCommand.SeekMainForward())

                    binding.imgToastNext.visible()
                    binding.imgToastNext.startAnimation(disappearAnimation)
                    lifecycleScope.launch {
                        delay(500)
                        binding.imgToastNext.gone()
                    }
                }
            }
        }

        bottomsheetTouch.onDebounceClick {
            // A tap on the touch strip fully expands the sheet, skipping the anchored step.
            AnchorBottomSheetBehavior.from(binding.bottomSheet)
                .setState(AnchorBottomSheetBehavior.STATE_EXPANDED)
        }

        btnFold.onDebounceClick {
            // The flag records whether playback was paused when folding. super.finish() skips
            // finishActivity, so DestroyAll, SubmitPlaytime and the service stop are not sent.
            soundPlayerManager.stopFoldFlag = !viewModel.isPlaying()
            SoundEventLogger.logBtnFoldClickEvent(soundId, soundType)
            super.finish()
            overridePendingTransition(AnimResources.exit_model_start, AnimResources.exit_model_end)
        }

        imageFoldGuide.onDebounceClick {
            imageFoldGuide.gone()
        }
        // The fold guide image appears only while the soundFoldGuide preference is still unset.
        val preferences: SharedPreferences = getSharedPreferences(
            "soundFoldGuide", Context.MODE_PRIVATE
        )
        if (preferences.getString("soundFoldGuide", "") != "") {
            imageFoldGuide.gone()
        }
        val editor: SharedPreferences.Editor = getSharedPreferences(
            "soundFoldGuide", Context.MODE_PRIVATE
        ).edit()
        // Written on every creation, so from the second launch onward any stored value hides the
        // image.
        editor.putString("soundFoldGuide", "true")
        editor.apply()
    }

    /**
     * Sets the anchor height and plays a short demo of the sheet. If the sheet is not yet
     * measured, the same work waits for its next layout pass.
     */
    private fun setupAnchorOffset() {
        if (binding.bottomSheet.isLaidOut && !binding.bottomSheet.isLayoutRequested) {
            AnchorBottomSheetBehavior.from(binding.bottomSheet).apply {
                setAnchorOffset(
                    binding.bottomSheet.measuredHeight - (peekHeight + DimensionUtils.toPx(20))
                )
                state = AnchorBottomSheetBehavior.STATE_COLLAPSED
                // 6: anchored
                val states = listOf(
                    6,
                    AnchorBottomSheetBehavior.STATE_COLLAPSED,
                    6,
                    AnchorBottomSheetBehavior.STATE_COLLAPSED
                )
                // The four steps run 300 ms apart, about 1.2 s in total, and end collapsed.
                // Running in lifecycleScope, the demo stops if the activity is destroyed.
                lifecycleScope.launch {
                    states.forEach {
                        delay(300)
                        state = it
                    }
                }
            }
        } else {
            binding.bottomSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the demo runs on one layout pass only,
                    // even if later layouts follow.
                    v.removeOnLayoutChangeListener(this)
                    AnchorBottomSheetBehavior.from(binding.bottomSheet).apply {
                        setAnchorOffset(
                            binding.bottomSheet.measuredHeight - (peekHeight + DimensionUtils.toPx(20))
                        )
                        state = AnchorBottomSheetBehavior.STATE_COLLAPSED
                        // 6: anchored
                        val states = listOf(
                            6,
                            AnchorBottomSheetBehavior.STATE_COLLAPSED,
                            6,
                            AnchorBottomSheetBehavior.STATE_COLLAPSED
                        )
                        lifecycleScope.launch {
                            states.forEach {
                                delay(300)
                                state = it
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The sheet cannot be hidden, can be dragged, and peeks 86 dp; a dim view behind it tracks its
     * position.
     */
    private fun setupBottomSheet(viewBinding: ActivitySoundPlayerBinding) {
        AnchorBottomSheetBehavior.from(binding.bottomSheet).let { bottomSheetBehavior ->
            bottomSheetBehavior.setHideable(false)
            bottomSheetBehavior.setAllowUserDragging(true)
            bottomSheetBehavior.peekHeight = AppUtils.dpTopx(86)
            viewBinding.viewBottomsheetDim.onDebounceClick {
                // Tapping the dim area collapses the sheet.
                bottomSheetBehavior.state = AnchorBottomSheetBehavior.STATE_COLLAPSED
            }
            bottomSheetBehavior.addBottomSheetCallback(object : AnchorBottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, oldState: Int, newState: Int) {
                    // The dim view shows in every state except collapsed, including anchored and
                    // expanded.
                    viewBinding.viewBottomsheetDim.isVisible =
                        newState != AnchorBottomSheetBehavior.STATE_COLLAPSED
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The dim opacity follows the slide offset directly, so it fades in and out
                    // while the sheet is dragged.
                    viewBinding.viewBottomsheetDim.alpha = slideOffset
                }
            })
        }
    }

    private fun observePlayerState() {
        // Collection sits inside repeatOnStarted, while the flows at the end of collectState use
        // launchIn(lifecycleScope).
        repeatOnStarted {
            viewModel.playerState.collect { updatePlayButton(it) }
        }
    }

    /**
     * Only the Job of the last collector, the close-button one, is returned, and onCreate ignores
     * it.
     */
    private fun collectState(): Job {
        repeatOnStarted {
            collectRemainingTime(viewModel, this@SoundPlayerActivity)
        }
        repeatOnStarted {
            viewModel.playerTimerState.collect { updateTimer(it) }
        }
        repeatOnStarted {
            SpeedCollector(viewModel, this@SoundPlayerActivity)
        }
        repeatOnStarted {
            collectEffect(viewModel, this@SoundPlayerActivity)
        }
        repeatOnStarted {
            VoiceCollector(viewModel, this@SoundPlayerActivity)
        }

        // The NONE mode is filtered out, so the layout switches only once a real mode arrives;
        // each later emission applies its layout again.
        viewModel.soundType
            .filter { it != PlayerMode.NONE }
            .onEach { type ->
                when (type) {
                    PlayerMode.THEME -> {
                        showThemeLayout(binding)
                    }

                    PlayerMode.MEDITATION -> {
                        showMeditationLayout(binding)
                    }

                    else -> {}
                }
            }
            .launchIn(lifecycleScope)

        // Each non-null theme state rebuilds the list: the presenter creates the adapter, the
        // adapter supplies its own layout manager, and only then are all players started.
        viewModel.themePlayerState
            .filterNotNull()
            .onEach { state ->
                val adapter = bottomSheetHelper.initThemeData(state)

                binding.recyclerview.adapter = adapter
                binding.recyclerview.layoutManager = adapter.getLayoutManager(this)
                this.adapter = adapter

                // Sent after the adapter is attached, so the list exists before the players begin.
                onEvent.invoke(PlayerCommand.StartAllPlayers)

                loadBackground(state.backgroundImage)

                // The sheet demo runs once per sound id, and the recommendation panel fades with
                // 250 ms in theme mode.
                showGuideOnce(soundId)
                showRecommendSolutions(state.recommendSolutions, 250L)
            }
            .launchIn(lifecycleScope)

        // Mirrors the theme collector through the meditation presenter; the only difference is the
        // 500 ms fade for the recommendation panel.
        viewModel.meditationPlayerState
            .filterNotNull()
            .onEach { state ->
                val adapter = meditationHelper.initMeditationData(state)

                binding.recyclerview.adapter = adapter
                binding.recyclerview.layoutManager = adapter.getLayoutManager(this)
                this.adapter = adapter

                onEvent.invoke(PlayerCommand.StartAllPlayers)

                loadBackground(state.backgroundImage)

                showGuideOnce(soundId)
                showRecommendSolutions(state.recommendSolutions, 500L)
            }
            .launchIn(lifecycleScope)

        // Besides the heart image, the tag stores 1 or 0 for the follow button's click handler to
        // read.
        viewModel.followingState
            .onEach { isFollowing ->
                binding.btnFollow.setImageResource(if (isFollowing) R.drawable.ic_navi_heart_40_on else R.drawable.ic_navi_heart_40_off)
                binding.btnFollow.tag = if (isFollowing) 1 else 0
            }
            .launchIn(lifecycleScope)

        // Re-enables the close button, which its click handler disabled, only when
        // submitPlaytimeState emits true.
        return viewModel.submitPlaytimeState
            .filter { it }
            .onEach { binding.btnClose.isEnabled = true }
            .launchIn(lifecycleScope)
    }

    // 배경이 json 이면 Lottie, 아니면 이미지로 표시
    private fun loadBackground(bgImage: String): Any =
        if (bgImage.endsWith("json")) {
            // URLs ending in json go to Lottie: the composition is fetched from the URL
            // asynchronously and repeats forever. A load failure is only logged, and neither
            // view's visibility changes in this branch.
            binding.animationView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.animationView.repeatCount = LottieDrawable.INFINITE
            LottieCompositionFactory.fromUrl(context, bgImage)
                .addListener { binding.animationView.setComposition(it) }
                .addFailureListener { Log.e("Lottie", "Failed to load animation", it) }
        } else {
            // Any other URL hides the animation view and loads the image with Glide into the
            // background image view.
            binding.animationView.gone()
            binding.backgroundImage.visible()
            Glide.with(this).load(bgImage).into(binding.backgroundImage)
        }

    /**
     * Maps the three known playback states to icons; any other state keeps the current icon.
     */
    private fun updatePlayButton(btnState: PlaybackState) {
        val btnResource: Int? = when {
            btnState == PlaybackState.PlayingState -> R.drawable.ic_player_pause_64
            btnState == PlaybackState.PausedState -> R.drawable.ic_player_play_64
            btnState == PlaybackState.CompletedState -> R.drawable.ic_player_replay_64
            else -> null
        }

        binding.apply {
            btnResource?.let { btnPlay.setImageResource(it) }

            // Each completed state that arrives submits the playtime through SubmitPlaytime.
            if (btnState == PlaybackState.CompletedState) {
                dispatchPlayerStop()
            }

            // In meditation mode the time text shows only while playing; theme mode never changes
            // it here.
            if (viewModel.soundType.value == PlayerMode.MEDITATION) {
                textTime.visible(btnState == PlaybackState.PlayingState)
            }
        }
    }

    /**
     * Shows hours and minutes, theme mode only. For example, sec = 3725 gives 3725 / 3600 = 1 and
     * 125 / 60 = 2, so the text is 01:02; the remaining seconds are dropped.
     */
    private suspend fun updateTimer(sec: Int) {
        if (soundType != PlayerMode.THEME) return

        val ss =
            String.format("%02d:%02d", sec / 3600, sec % 3600 / 60)
        val isFinished = sec <= 0

        // The view changes are made on the main thread, immediately if the caller is already on
        // it.
        withContext(Dispatchers.Main.immediate) {
            binding.btnTimer.isVisible = isFinished
            binding.btnTimerCounting.isVisible = !isFinished
            // At zero or below the counting button hides and the idle button returns, while the
            // text keeps its last positive value.
            if (sec > 0) {
                binding.textTimer.text = ss
            }
        }
    }

    private fun dispatchPlayerStop() = onAction.invoke(PlayerAction.SubmitPlaytime)

    private fun startPlaybackService() {
        // Only a new sound restarts the service; reopening the current sound keeps the existing
        // playback.
        if (isNewSound) {
            // Any earlier sound that is still playing is paused and its playtime submitted before
            // the service is started for the new one.
            if (viewModel.isPlaying()) {
                onEvent.invoke(PlayerCommand.PauseAllPlayers)
                dispatchPlayerStop()
            }
            soundPlayerServiceExecutor.startForegroundService(this)
            soundPlayerManager.bindService(this, soundPlayerServiceExecutor)
            // Statistics read soundType and soundId from the view model, which initData has
            // already filled.
            SoundPlayerStatistics.onSoundPlay(soundType, soundId)
        }
    }

    private fun registerBackCallback() {
        // The callback is always enabled, so it consumes every back press: an expanded sheet
        // collapses, a collapsed sheet closes the player, and any other state does nothing.
        onBackPressedDispatcher.addCallback(this, true) {
            val behavior = AnchorBottomSheetBehavior.from(binding.bottomSheet)
            when (behavior.state) {
                AnchorBottomSheetBehavior.STATE_EXPANDED -> {
                    behavior.state = AnchorBottomSheetBehavior.STATE_COLLAPSED
                }

                AnchorBottomSheetBehavior.STATE_COLLAPSED -> {
                    finishActivity()
                }
            }
        }
    }

    /**
     * Keyed by Int; getThumbnailsForSoundType sorts these keys before picking icons.
     */
    private var themeThumbnails: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Three slots that start empty; null entries are skipped when icons are drawn.
     */
    private var recentThumbnails: MutableList<String?> = mutableListOf(null, null, null)

    /**
     * Reads the view model on every access, so it is only meaningful after initData has posted
     * InitData.
     */
    internal val soundId: String
        get() = viewModel.soundId

    internal val soundType: PlayerMode
        get() = viewModel.soundType.value

    /**
     * Meditation mode shows the seek areas, the time text and the speed button, hides both timer
     * buttons, lifts the recommendation layer 204 dp, and uses the music icon as the default icon
     * in all three slots.
     */
    private fun showMeditationLayout(viewBinding: ActivitySoundPlayerBinding) {
        val dr = ContextCompat.getDrawable(context, R.drawable.ic_music)
        viewBinding.viewNextBtn.isVisible = true
        viewBinding.viewBackBtn.isVisible = true
        viewBinding.textTime.isVisible = true
        viewBinding.btnTimer.isVisible = false
        viewBinding.btnTimerCounting.isVisible = false
        viewBinding.btnSpeed.isVisible = true
        viewBinding.textTitle.text = getString(R.string.sound_adjust_title)
        (viewBinding.layoutAddSolutionBtn.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            AppUtils.dpTopx(204)
        viewBinding.imageIcon1.setImageDrawable(dr)
        viewBinding.imageIcon2.setImageDrawable(dr)
        viewBinding.imageIcon3.setImageDrawable(dr)
    }

    /**
     * Theme mode reverses meditation's visibility, with the idle timer button shown, lifts the
     * recommendation layer 168 dp, and uses the sound_setting default icon.
     */
    private fun showThemeLayout(viewBinding: ActivitySoundPlayerBinding) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.sound_setting)
        viewBinding.viewNextBtn.isVisible = false
        viewBinding.viewBackBtn.isVisible = false
        viewBinding.textTime.isVisible = false
        viewBinding.btnTimer.isVisible = true
        viewBinding.btnTimerCounting.isVisible = false
        viewBinding.btnSpeed.isVisible = false
        viewBinding.textTitle.text = getString(R.string.sound_adjust_title)
        (viewBinding.layoutAddSolutionBtn.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
            AppUtils.dpTopx(168)
        viewBinding.imageIcon1.setImageDrawable(drawable)
        viewBinding.imageIcon2.setImageDrawable(drawable)
        viewBinding.imageIcon3.setImageDrawable(drawable)
    }

    /**
     * Lazy, so isNewSound, soundId and soundType are read on first access, which is the first
     * meditation state emission; later changes are not seen by this presenter.
     */
    private val meditationHelper: MeditationPlayerPresenter by lazy {
        MeditationPlayerPresenter(
            context = this,
            binding = binding,
            soundPlayerManager = soundPlayerManager,
            isNewSound = isNewSound,
            solutionId = soundId,
            soundType = soundType,
            thumbnailImage = recentThumbnails,
            drawThumbnailCallback = ::refreshPlayingIcons,
            getPlayerSettings = { getPlayerSetting2() },
            sendActionToService = onEvent
        )
    }

    /**
     * Built lazily, like meditationHelper, on the first theme state emission. It receives the
     * thumbnail map and refreshPlayingIcons as its redraw callback.
     */
    private val bottomSheetHelper: ThemePlayerPresenter by lazy {
        ThemePlayerPresenter(
            context = this,
            binding = binding,
            soundPlayerManager = soundPlayerManager,
            isNewSound = isNewSound,
            solutionId = soundId,
            soundType = soundType,
            thumbnailImageMap = themeThumbnails,
            drawThumbnailCallback = ::refreshPlayingIcons,
            getPlayerSettings = { getPlayerSetting2() },
            sendActionToService = onEvent
        )
    }

    /**
     * Pairs the list with the three icon slots by index; with only two thumbnails, slot three gets
     * null and is hidden.
     */
    private fun updatePlayingIcons(thumbnails: List<String>) {
        // Slots without a thumbnail are hidden.
        getPlayingIcons().forEachIndexed { index, duo ->
            loadIcon(
                duo,
                thumbnails.getOrNull(index),
            )
        }
    }

    private fun refreshPlayingIcons() {
        // The callback handed to both presenters; it redraws the three slots from the current
        // containers.
        updatePlayingIcons(getThumbnailsForSoundType())
    }

    private fun getPlayerSetting2(): SoundPlayerSettings = viewModel.playerSetting

    /**
     * Meditation example: [a, null, b] becomes [a, b] after removing nulls, [a, b] after keeping
     * the last three, and [b, a] after reversing. Theme example: {5: x, 1: y, 3: z} sorts to y, z,
     * x, the first three are y, z, x, and reversed they are x, z, y.
     */
    private fun getThumbnailsForSoundType(): List<String> = when (soundType) {
        PlayerMode.MEDITATION -> recentThumbnails.filterNotNull().takeLast(3).asReversed()
        PlayerMode.THEME -> themeThumbnails.toSortedMap().values.take(3).asReversed()
        else -> emptyList()
    }

    private fun showSoundGuide() {
        // Runs in lifecycleScope, so the auto-hide is dropped if the activity is destroyed within
        // the five seconds.
        lifecycleScope.launch {
            delay(5000)
            // After five seconds the guide is hidden only if it is still visible, which leaves the
            // same end state as a manual dismissal.
            if (binding.layoutGuide.isVisible) {
                binding.layoutGuide.fadeOut(1000)
                binding.layoutAddSolutionBtn.fadeIn(1000)
                binding.btnInfo.isVisible = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the controller holds no solution id, the current activity, if it implements
        // SoundHomeLandingSheet, is asked to show its landing sheet. finishActivity calls
        // clearSolutionID, while the fold path does not.
        if (soundPlayerManager.solutionId.isEmpty()) {
            val actv = AppDependencies.getCurrentActivity()
            (actv as? SoundHomeLandingSheet)?.showSoundHomeLandingBottomSheet()
        }
    }

    override fun finishActivity() {
        // Teardown order: start the page_exit timer, reset the fold flag and solution id, clear
        // and destroy the players, submit playtime, stop the foreground service, and only then
        // finish.
        AppDependencies.mixpanelAPI.timeEvent("page_exit")
        soundPlayerManager.apply {
            stopFoldFlag = false
            clearSolutionID()
        }
        onEvent.invoke(PlayerCommand.ClearData)
        onEvent.invoke(PlayerCommand.DestroyAll)
        dispatchPlayerStop()
        soundPlayerServiceExecutor.stopForegroundService(this)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The media stop key toggles between pausing and resuming all players, and the event is
        // consumed.
        if (event.keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            val currentPlaying = viewModel.isPlaying()
            onEvent.invoke(
                if (currentPlaying) {
                    PlayerCommand.PauseAllPlayers
                } else {
                    PlayerCommand.ResumeAllPlayers
                }
            )
            // The log receives the state after the toggle, which is the inverse of currentPlaying.
            SoundEventLogger.logBtnPlayClickEvent(soundId, soundType, !currentPlaying, "Native")
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //region 뒤로가기, 다음 버튼 연속 클릭 처리
    private var backClickCount = 0
    /**
     * Holds the pending reset for a single back tap, so that a second tap can cancel it.
     */
    private var backToastJob: Job? = null

    private var nextClickCount = 0
    /**
     * Holds the pending reset for a single next tap, mirroring backToastJob.
     */
    private var nextToastJob: Job? = null
    //endregion

    // ===== 하단 시트 추천 솔루션 =====
    private fun showRecommendSolutions(
        recommendSolutions: List<RecommendSolution>,
        duration: Long
    ) {
        // Adds one looping Lottie button per recommendation to the recommendation layer. Tapping a
        // button fills the shared detail panel with that solution's data.
        recommendSolutions.forEach { recommendSolution ->
            val btnSolution = LottieAnimationView(this).apply {
                // A generated id is required so the ConstraintSet can address the new view.
                id = View.generateViewId()
                scaleType = ImageView.ScaleType.CENTER_CROP
                repeatCount = LottieDrawable.INFINITE
                setAnimationFromUrl(recommendSolution.icon)
                playAnimation()
            }

            binding.layoutAddSolutionBtn.addView(btnSolution)
            ConstraintSet().apply {
                // Cloning the current constraints keeps those of buttons added earlier in the
                // loop.
                clone(binding.layoutAddSolutionBtn)
                constrainHeight(btnSolution.id, DimensionUtils.toPx(30))
                constrainWidth(btnSolution.id, DimensionUtils.toPx(30))
                constrainToParent(btnSolution.id)
                // Offsets are percentages: offset.x = 25 gives a horizontal bias of 0.25, a
                // quarter of the way from the start edge.
                setHorizontalBias(btnSolution.id, recommendSolution.offset.x * 0.01f)
                setVerticalBias(btnSolution.id, recommendSolution.offset.y * 0.01f)
                applyTo(binding.layoutAddSolutionBtn)
            }

            // Opening the panel pauses this button's animation; closing the panel plays it again.
            btnSolution.onDebounceClick {
                binding.layoutSolution.fadeIn(duration)
                btnSolution.pauseAnimation()
                SoundEventLogger.logBtnSolutionClickEvent(soundId, recommendSolution)

                // The panel and link handlers are registered again on each button tap, so they
                // refer to the solution whose button was tapped.
                binding.layoutSolution.onDebounceClick {
                    it.fadeOut(duration)
                    btnSolution.playAnimation()
                }

                binding.viewSolution.onDebounceClick {
                    // Like folding, this leaves with plain finish() and no teardown, then opens
                    // the solution's URL through the scheme navigator.
                    soundPlayerManager.stopFoldFlag = !viewModel.isPlaying()
                    finish()
                    overridePendingTransition(AnimResources.exit_model_start, AnimResources.exit_model_end)
                    schemeNavigator.navigateFrom({
                        setData(Uri.parse(recommendSolution.url))
                    })
                    SoundEventLogger.logViewSolutionClickEvent(soundId, recommendSolution)
                }

                // Posted, so the Glide load starts after the image view has been laid out.
                binding.imageSolution.post {
                    Glide.with(this)
                        .load(recommendSolution.image)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(DimensionUtils.toPx(12))
                                )
                            )
                        )
                        .into(binding.imageSolution)
                }
                binding.textSolutionTitle.text = recommendSolution.title
                binding.textSolutionHead.text = recommendSolution.description
                binding.textSolutionContent.text = recommendSolution.badge
            }
        }
    }

    private fun showGuideOnce(id: String) {
        val preferences: SharedPreferences = getSharedPreferences(
            "soundPlayer", Context.MODE_PRIVATE
        )
        // Stores "true" per sound id, so the anchor demo runs only the first time each sound's
        // player state arrives.
        if (preferences.getString(id, "").isNullOrEmpty()) {
            setupAnchorOffset()
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putString(id, "true")
            editor.apply()
        }
    }

    private fun isMeteredNetwork(): Boolean {
        // The is-check returns false when the service is missing or has another type.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)

        return connectivityManager is ConnectivityManager && connectivityManager.isActiveNetworkMetered
    }
    // ===== 하단 시트 추천 솔루션 끝 =====

    // ===== 사운드 일렁일렁 아이콘 =====
    //  일렁일렁 아이콘 목록 생성
    private fun getPlayingIcons(): List<ThumbnailConfiguration> = listOf(
        ThumbnailConfiguration(
            layout = binding.layoutPlayingIcon1,
            imageView = binding.imagePlayingIcon1,
            lottieView = binding.lottiePlayingIcon1,
            gradientView = binding.viewPlyingIcon1,
            defaultIcon = binding.imageIcon1
        ),
        ThumbnailConfiguration(
            layout = binding.layoutPlayingIcon2,
            imageView = binding.imagePlayingIcon2,
            lottieView = binding.lottiePlayingIcon2,
            gradientView = binding.viewPlyingIcon2,
            defaultIcon = binding.imageIcon2
        ),
        ThumbnailConfiguration(
            layout = binding.layoutPlayingIcon3,
            imageView = binding.imagePlayingIcon3,
            lottieView = binding.lottiePlayingIcon3,
            gradientView = binding.viewPlyingIcon3,
            defaultIcon = binding.imageIcon3
        )
    )

    /**
     * A null URL hides the whole slot. Otherwise the slot is shown with clipped outline, and
     * MediaType.from picks image, Lottie or gradient rendering.
     */
    private fun loadIcon(
        icon: ThumbnailConfiguration,
        url: String?
    ) {
        if (url == null) {
            icon.layout.isVisible = false
            return
        }
        icon.layout.apply {
            // Measures the slot with unspecified size constraints before it is made visible.
            measure(0, 0)
            isVisible = true
            clipToOutline = true
        }

        when (MediaType.from(url)) {
            MediaType.IMAGE -> {
                showImageIcon(icon, url)
            }

            MediaType.LOTTIE -> {
                showLottieIcon(icon, url)
            }

            MediaType.GRADIENT -> {
                showGradientIcon(icon, url)
            }
        }
    }

    /**
     * 이미지 URL을 처리합니다.
     * @param imageUrl 이미지 URL
     */
    private fun showImageIcon(
        icon: ThumbnailConfiguration,
        imageUrl: String
    ) {
        // Shows only the image view. The load is posted until after layout and skipped if the
        // activity was destroyed in the meantime.
        icon.lottieView.gone()
        icon.imageView.visible()
        icon.gradientView.gone()
        icon.defaultIcon.gone()
        icon.imageView.post {
            if (!isDestroyed) {
                Glide.with(this)
                    .load(imageUrl)
                    .into(icon.imageView)
            }
        }
    }

    /**
     * Lottie URL을 처리합니다.
     * @param lottieUrl Lottie URL
     */
    private fun showLottieIcon(icon: ThumbnailConfiguration, lottieUrl: String) {
        // Shows only the Lottie view, which plays the animation from the URL in a loop.
        icon.lottieView.visible()
        icon.imageView.gone()
        icon.gradientView.gone()
        icon.defaultIcon.gone()
        icon.lottieView.repeatCount = LottieDrawable.INFINITE
        icon.lottieView.setAnimationFromUrl(lottieUrl)
        icon.lottieView.playAnimation()
    }

    /**
     * The string holds colors joined by a hyphen, for example "#FF0000-#0000FF" becomes a
     * left-to-right red-to-blue gradient. Only the first two parts are used.
     */
    private fun showGradientIcon(icon: ThumbnailConfiguration, colorString: String) {
        icon.lottieView.gone()
        icon.imageView.gone()
        icon.gradientView.visible()
        icon.defaultIcon.visible()
        val color = colorString.split("-")
        // With fewer than two parts, the gradient view keeps its previous background, but the
        // default icon is still shown.
        if (color.size >= 2) {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    Color.parseColor(color[0]),
                    Color.parseColor(color[1])
                )
            )
            // Square corners; the rounding comes from the slot's clipToOutline set in loadIcon.
            gradientDrawable.cornerRadius = 0f
            icon.gradientView.background = gradientDrawable
        }
    }
    // ===== 사운드 일렁일렁 아이콘 끝 =====

    companion object
}
