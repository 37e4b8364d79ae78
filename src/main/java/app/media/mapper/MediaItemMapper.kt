package app.media.mapper

import chat.upload.UploadedMedium
import model.MediaItem

/** Turns an uploaded file as the server lists it into the medium the chat sends: its stored source. */
object MediaItemMapper {
    fun toDomain(item: MediaItem): UploadedMedium = UploadedMedium(item.fileSrc)
}
