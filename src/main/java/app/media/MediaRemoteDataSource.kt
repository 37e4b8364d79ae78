/*
 * Implements the media contract against remote APIs obtained from the ApiClient singleton. Loading
 * posts the counseling number as JSON and maps each returned entry into a MessageRecord. Uploads
 * turn every local path into a multipart file part and send it with the counseling number as a
 * text part. Every path ends in exactly one callback: HTTP non-success and transport failure both
 * become onDataNotAvailable, while success with an empty or null body still counts as delivered
 * data.
 */
package app.media

import app.api.ApiClient
import app.extension.hasKorean
import chat.upload.MessageRecord
import com.google.gson.JsonObject
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import model.MediaListResponse
import model.UploadResponse

class MediaRemoteDataSource : MediaDataSource {

    /**
     * Adapts the album response into MessageRecords for a MediaLoadCallback; it is wrapped in
     * ApiClient.RetryCallback by loadMedia.
     */
    class LoadAlbumCallback(private val callback: MediaDataSource.MediaLoadCallback) : ApiClient.ApiCallback<MediaListResponse> {
        override fun onResponse(call: Call<MediaListResponse>, response: Response<MediaListResponse>) {
            if (!response.isSuccessful) {
                callback.onDataNotAvailable()
                return
            }

            val record = ArrayList<MessageRecord>()
            // A successful response with a null body or null media list still reports
            // onDataLoaded, with an empty list.
            response.body()?.let { it ->
                it.media?.forEach { r ->
                    val messageRecord = MessageRecord()
                    messageRecord.senderStatus = r.sender
                    messageRecord.time = r.time
                    messageRecord.mediaType = r.type
                    messageRecord.mediaUrl = r.fileSrc
                    messageRecord.localUrl = ""

                    // Inserting at index 0 reverses the server order, so server entries a, b, c
                    // arrive as c, b, a.
                    record.add(0, messageRecord)
                }
            }

            callback.onDataLoaded(record)
        }

        override fun onFailure(call: Call<MediaListResponse>, t: Throwable) {
            callback.onDataNotAvailable()
        }
    }

    class UploadVideoCallback(private val callback: MediaDataSource.MediaSaveCallback) : ApiClient.ApiCallback<UploadResponse> {
        override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
            if (!response.isSuccessful) {
                callback.onDataNotAvailable()
                return
            }

            // A null body or null media list yields an empty list, which is reported as a
            // successful save of zero items.
            callback.onDataSaved(response.body()?.media ?: listOf())
        }

        override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
            callback.onDataNotAvailable()
        }
    }

    override fun loadMedia(counselingNo: String, callback: MediaDataSource.MediaLoadCallback) {
        val param = JsonObject()
        param.addProperty("counselingNo", counselingNo)

        ApiClient.getInstance().withOldApi { request ->
            request.loadAlbum(param).enqueue(ApiClient.RetryCallback(LoadAlbumCallback(callback)))
        }
    }

    private fun toMultipartPart(path: String, type: String): MultipartBody.Part {
        val file = File(path)
        // Every file is sent with the wildcard media type, whatever its real format.
        val requestFile = RequestBody.create("*/*".toMediaType(), file)
        // Any type other than "IMAGE" or "VIDEO" falls back to the image form field.
        val originPart = when (type){
            "IMAGE" -> "imageFile[]"
            "VIDEO" -> "videoFile[]"
            else -> "imageFile[]"
        }

        val hasKorean: Boolean = file.name.hasKorean()

        // File names containing Korean characters are replaced by a generated name
        val fileName = if (hasKorean) {
            "photo_" + System.currentTimeMillis()
        } else file.name

        return MultipartBody.Part.createFormData(originPart, fileName ?: "", requestFile)
    }

    private fun toMultipartParts(paths: List<String>, type: String) : List<MultipartBody.Part> {
        return paths.map { it -> toMultipartPart(it, type) }
    }

    /**
     * The counseling number goes as a separate text/plain part next to the file parts.
     */
    override fun uploadImage(counselingNo: String, paths: List<String>, callback: MediaDataSource.MediaSaveCallback) {
        val no = RequestBody.create("text/plain".toMediaType(), counselingNo)

        val imageParts = toMultipartParts(paths, "IMAGE")

        // Unlike video, this wraps inline lambdas in AuthRetryCallback, but maps outcomes the same
        // way as UploadVideoCallback.
        ApiClient.getInstance().withMediaApi { request ->
            request.uploadImageNew(no, imageParts).enqueue(ApiClient.AuthRetryCallback( { call, response ->
                if (!response.isSuccessful) {
                    callback.onDataNotAvailable()
                    return@AuthRetryCallback
                }
                callback.onDataSaved(response.body()?.media ?: listOf())
            }, { call, _ ->
                callback.onDataNotAvailable()
            }))
        }

    }

    override fun uploadVideo(counselingNo: String, paths: List<String>, callback: MediaDataSource.MediaSaveCallback) {
        val no = RequestBody.create("text/plain".toMediaType(), counselingNo)
        val videoParts = toMultipartParts(paths, "VIDEO")

        ApiClient.getInstance().withMediaApi { request ->
            request.uploadVideoNew(no, videoParts).enqueue(ApiClient.RetryCallback(UploadVideoCallback(callback)))
        }
    }

    /**
     * Holds one lazily created instance that is reused on every later getInstance call.
     */
    companion object {
        private var instance: MediaRemoteDataSource? = null

        fun getInstance(): MediaRemoteDataSource{
            if (instance == null) {
                instance = MediaRemoteDataSource()
            }
            return instance!!
        }
    }

}
