/*
 * Runs the full-screen player for a meditation or theme sound and acts as the UI side of the
 * shared SoundNotifier object, which owns playback and the player service. onCreate reads the
 * solution id and type from the Intent. For a new solution it starts the service and loads the
 * solution once serviceConnected is called back; if the same solution is already active it loads
 * straight away. It then sets up the type-specific controls, the bottom sheet and the click
 * handlers. Taps, media keys and dialog results go to SoundNotifier, and most are also tracked as
 * analytics events built from the same property keys. finishActivity is the full teardown path,
 * while foldPlayer only closes the screen and leaves playback running.
 */
package com.peldator.trost2.domain.sound

import analytics.AnalyticsTracker
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.gson.JsonObject
import com.peldator.trost2.feature.soundplayer.SoundPlayerAnimIds as AnimRes
import com.peldator.trost2.AppColors as ColorRes
import com.peldator.trost2.DrawableIds
import com.peldator.trost2.LayoutRes
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.data.retrofit.Request
import com.peldator.trost2.shared.feature.service.SoundPlayerService
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import common.DimensionUtils
import common.Logger
import common.SystemBarStyled
import databinding.SoundPlayerBinding
import app.extension.onDebounceClick
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import logging.SoundLogger
import network.ApiClient
import org.json.JSONException
import org.json.JSONObject
import app.res2.AnimResources as AnimationResIds
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import review.ReviewInfo
import review.ReviewManager
import review.ReviewManagerFactory
import soundplayer.ServiceCallbacks
import soundplayer.ServiceConnectedListener
import soundplayer.FinishCallbacks
import soundplayer.MediaButtonCallbacks
import soundplayer.PlayingBtnCallbacks
import soundplayer.PlayingCallbacks
import soundplayer.SoundType
import soundplayer.TimerCallbacks
import soundplayer.SoundHomeLandingHost
import soundplayer.SoundNotifier

/**
 * Each implemented callback interface is a way for the notifier, the service or a dialog to call
 * back into this screen: SpeedSelectDialog.Listener and TimerSelectDialog.Listener deliver
 * submitSpeed and submitTimer, and the other overrides (serviceConnected, setFinishIcon,
 * setMediaButtonFlag, setPlayingIcon, setTimerUi) update the UI from playback state.
 */
class SoundPlayerActivity : BaseActivity(), SystemBarStyled, SpeedSelectDialog.Listener,
    TimerSelectDialog.Listener, ServiceCallbacks, ServiceConnectedListener,
    FinishCallbacks, PlayingCallbacks, MediaButtonCallbacks, TimerCallbacks, PlayingBtnCallbacks {

    /**
     * Counts taps on the back area within the tapDelayMs window. Reaching 2 counts as a double
     * tap, and onBackTap then sets it back to 0.
     */
    private var backTapCount = 0
    /**
     * Same double-tap counter for the next area, driven by onNextTap.
     */
    private var nextTapCount = 0
    lateinit var binding: SoundPlayerBinding
    lateinit var mediaHelper: SoundPlayerAdapter
    var playingCount = 0
    var voicePlayer: MediaPlayer? = null
    private var voicePlayers = mutableListOf<MediaPlayer>()
    var telephonyManager: TelephonyManager? = null
    var isPlayingBeforeRinging  = false

    /**
     * Both stay false in the shown code, so isStatusBarLight and isNavigationBarLight always
     * report dark bar content.
     */
    private var statusBarLight = false
    private var navigationBarLight = false

    /**
     * Set when playback has finished, either by setFinishIcon or by a pending backgroundFinishFlag
     * found in onCreate. The next MEDIA_STOP key press then restarts a meditation playlist with
     * playAudio instead of resuming, and clears the flag.
     */
    var replayFlag = false
    var guideFlag = true
    /**
     * One-shot flag read in onResume: when true it is cleared and playback is resumed through
     * checkAndResumeAudio.
     */
    var schemeFlag = false

    var notiTitle = ""
    var notiImage = ""

    /**
     * Handed to SoundNotifier.playAudio when replaying a finished meditation and to
     * checkAndResumeAudio in onResume.
     */
    internal var playlist = mutableListOf<String>()
    internal var volumeList = mutableListOf<Float>()
    /**
     * Replaced by a fresh Timer in startCountdown, because a cancelled java.util.Timer cannot
     * schedule new tasks. finishActivity and onDestroy cancel it.
     */
    var timer = Timer()

    /**
     * Time in ms allowed for the second tap of a double tap. Taps at 0 ms and 180 ms trigger a
     * skip. A tap at 300 ms comes after the reset at 250 ms and counts as a new first tap.
     */
    private val tapDelayMs = 250L

    /**
     * Playback rates chosen by index (0 to 6). Index 3 is 1.0, the value applyMeditationLayout and
     * applyThemeLayout restore.
     */
    private val speedOptions = listOf(0.25, 0.5, 0.75, 1.0, 1.25, 1.5, 1.75)
    /**
     * Index into speedOptions, read by startCountdown and submitSpeed. submitTimer also stores the
     * timer dialog's index here, and both dialogs are opened preselected with this value.
     */
    private var speedIndex: Int = 3

    /**
     * Used when the Intent carries no "solutionID" extra. It is sent to the API, analytics and
     * share links.
     */
    internal var solutionId = "sound-sample"
    internal var soundUrl = ""
    /**
     * Icon sources read by updatePlayingIcons in meditation mode. Each entry is a png url, a json
     * Lottie url, or a "#color-#color" gradient spec, and a null entry hides its slot. The list
     * starts with three nulls.
     */
    internal var iconPaths = mutableListOf<String?>(null, null, null)
    /**
     * Theme icon sources keyed by an Int. updatePlayingIcons sorts them by key and shows at most
     * the first three.
     */
    internal var orderedThemes = linkedMapOf<Int, String>()

    /**
     * Starts as THEME. onCreate changes it only for a recognised "type" extra.
     */
    var soundType = SoundType.THEME
    /**
     * Another name for the SoundNotifier object, so soundPlayerManager and SoundNotifier in this
     * file refer to the same shared state.
     */
    val soundPlayerManager = SoundNotifier

    internal var playerTitle = ""
    internal var solutionName = ""

    /**
     * Stays true when onCreate starts a new solution and is set false when the same solution is
     * already active. Only a true value triggers the volume reset in onCreate.
     */
    var loadFlag = true

    /**
     * Plays a short hint motion on the bottom sheet. It sets the anchor point 35dp above the
     * sheet's measured height and collapses the sheet. Then, every 250 ms, it steps through
     * anchored, collapsed, anchored and collapsed again, about one second in total. The sheet must
     * already be measured; with a measuredHeight of 0 the anchor offset would be negative.
     */
    internal fun anchorBottomSheet() {
        val byRefBottomSheetBehavior = AnchorBottomSheetBehavior.from<LinearLayout?>(binding.bottomSheet)
        byRefBottomSheetBehavior.setAnchorOffset(binding.bottomSheet.measuredHeight - DimensionUtils.dpTopx(35))
        byRefBottomSheetBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED)

        // Handler() binds to the calling thread's Looper, so this must run on the main thread.
        // Each step of the chain posts the next step on this same handler.
        val handler = Handler()
        handler.postDelayed(
            Runnable {
                cycleSheetToExpanded(
                    byRefBottomSheetBehavior,
                    handler
                )
            },
            250L
        )
    }

    /**
     * First step of the hint chain: anchors the sheet and schedules the collapse 250 ms later.
     */
    private fun cycleSheetToExpanded(
        byRefBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout?>?,
        handler: Handler
    ) {
        byRefBottomSheetBehavior?.setState(AnchorBottomSheetBehavior.STATE_ANCHORED)
        handler.postDelayed(
            Runnable {
                cycleSheetToCollapsed(
                    byRefBottomSheetBehavior,
                    handler
                )
            },
            250L
        )
        // Runs right after the collapse step is posted, not after it runs. The remaining steps of
        // the chain all run with skipAnchored already set.
        byRefBottomSheetBehavior?.setSkipAnchored(true)
    }

    /**
     * Second step: collapses the sheet and schedules the second anchored step.
     */
    private fun cycleSheetToCollapsed(
        byRefBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout?>?,
        handler: Handler
    ) {
        byRefBottomSheetBehavior?.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED)
        handler.postDelayed(
            Runnable {
                cycleSheetToExpandedAgain(
                    byRefBottomSheetBehavior,
                    handler
                )
            },
            250L
        )
    }

    /**
     * Third step: anchors the sheet again and schedules the final collapse.
     */
    private fun cycleSheetToExpandedAgain(
        byRefBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout?>?,
        handler: Handler
    ) {
        byRefBottomSheetBehavior?.setState(AnchorBottomSheetBehavior.STATE_ANCHORED)
        handler.postDelayed(
            Runnable {
                finishSheetCycle(
                    byRefBottomSheetBehavior
                )
            },
            250L
        )
    }

    /**
     * End of the chain: leaves the sheet collapsed and posts nothing further.
     */
    private fun finishSheetCycle(byRefBottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout?>?) {
        byRefBottomSheetBehavior?.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Fills the three playing-icon slots from the tail of a list built per sound type. MEDITATION
     * takes a window of four entries from iconPaths. THEME puts three nulls in front of the first
     * three themes sorted by key. In both cases slot 1 shows the last entry, slot 2 the one before
     * it and slot 3 the one before that, and a null entry hides its slot.
     */
    internal fun updatePlayingIcons() {
        if (soundType == SoundType.MEDITATION){
            val iconPlaylist = mutableListOf<String?>()
            // With 7 or fewer paths the window is the last four entries: size 5 gives addBackIcon
            // 0 and subList(1, 5). With more it is fixed at indexes 2 to 5: size 10 gives
            // addBackIcon 4 and subList(2, 6). Only the last three entries of the window are
            // shown.
            val addBackIcon = if (iconPaths.size > 7) iconPaths.size - 6 else 0
            iconPlaylist.addAll(iconPaths.subList(iconPaths.size -addBackIcon -4, iconPaths.size -addBackIcon))

            // The string picks the renderer. A "png" suffix loads the url into the image view with
            // Glide, a "json" suffix plays the url as a looping Lottie animation, and a leading
            // "#" draws a left-to-right gradient. Any other non-null string shows the slot without
            // changing its child views.
            if (iconPlaylist[iconPlaylist.size-1] != null){
                binding.layoutPlayingIcon1.visibility = View.VISIBLE
                binding.layoutPlayingIcon1.measure(0, 0)
                // clipToOutline clips the slot's content to the view's outline, so images and
                // gradients follow the shape of its background.
                binding.layoutPlayingIcon1.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-1]!!.endsWith("png")){
                    binding.lottiePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.GONE
                    binding.imagePlayingIcon1.visibility = View.VISIBLE
                    binding.imageIcon1.visibility = View.GONE
                    // The Glide load is posted to the view's message queue, so it runs after the
                    // visibility changes above have been applied.
                    binding.imagePlayingIcon1.post {
                        Glide.with(context)
                            .load(iconPlaylist[iconPlaylist.size-1])
                            .into(binding.imagePlayingIcon1)
                    }
                } else if (iconPlaylist[iconPlaylist.size-1]!!.endsWith("json")){
                    binding.lottiePlayingIcon1.visibility = View.VISIBLE
                    binding.imagePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.GONE
                    binding.imageIcon1.visibility = View.GONE
                    binding.lottiePlayingIcon1.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-1])
                    binding.lottiePlayingIcon1.loop(true)
                    binding.lottiePlayingIcon1.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-1]!!.startsWith("#")){
                    binding.lottiePlayingIcon1.visibility = View.GONE
                    binding.imagePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.VISIBLE
                    binding.imageIcon1.visibility = View.VISIBLE
                    // Expects "#RRGGBB-#RRGGBB": splitting on "-" gives the start and end colors.
                    // Color.parseColor throws IllegalArgumentException for an invalid part, and a
                    // spec without "-" has no split[1].
                    val split = iconPlaylist[iconPlaylist.size-1]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon1.background = gd
                }
            } else{
                binding.layoutPlayingIcon1.visibility = View.GONE
            }

            if (iconPlaylist[iconPlaylist.size-2] != null){
                binding.layoutPlayingIcon2.visibility = View.VISIBLE
                binding.layoutPlayingIcon2.measure(0, 0)
                binding.layoutPlayingIcon2.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-2]!!.endsWith("png")){
                    binding.lottiePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.visibility = View.VISIBLE
                    binding.imageIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.post {
                        // Skips the load if the activity was destroyed before the posted block
                        // ran, since Glide.with rejects a destroyed activity.
                        if (!isDestroyed){
                            Glide.with(context)
                                .load(iconPlaylist[iconPlaylist.size-2])
                                .into(binding.imagePlayingIcon2)
                        }
                    }
                } else if (iconPlaylist[iconPlaylist.size-2]!!.endsWith("json")){
                    binding.lottiePlayingIcon2.visibility = View.VISIBLE
                    binding.imagePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.GONE
                    binding.imageIcon2.visibility = View.GONE
                    binding.lottiePlayingIcon2.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-2])
                    binding.lottiePlayingIcon2.loop(true)
                    binding.lottiePlayingIcon2.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-2]!!.startsWith("#")){
                    binding.lottiePlayingIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.VISIBLE
                    binding.imageIcon2.visibility = View.VISIBLE
                    val split = iconPlaylist[iconPlaylist.size-2]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon2.background = gd
                }
            } else{
                binding.layoutPlayingIcon2.visibility = View.GONE
            }

            if (iconPlaylist[iconPlaylist.size-3] != null){
                binding.layoutPlayingIcon3.visibility = View.VISIBLE
                binding.layoutPlayingIcon3.measure(0, 0)
                binding.layoutPlayingIcon3.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-3]!!.endsWith("png")){
                    binding.lottiePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.visibility = View.VISIBLE
                    binding.imageIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.post {
                        Glide.with(context)
                            .load(iconPlaylist[iconPlaylist.size-3])
                            .into(binding.imagePlayingIcon3)
                    }
                } else if (iconPlaylist[iconPlaylist.size-3]!!.endsWith("json")){
                    binding.lottiePlayingIcon3.visibility = View.VISIBLE
                    binding.imagePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.GONE
                    binding.imageIcon3.visibility = View.GONE
                    binding.lottiePlayingIcon3.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-3])
                    binding.lottiePlayingIcon3.loop(true)
                    binding.lottiePlayingIcon3.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-3]!!.startsWith("#")){
                    binding.lottiePlayingIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.VISIBLE
                    binding.imageIcon3.visibility = View.VISIBLE
                    val split = iconPlaylist[iconPlaylist.size-3]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon3.background = gd
                }
            } else{
                binding.layoutPlayingIcon3.visibility = View.GONE
            }
        } else if(soundType == SoundType.THEME){
            val iconPlaylist = mutableListOf<String?>()
            // The three leading nulls make indexes size-1 to size-3 valid even with fewer than
            // three themes. For example, themes {5: "a.png", 2: "#111111-#222222"} sort to
            // [gradient, a.png], giving [null, null, null, gradient, a.png]. Slot 1 shows a.png,
            // slot 2 the gradient, and slot 3 is hidden.
            iconPlaylist.addAll(listOf(null, null, null))
            val sortedArray = orderedThemes.toList().sortedWith(compareBy { it.first })
            if (sortedArray.size > 3){
                // With more than three themes only the three lowest keys are used, and the highest
                // of those lands in slot 1.
                iconPlaylist.addAll(sortedArray.map { it.second }.subList(0, 3))
            } else{
                iconPlaylist.addAll(sortedArray.map { it.second})
            }
            iconPlaylist.subList(iconPlaylist.size-3, iconPlaylist.size)

            if (iconPlaylist[iconPlaylist.size-1] != null){
                binding.layoutPlayingIcon1.visibility = View.VISIBLE
                binding.layoutPlayingIcon1.measure(0, 0)
                binding.layoutPlayingIcon1.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-1]!!.endsWith("png")){
                    binding.lottiePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.GONE
                    binding.imagePlayingIcon1.visibility = View.VISIBLE
                    binding.imageIcon1.visibility = View.GONE
                    binding.imagePlayingIcon1.post {
                        Glide.with(context)
                            .load(iconPlaylist[iconPlaylist.size - 1])
                            .into(binding.imagePlayingIcon1)
                    }
                } else if (iconPlaylist[iconPlaylist.size-1]!!.endsWith("json")){
                    binding.lottiePlayingIcon1.visibility = View.VISIBLE
                    binding.imagePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.GONE
                    binding.imageIcon1.visibility = View.GONE
                    binding.lottiePlayingIcon1.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-1])
                    binding.lottiePlayingIcon1.loop(true)
                    binding.lottiePlayingIcon1.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-1]!!.startsWith("#")){
                    binding.lottiePlayingIcon1.visibility = View.GONE
                    binding.imagePlayingIcon1.visibility = View.GONE
                    binding.viewPlyingIcon1.visibility = View.VISIBLE
                    val split = iconPlaylist[iconPlaylist.size-1]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon1.background = gd
                }
            } else{
                binding.layoutPlayingIcon1.visibility = View.GONE
            }

            if (iconPlaylist[iconPlaylist.size-2] != null){
                binding.layoutPlayingIcon2.visibility = View.VISIBLE
                binding.layoutPlayingIcon2.measure(0, 0)
                binding.layoutPlayingIcon2.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-2]!!.endsWith("png")){
                    binding.lottiePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.visibility = View.VISIBLE
                    binding.imageIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.post {
                        Glide.with(context)
                            .load(iconPlaylist[iconPlaylist.size-2])
                            .into(binding.imagePlayingIcon2)
                    }
                } else if (iconPlaylist[iconPlaylist.size-2]!!.endsWith("json")){
                    binding.lottiePlayingIcon2.visibility = View.VISIBLE
                    binding.imagePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.GONE
                    binding.imageIcon2.visibility = View.GONE
                    binding.lottiePlayingIcon2.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-2])
                    binding.lottiePlayingIcon2.loop(true)
                    binding.lottiePlayingIcon2.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-2]!!.startsWith("#")){
                    binding.lottiePlayingIcon2.visibility = View.GONE
                    binding.imagePlayingIcon2.visibility = View.GONE
                    binding.viewPlyingIcon2.visibility = View.VISIBLE
                    binding.imageIcon2.visibility = View.VISIBLE
                    val split = iconPlaylist[iconPlaylist.size-2]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon2.background = gd
                }
            } else{
                binding.layoutPlayingIcon2.visibility = View.GONE
            }

            if (iconPlaylist[iconPlaylist.size-3] != null){
                binding.layoutPlayingIcon3.visibility = View.VISIBLE
                binding.layoutPlayingIcon3.measure(0, 0)
                binding.layoutPlayingIcon3.clipToOutline = true
                if (iconPlaylist[iconPlaylist.size-3]!!.endsWith("png")){
                    binding.lottiePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.visibility = View.VISIBLE
                    binding.imageIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.post {
                        Glide.with(context)
                            .load(iconPlaylist[iconPlaylist.size-3])
                            .into(binding.imagePlayingIcon3)
                    }
                } else if (iconPlaylist[iconPlaylist.size-3]!!.endsWith("json")){
                    binding.lottiePlayingIcon3.visibility = View.VISIBLE
                    binding.imagePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.GONE
                    binding.imageIcon3.visibility = View.GONE
                    binding.lottiePlayingIcon3.setAnimationFromUrl(iconPlaylist[iconPlaylist.size-3])
                    binding.lottiePlayingIcon3.loop(true)
                    binding.lottiePlayingIcon3.playAnimation()
                } else if (iconPlaylist[iconPlaylist.size-3]!!.startsWith("#")){
                    binding.lottiePlayingIcon3.visibility = View.GONE
                    binding.imagePlayingIcon3.visibility = View.GONE
                    binding.viewPlyingIcon3.visibility = View.VISIBLE
                    binding.imageIcon3.visibility = View.VISIBLE
                    val split = iconPlaylist[iconPlaylist.size-3]!!.split("-")
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(Color.parseColor(split[0]), Color.parseColor(split[1]))
                    )
                    gd.cornerRadius = 0f
                    binding.viewPlyingIcon3.background = gd
                }
            } else{
                binding.layoutPlayingIcon3.visibility = View.GONE
            }
        }
    }


    /**
     * Reports whether the active network is metered, such as mobile data. onCreate uses it to show
     * the data-charge warning toast.
     */
    private fun isNetworkMetered(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.isActiveNetworkMetered
    }

    /**
     * Connects each player control to its handler and builds the four 1-second alpha animations
     * that the guide handlers share. Most buttons use onDebounceClick. The back and next tap areas
     * use plain click listeners, so every tap reaches the double-tap counters. The method also
     * decides once whether the fold guide image stays visible.
     */
    private fun bindClickListeners(soundBinding: SoundPlayerBinding) {
        soundBinding.btnSpeed.onDebounceClick { view ->
            showSpeedDialog(view)
        }
        soundBinding.btnTimer.onDebounceClick { view ->
            showTimerDialog(view)
        }
        soundBinding.btnTimerCounting.onDebounceClick { view ->
            showTimerDialogFromCounter(view)
        }

        // show and hide fade the guide layout in and out. Their visibility changes come from
        // GuideShowAnimationListener and GuideHideAnimationListener.
        val show = AlphaAnimation(0.0f, 1.0f)
        show.duration = 1000
        show.setAnimationListener(
            GuideShowAnimationListener(
                soundBinding
            )
        )

        val hide = AlphaAnimation(1.0f, 0.0f)
        hide.duration = 1000
        hide.setAnimationListener(
            GuideHideAnimationListener(
                soundBinding
            )
        )

        // Makes the add-solution button VISIBLE at the start, so it fades in from alpha 0.
        val visible = AlphaAnimation(0.0f, 1.0f)
        visible.duration = 1000
        visible.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutAddSolutionBtn.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        // Sets the button GONE only at the end, so it fades out before it stops taking space.
        val gone = AlphaAnimation(1.0f, 0.0f)
        gone.duration = 1000
        gone.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anmation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                binding.layoutAddSolutionBtn.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        soundBinding.viewShowGuide.onDebounceClick { view ->
            toggleGuide(soundBinding, show, this, gone, hide, visible, view)
        }
        soundBinding.btnInfo.onDebounceClick { view ->
            hideGuide(soundBinding, show, this, gone, view)
        }
        soundBinding.btnPlay.onDebounceClick { view ->
            togglePlayPause(this, soundBinding, view)
        }
        soundBinding.btnClose.onDebounceClick { view ->
            closePlayerWithReview(this@SoundPlayerActivity, soundBinding, view)
        }

        soundBinding.btnShare.onDebounceClick { view ->
            shareSound(this, view)
        }

        // Hides the follow Lottie view when its animation ends.
        binding.lottieFollow.addAnimatorListener(object : Animator.AnimatorListener {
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

        soundBinding.btnFollow.onDebounceClick { view ->
            toggleFollow(this@SoundPlayerActivity, view)
        }

        // The two toasts load the same animation resource as separate instances, so each view
        // animates on its own.
        val showNext = AnimationUtils.loadAnimation(this, AnimRes.sound_player)
        val showBackward = AnimationUtils.loadAnimation(this, AnimRes.sound_player)


        soundBinding.viewBackBtn.setOnClickListener { view ->
            onBackTap(this@SoundPlayerActivity, showBackward, view)
        }
        soundBinding.viewNextBtn.setOnClickListener { view ->
            onNextTap(this@SoundPlayerActivity, showNext, view)
        }
        soundBinding.bottomsheetTouch.onDebounceClick { view ->
            expandBottomSheet(this, view)
        }

        soundBinding.btnFold.onDebounceClick { view ->
            foldPlayer(this, view)
        }

        soundBinding.imageFoldGuide.onDebounceClick { view ->
            hideFoldGuide(soundBinding, view)
        }

        // First-run check: any non-empty stored value hides the fold guide image. The value is
        // written right below whatever was read, so the guide appears only the first time this
        // screen sets up its controls with empty preferences.
        val sp: SharedPreferences = getSharedPreferences(
            "soundFoldGuide",
            Context.MODE_PRIVATE
        )
        val result = sp.getString("soundFoldGuide", "")
        if (result != "") {
            soundBinding.imageFoldGuide.visibility = View.GONE
        }

        val editor: SharedPreferences.Editor =
            getSharedPreferences(
                "soundFoldGuide",
                Context.MODE_PRIVATE
            ).edit()
        // apply() writes in the background. The read above has already happened, so this only
        // affects later openings.
        editor.putString("soundFoldGuide", "true")
        editor.apply()
    }

    /**
     * Opens the timer dialog from the running-counter button, preselected with the same index as
     * showTimerDialog.
     */
    private fun showTimerDialogFromCounter(view: View?) {
        val dialog = TimerSelectDialog()
        dialog.setIndex(speedIndex)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Swaps between the guide and the add-solution button. From GONE it fades the guide in, fades
     * the button out and hides the info button; from VISIBLE it does the reverse. While the guide
     * is INVISIBLE, such as during the fade-out started in onCreate, neither branch runs and the
     * tap does nothing.
     */
    private fun toggleGuide(
        soundBinding: SoundPlayerBinding,
        show: AlphaAnimation,
        activity: SoundPlayerActivity,
        gone: AlphaAnimation,
        hide: AlphaAnimation,
        visible: AlphaAnimation,
        view: View?
    ) {
        if (soundBinding.layoutGuide.visibility == View.GONE) {
            soundBinding.layoutGuide.startAnimation(show)
            activity.binding.layoutAddSolutionBtn.startAnimation(gone)
            soundBinding.btnInfo.visibility = View.GONE
        } else if (soundBinding.layoutGuide.visibility == View.VISIBLE) {
            soundBinding.layoutGuide.startAnimation(hide)
            activity.binding.layoutAddSolutionBtn.startAnimation(visible)
            soundBinding.btnInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Info button handler. Whatever the guide's current state, it starts the guide's show
     * animation and the button's gone animation, and hides the info button.
     */
    private fun hideGuide(
        soundBinding: SoundPlayerBinding,
        show: AlphaAnimation,
        activity: SoundPlayerActivity,
        gone: AlphaAnimation,
        view: View?
    ) {
        soundBinding.layoutGuide.startAnimation(show)
        activity.binding.layoutAddSolutionBtn.startAnimation(gone)
        soundBinding.btnInfo.visibility = View.GONE
    }

    /**
     * Decides from the notifier's isPlaying. If playing, it shows the play icon, pauses music and
     * voice, and tracks a pause event. Otherwise it shows the pause icon, reveals the time text,
     * resumes both and tracks a play event. Unlike onKeyDown, it never restarts a finished
     * playlist.
     */
    private fun togglePlayPause(
        activity: SoundPlayerActivity,
        soundBinding: SoundPlayerBinding,
        view: View?
    ) {
        if (activity.soundPlayerManager.isPlaying) {
            soundBinding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
            activity.soundPlayerManager.pauseAudio()
            activity.soundPlayerManager.pauseVoiceAudio()

            // JSONObject.put throws only for a null key or a non-finite number, so the catch is
            // not expected to run. The event is tracked either way, with whatever properties were
            // put.
            val pauseObject = JSONObject()
            try {
                pauseObject.put("페이지이름", "플레이어")
                if (activity.soundType == SoundType.MEDITATION) {
                    pauseObject.put("상품상세유형", "명상사운드")
                } else {
                    pauseObject.put("상품상세유형", "테마사운드")
                }
                pauseObject.put("프로그램id", activity.solutionId)
                pauseObject.put("조작요소", "일시정지")
                pauseObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", pauseObject)
        } else {
            soundBinding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
            activity.binding.textTime.visibility = View.VISIBLE
            activity.soundPlayerManager.resumeAudio()
            activity.soundPlayerManager.resumeVoiceAudio()

            val resumeObject = JSONObject()
            try {
                resumeObject.put("페이지이름", "플레이어")
                if (activity.soundType == SoundType.MEDITATION) {
                    resumeObject.put("상품상세유형", "명상사운드")
                } else {
                    resumeObject.put("상품상세유형", "테마사운드")
                }
                resumeObject.put("프로그램id", activity.solutionId)
                resumeObject.put("조작요소", "재생")
                resumeObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", resumeObject)
        }
    }

    /**
     * Records today's date and asks for an in-app review once closes have happened on three
     * distinct days, then tears the player down with finishActivity. The close button is disabled
     * afterwards to block repeat taps, and submitFinishedSolution's callback re-enables it.
     */
    private fun closePlayerWithReview(
        activity: SoundPlayerActivity,
        soundBinding: SoundPlayerBinding,
        view: View?
    ) {
        val date = Date(System.currentTimeMillis())
        // The yyyy-MM-dd pattern makes each entry a calendar day, so several closes on the same
        // day add one entry.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formatDate = dateFormat.format(date)

        val prefs = activity.getSharedPreferences(
            "ReviewManager",
            MODE_PRIVATE
        )
        // Copied into a new HashSet, because Android does not allow modifying the set returned by
        // getStringSet.
        val reviewDatas = prefs.getStringSet("ReviewManager", HashSet())?.let { HashSet<String>(it) }
        val editor = prefs.edit()

        reviewDatas?.add(formatDate)

        if (reviewDatas != null) {
            // For example, closes on day A, day A and day B leave 2 entries. A close on day C
            // makes 3, requests the review and stores an empty set, so counting starts again.
            if (reviewDatas.size >= 3) {
                reviewDatas.clear()
                val manager: ReviewManager = ReviewManagerFactory.create(
                    activity.context
                )
                // requestReviewFlow is asynchronous, and launchReviewFlow runs from its completion
                // listener.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    launchReviewFlow(
                        manager,
                        activity,
                        task
                    )
                }
            }

            editor.putStringSet("ReviewManager", reviewDatas)
            // commit() writes synchronously, so the stored set is up to date before finishActivity
            // runs.
            editor.commit()
        }

        activity.finishActivity()
        soundBinding.btnClose.setEnabled(false)
    }

    /**
     * Uses only a successful request task. Its result is cast to ReviewInfo and the review flow is
     * launched over this activity.
     */
    private fun launchReviewFlow(
        manager: ReviewManager,
        activity: SoundPlayerActivity,
        request: Task<*>
    ) {
        if (request.isSuccessful) {
            val reviewInfo = request.result as ReviewInfo

            manager.launchReviewFlow(
                activity.context as Activity,
                reviewInfo
            )
        }
    }

    /**
     * Builds a share link from the configured serverUrl, a path chosen by sound type and the
     * solution id, for example serverUrl + "/sharelink/sounds-theme/?id=" + id. It sends the link
     * as plain text, and the link is also the chooser's title.
     */
    private fun shareSound(activity: SoundPlayerActivity, view: View?) {
        val intent = Intent(Intent.ACTION_SEND)
        val serverUrl = AnalyticsTracker.getSetting().serverUrl
        var shareLink = ""
        if (activity.soundType == SoundType.MEDITATION) {
            shareLink = serverUrl + "/sharelink/sounds-meditation/?id=" + activity.solutionId
        } else {
            shareLink = serverUrl + "/sharelink/sounds-theme/?id=" + activity.solutionId
        }
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, shareLink)
        activity.startActivity(Intent.createChooser(intent, shareLink))
    }

    /**
     * The follow button's tag holds the current state: an Int 1 means followed, and anything else,
     * including no tag, counts as not followed. Both the tracked event and the request body's
     * "type" (unfollow or follow) come from that state. The response is handled by
     * FollowResponseCallback, which receives the same state and this activity.
     */
    private fun toggleFollow(activity: SoundPlayerActivity, view: View?) {
        val isFollowing = activity.binding.btnFollow.getTag() == 1
        val properties = JSONObject()
        try {
            properties.put("페이지이름", "플레이어")

            if (activity.soundType == SoundType.MEDITATION) {
                properties.put("상품상세유형", "명상사운드")
            } else {
                properties.put("상품상세유형", "테마사운드")
            }
            properties.put("프로그램id", activity.solutionId)
            properties.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        if (isFollowing) {
            AnalyticsTracker.getMixpanelAPI().track("찜해제", properties)
        } else {
            AnalyticsTracker.getMixpanelAPI().track("찜완료", properties)
        }

        val jsonBody = JsonObject()
        if (isFollowing) {
            jsonBody.addProperty("type", "unfollow")
        } else {
            jsonBody.addProperty("type", "follow")
        }
        jsonBody.addProperty("solutionID", activity.solutionId)
        ApiClient.getInstance().createService(Request::class.java).followSound(jsonBody)
            .enqueue(FollowResponseCallback(isFollowing, activity))
    }

    /**
     * Detects a double tap on the back area and steps the voice track back through setVoiceBack.
     * The first tap only increments the counter and posts a reset after tapDelayMs. A second tap
     * before the reset triggers the step, shows the back toast image for 1 s and tracks the
     * action.
     */
    private fun onBackTap(activity: SoundPlayerActivity, animation: Animation, view: View) {
        activity.backTapCount++

        val handler: Handler = Handler()
        val r = Runnable {
            activity.backTapCount = 0
        }
        // A reset posted by the first tap still runs after a successful double tap. It only sets
        // the already-cleared counter to 0 again.
        if (activity.backTapCount == 1) {
            handler.postDelayed(r, activity.tapDelayMs)
        } else if (activity.backTapCount == 2) {
            activity.soundPlayerManager.setVoiceBack()

            activity.backTapCount = 0

            activity.binding.imgToastBack.visibility = View.VISIBLE
            activity.binding.imgToastBack.startAnimation(animation)



            // Hides the toast image after a fixed 1000 ms, separate from the animation's own
            // duration.
            Handler().postDelayed({
                activity.binding.imgToastBack.visibility = View.GONE
            }, 1000)

            // The product type is fixed to meditation here, matching applyMeditationLayout, the
            // only layout that shows the back and next areas.
            val backObject = JSONObject()
            try {
                backObject.put("페이지이름", "플레이어")
                backObject.put("상품상세유형", "명상사운드")
                backObject.put("프로그램id", activity.solutionId)
                backObject.put("조작요소", "약간뒤로")
                backObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", backObject)
        }
    }

    /**
     * Mirror of onBackTap for the next area: a double tap within tapDelayMs calls setVoiceNext,
     * shows the next toast image for 1 s and tracks the action.
     */
    private fun onNextTap(activity: SoundPlayerActivity, animation: Animation, view: View) {
        activity.nextTapCount++

        val handler: Handler = Handler()
        val r = Runnable {
            activity.nextTapCount = 0
        }

        if (activity.nextTapCount == 1) {
            handler.postDelayed(r, activity.tapDelayMs)
        } else if (activity.nextTapCount == 2) {
            activity.nextTapCount = 0
            activity.soundPlayerManager.setVoiceNext()

            activity.binding.imgToastNext.visibility = View.VISIBLE
            activity.binding.imgToastNext.startAnimation(animation)

            Handler().postDelayed({
                activity.binding.imgToastNext.visibility = View.GONE
            }, 1000)

            val nextObject = JSONObject()
            try {
                nextObject.put("페이지이름", "플레이어")
                nextObject.put("상품상세유형", "명상사운드")
                nextObject.put("프로그램id", activity.solutionId)
                nextObject.put("조작요소", "약간앞으로")
                nextObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", nextObject)

        }
    }

    /**
     * Tap on the sheet's touch strip: expands the bottom sheet fully. onBackPressed and the dim
     * view collapse it again.
     */
    private fun expandBottomSheet(activity: SoundPlayerActivity, view: View?) {
        val bottomSheetBehavior = AnchorBottomSheetBehavior.from<LinearLayout?>(activity.binding.bottomSheet)
        bottomSheetBehavior.setState(AnchorBottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Closes the screen and leaves playback running. stopFoldFlag records whether the sound was
     * already paused when folding. The activity then finishes with the exit transition. Unlike
     * finishActivity, it does not cancel the timer, submit the finish, clear the notifier or stop
     * SoundPlayerService.
     */
    private fun foldPlayer(activity: SoundPlayerActivity, view: View?) {
        if (!activity.soundPlayerManager.isPlaying) {
            activity.soundPlayerManager.stopFoldFlag = true
        } else {
            activity.soundPlayerManager.stopFoldFlag = false
        }

        val foldObject = JSONObject()
        try {
            foldObject.put("페이지이름", "플레이어")
            if (activity.soundType == SoundType.MEDITATION) {
                foldObject.put("상품상세유형", "명상사운드")
            } else {
                foldObject.put("상품상세유형", "테마사운드")
            }
            foldObject.put("프로그램id", activity.solutionId)
            foldObject.put("조작요소", "내리기")
            foldObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsTracker.getMixpanelAPI().track("재생조작", foldObject)

        activity.finish()
        activity.overridePendingTransition(
            AnimationResIds.exit_model_start,
            AnimationResIds.exit_model_end
        )
    }

    private fun hideFoldGuide(soundBinding: SoundPlayerBinding, view: View?) {
        soundBinding.imageFoldGuide.visibility = View.GONE
    }

    /**
     * Opens the speed dialog preselected at speedIndex. The choice comes back through submitSpeed.
     */
    private fun showSpeedDialog(view: View?) {
        val dialog = SpeedSelectDialog()
        dialog.setIndex(speedIndex)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Opens the timer dialog. The choice comes back through submitTimer with the minutes, the
     * index and a label.
     */
    private fun showTimerDialog(view: View?) {
        val dialog = TimerSelectDialog()
        dialog.setIndex(speedIndex)
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Meditation layout: shows the back and next tap areas, the elapsed-time text and the speed
     * button, and hides the timer counter. It places the add-solution button 204dp above the
     * bottom, puts music placeholders in the three icon slots and resets the speed to index 3
     * (1.0x).
     */
    private fun applyMeditationLayout(soundBinding: SoundPlayerBinding) {
        soundBinding.viewNextBtn.visibility = View.VISIBLE
        soundBinding.viewBackBtn.visibility = View.VISIBLE
        soundBinding.textTime.visibility = View.VISIBLE
        soundBinding.textTitle.text = "소리 조절하기"
        soundBinding.btnTimerCounting.visibility = View.GONE
        soundBinding.btnSpeed.visibility = View.VISIBLE

        val layoutParams = soundBinding.layoutAddSolutionBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DimensionUtils.dpTopx(204)

        soundBinding.imageIcon1.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_music
            )
        )
        soundBinding.imageIcon2.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_music
            )
        )
        soundBinding.imageIcon3.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_music
            )
        )
        speedIndex = 3
    }

    /**
     * Posted 5 s after onCreate. If the guide is still visible, it fades the guide out, fades the
     * add-solution button in and shows the info button again. Otherwise nothing changes.
     */
    private fun showGuideFade(
        activity: SoundPlayerActivity,
        hide: AlphaAnimation,
        visible: AlphaAnimation
    ) {
        if (activity.binding.layoutGuide.visibility == View.VISIBLE) {
            activity.binding.layoutGuide.startAnimation(hide)
            activity.binding.layoutAddSolutionBtn.startAnimation(visible)
            activity.binding.btnInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the bottom sheet: it cannot be hidden, can be dragged, and peeks 86dp. A tap on the
     * dim view collapses it. State changes go to BottomSheetStateListener along with the binding
     * and this activity.
     */
    private fun setupBottomSheet(soundBinding: SoundPlayerBinding) {
        val bottomSheetBehavior = AnchorBottomSheetBehavior.from<LinearLayout?>(binding.bottomSheet)
        bottomSheetBehavior.setHideable(false)
        bottomSheetBehavior.setAllowUserDragging(true)
        bottomSheetBehavior.setPeekHeight(DimensionUtils.dpTopx(86))

        soundBinding.viewBottomsheetDim.onDebounceClick { view ->
            collapseBottomSheet(bottomSheetBehavior, view)
        }

        bottomSheetBehavior.addBottomSheetCallback(
            BottomSheetStateListener(
                soundBinding, this
            )
        )
    }

    private fun collapseBottomSheet(bottomSheetBehavior: AnchorBottomSheetBehavior<LinearLayout?>, view: View?) {
        bottomSheetBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Requests the solution for solutionId. The meditation and theme loaders call the same
     * endpoint and differ only in the callback that receives the response.
     */
    private fun loadMeditationSolution(soundBinding: SoundPlayerBinding) {
        ApiClient.getInstance().createService(Request::class.java).soundPlayer(solutionId)
            .enqueue(SoundPlayerResponseCallback(this, soundBinding))
    }

    private fun loadThemeSolution(soundBinding: SoundPlayerBinding) {
        ApiClient.getInstance().createService(Request::class.java).soundPlayer(solutionId)
            .enqueue(PlayerResultCallback(this, soundBinding))
    }

    /**
     * MEDITATION: replaces the timer and refreshes the elapsed-time text once per second; the time
     * argument is not used. THEME: passes time, in minutes, to the notifier's sleep timer and
     * swaps the timer button for the running counter. Other types do nothing.
     */
    internal fun startCountdown(time: Int) {
        when (soundType) {
            SoundType.MEDITATION -> {
                val mediaTimer = timer
                if (mediaTimer != null) {
                    mediaTimer.cancel()
                    // A cancelled Timer rejects new tasks, so a fresh one is created before
                    // scheduling.
                    timer = Timer()
                }

                val timerTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        // getPlayTime receives the current rate. A null result leaves the label
                        // unchanged. The call is repeated inside runOnUiThread, so the text shown
                        // is that second reading.
                        val playTime = soundPlayerManager.getPlayTime(speedOptions[speedIndex].toFloat())
                        if (playTime != null) {
                            runOnUiThread {
                                binding.textTime.text = soundPlayerManager.getPlayTime(speedOptions[speedIndex].toFloat())
                            }
                        }
                    }
                }
                // First run after 1 s, then every second, on the Timer's own background thread,
                // which is why the view update goes through runOnUiThread.
                timer.schedule(timerTask, 1000, 1000)
            }

            SoundType.THEME -> {
                // Minutes to seconds: a 30-minute choice gives 1800. Remaining time then comes
                // back through setTimerUi.
                val limitPlayTime = time * 60
                SoundNotifier.startTimer(limitPlayTime)
                binding.btnTimerCounting.visibility = View.VISIBLE
                binding.btnTimer.visibility = View.GONE
            }

            else -> {
            }
        }

    }

    /**
     * Called when the sleep timer reaches 0. It puts the timer button back in place of the counter
     * and syncs the play icon with the notifier's state.
     */
    private fun onCountdownFinished(activity: SoundPlayerActivity) {
        activity.binding.btnTimerCounting.visibility = View.GONE
        activity.binding.btnTimer.visibility = View.VISIBLE
        activity.setPlayingIcon()
    }

    /**
     * Writes the counter label from remainMin. When remainSec is 0, it also restores the timer
     * button and shows the play icon.
     */
    private fun updateTimerText(activity: SoundPlayerActivity, remainMin: Int, remainSec: Int) {
        activity.binding.textTimer.text = String.format("%02d:%02d", remainMin / 60, remainMin % 60)

        if (remainSec == 0) {
            activity.binding.btnTimerCounting.visibility = View.GONE
            activity.binding.btnTimer.visibility = View.VISIBLE
            activity.binding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
        }
    }


    /**
     * Sends a "finish" record for solutionId, with the notifier's voice submit time as finishedAt.
     * Nothing is sent when that time is null.
     */
    private fun submitFinishedSolution() {
        if (soundPlayerManager.getVoiceSubmitTime() != null) {
            val jsonBody = JsonObject()
            jsonBody.addProperty("type", "finish")
            jsonBody.addProperty("solutionID", solutionId)
            jsonBody.addProperty("finishedAt", soundPlayerManager.getVoiceSubmitTime())
            ApiClient.getInstance().createService(Request::class.java).submitPlayer(jsonBody)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.isSuccessful) {
                            // Re-enables the close button disabled by closePlayerWithReview. Both
                            // a successful response and a network failure re-enable it.
                            binding.btnClose.setEnabled(true)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        binding.btnClose.setEnabled(true)
                    }
                })
        }
    }

    /**
     * Theme layout: hides the back/next areas, the time text and the speed button, and shows the
     * timer button. It places the add-solution button 168dp above the bottom, puts sound-setting
     * placeholders in the icon slots and resets speedIndex to 3.
     */
    private fun applyThemeLayout(soundBinding: SoundPlayerBinding) {
        soundBinding.viewNextBtn.visibility = View.GONE
        soundBinding.viewBackBtn.visibility = View.GONE
        soundBinding.textTime.visibility = View.GONE
        soundBinding.textTitle.text = "소리 조절하기"
        soundBinding.btnTimer.visibility = View.VISIBLE
        soundBinding.btnTimerCounting.visibility = View.GONE
        soundBinding.btnSpeed.visibility = View.GONE

        val layoutParams = soundBinding.layoutAddSolutionBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DimensionUtils.dpTopx(168)

        soundBinding.imageIcon1.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.sound_setting
            )
        )
        soundBinding.imageIcon2.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.sound_setting
            )
        )
        soundBinding.imageIcon3.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                DrawableIds.sound_setting
            )
        )
        speedIndex = 3
    }

    override fun getPageName(): String {
        return "플레이어"
    }

    /**
     * Full teardown. It starts timing the page_exit event, cancels the countdown and submits the
     * finish record. It then resets the fold flag, clears the notifier's solution id, notification
     * and both players, unregisters this finish callback, stops SoundPlayerService and finishes.
     * The finish submission reads the voice submit time before the notifier state is cleared.
     */
    override fun finishActivity() {
        AnalyticsTracker.getMixpanelAPI().timeEvent("page_exit")
        timer.cancel()
        submitFinishedSolution()
        soundPlayerManager.stopFoldFlag = false
        soundPlayerManager.clearSolutionID()
        soundPlayerManager.clearNoti()
        soundPlayerManager.closeVoicePlayer()
        soundPlayerManager.closePlayer()
        soundPlayerManager.removeFinishCallback(this)
        stopService(Intent(this, SoundPlayerService::class.java))
        finish()
    }

    override fun getNavigationBarColorResId(): Int {
        return ColorRes.c_151515
    }

    override fun getRootView(): ViewGroup {
        return binding.clInnerPadding
    }

    override fun getStatusBarColorResId(): Int {
        return ColorRes.transparent
    }

    override fun isNavigationBarLight(): Boolean {
        return navigationBarLight
    }

    override fun isStatusBarLight(): Boolean {
        return statusBarLight
    }

    /**
     * Back is handled in two stages: an expanded sheet is collapsed first, and from the collapsed
     * state back tears the player down. In any other sheet state, such as anchored or dragging,
     * the press is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val bottomSheetBehavior = AnchorBottomSheetBehavior.from<LinearLayout?>(binding.bottomSheet)
        if (bottomSheetBehavior.getState() == AnchorBottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(AnchorBottomSheetBehavior.STATE_COLLAPSED)
        } else if (bottomSheetBehavior.getState() == AnchorBottomSheetBehavior.STATE_COLLAPSED) {
            finishActivity()
        }
    }

    /**
     * Order matters here. The id and type are read first, because service start, loading, layout
     * and SoundNotifier.soundType all depend on them. The layout is chosen before the click
     * listeners are bound, and the 5-second guide fade and the finish-state check come last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_sound_player)


        if (intent.hasExtra("solutionID")) {
            solutionId = intent.getStringExtra("solutionID")!!
        }

        if (intent.hasExtra("type")) {
            if (intent.getStringExtra("type") == "meditationPlayer") {
                soundType = SoundType.MEDITATION
            } else if (intent.getStringExtra("type") == "themePlayer") {
                soundType = SoundType.THEME
            } else {
                // An unknown type is only logged, so soundType keeps its THEME default.
                Logger.log("SoundType Error -> " + intent.getStringExtra("type"))
            }
        }

        // Screens opened with a "fold" extra use the enter transition that pairs with foldPlayer's
        // exit transition.
        if (intent.hasExtra("fold")) {
            overridePendingTransition(
                AnimationResIds.enter_model_start,
                AnimationResIds.enter_model_finish
            )
        }

        // Registers for serviceConnected, which loads the solution once a newly started service is
        // ready.
        soundPlayerManager.setServiceConnected(context as ServiceConnectedListener)
        // If the service is already playing this same solution, the play button is synced with its
        // state right away.
        if (SoundNotifier.soundPlayerService != null && SoundNotifier.compareSolutionId(solutionId)) {
            setPlayingIcon()
        }
        val currentSolutionId = soundPlayerManager.compareSolutionId(solutionId)
        // A different solution is active or none is. Any sound still playing is paused and its
        // finish submitted, then the service is started for the new id. Loading waits for
        // serviceConnected.
        if (!currentSolutionId) {
            if (soundPlayerManager.checkPlayingSound()) {
                soundPlayerManager.pauseVoiceAudio()
                soundPlayerManager.pauseAudio()
                submitFinishedSolution()
            }
            soundPlayerManager.setActiveContext(this)
            soundPlayerManager.startService(solutionId)

            SoundLogger.onSoundPlay(soundType, solutionId)
        } else {
            // Same solution: the service is already running, so the solution is loaded directly.
            // loadFlag false keeps the current track volumes.
            loadFlag = false
            when (soundType) {
                SoundType.MEDITATION -> {loadMeditationSolution(binding)}
                SoundType.THEME -> {loadThemeSolution(binding)}
                else -> {}
            }
        }

        // mute every track of a newly started sound
        if (loadFlag){
            for (i in 0..SoundNotifier.volumeArray.size-1){
                SoundNotifier.volumeArray.set(i, 0f)
            }
        }

        when (soundType) {
            SoundType.MEDITATION -> {
                applyMeditationLayout(binding)
            }

            SoundType.THEME -> {
                applyThemeLayout(binding)
            }

            else -> {
            }
        }

        // Publishes the active type to the shared notifier before the controls are bound.
        SoundNotifier.soundType = soundType
        setupBottomSheet(binding)
        bindClickListeners(binding)

        val window = window
        if (window != null) {
            // A transparent status bar with LAYOUT_FULLSCREEN lets the content draw beneath the
            // status bar.
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = ContextCompat.getColor(this, ColorRes.light_black)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Sets the guide INVISIBLE at the start and GONE at the end. While it is INVISIBLE,
        // toggleGuide ignores taps.
        val hide = AlphaAnimation(1.0f, 0.0f)
        hide.duration = 1000
        hide.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutGuide.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.layoutGuide.visibility = View.GONE

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        val visible = AlphaAnimation(0.0f, 1.0f)
        visible.duration = 1000
        visible.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                binding.layoutAddSolutionBtn.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        val handler = Handler()
        // The guide fades out by itself after 5 s if the user has not dismissed it.
        handler.postDelayed(Runnable { showGuideFade(this, hide, visible) }, 5000)

        if (isNetworkMetered()) {
            toast("Wi-Fi가 연결되지 않을 경우 데이터 요금이 발생할 수 있습니다.")
        }

        // Starts Mixpanel's timer for page_viewed, so a later track of that event carries its
        // duration.
        AnalyticsTracker.getMixpanelAPI().timeEvent("page_viewed")

        // Playback finished while no player screen handled it: the screen opens in the replay
        // state and the flag is consumed so it applies only once.
        if (SoundNotifier.backgroundFinishFlag){
            binding.btnPlay.setImageResource(DrawableIds.ic_player_replay_64)
            binding.textTime.visibility = View.GONE
            replayFlag = true
            SoundNotifier.backgroundFinishFlag = false
        }
    }

    /**
     * Cancels the countdown. If the notifier no longer holds a solution id, it asks the current
     * activity to show the sound landing sheet, provided that activity implements
     * SoundHomeLandingHost.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        if (soundPlayerManager.solutionId.isEmpty()){
            val currentActivity = TrostApplication.getCurrentActivity()
            val homeLandingHost: SoundHomeLandingHost? = currentActivity as? SoundHomeLandingHost
            if (homeLandingHost != null){
                homeLandingHost.showSoundHomeLandingBottomSheet()
            }
        }
    }

    /**
     * Only KEYCODE_MEDIA_STOP is handled, and it toggles like the play button, tracking events
     * with the "Native" platform. A finished meditation, marked by replayFlag, restarts the
     * playlist from the beginning instead of resuming. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (soundPlayerManager.isPlaying) {
                binding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
                soundPlayerManager.pauseAudio()
                soundPlayerManager.pauseVoiceAudio()
                val stopObject = JSONObject()
                try {
                    stopObject.put("페이지이름", "플레이어")
                    if (soundType == SoundType.MEDITATION) {
                        stopObject.put("상품상세유형", "명상사운드")
                    } else {
                        stopObject.put("상품상세유형", "테마사운드")
                    }
                    stopObject.put("프로그램id", solutionId)
                    stopObject.put("조작요소", "일시정지")
                    stopObject.put("플랫폼", "Native")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsTracker.getMixpanelAPI().track("재생조작", stopObject)
            } else {
                if (replayFlag && soundType == SoundType.MEDITATION) {
                    soundPlayerManager.playAudio(playlist)
                } else {
                    soundPlayerManager.resumeAudio()
                }
                replayFlag = false
                binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
                soundPlayerManager.resumeVoiceAudio()
                if (soundType == SoundType.MEDITATION) {
                    binding.textTime.visibility = View.VISIBLE
                } else if (soundType == SoundType.THEME) {
                    soundPlayerManager.resumeAudio()
                }
                val playObject = JSONObject()
                try {
                    playObject.put("페이지이름", "플레이어")
                    if (soundType == SoundType.MEDITATION) {
                        playObject.put("상품상세유형", "명상사운드")
                    } else {
                        playObject.put("상품상세유형", "테마사운드")
                    }
                    playObject.put("프로그램id", solutionId)
                    playObject.put("조작요소", "재생")
                    playObject.put("플랫폼", "Native")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AnalyticsTracker.getMixpanelAPI().track("재생조작", playObject)
            }
            // Returning true consumes MEDIA_STOP, so the default key handling does not run.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-syncs the play icon whenever this screen's solution is the one in the service, for
     * example after playback was changed from the notification while the screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        if (SoundNotifier.soundPlayerService != null && SoundNotifier.compareSolutionId(solutionId)) {
            setPlayingIcon()
        }
        if (schemeFlag){
            schemeFlag = false
            soundPlayerManager.checkAndResumeAudio(playlist, soundType)
            binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
        }
    }

    /**
     * Resumes the animation view only if an animation is attached; it is paused again in onStop.
     */
    override fun onStart() {
        super.onStart()
        if (binding.animationView.animation != null) {
            binding.animationView.playAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding.animationView.animation != null) {
            binding.animationView.pauseAnimation()
        }
    }

    /**
     * Called once the service started in onCreate is ready. Only then is the solution for the
     * current type loaded.
     */
    override fun serviceConnected() {
        when (soundType) {
            SoundType.MEDITATION -> {loadMeditationSolution(binding)}
            SoundType.THEME -> {loadThemeSolution(binding)}
            else -> {}
        }
    }

    /**
     * Called when playback finishes. It sets backgroundFinishFlag, so a player screen created
     * later opens in the replay state, and submits the finish record. It then shows the replay
     * icon, hides the time text and arms replayFlag for the next MEDIA_STOP key press.
     */
    override fun setFinishIcon() {
        SoundNotifier.backgroundFinishFlag = true
        submitFinishedSolution()
        binding.btnPlay.setImageResource(DrawableIds.ic_player_replay_64)
        binding.textTime.visibility = View.GONE
        replayFlag = true
    }

    /**
     * Chooses the icon and the tracked event from the notifier's isPlaying at the moment of the
     * call: playing gives the play icon and a pause event, otherwise the pause icon and a play
     * event. Unlike the Boolean overload below, the product type follows soundType.
     */
    override fun setMediaButtonFlag() {
        val isPlaying = soundPlayerManager.isPlaying
        if (isPlaying) {
            binding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
            val stopObject = JSONObject()
            try {
                stopObject.put("페이지이름", "플레이어")
                if (soundType == SoundType.MEDITATION) {
                    stopObject.put("상품상세유형", "명상사운드")
                } else {
                    stopObject.put("상품상세유형", "테마사운드")
                }
                stopObject.put("프로그램id", solutionId)
                stopObject.put("조작요소", "일시정지")
                stopObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", stopObject)
        } else {
            binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
            val playObject = JSONObject()
            try {
                playObject.put("페이지이름", "플레이어")
                if (soundType == SoundType.MEDITATION) {
                    playObject.put("상품상세유형", "명상사운드")
                } else {
                    playObject.put("상품상세유형", "테마사운드")
                }
                playObject.put("프로그램id", solutionId)
                playObject.put("조작요소", "재생")
                playObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", playObject)
        }
    }

    /**
     * Media-button callback that only re-syncs the play button with the notifier's state.
     */
    override fun setPlayingBtnIcon() {
        setPlayingIcon()
    }

    /**
     * Pause icon while the notifier reports playing, play icon otherwise.
     */
    override fun setPlayingIcon() {
        val isPlaying = soundPlayerManager.isPlaying

        if (isPlaying){
            binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
        }else{
            binding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
        }
    }

    /**
     * Receives the remaining sleep-timer seconds, possibly from a background thread, hence
     * runOnUiThread. At 0 it restores the timer button; otherwise it updates the counter with the
     * whole minutes, for example 150 s giving 2.
     */
    override fun setTimerUi(sec: Int) {
        if (sec == 0) {
            runOnUiThread {
                onCountdownFinished(this)
            }
        }else{
            val min = sec / 60
            runOnUiThread {
                updateTimerText(this, min, sec)
            }
        }
    }

    /**
     * Applies a speed chosen in the dialog. The label shows the dialog's speed value, while the
     * player rate comes from speedOptions[index]; index 4, for example, gives 1.25. It then tracks
     * the change, restarts the elapsed-time refresh and shows the pause icon.
     */
    override fun submitSpeed(speed: Double, index: Int) {
        binding.btnSpeed.text = "${speed}x"
        speedIndex = index

        val speedChangeObject = JSONObject()
        try {
            speedChangeObject.put("페이지이름", "플레이어")
            speedChangeObject.put("상품상세유형", "명상사운드")
            speedChangeObject.put("프로그램id", solutionId)
            speedChangeObject.put("재생속도값", speedOptions[speedIndex].toString())
            speedChangeObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsTracker.getMixpanelAPI().track("재생속도변경", speedChangeObject)

        soundPlayerManager.setSpeed(speedOptions[speedIndex].toFloat())
        startCountdown(speedIndex)
        binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
    }

    /**
     * Applies a sleep timer chosen in the dialog: stores the dialog index, tracks the timer label
     * and starts the countdown for the chosen minutes.
     */
    override fun submitTimer(time: Int, index: Int, timeString: String) {
        speedIndex = index

        val timerObject = JSONObject()
        try {
            timerObject.put("페이지이름", "플레이어")
            timerObject.put("상품상세유형", "테마사운드")
            timerObject.put("프로그램id", solutionId)
            timerObject.put("타이머값", timeString)
            timerObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AnalyticsTracker.getMixpanelAPI().track("타이머적용", timerObject)

        startCountdown(time)
    }

    /**
     * The caller states the stop or play direction. The tracked events always carry the theme
     * product type.
     */
    override fun setMediaButtonFlag(isStop: Boolean) {
        if (isStop){
            binding.btnPlay.setImageResource(DrawableIds.ic_player_play_64)
            val stopObject = JSONObject()
            try {
                stopObject.put("페이지이름", "플레이어")
                stopObject.put("상품상세유형", "테마사운드")
                stopObject.put("프로그램id", solutionId)
                stopObject.put("조작요소", "일시정지")
                stopObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", stopObject)
        } else{
            binding.btnPlay.setImageResource(DrawableIds.ic_player_pause_64)
            val playObject = JSONObject()
            try {
                playObject.put("페이지이름", "플레이어")
                playObject.put("상품상세유형", "테마사운드")
                playObject.put("프로그램id", solutionId)
                playObject.put("조작요소", "재생")
                playObject.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.getMixpanelAPI().track("재생조작", playObject)
        }
    }
}
