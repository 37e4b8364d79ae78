/*
 * Builds the sound player's list adapter from a PlayerDataResult and starts playback through the
 * service callback. initThemeData is the entry point: it treats items with empty content as
 * background items, creates the adapter with its volume listeners and fills the guide text. It
 * then adds the melody seekbar (player index 0) before the background seekbars (indexes 1..n). The
 * caller-owned thumbnailImageMap is keyed by player index, and the subtitle shows its size. When
 * isNewSound is true, default volumes are used and play commands are sent; otherwise volumes come
 * from saved settings and nothing is started here.
 */
package app.meditation.player

import android.content.Context
import app.analytics.SoundEventLogger
import app.item.BtnTitleItem
import app.item.PartitionItem
import app.item.SeekbarItem
import app.player.PlayerDataResult
import app.player.SoundItemData
import app.player3.PlayerAdapter
import app.sound.SoundPlayerSettings
import app.sound2.SoundPlayerController
import app.soundplayer.databinding.ActivitySoundPlayerBinding
import audio.VolumeControl
import audio.VolumeStopper
import com.peldator.trost2.feature.soundplayer.SoundPlayerStringIds
import player.ui.PlayerMode
import sound.command.PlayerCommand

class PlayerListBuilder(
    private val context: Context,
    private val binding: ActivitySoundPlayerBinding,
    private val soundPlayerManager: SoundPlayerController,
    private val isNewSound: Boolean,
    private val solutionId: String,
    private val soundType: PlayerMode,
    private val thumbnailImageMap: LinkedHashMap<Int, String>,
    private val drawThumbnailCallback: () -> Unit,
    private val getPlayerSettings: () -> SoundPlayerSettings,
    private val sendActionToService: (PlayerCommand) -> Unit
) {
    /**
     * Appended once per background item, in item order, so the two lists line up index by index
     * when sent together in PlaySubPlayers; volumes are fractions, for example 0.35.
     */
    private val selectedSoundSrcs: MutableList<String> = ArrayList()
    private val volumeValues: MutableList<Float> = ArrayList()

    private fun loadPlayerSettings(): SoundPlayerSettings = getPlayerSettings()

    /**
     * soundItems must be the filtered background list, because player index n is looked up as
     * soundItems[n - 1].
     */
    private fun createAdapter(
        soundMainTitle: String,
        soundMainThumbnail: String,
        soundItems: List<SoundItemData>
    ): PlayerAdapter {
        val listAdapter = PlayerAdapter(context).apply {
            voiceListener = (NoVoiceListener())
            volumeListener = (object : VolumeControl {
                override fun setVolume(volume: Float, position: Int, playerIndex: Int) {
                    // Player index 0 is the melody; any other index maps to sub player index - 1,
                    // for example playerIndex 2 becomes SetSubVolume(index = 1).
                    val volumeCommand = if (playerIndex == 0) {
                        PlayerCommand.SetMainVolume(volume)
                    } else {
                        PlayerCommand.SetSubVolume(index = playerIndex - 1, volume = volume)
                    }

                    sendActionToService(volumeCommand)

                    // A volume of exactly 0 drops the player from the thumbnail combination, and
                    // any other value puts its thumbnail back; the redraw runs only when the map
                    // actually changes.
                    if (volume.equals(0f)) {
                        if (thumbnailImageMap[playerIndex] != null) {
                            thumbnailImageMap.remove(playerIndex)
                            drawThumbnailCallback()
                        }
                    } else {
                        if (thumbnailImageMap[playerIndex] == null) {
                            thumbnailImageMap[playerIndex] = if (playerIndex == 0) {
                                soundMainThumbnail
                            } else {
                                soundItems[playerIndex - 1].thumbnailImage
                            }
                            drawThumbnailCallback()
                        }
                    }

                    binding.textSubtitle.text = context.getString(
                        SoundPlayerStringIds.sound_current_combination_count,
                        thumbnailImageMap.size
                    )
                }
            })
            stopVolumeListener = (object : VolumeStopper {
                override fun stopVolume(index: Int) {
                    // For index 0, getOrNull(-1) returns null, so the melody is logged with an
                    // empty item title and the last flag set to true.
                    SoundEventLogger.logStopVolumeEvent(
                        soundType,
                        solutionId,
                        soundMainTitle,
                        soundItems.getOrNull(index - 1)?.title.orEmpty(),
                        index == 0
                    )
                }
            })
        }

        return listAdapter
    }

    private fun addBgmSection(bgmItems: List<SoundItemData>, adapter: PlayerAdapter) {
        if (bgmItems.isNotEmpty()) {
            adapter.addPartition(PartitionItem(true))
            adapter.addBtnTitle(
                BtnTitleItem(context.getString(SoundPlayerStringIds.sound_set_background_media))
            )
        }

        for ((index, item) in bgmItems.withIndex()) {
            // Seekbar volumes use a 0..100 scale. A saved fraction is scaled up, for example 0.35
            // becomes 35. Saved subVolumes need at least as many entries as bgmItems, or indexing
            // throws.
            val volume = if (isNewSound) {
                item.defaultVolumeSize
            } else {
                (loadPlayerSettings().subVolumes[index] * 100).toInt()
            }

            adapter.addSeekbar(
                SeekbarItem(
                    volume,
                    title = item.title,
                    background = item.volumeBackground,
                    playerIndex = index + 1
                )
            )
            selectedSoundSrcs.add(item.soundSrc)
            // Converted back to a fraction, so 35 becomes 0.35f; the truncation by toInt can lose
            // precision from the saved value.
            volumeValues.add(volume / 100f)
            // Keys start at 1 because 0 is reserved for the melody.
            thumbnailImageMap[index + 1] = item.thumbnailImage
        }

        // addMelodySection runs first, so this count already includes the melody entry, for
        // example 1 melody + 3 items = 4.
        binding.textSubtitle.text = context.getString(
            SoundPlayerStringIds.sound_current_combination_count,
            thumbnailImageMap.size
        )

        // Saved sounds send no play command here, and an empty list sends nothing.
        if (bgmItems.isNotEmpty() && isNewSound) {
            sendActionToService(
                PlayerCommand.PlaySubPlayers(
                    soundSrcs = selectedSoundSrcs,
                    volumes = volumeValues
                )
            )
        }
    }

    private fun addMelodySection(data: PlayerDataResult, adapter: PlayerAdapter) {
        val volume = if (isNewSound) {
            data.soundMain.defaultVolumeSize
        } else {
            (loadPlayerSettings().mainVolume * 100).toInt()
        }

        adapter.addPartition(PartitionItem(true))
        adapter.addBtnTitle(
            BtnTitleItem(context.getString(SoundPlayerStringIds.sound_set_melody_media))
        )
        adapter.addSeekbar(
            SeekbarItem(
                volume,
                title = data.soundMain.title,
                background = data.soundMain.volumeBackground,
                playerIndex = 0
            )
        )
        // Started at the default volume on the 0..100 scale divided by 100, for example 50 becomes
        // 0.5f.
        if (isNewSound) {
            sendActionToService(
                PlayerCommand.PlayMainTheme(
                    themeSrc = data.soundMain.soundSrc,
                    volume = data.soundMain.defaultVolumeSize / 100f
                )
            )
        }

        // Registered before addBgmSection runs so the subtitle count there includes the melody.
        thumbnailImageMap[0] = data.soundMain.thumbnailImage
    }

    fun initThemeData(playerData: PlayerDataResult): PlayerAdapter {
        // Only items with empty content become background seekbars; the rest are left out of the
        // list and out of playback.
        val bgmItems = playerData.soundItems.filter {
            it.content.isEmpty()
        }
        val adapter = createAdapter(
            playerData.soundMain.title,
            playerData.soundMain.thumbnailImage,
            bgmItems
        )

        binding.textGuideTitle.text = playerData.title
        binding.textGuideSubTitle.text = playerData.contentOutline
        binding.textGuideContent.text = playerData.content

        sendActionToService(PlayerCommand.ChangeNotification(playerData.title))
        soundPlayerManager.setThumbnail(playerData.coverImage)
        // Order matters: the melody section fills thumbnail key 0 before the background section
        // computes the subtitle count and sends PlaySubPlayers.
        addMelodySection(playerData, adapter)
        addBgmSection(bgmItems, adapter)
        // Drawn once after the map holds every initial entry.
        drawThumbnailCallback()
        return adapter
    }
}
