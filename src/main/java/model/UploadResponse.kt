package model

import com.google.gson.annotations.SerializedName

/**
 * The media files that an upload stored, under "data" as the chat's resend reads the same answer.
 */
data class UploadResponse(@SerializedName("data") val media: List<MediaItem>?)
