/*
 * Use case that returns recommendation data as a Single of JsonObject by calling
 * RecommendDataLoader directly.
 */
package domain.recommend

import io.reactivex.rxjava3.core.Single
import app.mypage.RecommendDataLoader
import com.google.gson.JsonObject

class RecommendUseCase(private val mRepository: RecommendDataLoader) {

    operator fun invoke(): Single<JsonObject> {
        return mRepository.loadRecommendData()
    }
}
