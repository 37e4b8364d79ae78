/*
 * Holds immutable playback settings for one sound, and every change returns a new list or copy.
 */
package app.sound

data class SoundPlayerSettings(
    val soundId: String = "",
    val selectedVoiceIndex: Int = 0,
    val voicePosition: Long = 0L,
    val voiceSpeed: Float = 1.0f,
    val mainVolume: Float = 1f,
    val subVolumes: List<Float> = List(10) { 0f }
) {
    companion object {
        fun createDefault() = SoundPlayerSettings()
    }

    fun isNewSound(newSoundId: String) = soundId != newSoundId

    // Copies the list first so this instance stays unchanged; an index outside 0 to size minus one
    // throws.
    fun updateSubVolumes(index: Int, volume: Float): List<Float>
            = subVolumes.toMutableList()
        .apply { this[index] = volume }


    fun withSoundIdOrReset(newSoundId: String) =
        when {
            // A blank or matching id keeps the current values, while a different id starts over
            // from defaults.
            soundId.isBlank() || soundId == newSoundId ->
                copy(soundId = newSoundId)

            else ->
                createDefault().copy(soundId = newSoundId)
        }
}
