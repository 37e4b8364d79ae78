/*
 * Declares an asynchronous contract for a counseling session's media: loading its message records,
 * and uploading image or video file paths, with results returned through load or save callbacks
 * that each have a not-available branch.
 */
package counseling.media

import chat.upload.MessageRecord
import chat.upload.UploadedMedium

interface MediaDataSource {
    fun loadMedia(
            counselingNo: String,
            callback: LoadCallback
    )

    interface LoadCallback {
        fun onDataLoaded(
                media: List<MessageRecord>
        )

        fun onDataNotAvailable()
    }

    interface SaveCallback {
        fun onDataSaved(
                media: List<UploadedMedium>
        )

        fun onDataNotAvailable()
    }

    fun uploadImage(
        counselingNo: String,
        paths: List<String>,
        callback: SaveCallback
    )

    fun uploadVideo(
            counselingNo: String,
            paths: List<String>,
            callback: SaveCallback
    )
}
