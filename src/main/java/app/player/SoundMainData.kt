/*
 * Holds the text and media-source fields for one sound entry, each defaulting to blank so partly
 * filled instances can be built.
 */
package app.player

data class SoundMainData(
    val defaultVolumeSize: Int = 0,
    val title: String = "",
    val content: String = "",
    val soundSrc:String = "",
    val coverImage: String = "",
    val volumeBackground: String = "",
    val thumbnailImage: String = "",
) {
    /**
     * Ignores defaultVolumeSize, so an instance with only the volume set, such as 50, still
     * reports empty.
     */
    fun isEmpty() = title.isEmpty()
            && content.isEmpty()
            && soundSrc.isEmpty()
            && coverImage.isEmpty()
            && volumeBackground.isEmpty()
            && thumbnailImage.isEmpty()

    override fun toString(): String {
        return "SoundMainData(defaultVolumeSize=$defaultVolumeSize," +
                " title=$title, content=$content, soundSrc=$soundSrc," +
                " coverImage=$coverImage, volumeBackground=$volumeBackground," +
                " thumbnailImage=$thumbnailImage)"
    }
}
