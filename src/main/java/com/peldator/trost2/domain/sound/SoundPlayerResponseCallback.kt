/*
 * Handles the result of the player-data request for the sound player screen. An unsuccessful
 * response, missing data or failed call shows a retry toast and closes the activity. Otherwise
 * onResponse splits the sound items into voices and background tracks and builds the adapter rows.
 * It starts playback only when the activity's loadFlag is set, then fills the guide texts and
 * background and lays out the recommendation icons. All state goes into fields of the activity and
 * into SoundNotifier, and a per-solution first-play marker is kept in shared preferences.
 */
package com.peldator.trost2.domain.sound

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as E_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop as j_2
import com.bumptech.glide.request.RequestOptions
import com.peldator.trost2.StringResourceIds as StringIds
import com.peldator.trost2.DrawableIds
import com.peldator.trost2.data.sound.model.PlayerResultResponse
import com.peldator.trost2.domain.deeplink.SchemeActivity

import kotlin.jvm.internal.Ref.IntRef as N_2

import databinding.SoundPlayerBinding

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import playback.SoundNotifier
import mapper.toPlayerDataResult
import model.RecommendSolution
import util.dpTopx
import logging.AppLogger
import app.res2.AnimResources as AnimationResIds
import analytics.AnalyticsTracker
import app.extension.toPx
import app.extension.onDebounceClick

/**
 * Bound to one activity and its view binding. Every failure path below finishes that activity.
 */
class SoundPlayerResponseCallback(
    private val activity: SoundPlayerActivity,
    private val binding: SoundPlayerBinding
) : Callback<PlayerResultResponse> {
    /**
     * Retrofit calls this for network errors or when the response cannot be processed. The user
     * sees the same retry message as for a bad response, and the screen closes.
     */
    override fun onFailure(call: Call<PlayerResultResponse>, t: Throwable) {
        activity.toast(StringIds.info_network_check_internet_and_retry)
        activity.finish()
    }

    override fun onResponse(call: Call<PlayerResultResponse>, response: Response<PlayerResultResponse>) {
        // Null when the HTTP status is not successful or when the body or its data is null. The
        // mapper turns the raw data into the result used below.
        val playerResult = if (response.isSuccessful) response.body()?.data?.toPlayerDataResult() else null
        if (playerResult == null) {
            activity.toast(StringIds.info_network_check_internet_and_retry)
            activity.finish()
            return
        }
        if (response.isSuccessful) {
            // A non-successful response, or a null body or data, closes the screen above; only
            // transport failures reach onFailure.
            playerResult.let { result ->
                val voiceItems = result.soundItems.filter { it.content.isNotEmpty() }
                val seekBarItems = result.soundItems.filter { it.content.isEmpty() }
                // One mutable int holder is created per response and handed only to the voice
                // listener.
                val voiceRef = N_2()

                // Title and cover go both to the activity fields and to SoundNotifier, so the
                // notification matches this sound.
                activity.notiTitle = result.title
                activity.notiImage = result.coverImage
                SoundNotifier.changeNotification(result.title)
                SoundNotifier.setThumbnail(result.coverImage)

                // The volume and stop listeners get the background list and the voice listener
                // gets the voice list, so their positions index into different lists.
                activity.adapter = SoundPlayerAdapter(activity.context).apply {
                    setVoiceListener(
                        SoundPlayerVoiceListener(
                            voiceRef,
                            activity,
                            voiceItems,
                            binding
                        )
                    )
                    setVolumeListener(SoundPlayerVolumeListener(activity, seekBarItems))
                    setStopVolumeListener(SoundPlayerStopVolumeListener(activity, seekBarItems))
                }

                // Voices are shown two per row; an odd last row holds only one.
                val selectVoiceSize = (voiceItems.size + 1) / 2
                for (i in 0 until selectVoiceSize) {
                    val firstIndex = i * 2
                    val secondIndex = firstIndex + 1

                    if (secondIndex < voiceItems.size) {
                        activity.adapter.addSelectVoice(
                            SelectVoiceItem(
                                voiceItems[firstIndex].title,
                                voiceItems[firstIndex].content,
                                voiceItems[firstIndex].coverImage,
                                firstIndex,
                                voiceItems[secondIndex].title,
                                voiceItems[secondIndex].content,
                                voiceItems[secondIndex].coverImage,
                                secondIndex
                            )
                        )
                    } else {
                        // The single-voice row still passes secondIndex, here one past the last
                        // voice, with a null title, content and cover.
                        activity.adapter.addSelectVoice(
                            SelectVoiceItem(
                                voiceItems[firstIndex].title,
                                voiceItems[firstIndex].content,
                                voiceItems[firstIndex].coverImage,
                                firstIndex,
                                null,
                                null,
                                null,
                                secondIndex
                            )
                        )
                    }
                }

                // The first voice's thumbnail is added before any background thumbnails, so it
                // sits ahead of them in thumbnailImages. Voice playback starts only when loadFlag
                // is set.
                if (voiceItems.isNotEmpty()) {
                    activity.thumbnailImages.add(voiceItems[0].thumbnailImage)
                    if (activity.loadFlag) {
                        activity.soundPlayerManager.playVoice(voiceItems[0].soundSrc, 0)
                    }
                }

                activity.updatePlayerState(3)

                // The header rows are added only when at least one background track exists, and
                // before its sliders.
                if (seekBarItems.isNotEmpty()) {
                    activity.adapter.addPartition(PartitionItem(true))
                    activity.adapter.addBtnTitle(ButtonTitleItem("배경음 설정"))
                }

                for (i in seekBarItems.indices) {
                    // Without loadFlag, the slider shows the volume already held in SoundNotifier,
                    // read at index i+1, one past the slider index. A stored 0.35 shows as 35.
                    if (!activity.loadFlag) {
                        activity.adapter.addSeekbar(
                            SeekbarItem(
                                (SoundNotifier.volumeArray[i + 1] * 100).toInt(),
                                seekBarItems[i].title,
                                seekBarItems[i].volumeBackground,
                                i
                            )
                        )
                    } else {
                        // With loadFlag, the slider starts at the item's default volume.
                        activity.adapter.addSeekbar(
                            SeekbarItem(
                                seekBarItems[i].defaultVolumeSize,
                                seekBarItems[i].title,
                                seekBarItems[i].volumeBackground,
                                i
                            )
                        )
                    }
                    // Sources, volumes and thumbnails are added per track in the same order. The
                    // volume is the default scaled to 0..1, so 70 becomes 0.7, and these lists get
                    // the default even when the slider shows the stored volume.
                    activity.soundSrcs.add(i, seekBarItems[i].soundSrc)
                    activity.volumes.add(i, seekBarItems[i].defaultVolumeSize / 100f)
                    activity.thumbnailImages.add(seekBarItems[i].thumbnailImage)
                }

                // Volumes are handed to the manager before playAudio starts the background tracks.
                if (seekBarItems.isNotEmpty()) {
                    if (activity.loadFlag) {
                        activity.soundPlayerManager.getVolume(activity.volumes)
                        activity.soundPlayerManager.playAudio(activity.soundSrcs)
                    }
                }

                // After playback starts, each background player is set again to its default
                // volume, by the same index i.
                for (i in seekBarItems.indices) {
                    if (activity.loadFlag) {
                        activity.soundPlayerManager.setVolume(i, seekBarItems[i].defaultVolumeSize / 100f)
                    }
                }

                // Called after all thumbnails are collected, so the display covers the voice and
                // every background track.
                activity.updatePlayingThumbnails()

                // Only a value of exactly 1 counts as followed. The tag stores 1 or 0 on the
                // button, so the state can be read back from it.
                if (result.isFollowed == 1) {
                    activity.binding.btnFollow.setImageResource(DrawableIds.ic_navi_heart_40_on)
                    activity.binding.btnFollow.tag = 1
                } else {
                    activity.binding.btnFollow.setImageResource(DrawableIds.ic_navi_heart_40_off)
                    activity.binding.btnFollow.tag = 0
                }

                // The adapter is attached only after all rows are added, and the layout manager
                // comes from the adapter.
                activity.binding.recyclerview.adapter = activity.adapter
                activity.binding.recyclerview.layoutManager = activity.adapter.getLayoutManager(activity.context)

                if (voiceItems.isEmpty()) {
                    AppLogger.d("voiceItems is empty. [type=${activity.soundType}, solutionId=${activity.solutionId}]")
                }

                // With no voices, the subtitle is set to empty text.
                binding.textSubtitle.text = voiceItems.getOrNull(0)?.description ?: ""
                binding.textGuideTitle.text = result.title
                activity.guideTitle = result.title
                binding.textGuideSubTitle.text = result.contentOutline
                binding.textGuideContent.text = result.content

                // A background URL ending in "json" plays as a looping Lottie animation. Any other
                // URL is loaded with Glide into the image view, which is made visible first.
                if (result.backgroundImage.endsWith("json")) {
                    binding.animationView.setAnimationFromUrl(result.backgroundImage)
                    binding.animationView.loop(true)
                    binding.animationView.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.animationView.playAnimation()
                } else {
                    binding.animationView.visibility = View.GONE
                    binding.backgroundImage.visibility = View.VISIBLE
                    // Posted, so the Glide load runs from the view's message queue after this
                    // method returns.
                    binding.backgroundImage.post {
                        Glide.with(activity)
                            .load(result.backgroundImage)
                            .into(binding.backgroundImage)
                    }
                }

                // First time this solution is opened on the device.
                if (activity.getSharedPreferences("soundPlayer", Context.MODE_PRIVATE).getString(activity.solutionId, "") == "") {
                    activity.onFirstPlay()
                }

                // The marker is written after the check, so onFirstPlay runs only on the first
                // successful response for each solutionId. The stored value only has to be
                // non-empty.
                val sharedPreferences = activity.getSharedPreferences("soundPlayer", Context.MODE_PRIVATE)
                sharedPreferences.edit {
                    putString(activity.solutionId, "true")
                }

                SoundNotifier.setNotification(result.title)

                // Both fades last 500 ms and are shared by every recommendation icon's click
                // handlers.
                val solutionHideAnimation = AlphaAnimation(1f, 0f)
                solutionHideAnimation.duration = 500L
                solutionHideAnimation.setAnimationListener(SolutionHideAnimationListener(activity))

                val solutionShowAnimation = AlphaAnimation(0f, 1f)
                solutionShowAnimation.duration = 500L
                solutionShowAnimation.setAnimationListener(SolutionShowAnimationListener(activity))

                val recommendSolutions = result.recommendSolutions
                // When recommendSolutions is null, no icons are built and the solution panel's
                // texts and clicks are not set here.
                recommendSolutions?.let {
                    // selectedIndex starts at the last recommendation, matching the texts and
                    // image left by the final loop pass. So tapping the product view before any
                    // icon opens the last recommendation. selectedIcon stays null until an icon is
                    // tapped.
                    var selectedIcon: LottieAnimationView? = null
                    var selectedIndex = it.lastIndex
                    for (i in it.indices) {
                        // Each icon gets a generated id because ConstraintSet addresses views by
                        // id.
                        val animationView = LottieAnimationView(activity)
                        animationView.id = View.generateViewId()
                        animationView.setAnimationFromUrl(recommendSolutions[i].icon)
                        animationView.scaleType = ImageView.ScaleType.CENTER_CROP
                        animationView.loop(true)
                        animationView.playAnimation()
                        binding.layoutAddSolutionBtn.addView(animationView)
                        // The set is cloned after the view is added and applied straight away, so
                        // each pass keeps the constraints of icons placed before it.
                        val set = ConstraintSet()
                        set.clone(binding.layoutAddSolutionBtn)
                        set.constrainHeight(animationView.id, dpTopx(30))
                        set.constrainWidth(animationView.id, dpTopx(30))
                        set.connect(
                            animationView.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT
                        )
                        set.connect(
                            animationView.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )
                        set.connect(
                            animationView.id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP
                        )
                        set.connect(
                            animationView.id,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM
                        )
                        // Pinned to all four parent edges, the icon is placed by bias alone.
                        // Offsets are percentages, so x = 25 gives a horizontal bias of 0.25, a
                        // quarter of the free width from the left.
                        set.setHorizontalBias(animationView.id, (recommendSolutions[i].offset.x * 0.01).toFloat())
                        set.setVerticalBias(animationView.id, (recommendSolutions[i].offset.y * 0.01).toFloat())
                        set.applyTo(binding.layoutAddSolutionBtn)
                        // Tapping an icon fades the panel in, logs the selection, pauses that
                        // icon's animation and fills the panel with its title, description, badge
                        // and image. If a put fails, the error is only printed and the event is
                        // still tracked.
                        animationView.onDebounceClick {
                            binding.layoutSolution.startAnimation(solutionShowAnimation)
                            val props = JSONObject()
                            try {
                                props.put("페이지이름", "플레이어")
                                props.put("사운드id", activity.solutionId)
                                props.put("상품상세유형", recommendSolutions[i].solutionType)
                                props.put("프로그램id", recommendSolutions[i].solutionID)
                                props.put("판매상태", recommendSolutions[i].salesStatusText)
                                props.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            AnalyticsTracker.mixpanelAPI.track("추천태그선택", props)
                            animationView.pauseAnimation()
                            selectedIcon = animationView
                            selectedIndex = i
                            binding.textSolutionTitle.text = recommendSolutions[i].title
                            binding.textSolutionHead.text = recommendSolutions[i].description
                            binding.textSolutionContent.text = recommendSolutions[i].badge
                            // The transformation is a center-crop followed by rounding the corners
                            // by 12 dp converted to pixels.
                            showSolutionImage(
                                activity,
                                recommendSolutions,
                                i,
                                MultiTransformation(
                                    j_2(),
                                    E_2(toPx(12))
                                ),
                                binding
                            )
                        }
                        // These two listeners are set again on every pass, so only the last one
                        // set remains. It reads the shared selectedIcon and selectedIndex, so its
                        // behavior does not depend on which pass set it.
                        binding.layoutSolution.onDebounceClick {
                            binding.layoutSolution.startAnimation(solutionHideAnimation)
                            // Resumes the icon that was paused when the panel opened; nothing
                            // resumes if no icon was tapped.
                            selectedIcon?.playAnimation()
                        }
                        binding.viewSolution.onDebounceClick {
                            // The stop flag is true exactly when nothing is playing at the moment
                            // of the tap.
                            activity.soundPlayerManager.setStopFoldFlag(!activity.soundPlayerManager.isPlaying())
                            activity.finish()
                            activity.overridePendingTransition(
                                AnimationResIds.exit_model_start,
                                AnimationResIds.exit_model_end
                            )
                            // The chosen recommendation's url goes to SchemeActivity as intent
                            // data. The analytics event is sent after that activity is started.
                            val intent = Intent(activity.context, SchemeActivity::class.java)
                            intent.data = Uri.parse(recommendSolutions[selectedIndex].url)
                            activity.context.startActivity(intent)
                            val props = JSONObject()
                            try {
                                props.put("페이지이름", "플레이어")
                                props.put("사운드id", activity.solutionId)
                                props.put("상품상세유형", recommendSolutions[selectedIndex].solutionType)
                                props.put("프로그램id", recommendSolutions[selectedIndex].solutionID)
                                props.put("판매상태", recommendSolutions[selectedIndex].salesStatusText)
                                props.put("플랫폼", "App")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            AnalyticsTracker.mixpanelAPI.track("상품선택", props)
                        }
                        // Each pass posts an image load in loop order, so the last index's loader
                        // is queued last.
                        binding.imageSolution.post(
                            SolutionImageLoader(
                                activity,
                                recommendSolutions,
                                i,
                                MultiTransformation(
                                    j_2(),
                                    E_2(toPx(12))
                                ),
                                binding
                            )
                        )
                        // Each pass overwrites these texts; tapping an icon then shows that
                        // recommendation's values.
                        binding.textSolutionTitle.text = recommendSolutions[i].title
                        binding.textSolutionHead.text = recommendSolutions[i].description
                        binding.textSolutionContent.text = recommendSolutions[i].badge
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used by the icon click. Loads recommendation i's image into the panel image with the
         * given transformation.
         */
        fun showSolutionImage(
            activity: SoundPlayerActivity,
            recommendSolutions: List<RecommendSolution>,
            i: Int,
            multiTransformation: MultiTransformation<Bitmap>,
            binding: SoundPlayerBinding
        ) {
            Glide.with(activity)
                .load(recommendSolutions[i].image)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(binding.imageSolution)
        }
    }
}
