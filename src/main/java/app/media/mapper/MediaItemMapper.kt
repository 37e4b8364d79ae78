package app.media.mapper

import chat.upload.UploadedMedium
import model.MediaItem2

/** Turns an uploaded file as the server lists it into the medium the chat sends: its stored source. */
object MediaItemMapper {
    fun toDomain(item: MediaItem2): UploadedMedium = UploadedMedium(item.fileSrc)
}
