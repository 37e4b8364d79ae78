/*
 * Declares the callback contract for loading a counseling session's media records and uploading
 * local image or video files, each reporting either data or unavailability.
 */
package app.media

import chat.upload.MessageRecord
import model.MediaItem

interface MediaDataSource {

    interface MediaLoadCallback {
        fun onDataLoaded(media: List<MessageRecord>)

        fun onDataNotAvailable()
    }

    interface MediaSaveCallback {
        fun onDataSaved(media: List<MediaItem>)

        fun onDataNotAvailable()
    }

    fun loadMedia(counselingNo: String, callback: MediaLoadCallback)

    fun uploadImage(counselingNo: String, paths: List<String>,callback: MediaSaveCallback)

    fun uploadVideo(counselingNo: String, paths: List<String>, callback: MediaSaveCallback)

}
