/*
 * Reacts to the sound player's bottom sheet changing state, showing a dim overlay while the sheet
 * is expanded and hiding it once the sheet collapses.
 */
package com.peldator.trost2.feature.soundplayer

import android.view.View
import app.analytics.SoundEventLogger
import app.soundplayer.databinding.ActivitySoundPlayerBinding
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior

class BottomSheetStateCallback(
    private val binding: ActivitySoundPlayerBinding,
    private val activity: SoundPlayerActivity,
) : AnchorBottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, oldState: Int, newState: Int) {
        // Only the collapsed and expanded states are handled; any other state leaves the dim view
        // as it was, and each entry into the expanded state logs one sound effect event.
        when (newState) {
            AnchorBottomSheetBehavior.STATE_COLLAPSED -> {
                binding.viewBottomsheetDim.visibility = View.GONE
            }
            AnchorBottomSheetBehavior.STATE_EXPANDED -> {
                binding.viewBottomsheetDim.visibility = View.VISIBLE
                SoundEventLogger.logSoundEffectEvent(activity.soundId, activity.soundType)
            }
        }
    }
}
