package domain.recommend

import io.reactivex.rxjava3.core.Single as DataResult
import app.mypage.RecommendDataLoader
import com.google.gson.JsonObject as l_2

/**
 * Returns the loader's result as is, with no mapping or caching.
 */
class RecommendUseCase(private val mRepository: RecommendDataLoader) {

    operator fun invoke(): DataResult<l_2> {
        return mRepository.loadRecommendData()
    }
}
