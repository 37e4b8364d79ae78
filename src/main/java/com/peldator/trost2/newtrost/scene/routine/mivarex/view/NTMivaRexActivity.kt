/*
 * Runs a timed routine group on one screen: the presenter loads the group, and each routine is
 * shown in turn with a countdown, a "done" button and a skip button. The presenter's drawTimer
 * drives the countdown text and page progress, and the done or skip buttons send a finish param
 * and advance. After the last routine the screen opens the finish-routine screen and closes
 * itself. All methods reach views through the shared MivaRexStore.bnd binding and treat
 * MivaRexStore.bnd.vp.currentItem as the index of the active routine. A draggable mini player
 * reflects whatever sound the shared SoundPlayerController is playing, and an optional looping
 * background sound plays under the routine.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.di.AppDependencies
import app.extension.DimensionUtils
import app.extension.onDebounceClick
import app.helper.notifyNotification
import app.navigation.ViewModelRegistry
import app.routine.RoutineRemoteDataSource
import app.sound2.SoundPlayerController
import app.ui.sheet.ViewModelActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.RoutinesAPI
import com.peldator.trost2.newtrost.client.rest.api.param.FinishRoutineParam
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.Data
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.Routine
import com.peldator.trost2.newtrost.scene.routine.mivarex.model.MivaRexResponseModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import network.api.FixedRetrofitProvider
import org.json.JSONException
import org.json.JSONObject
import player.ui.FinishIconHost
import player.ui.PlayerMode
import selnodex.AddMelroFenViewModel
import mivarex.presenter.MivaRexPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.math.abs

/**
 * Implements FinishIconHost so that setFinishIcon can switch the mini player from its playing
 * animation to the stop icon. No view reference is held as a field; every method goes through
 * MivaRexStore.bnd.
 */
class NTMivaRexActivity : MivaRexBaseActivity<MivaRexPresenter>(), FinishIconHost {

    companion object {

        /**
         * Builds the presenter with a REST-backed routine data source and registers it in
         * ViewModelRegistry. Only the registry key travels in the intent, and onCreate resolves it
         * through safeInitViewModel. The intent carries no group ID, so onCreate picks up
         * routineGroupID or myRoutineGroupID only if the caller adds one of those extras.
         */
        fun createIntent(from: Context): Intent {
            val intent = Intent(from, NTMivaRexActivity::class.java)

            val presenter = MivaRexPresenter(
                MivaRexPresenter.Dependency(
                    RoutineRemoteDataSource(FixedRetrofitProvider(RoutinesAPI::class.java))
                )
            )
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, ViewModelRegistry.registerViewModel(presenter))
            return intent
        }
    }

    /**
     * Name of the routine on screen, updated by init each time a routine starts, and sent with the
     * exit-dialog event.
     */
    var mixpanelId = ""

    private fun setupMiniPlayer() {
        // Offset between the view's top and the finger's raw Y at ACTION_DOWN, so the view keeps
        // its grab point while dragging; e.g. y=300 at rawY=420 gives -120, and a move to rawY=500
        // places the view at 380.
        var eventVariable = 0f
        // 56dp converted to pixels (168px at density 3), kept as the minimum gap between the mini
        // player and the bottom of containerBtn.
        val hideTime = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics)
        val handler = Handler()
        // One-element flag shared by the delayed runnable and the touch listener; true means the
        // current gesture is still treated as a click.
        val isHide = booleanArrayOf(true)
        val runnable = Runnable { isHide[0] = false }

        // Touches held longer than 150 ms are consumed as drags; shorter ones fall through as clicks
        MivaRexStore.bnd.layoutMiniPlayer.setOnTouchListener(
            View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Every gesture starts as a click again, and the drag state is only granted
                    // once the runnable fires.
                    isHide[0] = true
                    eventVariable = v.y - event.rawY
                    handler.postDelayed(runnable, 150)
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    // The position is stored on soundPlayerManager rather than locally so that
                    // onResume can put the mini player back at the same Y.
                    soundPlayerManager.eventY[0] = event.rawY + eventVariable
                    // Clamped to [0, containerBtn.measuredHeight - hideTime]; with a height of
                    // 2000 and hideTime of 168, a drag to 1900 is pulled back to 1832.
                    if (soundPlayerManager.eventY[0] < 0) {
                        soundPlayerManager.eventY[0] = 0F
                    } else {
                        if (MivaRexStore.bnd.containerBtn.measuredHeight - soundPlayerManager.eventY[0] - hideTime < 0) {
                            soundPlayerManager.eventY[0] = MivaRexStore.bnd.containerBtn.measuredHeight - hideTime
                        }
                    }

                    // A zero-duration animation moves the view at once, so it tracks the finger
                    // without lag.
                    v.animate()
                        .y(soundPlayerManager.eventY[0])
                        .setDuration(0)
                        .start()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    // Releasing before 150 ms cancels the pending switch, so isHide stays true,
                    // the event is not consumed and the click listener fires.
                    handler.removeCallbacks(runnable)
                }
                // Returning false leaves the event to the click listener; returning true keeps
                // long drags from also counting as a click.
                !isHide[0]
            }
        )

        // Only made visible here; onResume later sets the final visibility and icon from the
        // controller's state.
        if (soundPlayerManager.checkPlayingSound()) MivaRexStore.bnd.layoutMiniPlayer.setVisibility(View.VISIBLE)
        MivaRexStore.bnd.layoutMiniPlayer.setOnClickListener{
            // Navigation happens only when hideKeyboard() returns false; otherwise the click is
            // spent on the else branch.
            if(!hideKeyboard()){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("페이지이름" , getScreenName())
                    jsonObject.put("프로그램id" , soundPlayerManager.solutionId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                getMixpanel()!!.track("미니플레이어조작", jsonObject)
                // Routes through SchemeActivity with a deep link whose host is chosen by soundType
                // (meditation or theme player) and whose query carries the controller's
                // solutionId.
                val intent = Intent(this, SchemeActivity::class.java)
                intent.data =
                    Uri.parse ("hctrost://" + (if (soundPlayerManager.soundType === PlayerMode.MEDITATION) "meditationPlayer" else "themePlayer") + "?solutionID=" + soundPlayerManager.solutionId)
                startActivity(intent)
            } else {
                hideKeyboard()
            }
        }

        // The looping animation is the "playing" look; onResume and setFinishIcon hide it in
        // favour of the stop icon.
        MivaRexStore.bnd.lottieMiniPlayer.setAnimation("miniPlayerPlaying.json")
        MivaRexStore.bnd.lottieMiniPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP)
        MivaRexStore.bnd.lottieMiniPlayer.loop(true)
        MivaRexStore.bnd.lottieMiniPlayer.playAnimation()
    }

    /**
     * When non-empty, bindInputs loads with loadPlayerNoSave and sets type to NOROUTINE, and the
     * finish params use the loaded data's myRoutineGroupIdx instead of myRoutineGroupID.
     */
    var routineGroupID = ""
    var myRoutineGroupID = ""
    /**
     * Result passed to the finish-routine screen: FINISH by default, NOROUTINE for the
     * routineGroupID path, or NOALARM when the group has no live alarm, with NOROUTINE taking
     * precedence.
     */
    var type = AddMelroFenViewModel.AddMelroFenResult.FINISH
    /**
     * Assigned in setupViewPager on the first getPlayerData emission; the play/pause toggles and
     * timer ticks use it, so they must not run before data arrives.
     */
    lateinit var vpAdapter: MivaRexAdapter
    lateinit var mivaRexResponseModel: MivaRexResponseModel
    /**
     * Counts drawTimer emissions over the whole group and is never reset; it is reported as the
     * group-complete duration.
     */
    var allDuration = 0
    /**
     * Incremented only by the done button, not by skip, and reported in the group-complete event.
     */
    var routineFinishCount = 0

    var mixpanelGroupId = ""
    /**
     * drawTimer emissions for the current routine only, reset to 0 after each done or skip.
     */
    var duration = 0
    var bgmPlayer: MediaPlayer? = null
    /**
     * Never assigned in this class, so it must be initialized before onCreate reaches
     * setupMiniPlayer, or the lateinit access throws.
     */
    lateinit var soundPlayerManager: SoundPlayerController

    /**
     * Deep link back to this routine player for myRoutineGroupID, used as the tap target of
     * routine notifications.
     */
    private fun createPlayerIntent(context: Context) : Intent {
        val targetIntent = Intent(Intent.ACTION_VIEW)
        targetIntent.data = Uri.parse("hctrost://mivaRex?myRoutineGroupID=${myRoutineGroupID}")
        return targetIntent
    }

    /**
     * clipToPadding and clipChildren are off so that neighbouring pages positioned by
     * CarouselPageTransformer can draw outside the padded area. The high offscreen limit keeps
     * nearby pages attached.
     */
    private fun setupViewPager(data: List<Routine>) {
        vpAdapter = MivaRexAdapter(this, data)
        with(MivaRexStore.bnd.vp) {
            adapter = vpAdapter
            offscreenPageLimit = 10
            clipToPadding = false
            clipChildren = false
            setPageTransformer(CarouselPageTransformer(this@NTMivaRexActivity))
        }
    }

    /**
     * Confirming only tracks a group-close event and finishes the activity; no finish param is
     * sent to the presenter, so the routine's progress is not reported.
     */
    private fun showExitDialog(
        activity: NTMivaRexActivity,
        it: View
    ) {
        AlertDialog.Builder(activity)
            .setTitle("루틴 종료")
            .setMessage("루틴을 끝내면 지금 하신 활동 기록이 모두 사라져요. 정말 종료할까요?")
            .setPositiveButton("종료") { di, i ->
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("루틴그룹타이틀", activity.mixpanelGroupId)
                    jsonObject.put("루틴타이틀", activity.mixpanelId)
                    jsonObject.put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The tracker may be null, and then the event is skipped.
                if (activity.getMixpanel() != null) {
                    activity.getMixpanel()!!.track("루틴그룹닫기", jsonObject)
                }
                di.dismiss()
                activity.finish()
            }
            .setNegativeButton("취소") { di, i ->
                di.cancel()
            }.show()
    }

    /**
     * The branch is chosen from the state before the pause input is sent. PLAY means the routine
     * is about to pause, so the done button is disabled, skip is hidden and the current page and
     * title are dimmed to 0.3. Otherwise the active look is restored.
     */
    private fun onPlayButtonClicked(activity: NTMivaRexActivity, it: View) {
        if (activity.viewModel.state == MivaRexPresenter.State.PLAY) {
            MivaRexStore.bnd.btnPlay.setImageResource(DrawableResources.btn_routine_play)
            MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(activity, ColorResources.grayscale4_sub))
            MivaRexStore.bnd.layoutBtn.isEnabled = false
            MivaRexStore.bnd.textBtn.text = "일시 정지됨"
            MivaRexStore.bnd.textBtn.setTextColor(ContextCompat.getColor(activity, ColorResources.grayscale3_line))
            MivaRexStore.bnd.layoutBtn.setBackgroundResource(DrawableResources.background_grayscale_2line_round_100dp)
            activity.vpAdapter.setViewHolderAlpha(0.3f, MivaRexStore.bnd.vp.currentItem)
            MivaRexStore.bnd.textRoutineTitle.setAlpha(0.3f)
            MivaRexStore.bnd.layoutBtnSkip.setVisibility(View.GONE)
        } else {
            MivaRexStore.bnd.btnPlay.setImageResource(DrawableResources.btn_routine_pause)
            MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(activity, ColorResources.black))
            MivaRexStore.bnd.layoutBtn.isEnabled = true
            MivaRexStore.bnd.textBtn.text = "다 했어요! \u2714\ufe0f"
            MivaRexStore.bnd.textBtn.setTextColor(ContextCompat.getColor(activity, ColorResources.white))
            MivaRexStore.bnd.layoutBtn.setBackgroundResource(DrawableResources.background_cobalt_round_100dp)
            activity.vpAdapter.setViewHolderAlpha(1.0f, MivaRexStore.bnd.vp.currentItem)
            MivaRexStore.bnd.textRoutineTitle.setAlpha(1.0f)
            MivaRexStore.bnd.layoutBtnSkip.setVisibility(View.VISIBLE)
        }
        // The same input is sent in both branches, so the presenter decides the new state; the UI
        // above assumes it toggles.
        activity.viewModel.input.pause.onNext(Unit)
    }

    /**
     * Applies the same pause/resume toggle as onPlayButtonClicked when the countdown text is
     * tapped.
     */
    private fun onCountTextClicked(activity: NTMivaRexActivity, it: View) {
        if (activity.viewModel.state == MivaRexPresenter.State.PLAY) {
            MivaRexStore.bnd.btnPlay.setImageResource(DrawableResources.btn_routine_play)
            MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(activity, ColorResources.grayscale4_sub))
            MivaRexStore.bnd.layoutBtn.isEnabled = false
            MivaRexStore.bnd.textBtn.text = "일시 정지됨"
            MivaRexStore.bnd.textBtn.setTextColor(ContextCompat.getColor(activity, ColorResources.grayscale3_line))
            MivaRexStore.bnd.layoutBtn.setBackgroundResource(DrawableResources.background_grayscale_2line_round_100dp)
            activity.vpAdapter.setViewHolderAlpha(0.3f, MivaRexStore.bnd.vp.currentItem)
            MivaRexStore.bnd.textRoutineTitle.setAlpha(0.3f)
            MivaRexStore.bnd.layoutBtnSkip.setVisibility(View.GONE)
        } else {
            MivaRexStore.bnd.btnPlay.setImageResource(DrawableResources.btn_routine_pause)
            MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(activity, ColorResources.black))
            MivaRexStore.bnd.layoutBtn.isEnabled = true
            MivaRexStore.bnd.textBtn.text = "다 했어요! \u2714\ufe0f"
            MivaRexStore.bnd.textBtn.setTextColor(ContextCompat.getColor(activity, ColorResources.white))
            MivaRexStore.bnd.layoutBtn.setBackgroundResource(DrawableResources.background_cobalt_round_100dp)
            activity.vpAdapter.setViewHolderAlpha(1.0f, MivaRexStore.bnd.vp.currentItem)
            MivaRexStore.bnd.textRoutineTitle.setAlpha(1.0f)
            MivaRexStore.bnd.layoutBtnSkip.setVisibility(View.VISIBLE)
        }
        activity.viewModel.input.pause.onNext(Unit)
    }

    /**
     * Requires at least one routine, because the first timer is set from routines[0]. It starts
     * the countdown, tracks the group start, fills the labels through init and wires the done and
     * skip buttons against this data.
     */
    private fun startRoutineGroup(
        data: Data
    ) {
        viewModel.input.setTimer.onNext(data.routines[0].durationTime)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("루틴그룹타이틀", data.routineGroupName)
            jsonObject.put("루틴개수", data.routines.size)
            jsonObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (getMixpanel() != null) {
            getMixpanel()!!.track("루틴그룹시작", jsonObject)
        }

        init(data.routines, data.routineGroupName.toString())
        // The button is disabled at once and re-enabled only at the end of the delayed block, so a
        // second tap cannot finish the same routine twice during the 1 s animation.
        MivaRexStore.bnd.layoutBtn.onDebounceClick { it ->
            MivaRexStore.bnd.layoutBtn.isEnabled = false
            with(MivaRexStore.bnd.lottie) {
                visibility = View.VISIBLE
            }

            MivaRexStore.bnd.lottie.setAnimation("routine_item_finish.json")
            MivaRexStore.bnd.lottie.playAnimation()

            routineFinishCount++

            Handler().postDelayed({
                // The ID source follows the load path: routineGroupID set means the server-side
                // index from the loaded data, otherwise the myRoutineGroupID from the intent.
                if (routineGroupID != "") {
                    // With 3 routines, index 2 sends finishRoutineGroup and indexes 0 or 1 send
                    // finishRoutine.
                    if (MivaRexStore.bnd.vp.currentItem == data.routines.size - 1) {
                        viewModel.input.finishRoutineGroup.onNext(
                            FinishRoutineParam(
                                data.myRoutineGroupIdx.toString(),
                                data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                                "success"
                            )
                        )
                    } else {
                        viewModel.input.finishRoutine.onNext(
                            FinishRoutineParam(
                                data.myRoutineGroupIdx.toString(),
                                data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                                "success"
                            )
                        )
                    }
                } else {
                    if (MivaRexStore.bnd.vp.currentItem == data.routines.size - 1) {
                        viewModel.input.finishRoutineGroup.onNext(
                            FinishRoutineParam(
                                myRoutineGroupID,
                                data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                                "success"
                            )
                        )
                    } else {
                        viewModel.input.finishRoutine.onNext(
                            FinishRoutineParam(
                                myRoutineGroupID,
                                data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                                "success"
                            )
                        )
                    }
                }

                // Tracked before duration is reset, so it reports the ticks spent on this routine.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("루틴그룹타이틀", data.routineGroupName)
                    jsonObject.put(
                        "루틴타이틀",
                        data.routines[MivaRexStore.bnd.vp.currentItem].routineName.toString()
                    )
                    jsonObject.put("duration", duration)
                    jsonObject.put("유형", "완료")
                    jsonObject.put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (getMixpanel() != null) {
                    getMixpanel()!!.track("루틴완료", jsonObject)
                }

                duration = 0
                if (MivaRexStore.bnd.vp.currentItem != data.routines.size - 1) {
                    // The finished page's progress is set before currentItem moves, because
                    // afterwards currentItem points at the next page.
                    vpAdapter.setProgressData(10000, MivaRexStore.bnd.vp.currentItem)
                    MivaRexStore.bnd.vp.currentItem = MivaRexStore.bnd.vp.currentItem + 1
                    // setTimer and init both read the already advanced currentItem, so this order
                    // gives the next routine's duration and labels.
                    viewModel.input.setTimer.onNext(
                        data.routines[MivaRexStore.bnd.vp.currentItem].durationTime
                    )
                    init(
                        data.routines,
                        data.routineGroupName.toString()
                    )
                } else {
                    // A group without a live alarm (isLived null or not 1) reports NOALARM, unless
                    // type is already NOROUTINE, which is kept.
                    if (data.alarm.isLived == null || data.alarm.isLived != 1) {
                        if (type != AddMelroFenViewModel.AddMelroFenResult.NOROUTINE) {
                            type = AddMelroFenViewModel.AddMelroFenResult.NOALARM
                        }
                    }
                    // Null alarm fields become "" or false, and isLived counts as on only when it
                    // equals 1.
                    val intent =
                        NTFinishRoutineActivity.createIntent(
                            this,
                            type,
                            com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam(
                                data.myRoutineGroupIdx,
                                data.alarm.situation ?: "",
                                com.peldator.trost2.newtrost.client.rest.api.param.Weeks(
                                    data.alarm.weeks?.mon ?: false,
                                    data.alarm.weeks?.tue ?: false,
                                    data.alarm.weeks?.wed ?: false,
                                    data.alarm.weeks?.thur ?: false,
                                    data.alarm.weeks?.fri ?: false,
                                    data.alarm.weeks?.sat ?: false,
                                    data.alarm.weeks?.sun ?: false
                                ),
                                data.alarm.time ?: "",
                                data.alarm.isLived != null && data.alarm.isLived == 1,
                                true
                            ),
                            mixpanelGroupId
                        )
                    intent.putExtra("myRoutineGroupIdx", data.myRoutineGroupIdx.toString())
                    intent.putExtra("routineGroupIdx", data.routineGroupIdx.toString())
                    intent.putExtra("totalPlayCount", data.totalPlayCount)
                    startActivity(intent)

                    // Stops ticks before finishing so that no further countdown or notification
                    // reaches this screen; CompositeDisposable.dispose is idempotent, so the
                    // repeat in onDestroy is harmless.
                    timeTickDisposeBag.dispose()
                    viewModel.countDownDisposeBag.dispose()

                    // Group-complete event with the count of routines marked done (skips excluded)
                    // and the total tick count.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("루틴그룹타이틀", data.routineGroupName)
                        jsonObject.put("루틴개수", data.routines.size)
                        jsonObject.put("루틴완료개수", routineFinishCount)
                        jsonObject.put("duration", allDuration)
                        jsonObject.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (getMixpanel() != null) {
                        getMixpanel()!!.track("루틴그룹완료", jsonObject)
                    }
                    finish()
                }

                // Runs in both branches, including right after finish(), to restore the normal
                // countdown colour and hide the animation.
                MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(this, ColorResources.black))

                MivaRexStore.bnd.lottie.visibility = View.GONE

                MivaRexStore.bnd.layoutBtn.isEnabled = true
            }, 1000)

            (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply {
                // API 26 and later take a VibrationEffect (10 ms at amplitude 50); older versions
                // use the plain duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {   //Oreo <= 현재버전이면
                    this.vibrate(VibrationEffect.createOneShot(10, 50))
                } else {
                    this.vibrate(10)
                }
            }
        }

        // Unlike done, skip sends its finish param immediately with "skip" and does not increment
        // routineFinishCount.
        MivaRexStore.bnd.layoutBtnSkip.onDebounceClick { it ->
            MivaRexStore.bnd.layoutBtnSkip.isEnabled = false

            if (routineGroupID != "") {
                if (MivaRexStore.bnd.vp.currentItem == data.routines.size - 1) {
                    viewModel.input.finishRoutineGroup.onNext(
                        FinishRoutineParam(
                            data.myRoutineGroupIdx.toString(),
                            data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                            "skip"
                        )
                    )
                } else {
                    viewModel.input.finishRoutine.onNext(
                        FinishRoutineParam(
                            data.myRoutineGroupIdx.toString(),
                            data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                            "skip"
                        )
                    )
                }
            } else {
                if (MivaRexStore.bnd.vp.currentItem == data.routines.size - 1) {
                    viewModel.input.finishRoutineGroup.onNext(FinishRoutineParam(
                        myRoutineGroupID,
                        data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                        "skip"
                    ))
                } else {
                    viewModel.input.finishRoutine.onNext(FinishRoutineParam(
                        myRoutineGroupID,
                        data.routines[MivaRexStore.bnd.vp.currentItem].routineIdx.toString(),
                        "skip"
                    ))
                }
            }

            // A zero delay still defers the advance to a later pass of the main looper, after the
            // click handler has returned.
            Handler().postDelayed({
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("루틴그룹타이틀", data.routineGroupName)
                    jsonObject.put(
                        "루틴타이틀",
                        data.routines[MivaRexStore.bnd.vp.currentItem].routineName.toString()
                    )
                    jsonObject.put("duration", duration)
                    jsonObject.put("유형", "건너뛰기")
                    jsonObject.put("플랫폼", "App")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                if (getMixpanel() != null) {
                    getMixpanel()!!.track("루틴완료", jsonObject)
                }

                duration = 0

                if (MivaRexStore.bnd.vp.currentItem != data.routines.size - 1) {
                    vpAdapter.setProgressData(10000, MivaRexStore.bnd.vp.currentItem)
                    MivaRexStore.bnd.vp.currentItem = MivaRexStore.bnd.vp.currentItem + 1
                    viewModel.input.setTimer.onNext(data.routines[MivaRexStore.bnd.vp.currentItem].durationTime)
                    init(
                        data.routines,
                        data.routineGroupName.toString()
                    )
                } else {
                    // Same rule as on the done path: no live alarm gives NOALARM unless type is
                    // NOROUTINE.
                    if (data.alarm.isLived == null || data.alarm.isLived != 1) {
                        if (type != AddMelroFenViewModel.AddMelroFenResult.NOROUTINE) type =
                            AddMelroFenViewModel.AddMelroFenResult.NOALARM
                    }
                    val intent =
                        NTFinishRoutineActivity.createIntent(
                            this,
                            type,
                            com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam(
                                data.myRoutineGroupIdx,
                                data.alarm.situation ?: "",
                                com.peldator.trost2.newtrost.client.rest.api.param.Weeks(
                                    data.alarm.weeks?.mon ?: false,
                                    data.alarm.weeks?.tue ?: false,
                                    data.alarm.weeks?.wed ?: false,
                                    data.alarm.weeks?.thur ?: false,
                                    data.alarm.weeks?.fri ?: false,
                                    data.alarm.weeks?.sat ?: false,
                                    data.alarm.weeks?.sun ?: false
                                ),
                                data.alarm.time ?: "",
                                data.alarm.isLived != null && data.alarm.isLived == 1,
                                true
                            ),
                            mixpanelGroupId
                        )
                    intent.putExtra("myRoutineGroupIdx", data.myRoutineGroupIdx.toString())
                    intent.putExtra("routineGroupIdx", data.routineGroupIdx.toString())
                    intent.putExtra("totalPlayCount", data.totalPlayCount)
                    startActivity(intent)

                    // The skip path finishes without the group-complete analytics event that the
                    // done path sends.
                    timeTickDisposeBag.dispose()
                    viewModel.countDownDisposeBag.dispose()
                    finish()
                }

                MivaRexStore.bnd.textCount.setTextColor(ContextCompat.getColor(this, ColorResources.black))

                MivaRexStore.bnd.lottie.visibility = View.GONE

                // Re-enabled only after the advance, so repeated taps cannot skip past a routine
                // before the index moves.
                MivaRexStore.bnd.layoutBtnSkip.isEnabled = true
            }, 0)
        }
    }

    /**
     * Posts nothing unless the routine-alarm setting is on. With a next routine the text names it;
     * with a null nextIcon (last routine) only the ending title is shown. Both variants use
     * notification id 41 on the same channel.
     */
    private fun showRoutineNotification(icon: String, name: String, nextIcon: String?, nextName: String?) {
        val pendingIntent = createNotificationPendingIntent(this, createPlayerIntent(this))

        if (AppDependencies.setting.alarmRoutine) {
            if (nextIcon != null) {
                NotificationCompat.Builder(this, "__alarm_channel_routine").run {
                    setContentTitle("$icon $name 시간이 끝났어요.")
                    setContentText("다음 활동은 $nextIcon $nextName 입니다")
                    setContentIntent(pendingIntent)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setSmallIcon(DrawableResources.ic_launcher)
                    setAutoCancel(true)
                    build()
                }.let {
                    notifyNotification(this, 41, it)
                }
            } else {
                NotificationCompat.Builder(this, "__alarm_channel_routine").run {
                    setContentTitle("$icon$name 시간이 끝났어요.")
                    setContentText("")
                    setContentIntent(pendingIntent)
                    priority = NotificationCompat.PRIORITY_HIGH
                    setSmallIcon(DrawableResources.ic_launcher)
                    setAutoCancel(true)
                    build()
                }.let {
                    notifyNotification(this, 41, it)
                }
            }
        }
    }

    /**
     * Android 12 (API 31) and later require an explicit mutability flag, so FLAG_IMMUTABLE is
     * added there. FLAG_UPDATE_CURRENT with request code 0 makes a matching intent update the
     * existing PendingIntent.
     */
    private fun createNotificationPendingIntent(context: Context, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Picks the load input from the intent extras, then subscribes to player data and the timer;
     * all observation is on the main thread.
     */
    override fun bindInputs() {
        if (routineGroupID != "") {
            viewModel.input.loadPlayerNoSave.onNext(routineGroupID)
            type = AddMelroFenViewModel.AddMelroFenResult.NOROUTINE
        } else {
            viewModel.input.loadPlayer.onNext(myRoutineGroupID)
        }

        disposeBag.add(
            viewModel.output.getPlayerData
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    setupViewPager(it.data.routines)
                    startRoutineGroup(it.data)

                    mivaRexResponseModel = it
                    mixpanelGroupId = it.data.routineGroupName.toString()

                    // Background sound is used only when a main sound with a non-empty source
                    // exists. It loops, and it starts only if the shared controller is not already
                    // playing something.
                    if (it.data.sounds.main != null && it.data.sounds.main.soundSrc.isNotEmpty()) {
                        bgmPlayer =
                            MediaPlayer.create(this, Uri.parse(it.data.sounds.main.soundSrc))
                        bgmPlayer!!.isLooping = true
                        if (!soundPlayerManager.checkPlayingSound()) bgmPlayer!!.start()
                        Toast.makeText(this, "루틴에 맞는 사운드를 재생할게요 \uD83C\uDFB9", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
        )

        // Skips subscribing again while a timer subscription is held, so a repeated bindInputs
        // call does not double the ticks.
        if (timeTickDisposeBag.size() == 0) {
            timeTickDisposeBag.add(
                viewModel.output.drawTimer
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Both counters advance once per emission, whatever value it carries.
                        duration++
                        allDuration++

                        vpAdapter.setProgressData(it, MivaRexStore.bnd.vp.currentItem)
                        // Non-negative values count down, e.g. 125 shows "02:05". Negative values
                        // are overtime shown with a plus, e.g. -7 shows "+00:07".
                        if (it >= 0) {
                            MivaRexStore.bnd.textCount.text =
                                String.format(
                                    "%02d:%02d",
                                    it.toInt() / 60,
                                    it % 60
                                )
                        } else {
                            MivaRexStore.bnd.textCount.text =
                                "+${String.format(
                                    "%02d:%02d",
                                    abs(it) / 60,
                                    abs(it) % 60
                                )}"
                        }

                        // Fires once when the countdown reaches exactly 0; with 3 routines at
                        // index 1 the notification names routines[2] as next, and at index 2 it
                        // has no next routine.
                        if (it == 0) {
                            if (MivaRexStore.bnd.vp.currentItem + 1 != vpAdapter.itemCount) {
                                showRoutineNotification(
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem].icon,
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem].routineName,
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem + 1].icon,
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem + 1].routineName
                                )
                            } else {
                                showRoutineNotification(
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem].icon,
                                    mivaRexResponseModel.data.routines[MivaRexStore.bnd.vp.currentItem].routineName,
                                    null,
                                    null
                                )
                            }
                        }
                    }
            )
        }
    }

    /**
     * Left empty because all subscriptions are made in bindInputs.
     */
    override fun bindOutputs() {
    }

    /**
     * Refreshes the labels for whatever index currentItem holds, so callers must move currentItem
     * first. Each call also tracks a routine-start event and records the routine name in
     * mixpanelId.
     */
    fun init(data: List<Routine>, routineGroupName: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("루틴그룹타이틀", routineGroupName)
            jsonObject.put("루틴타이틀", data[MivaRexStore.bnd.vp.currentItem].routineName)
            jsonObject.put("플랫폼", "App")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (getMixpanel() != null) {
            getMixpanel()!!.track("루틴시작", jsonObject)
        }

        mixpanelId = data[MivaRexStore.bnd.vp.currentItem].routineName

        MivaRexStore.bnd.layoutBottomPlayer.visibility = View.GONE

        // durationTime is split into minutes and seconds, e.g. 90 gives "01:30".
        MivaRexStore.bnd.textCount.text =
            String.format(
                "%02d:%02d",
                data[MivaRexStore.bnd.vp.currentItem].durationTime / 60,
                data[MivaRexStore.bnd.vp.currentItem].durationTime % 60
            )
        MivaRexStore.bnd.textRoutineTitle.text = data[MivaRexStore.bnd.vp.currentItem].routineName
        MivaRexStore.bnd.textTip.text = data[MivaRexStore.bnd.vp.currentItem].tipText

        // On the last index the next label switches to the last-activity message instead of
        // reading past the end of the list.
        if (MivaRexStore.bnd.vp.currentItem != data.size - 1) {
            MivaRexStore.bnd.textNextRoutine.text =
                "다음: " + data[MivaRexStore.bnd.vp.currentItem + 1].routineName
        } else {
            MivaRexStore.bnd.textNextRoutine.text = "마지막 활동이에요."
        }
    }

    /**
     * Reported as the page name in the mini player analytics event.
     */
    override fun getScreenName(): String {
        return "루틴플레이어"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every method of this screen reaches views through MivaRexStore.bnd, so the binding
        // is set before anything else, including the view model lookup.
        MivaRexStore.bnd = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_routine_player)

        val viewModelHashCode = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // If the registry lookup fails, the extras, buttons and mini player are never set up, and
        // onDestroy checks viewModelInitialized for this case.
        if (!safeInitViewModel(viewModelHashCode)) return

        if (intent.hasExtra("routineGroupID")) routineGroupID = intent.getStringExtra("routineGroupID")!!
        if (intent.hasExtra("myRoutineGroupID")) myRoutineGroupID = intent.getStringExtra("myRoutineGroupID")!!

        // Keeps the display on for the length of the routine.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        MivaRexStore.bnd.textBtn.text = "다 했어요! \u2714\ufe0f"

        // Turns off swiping, so the page changes only through the done and skip handlers.
        MivaRexStore.bnd.vp.isUserInputEnabled = false

        MivaRexStore.bnd.btnClose.onDebounceClick { it ->showExitDialog(this, it)}

        MivaRexStore.bnd.btnPlay.onDebounceClick { it ->onPlayButtonClicked(this, it)}

        MivaRexStore.bnd.textCount.onDebounceClick { it -> onCountTextClicked(this, it)}

        setupMiniPlayer()
    }

    /**
     * Kept apart from the base disposeBag so that the completion paths can stop the countdown
     * without dropping other subscriptions.
     */
    var timeTickDisposeBag = CompositeDisposable()

    override fun onDestroy() {
        timeTickDisposeBag.dispose()
        // viewModel may never have been set when onCreate returned early, so it is touched only if
        // initialized.
        if (viewModelInitialized) viewModel.countDownDisposeBag.dispose()
        // Frees the native player; bgmPlayer stays null when the group has no main sound.
        bgmPlayer?.release()

        super.onDestroy()
    }

    override fun onResume() {
        // Registers this screen with the controller as a FinishIconHost.
        soundPlayerManager.addFinishCallbacks(this)
        // Restores the Y position the user last dragged the mini player to.
        MivaRexStore.bnd.layoutMiniPlayer.setY(soundPlayerManager.eventY[0])

        // A stopped-but-folded sound shows the stop icon with its thumbnail; a playing sound shows
        // the animation; otherwise the mini player is hidden.
        if (soundPlayerManager.stopFoldFlag) {
            MivaRexStore.bnd.layoutMiniPlayer.setVisibility(View.VISIBLE)
            MivaRexStore.bnd.iconMiniPlayerStop.setVisibility(View.VISIBLE)
            MivaRexStore.bnd.lottieMiniPlayer.setVisibility(View.GONE)
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
            // radii, so only the left corners are rounded by 8dp.
            Glide.with(this)
                .load(soundPlayerManager.thumbnailImage)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f))
                )
                .into(MivaRexStore.bnd.miniPlayer)
        } else {
            if (soundPlayerManager.checkPlayingSound()) {
                MivaRexStore.bnd.layoutMiniPlayer.setVisibility(View.VISIBLE)
                MivaRexStore.bnd.iconMiniPlayerStop.setVisibility(View.GONE)
                MivaRexStore.bnd.lottieMiniPlayer.setVisibility(View.VISIBLE)
                Glide.with(this)
                    .load(soundPlayerManager.thumbnailImage)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(DimensionUtils.toPx(8f), 0f, 0f, DimensionUtils.toPx(8f))
                    )
                    .into(MivaRexStore.bnd.miniPlayer)
            } else {
                MivaRexStore.bnd.layoutMiniPlayer.setVisibility(View.GONE)
            }
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Resumes background sound on return to the foreground unless another sound is playing; it
        // does nothing before data has loaded.
        if (!soundPlayerManager.checkPlayingSound()) {
            bgmPlayer?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses rather than releases, so onStart can continue from the same position; release
        // happens in onDestroy.
        bgmPlayer?.pause()
    }

    /**
     * Shows the same stop state that onResume shows when stopFoldFlag is set.
     */
    override fun setFinishIcon() {
        MivaRexStore.bnd.lottieMiniPlayer.setVisibility(View.GONE)
        MivaRexStore.bnd.iconMiniPlayerStop.setVisibility(View.VISIBLE)
    }
}
