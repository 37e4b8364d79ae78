/*
 * Builds the sound player screen's list adapter from loaded player data and keeps the playback
 * service in step with what the user picks. initMeditationData splits the sound items into main
 * voices and background sounds, fills the text views, then adds voice rows and background seekbar
 * rows to an adapter. The adapter's listeners turn user actions into PlayerCommands sent through
 * sendActionToService. The thumbnailImage and volumes lists are shared with VolumeChangeListener,
 * which edits them as volumes change, and drawThumbnailCallback redraws after each change. When
 * isNewSound is true it also starts the first voice and all background sounds; otherwise
 * background volumes come from the stored settings.
 */
package app.meditation.player

import android.content.Context
import app.analytics.SoundEventLogger
import app.item.BtnTitleItem
import app.item.PartitionItem
import app.item.SelectVoiceItem
import app.item.SeekbarItem
import app.player.PlayerDataResult
import app.player.SoundItemData
import app.player3.PlayerAdapter
import app.sound.SoundPlayerSettings
import app.sound2.SoundPlayerController
import app.soundplayer.databinding.ActivitySoundPlayerBinding
import audio.VoiceControl
import audio.VolumeStopper
import com.peldator.trost2.feature.soundplayer.SoundPlayerStringIds
import player.ui.PlayerMode
import sound.command.PlayerCommand

class MeditationPlayerPresenter(
    private val context: Context,
    private val binding: ActivitySoundPlayerBinding,
    private val soundPlayerManager: SoundPlayerController,
    private val isNewSound: Boolean,
    private val solutionId: String,
    private val soundType: PlayerMode,
    internal val thumbnailImage: MutableList<String?>,
    internal val drawThumbnailCallback: () -> Unit,
    private val getPlayerSettings: () -> SoundPlayerSettings,
    internal val sendActionToService: (PlayerCommand) -> Unit
) {
    /**
     * Calls the supplier on each read, so this is always the current settings, not a snapshot.
     */
    private val playerSettings
        get() = getPlayerSettings()

    private val selectedVoiceIndex
        get() = playerSettings.selectedVoiceIndex

    /**
     * Background sound sources, in the same order as the seekbar rows, sent together with volumes
     * in PlaySubPlayers.
     */
    private val soundSources = ArrayList<String>()
    /**
     * Background volumes as fractions, one per background index; VolumeChangeListener overwrites
     * an entry by its playerIndex.
     */
    internal val volumes = ArrayList<Float>()

    private fun buildAdapter(
        soundItemList: List<SoundItemData>,
        subSoundItemList: List<SoundItemData>
    ): PlayerAdapter {
        val adapter = PlayerAdapter(context).apply {
            voiceListener = (object : VoiceControl {
                override fun getVoice(): Int = selectedVoiceIndex

                override fun setVoice(index: Int, position: Int) {
                    // Only a different voice restarts playback and swaps the thumbnail and
                    // subtitle; reselecting the current voice still reaches the log call below.
                    if (selectedVoiceIndex != index) {
                        val source = soundItemList[index].soundSrc
                        sendActionToService(PlayerCommand.ChangeMainVoice(source, index))

                        // 음원 변경시에는 썸네일 또한 변경해야 한다.
                        thumbnailImage[3] = soundItemList[index].thumbnailImage
                        binding.textSubtitle.text = soundItemList[index].description
                        drawThumbnailCallback()
                    }
                    SoundEventLogger.logVoiceEvent(solutionId, soundItemList[index].title)
                }
            })

            volumeListener = (VolumeChangeListener(subSoundItemList, this@MeditationPlayerPresenter))
            stopVolumeListener = (object : VolumeStopper {
                override fun stopVolume(index: Int) {
                    SoundEventLogger.logStopVolumeEvent(
                        soundType,
                        solutionId,
                        "",
                        subSoundItemList[index].title,
                        false
                    )
                }
            })
        }
        return adapter
    }

    private fun addBackgroundItems(
        subSoundItemList: List<SoundItemData>,
        adapter: PlayerAdapter
    ) {
        // The partition and header are added only when there is at least one background sound.
        if (subSoundItemList.isNotEmpty()) {
            adapter.apply {
                addPartition(PartitionItem(true))
                addBtnTitle(BtnTitleItem(context.getString(SoundPlayerStringIds.sound_set_background_media)))
            }
        }

        // A new sound uses its default percent; otherwise the stored fraction is scaled and
        // truncated, e.g. 0.456 gives 45. subVolumes needs an entry for every background index.
        subSoundItemList.forEachIndexed { index, soundItem ->
            val soundVolume =
                if (isNewSound) {
                    soundItem.defaultVolumeSize
                } else {
                    (playerSettings.subVolumes[index] * 100).toInt()
                }
            adapter.addSeekbar(
                SeekbarItem(
                    soundVolume,
                    soundItem.title,
                    soundItem.volumeBackground,
                    index
                )
            )

            soundSources += soundItem.soundSrc
            // Back to a fraction from the integer percent, e.g. 45 gives 0.45, so a stored 0.456
            // comes back as 0.45.
            volumes += soundVolume / 100.0f
            thumbnailImage += soundItem.thumbnailImage
        }

        // Only a new sound starts the background players; otherwise nothing is sent here.
        if (subSoundItemList.isNotEmpty() && isNewSound) {
            sendActionToService(PlayerCommand.PlaySubPlayers(soundSources, volumes))
        }
    }

    /**
     * Voices go two per row with indices 2n and 2n+1, e.g. five voices give rows (0,1), (2,3) and
     * (4,5), the last row's second entry having null title, content and image.
     */
    private fun addVoiceItems(soundItemList: List<SoundItemData>, adapter: PlayerAdapter) {
        // 보이스를 두개씩 묶어줍니다.
        soundItemList.chunked(2).forEachIndexed { index, soundDataChunk ->
            val firstSoundData = soundDataChunk.getOrNull(0)
            val secondSoundData = soundDataChunk.getOrNull(1)
            adapter.addSelectVoice(
                SelectVoiceItem(
                    firstSoundData?.title ?: "",
                    firstSoundData?.content ?: "",
                    firstSoundData?.coverImage ?: "",
                    index * 2,
                    secondSoundData?.title,
                    secondSoundData?.content,
                    secondSoundData?.coverImage,
                    index * 2 + 1
                )
            )
        }

        // 선택된 보이스의 썸네일을 추가한다. 인덱스에 주의!
        if (soundItemList.isNotEmpty()) {
            // An out-of-range selected index adds no voice thumbnail.
            soundItemList.getOrNull(selectedVoiceIndex)?.let { firstSoundItemData ->
                thumbnailImage += firstSoundItemData.thumbnailImage
            }

            if (isNewSound) {
                // Playback starts at the first voice, whatever selectedVoiceIndex holds.
                sendActionToService(PlayerCommand.PlayMainVoice(soundItemList[0].soundSrc))
            }
        }
    }

    fun initMeditationData(playerData: PlayerDataResult): PlayerAdapter {
        // 메인 보이스 / 기타 음원을 구분한 작업
        val soundItems = playerData.soundItems
        // A sound counts as a main voice when its content is non-empty, and as a background sound
        // otherwise.
        val mainSoundItEms = soundItems.filter { it.content.isNotEmpty() }
        val subSoundItems: List<SoundItemData> = soundItems.filter { it.content.isEmpty() }
        val adapter = buildAdapter(mainSoundItEms, subSoundItems)

        // 문서 텍스트 설정
        binding.textSubtitle.text = mainSoundItEms.getOrNull(0)?.description ?: ""
        binding.textGuideTitle.text = playerData.title
        binding.textGuideSubTitle.text = playerData.contentOutline
        binding.textGuideContent.text = playerData.content
        sendActionToService(PlayerCommand.ChangeNotification(playerData.title))

        // 썸네일 이미지 설정하고
        soundPlayerManager.setThumbnail(playerData.coverImage)

        // 오디오 /음원 아이템을 설정 후 add 하는 작업.
        // 여기서 Main, sub Audio Item 이 셋팅된다.
        addVoiceItems(mainSoundItEms, adapter)
        // Voices are added first, so the voice thumbnail precedes the background thumbnails in the
        // shared list.
        addBackgroundItems(subSoundItems, adapter)

        // One redraw after all thumbnails have been appended.
        drawThumbnailCallback()

        return adapter
    }
}
