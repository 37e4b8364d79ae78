package model

/**
 * One media file of a counseling chat, as the server lists it: who sent it, when, its type and
 * where it is stored.
 */
data class MediaItem(
    val sender: String,
    val time: String,
    val type: String,
    val fileSrc: String
)
