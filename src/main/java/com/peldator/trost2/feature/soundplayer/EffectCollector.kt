/*
 * Reacts to one-off sound events from the view model. When a sound fails to load, it shows a retry
 * toast and closes the activity. A follow event makes the heart animation visible, plays it and
 * shows a follow toast.
 */
package com.peldator.trost2.feature.soundplayer

import app.extension.visible
import kotlinx.coroutines.flow.FlowCollector
import app.res2.StringRes2

internal class EffectCollector(
    private val activity: SoundPlayerActivity,
) : FlowCollector<SoundEvent> {
    override suspend fun emit(value: SoundEvent) {
        when (value) {
            SoundEvent.SoundLoadFailed -> {
                activity.toast(StringRes2.info_network_check_internet_and_retry)
                activity.finish()
            }

            SoundEvent.PlayFollowAnimation -> {
                // The view is made visible before the animation is set and played, so the
                // animation can be seen.
                activity.binding.lottieFollow.visible()
                activity.binding.lottieFollow.setAnimation("sound_heart.json")
                activity.binding.lottieFollow.playAnimation()


                activity.toast(activity.getString(SoundPlayerStringIds.sound_follow_toast))
            }
        }
    }
}
