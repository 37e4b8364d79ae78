package emotion2

import com.peldator.trost2.newtrost.client.rest.api.EmotionAPI
import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.EmotionRecordResponseModel
import io.reactivex.rxjava3.core.Single
import network.api.RetrofitProvider
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import network.api.api

/**
 * Requests for retrieving or adding emotion data through the REST API.
 */
class EmotionRemoteDataSource(private val client: RetrofitProvider<EmotionAPI>): EmotionDataSource {

    /**
     * Sends the request to the server and returns the loaded emotion data.
     * @param emotionGroupId identifier of the emotion group to load.
     */
    override fun getEmotionData(emotionGroupId: String): Single<EmotionRecordResponseModel> {

        // The group id goes to the API as given, with no caching.
        return client.api.getEmotionData(emotionGroupId)
    }

    /**
     * The index is sent as its decimal text, so 3 becomes "3". The diary text is sent as given,
     * even when empty.
     */
    override fun addEmotionRecords(emotionCategoryIdx: Int, emotionImage: MultipartBody.Part, diaryString: String): Single<EmptyResponseModel> {
        // Category index and diary text are sent as plain-text parts next to the image part.
        return client.api.addEmotionRecords(
            RequestBody.create("text/plain".toMediaType(), emotionCategoryIdx.toString()),
            RequestBody.create("text/plain".toMediaType(), diaryString),
            emotionImage
        )
    }
}
