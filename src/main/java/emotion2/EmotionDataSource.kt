package emotion2

import com.peldator.trost2.newtrost.common.EmptyResponseModel
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.model.EmotionRecordResponseModel
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody

/**
 * Define a contract for actual data layer.
 */
interface EmotionDataSource {

    /**
     * Loads the emotion records of the given group.
     * @param emotionGroupId identifier of the emotion group to load.
     */
    fun getEmotionData(emotionGroupId: String): Single<EmotionRecordResponseModel>
    /**
     * Adds one emotion record built from the category index, the image part and the diary text.
     */
    fun addEmotionRecords(emotionCategoryIdx: Int, emotionImage: MultipartBody.Part, diaryString: String): Single<EmptyResponseModel>
}
