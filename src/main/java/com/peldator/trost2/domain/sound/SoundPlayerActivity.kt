/*
 * Holds the state of a sound player screen and the listeners that keep its views, its audio
 * manager and its analytics in step. volumes and thumbnails are shared lists that the volume and
 * voice listeners edit. After each edit they call refreshViews so the screen shows the new values.
 * The voice listener also needs adapter to be set, because it calls notifyItemChanged on rows 0
 * and 1. Most listeners build a JSONObject of event properties and send it through
 * AnalyticsTracker.mixpanelAPI.
 */
package com.peldator.trost2.domain.sound

import analytics.AnalyticsTracker
import audio.VolumeStopper
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.peldator.trost2.DrawableIds
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import databinding.SoundPlayerBinding
import kotlin.Pair
import kotlin.jvm.internal.Ref
import model.SoundItem
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import types.SoundType

class SoundPlayerActivity {
    private lateinit var binding: SoundPlayerBinding
    /**
     * soundPlayerManager, adapter and soundType are lateinit, so any listener that reads them
     * fails if they are not assigned before the listener first runs.
     */
    lateinit var soundPlayerManager: com.peldator.trost2.domain.sound.widget.SoundPlayerInterface
    internal lateinit var adapter: RecyclerView.Adapter<*>
    lateinit var soundType: SoundType
    private var programId: String? = null
    /**
     * One volume for each background sound position, indexed by the position given to
     * VolumeChangeHandler, so positions must be 0 to 4.
     */
    private var volumes = mutableListOf(0f, 0f, 0f, 0f, 0f)
    private var currentThumbnail: Int = com.peldator.trost2.DrawableIds.ic_volume_off
    /**
     * Index 3 holds the current voice's thumbnail and is replaced in place when the voice changes.
     * The other entries are added and removed as volumes move between zero and nonzero.
     */
    private var thumbnails = mutableListOf(
        com.peldator.trost2.DrawableIds.ic_volume_off,
        com.peldator.trost2.DrawableIds.ic_volume_off,
        com.peldator.trost2.DrawableIds.ic_volume_off,
        com.peldator.trost2.DrawableIds.ic_volume_on,
        com.peldator.trost2.DrawableIds.ic_volume_off
    )

    /**
     * Hides the guide layout while the animation runs and shows it when the animation ends.
     */
    class GuideShowAnimationListener(private val binding: SoundPlayerBinding) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            binding.layoutGuide.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            binding.layoutGuide.visibility = View.INVISIBLE
        }

    }

    /**
     * Keeps the guide layout invisible while the animation runs, then sets it to GONE so it no
     * longer takes up layout space.
     */
    class GuideHideAnimationListener(private val binding: SoundPlayerBinding) : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            binding.layoutGuide.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
            binding.layoutGuide.visibility = View.INVISIBLE
        }

    }

    class BottomSheetStateListener(
        private val binding: SoundPlayerBinding,
        private val activity: SoundPlayerActivity
    ) :
        AnchorBottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, offset: Float) {
        }

        /**
         * Only new states 4 and 3 are handled; any other state leaves the dim view and analytics
         * unchanged. State 3 shows the dim view and logs an event whose type value depends on
         * whether soundType is MEDITATION.
         */
        override fun onStateChanged(bottomSheet: View, oldState: Int, newState: Int) {
            when (newState) {
                4 -> {
                    binding.viewBottomsheetDim.visibility = View.GONE
                }
                3 -> {
                    binding.viewBottomsheetDim.visibility = View.VISIBLE

                    val args = JSONObject()
                    try {
                        args.put("페이지이름", "플레이어")
                        if (activity.soundType == SoundType.MEDITATION) {
                            args.put("상품상세유형", "명상사운드")
                        } else {
                            args.put(
                                "상품상세유형",
                                "테마사운드"
                            )
                        }
                        args.put("프로그램id", activity.programId)
                        args.put("플랫폼", "App")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    AnalyticsTracker.mixpanelAPI.track("효과음설정선택", args)
                }
            }
        }
    }

    /**
     * isFollowing is the follow state before the request was sent, so a successful response flips
     * the button to the opposite state.
     */
    class FollowToggleCallback(
        private val isFollowing: Boolean,
        private val activity: SoundPlayerActivity
    ) :
        Callback<com.google.gson.l_2> {
        override fun onFailure(call: Call<com.google.gson.l_2>, t: Throwable) {
        }

        override fun onResponse(
            call: Call<com.google.gson.l_2>,
            response: Response<com.google.gson.l_2>
        ) {
            // Nothing changes on a failed request or on an unsuccessful response, so the button
            // keeps its old image and tag.
            if (!response.isSuccessful) {
                return
            }

            if (!isFollowing) { // 팔로잉 추가
                activity.binding.btnFollow.setImageResource(com.peldator.trost2.DrawableIds.ic_navi_heart_40_on)
                // The tag mirrors the state: 1 after following and 0 after unfollowing.
                activity.binding.btnFollow.tag = 1
                activity.binding.lottieFollow.visibility = View.VISIBLE
                activity.binding.lottieFollow.setAnimation("sound_heart.json")
                activity.binding.lottieFollow.playAnimation()

                Toast.makeText(activity.binding.btnFollow.context, "❤ 찜한 사운드에 저장했어요.", Toast.LENGTH_SHORT).show()
            } else {
                activity.binding.btnFollow.setImageResource(DrawableIds.ic_navi_heart_40_off)
                activity.binding.btnFollow.tag = 0
            }
        }
    }

    /**
     * Compares pairs by their first value only, so (1, a) and (1, b) compare as equal whatever
     * their second values are.
     */
    class PairFirstComparator<T> : Comparator<Pair<Int, T>> {
        override fun compare(a: Pair<Int, T>, b: Pair<Int, T>) = compareValues(a.first, b.first)
    }

    /**
     * selectedVoice is a shared IntRef, so getVoice always returns the most recent choice made
     * through setVoice.
     */
    class VoiceSelectionListener(
        private val selectedVoice: Ref.IntRef,
        private val activity: SoundPlayerActivity,
        private val items: List<SoundItem>,
        private val binding: SoundPlayerBinding
    ) :
        VoiceListenerCallback {
        override fun getVoice(): Int {
            return selectedVoice.element
        }

        /**
         * voice indexes items. The position parameter is not read.
         */
        override fun setVoice(voice: Int, position: Int) {
            // Choosing the voice that is already selected skips all reloading. The analytics event
            // below is still sent.
            if (selectedVoice.element != voice) {
                selectedVoice.element = voice

                activity.soundPlayerManager.setVoicePosition()

                activity.currentThumbnail = items[voice].thumbnailImage
                binding.textSubtitle.text = items[voice].description

                // Both branches reload the voice. When playback was stopped, the new voice is
                // started and then paused at once, so it is loaded but stays silent.
                if (activity.soundPlayerManager.isPlaying()) {
                    activity.soundPlayerManager.closeVoicePlayer()
                    activity.soundPlayerManager.playVoice(items[voice].soundSrc, voice)
                } else {
                    activity.soundPlayerManager.closeVoicePlayer()
                    activity.soundPlayerManager.playVoice(items[voice].soundSrc, voice)
                    activity.soundPlayerManager.pauseVoiceAudio()
                }

                activity.currentThumbnail = items[voice].thumbnailImage

                // Removing and reinserting at index 3 keeps the list the same length. This needs
                // at least four entries in thumbnails.
                activity.thumbnails.removeAt(3)
                activity.thumbnails.add(3, activity.currentThumbnail)

                activity.refreshViews()
                // Rows 0 and 1 are redrawn so they show the new thumbnail and subtitle.
                activity.adapter.notifyItemChanged(0)
                activity.adapter.notifyItemChanged(1)
            }

            val args = JSONObject()
            try {
                args.put("페이지이름", "플레이어")
                args.put("상품상세유형", "명상사운드")
                args.put("프로그램id", activity.programId)
                args.put("조작요소", "목소리")
                args.put("효과음타이틀", items[voice].title)
                args.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AnalyticsTracker.mixpanelAPI.track("효과음조작", args)
        }
    }

    /**
     * Applies one slider change to the audio manager, the thumbnail list and the stored volumes,
     * in that order.
     */
    class VolumeChangeHandler(
        private val activity: SoundPlayerActivity,
        private val items: List<SoundItem>
    ) :
        VolumeListenerCallback {

        override fun setVolume(value: Float, fromUser: Int, position: Int) {
            activity.soundPlayerManager.setVolume(position, value)
            // Float.equals treats -0f as different from 0f, so a -0f value takes the nonzero
            // branch.
            if (java.lang.Float.valueOf(value).equals(0f)) {
                // Removes the first matching thumbnail. For example, position 2 set from 0.4 to 0
                // drops its image, and setting it back to 0.3 appends the image at the end.
                activity.thumbnails.remove(items[position].thumbnailImage)
            } else {
                // The contains check prevents the same thumbnail from being added twice when a
                // nonzero volume changes again.
                if (!activity.thumbnails.contains(items[position].thumbnailImage)) {
                    activity.thumbnails.add(items[position].thumbnailImage)
                }
            }
            activity.volumes[position] = value
            // Passes the whole volumes list after the update, not just the changed value.
            activity.soundPlayerManager.getVolume(activity.volumes)

            activity.refreshViews()
        }
    }

    class VolumeStopHandler(
        private val activity: SoundPlayerActivity,
        private val items: List<SoundItem>
    ) :
        VolumeStopper {
        /**
         * Only logs an analytics event for the sound at index. It does not change volumes,
         * thumbnails or playback.
         */
        override fun stopVolume(index: Int) {
            val args = JSONObject()
            try {
                args.put("페이지이름", "플레이어")
                args.put("상품상세유형", "명상사운드")
                args.put(
                    "프로그램id",
                    activity.programId
                )
                args.put("조작요소", "배경음")
                args.put(
                    "효과음타이틀",
                    items[index].title
                )
                args.put("플랫폼", "App")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            AnalyticsTracker.mixpanelAPI.track(
                "효과음조작",
                args
            )
        }

    }

    class SolutionShowAnimationListener(private val activity: SoundPlayerActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // The solution layout becomes visible as the show animation starts, so it is on screen
            // for the whole animation.
            activity.binding.layoutSolution.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    class SolutionHideAnimationListener(private val activity: SoundPlayerActivity) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // The solution layout stays visible during the hide animation and is removed only when
            // it ends.
            activity.binding.layoutSolution.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }
}
