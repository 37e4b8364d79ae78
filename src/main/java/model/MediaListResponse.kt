package model

/**
 * The media files of a counseling chat.
 */
data class MediaListResponse(val media: List<MediaItem>?)
