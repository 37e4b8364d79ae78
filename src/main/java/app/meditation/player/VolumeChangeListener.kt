/*
 * Applies a background sound's volume change. It keeps that sound's thumbnail in the presenter's
 * shared list only while the volume is nonzero, tells the service, stores the new volume and
 * redraws.
 */
package app.meditation.player

import app.player.SoundItemData
import audio.VolumeControl
import sound.command.PlayerCommand

class VolumeChangeListener(
    private val subSoundItemList: List<SoundItemData>,
    private val presenter: MeditationPlayerPresenter
) : VolumeControl {
    override fun setVolume(volume: Float, position: Int, playerIndex: Int) {
        val thumbnailImage = subSoundItemList[playerIndex].thumbnailImage
        // 볼륨을 0으로 할때는 썸네일에서 뺀다.
        if (volume.equals(0.0f)) {
            presenter.thumbnailImage.remove(thumbnailImage)
        } else {
            // The contains check prevents a duplicate thumbnail when an already nonzero volume
            // changes again.
            if (!presenter.thumbnailImage.contains(thumbnailImage)) {
                presenter.thumbnailImage += thumbnailImage
            }
        }
        presenter.sendActionToService(PlayerCommand.SetSubVolume(playerIndex, volume))
        presenter.volumes[playerIndex] = volume
        presenter.drawThumbnailCallback()
    }
}
