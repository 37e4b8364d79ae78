package model

/**
 * The media files that an upload stored.
 */
data class UploadResponse(val media: List<MediaItem2>?)
