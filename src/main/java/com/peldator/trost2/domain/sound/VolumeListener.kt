/*
 * Applies a slider change to the player and keeps the activity's map of audible sounds and their
 * thumbnails in step.
 */
package com.peldator.trost2.domain.sound

import model.PlayerDataResult
import model.SoundItem

class VolumeListener(
    private val activity: SoundPlayerActivity,
    private val result: PlayerDataResult,
    private val items: List<SoundItem>,
) : VolumeListenerCallback {
    override fun setVolume(volume: Float, position: Int, playerIndex: Int) {
        // Player index 0 is the main voice and index n is background player n-1, so index 2 sets
        // background player 1.
        if(playerIndex == 0) activity.soundPlayerManager.setVoiceVolume(volume)
        else activity.soundPlayerManager.setVolume(playerIndex - 1, volume)

        activity.mainThumbnail = result.soundMain.thumbnailImage

        // Only changes across zero touch the map: muting removes the entry, and raising a volume
        // from zero adds it with the matching thumbnail. The thumbnails refresh only then.
        if (volume.equals(0F)) {
            if (activity.playingVolumes[playerIndex] != null) {
                activity.playingVolumes.remove(playerIndex)
                activity.updatePlayingThumbnails()
            }
        } else {
            if (activity.playingVolumes[playerIndex] == null) {
                if (playerIndex == 0) activity.playingVolumes.put(playerIndex, result.soundMain.thumbnailImage)
                else activity.playingVolumes.put(playerIndex, items[playerIndex - 1].thumbnailImage)

                activity.updatePlayingThumbnails()
            }
        }
        // The count and the subtitle are updated on every call, even when the map did not change.
        activity.playingCount = activity.playingVolumes.size
        activity.binding.textSubtitle.text = "현재 " + activity.playingCount + "개의 소리 조합"
    }
}
