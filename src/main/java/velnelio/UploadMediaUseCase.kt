/*
 * Uploads the files at the given paths for a counseling session. The request's type picks the
 * image or the video upload on the data source. Either path wraps the uploaded media in a response
 * for onSuccess, or calls onError when no data is available.
 */
package velnelio

import chat.upload.UploadedMedium
import counseling.media.MediaDataSource
import scheduler.UseCase

class UploadMediaUseCase(
        private val mRepo: MediaDataSource
) : UseCase<UploadMediaUseCase.UploadMediaRequest, UploadMediaUseCase.UploadMediaResponse>() {
    override fun executeUseCase(requestValues: UploadMediaRequest) {
        val paths = requestValues.paths
        val counselingNo = requestValues.counselingNo
        val type = requestValues.type


        // The match is exact and case-sensitive. Any type other than "IMAGE" or "VIDEO" starts no
        // upload and never calls the callback.
        if (type == "IMAGE") {
            mRepo.uploadImage(
                    counselingNo,
                    paths,
                    object : MediaDataSource.SaveCallback {

                        // The returned list is passed on as-is inside the response.
                        override fun onDataSaved(media: List<UploadedMedium>) {
                            val response = UploadMediaResponse(media)
                            getUseCaseCallback().onSuccess(response)
                        }

                        override fun onDataNotAvailable() {
                            getUseCaseCallback().onError()
                        }
                    }
            )
        } else if (type == "VIDEO") {
            mRepo.uploadVideo(
                    counselingNo,
                    paths,
                    object : MediaDataSource.SaveCallback {
                        override fun onDataSaved(media: List<UploadedMedium>) {
                            val response = UploadMediaResponse(media)
                            getUseCaseCallback().onSuccess(response)
                        }

                        override fun onDataNotAvailable() {
                            getUseCaseCallback().onError()
                        }
                    }
            )
        }
    }

    /**
     * type must be exactly "IMAGE" or "VIDEO" for executeUseCase to do anything.
     */
    class UploadMediaRequest(
            val paths: List<String>,
            val counselingNo: String,
            val type: String
    ) : UseCase.UseCaseRequestValues

    class UploadMediaResponse(val mediaList: List<UploadedMedium>) : UseCase
    .UseCaseResponseValue
}
