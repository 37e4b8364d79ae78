/*
 * Fills the sound player screen from the player result request and closes the screen when the
 * request fails. A successful body is mapped to player data, and its sound items without content
 * become background sounds. The activity's shared fields (adapter, soundSrcs, thumbnailImages,
 * playingCount) are filled in a fixed order: rows are added before the adapter is attached,
 * sources before theme playback starts, and thumbnails before the count is read. Playback and
 * server default volumes are used only when activity.loadFlag is true; otherwise volumes come from
 * SoundNotifier. Each recommended solution then becomes a floating Lottie icon that opens a detail
 * panel.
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
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as E_2
import com.bumptech.glide.load.resource.bitmap.CenterCrop as j_2
import com.peldator.trost2.DrawableIds
import com.peldator.trost2.StringResourceIds as StringIds
import com.peldator.trost2.data.sound.model.PlayerResultResponse
import com.peldator.trost2.domain.deeplink.SchemeActivity
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import imagetransform.CombinedTransformation
import imageoptions.ImageRequestOptions
import databinding.SoundPlayerBinding
import soundmodel.RecommendSolution
import soundmodel.SoundItem
import mapper.PlayerDataMapper
import soundservice.SoundNotifier
import analytics.AnalyticsTracker
import app.res2.AnimResources as AnimationResIds
import sizeutil.DimensionUtils
import logging.AppLogger
import app.extension.DimensionUtils as DisplayUtils
import viewutil.ViewClickUtils

/**
 * Every effect of the response is written into the given activity and binding; the callback keeps
 * no state of its own apart from the closures built in onResponse.
 */
class PlayerResultCallback(
    private val activity: SoundPlayerActivity,
    private val binding: SoundPlayerBinding
) : Callback<PlayerResultResponse> {

    override fun onResponse(
        call: Call<PlayerResultResponse>,
        response: Response<PlayerResultResponse>
    ) {
        // A non-2xx response shows the same retry message as onFailure and closes the player.
        if (!response.isSuccessful) {
            activity.toast(StringIds.info_network_check_internet_and_retry)
            activity.finish()
            return
        }

        // A missing body or a failed mapping returns silently, so the screen stays open and empty
        // with no toast, unlike the error paths.
        val responseData = response.body()?.data ?: return
        val playerData = PlayerDataMapper.toPlayerDataResult(responseData) ?: return

        val sounds = playerData.soundItems
        // Background sounds keep their response order, and background i maps to slot i + 1 in the
        // volume array, seekbar ids and thumbnail keys.
        val backgroundSounds = ArrayList<SoundItem>()

        // content가 비어 있는 항목만 배경음으로 사용
        for (item in sounds) {
            if (item.content.isEmpty()) {
                backgroundSounds.add(item)
            }
        }

        // 알림 정보 설정
        val soundNotifier = SoundNotifier
        soundNotifier.changeNotification(playerData.title)
        activity.notiTitle = playerData.title
        activity.soundTitle = playerData.title
        activity.notiImage = playerData.coverImage
        soundNotifier.setThumbnail(playerData.coverImage)

        // An empty main sound is only logged, and the code below still reads its title, volume and
        // source.
        if (playerData.soundMain.isEmpty()) {
            val type = activity.soundType
            val id = activity.solutionId
            AppLogger.d("soundMain is null. [type=$type, solutionId=$id]")
        }

        val context = activity.context
        val adapter = SoundPlayerAdapter(context)
        adapter.setVoiceListener(VoiceListener(activity))
        adapter.setVolumeListener(VolumeListener(activity, playerData, backgroundSounds))
        adapter.setStopVolumeListener(SoundVolumeListener(activity, playerData, backgroundSounds))
        activity.adapter = adapter

        // 멜로디 설정
        activity.adapter.addPartition(PartitionItem(true))
        activity.adapter.addBtnTitle(ButtonTitleItem("멜로디 설정"))
        // Without loadFlag the main seekbar restores the notifier's current volume, scaled and
        // truncated, e.g. 0.357 becomes 35. With loadFlag it uses the server default.
        if (!activity.loadFlag) {
            val mainPercent = (soundNotifier.getVolumeArray()[0] * 100).toInt()
            val mainVolSeekbarItem = SeekbarItem(
                mainPercent,
                playerData.soundMain.title,
                playerData.soundMain.volumeBackground,
                0
            )
            activity.adapter.addSeekbar(mainVolSeekbarItem)
        } else {
            val mainVolSeekbarItem = SeekbarItem(
                playerData.soundMain.defaultVolumeSize,
                playerData.soundMain.title,
                playerData.soundMain.volumeBackground,
                0
            )
            activity.adapter.addSeekbar(mainVolSeekbarItem)
        }

        if (activity.loadFlag) {
            // defaultVolumeSize is on a 0–100 scale, and the player takes 0–1, e.g. 70 becomes
            // 0.7.
            val mainVolume = playerData.soundMain.defaultVolumeSize / 100f
            activity.soundPlayerManager.playMainTheme(playerData.soundMain.soundSrc, mainVolume)
        }

        // 배경음 설정
        if (backgroundSounds.isNotEmpty()) {
            activity.adapter.addPartition(PartitionItem(true))
            activity.adapter.addBtnTitle(ButtonTitleItem("배경음 설정"))
        }

        // Key 0 is the main sound, matching seekbar id 0 and volume slot 0; background sounds use
        // keys from 1.
        activity.thumbnailImages.put(0, playerData.soundMain.thumbnailImage)
        for (i in backgroundSounds.indices) {
            if (!activity.loadFlag) {
                val percent = (SoundNotifier.getVolumeArray()[i + 1] * 100).toInt()
                val seekbarItem = SeekbarItem(
                    percent,
                    backgroundSounds[i].title,
                    backgroundSounds[i].volumeBackground,
                    i + 1
                )
                activity.adapter.addSeekbar(seekbarItem)
            } else {
                val seekbarItem = SeekbarItem(
                    backgroundSounds[i].defaultVolumeSize,
                    backgroundSounds[i].title,
                    backgroundSounds[i].volumeBackground,
                    i + 1
                )
                activity.adapter.addSeekbar(seekbarItem)
            }
            // Source index i matches the theme volume index i used in setThemeVolume below.
            activity.soundSrcs.add(i, backgroundSounds[i].soundSrc)
            activity.thumbnailImages.put(i + 1, backgroundSounds[i].thumbnailImage)
        }

        // The count equals the number of thumbnail keys, e.g. a main sound plus two background
        // sounds gives 3.
        activity.playingCount = activity.thumbnailImages.size
        activity.binding.textSubtitle.setText(
            "현재 ${activity.playingCount}개의 소리 조합"
        )
        // Theme audio starts only on a fresh load with at least one background sound, before the
        // per-track volumes below are set.
        if (backgroundSounds.isNotEmpty() && activity.loadFlag) {
            activity.soundPlayerManager.playThemeAudio(activity.soundSrcs)
        }

        for (i in backgroundSounds.indices) {
            if (activity.loadFlag) {
                activity.soundPlayerManager.setThemeVolume(
                    i, backgroundSounds[i].defaultVolumeSize / 100f
                )
            }
        }

        activity.refreshPlayerUi()

        // 팔로우 설정
        if (playerData.isFollowed == 1) {
            activity.binding.btnFollow.setImageResource(DrawableIds.ic_navi_heart_40_on)
            activity.binding.btnFollow.tag = 1
        } else {
            activity.binding.btnFollow.setImageResource(DrawableIds.ic_navi_heart_40_off)
            activity.binding.btnFollow.tag = 0
        }

        // The adapter is attached only after all partition, title and seekbar rows have been
        // added.
        activity.binding.recyclerview.adapter = activity.adapter
        activity.binding.recyclerview.layoutManager = adapter.getLayoutManager(context)

        // 가이드 정보 설정
        binding.textGuideTitle.text = playerData.title
        binding.textGuideSubTitle.text = playerData.contentOutline
        binding.textGuideContent.text = playerData.content

        // A URL ending in "json" is played as a looping Lottie animation. Any other URL hides the
        // animation view and loads a still image with Glide.
        if (playerData.backgroundImage.endsWith("json")) {
            binding.animationView.setAnimationFromUrl(playerData.backgroundImage)
            binding.animationView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.animationView.loop(true)
            binding.animationView.playAnimation()
        } else {
            binding.animationView.visibility = View.GONE
            binding.backgroundImage.visibility = View.VISIBLE
            // post defers the Glide load until the view's queued work runs, after the visibility
            // change.
            binding.backgroundImage.post {
                Glide.with(activity)
                    .load(playerData.backgroundImage)
                    .into(binding.backgroundImage)
            }
        }

        // The tutorial shows only when no value or an empty value is stored for this solutionId.
        // The read comes before the write below, so only the first visit sees it empty.
        if (activity.getSharedPreferences("soundPlayer", Context.MODE_PRIVATE)
                .getString(activity.solutionId, "") == "") {
            activity.showTutorial()
        }
        val prefs = activity.getSharedPreferences("soundPlayer", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(activity.solutionId, "true")
        // apply writes asynchronously, and the in-memory preferences are updated at once.
        editor.apply()

        activity.soundPlayerManager.setNotification(playerData.title)

        // solution 설정
        val hideAnimation = AlphaAnimation(1f, 0f)
        hideAnimation.setDuration(250)
        hideAnimation.setAnimationListener(SolutionHideListener(activity))
        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.setDuration(250)
        showAnimation.setAnimationListener(SolutionShowListener(activity))

        val solutions = playerData.recommendSolutions
        if (solutions != null) {
            // selectedIndex starts at the last solution, so opening the panel's target before
            // tapping any icon uses the last solution, which also matches the texts left by the
            // final loop pass.
            var selectedIndex = solutions.lastIndex
            var selectedIcon: LottieAnimationView? = null
            for (i in solutions.indices) {
                val imgSolution = LottieAnimationView(activity)
                // A generated id is needed because ConstraintSet addresses views only by id.
                imgSolution.id = View.generateViewId()
                imgSolution.setAnimationFromUrl(solutions[i].icon)
                imgSolution.scaleType = ImageView.ScaleType.CENTER_CROP
                imgSolution.loop(true)
                imgSolution.playAnimation()
                binding.layoutAddSolutionBtn.addView(imgSolution)
                // The set is cloned after addView so that it includes the new icon, and it is
                // applied on each pass.
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.layoutAddSolutionBtn)
                constraintSet.constrainHeight(imgSolution.id, DimensionUtils.dpTopx(30))
                constraintSet.constrainWidth(imgSolution.id, DimensionUtils.dpTopx(30))
                constraintSet.connect(
                    imgSolution.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
                constraintSet.connect(
                    imgSolution.id,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                constraintSet.connect(
                    imgSolution.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    imgSolution.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                // Offsets are percentages turned into a 0–1 bias between the parent edges the icon
                // is tied to, e.g. x = 25 gives 0.25, a quarter of the free width from the left.
                constraintSet.setHorizontalBias(
                    imgSolution.id, (solutions[i].offset.x * 0.01).toFloat()
                )
                constraintSet.setVerticalBias(
                    imgSolution.id, (solutions[i].offset.y * 0.01).toFloat()
                )
                constraintSet.applyTo(binding.layoutAddSolutionBtn)

                // index is a fixed copy of i for the click closure.
                val index = i
                // Tapping an icon fades the panel in, fills it with this solution, reloads its
                // image, logs the selection, then pauses this icon and remembers it, so the
                // panel's close handler can resume it.
                ViewClickUtils.onDebounceClick(imgSolution) {
                    binding.layoutSolution.startAnimation(showAnimation)
                    selectedIndex = index
                    binding.textSolutionTitle.text = solutions[index].title
                    binding.textSolutionHead.text = solutions[index].description
                    binding.textSolutionContent.text = solutions[index].badge
                    loadSolutionImage(
                        activity, solutions, index,
                        CombinedTransformation(j_2(), E_2(DisplayUtils.toPx(12))), binding
                    )
                    val json = JSONObject()
                    // A JSONException is printed and the event is still tracked with whatever keys
                    // were put before it.
                    try {
                        json.put("페이지이름", "플레이어")
                        json.put("사운드id", activity.solutionId)
                        json.put("상품상세유형", solutions[index].solutionType)
                        json.put("프로그램id", solutions[index].solutionID)
                        json.put("판매상태", solutions[index].salesStatusText)
                        json.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AnalyticsTracker.getMixpanelAPI().track("추천태그선택", json)

                    imgSolution.pauseAnimation()
                    selectedIcon = imgSolution
                }

                // This handler and the one below are registered again on each pass. They read
                // selectedIndex and selectedIcon when clicked, not when registered.
                ViewClickUtils.onDebounceClick(binding.layoutSolution) {
                    binding.layoutSolution.startAnimation(hideAnimation)
                    // selectedIcon is null until an icon has been tapped, so the first close may
                    // resume nothing.
                    selectedIcon?.playAnimation()
                }

                ViewClickUtils.onDebounceClick(binding.viewSolution) {
                    // The fold flag is set to true exactly when nothing is playing at the moment
                    // of leaving.
                    activity.soundPlayerManager.setStopFoldFlag(!activity.soundPlayerManager.isPlaying())
                    activity.finish()
                    activity.overridePendingTransition(
                        AnimationResIds.exit_model_start, AnimationResIds.exit_model_end
                    )
                    // The selected solution's URL is handed to SchemeActivity as intent data,
                    // after finish and the exit transition are requested.
                    val intent = Intent(activity.context, SchemeActivity::class.java)
                    intent.data = Uri.parse(solutions[selectedIndex].url)
                    activity.context.startActivity(intent)
                    val json = JSONObject()
                    try {
                        json.put("페이지이름", "플레이어")
                        json.put("사운드id", activity.solutionId)
                        json.put("상품상세유형", solutions[selectedIndex].solutionType)
                        json.put("프로그램id", solutions[selectedIndex].solutionID)
                        json.put("판매상태", solutions[selectedIndex].salesStatusText)
                        json.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AnalyticsTracker.getMixpanelAPI().track("상품선택", json)
                }
                // Each pass queues a load into the same ImageView. Glide replaces the earlier
                // request for a target, so the last solution's image is the one that stays.
                val requestOptions = CombinedTransformation(
                    j_2(),
                    E_2(DisplayUtils.toPx(12))
                )
                binding.imageSolution.post {
                    loadSolutionImage(
                        activity, solutions, index, requestOptions, binding
                    )
                }
                // These texts are overwritten on each pass, leaving the last solution's values
                // shown until an icon is tapped.
                binding.textSolutionTitle.text = solutions[index].title
                binding.textSolutionHead.text = solutions[index].description
                binding.textSolutionContent.text = solutions[index].badge
            }
        }
    }

    override fun onFailure(
        call: Call<PlayerResultResponse>,
        t: Throwable
    ) {
        // A transport failure shows the same retry message as a non-2xx response and closes the
        // player.
        activity.toast(StringIds.info_network_check_internet_and_retry)
        activity.finish()
    }

    /**
     * Loads the solution's image with the given center-crop and 12-unit rounded-corner
     * transformation into the shared panel image. index must be within solutions.
     */
    private fun loadSolutionImage(
        activity: SoundPlayerActivity,
        solutions: List<RecommendSolution>,
        index: Int,
        requestOptions: CombinedTransformation<Bitmap>,
        binding: SoundPlayerBinding
    ) {
        Glide.with(activity)
            .load(solutions[index].image)
            .apply(ImageRequestOptions.bitmapTransform(requestOptions))
            .into(binding.imageSolution)
    }
}
