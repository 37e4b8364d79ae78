/*
 * Wraps the remote recommendation request in an RxJava Single. Each subscription starts a new
 * request, because the work runs inside Single.create. Non-success HTTP responses and null bodies
 * both fail with the same IllegalStateException, and a successful body emits its data field.
 */
package app.mypage

import io.reactivex.rxjava3.core.Single
import app.api.ApiClient
import com.google.gson.JsonObject

object RecommendDataLoader {

    fun loadRecommendData(): Single<JsonObject> {
        return Single.create<JsonObject> { emitter ->
            ApiClient.getInstance().withRemoteOldApi {
                it.getRecommendInfo().enqueue(ApiClient.AuthRetryCallback(
                        { call, response ->
                            if (!response.isSuccessful) {
                                emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
                                return@AuthRetryCallback
                            }

                            // If the body is null, the same IllegalStateException is emitted.
                            response.body()?.let {
                                emitter.onSuccess(it.data)
                            } ?: emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
                        },
                        { call, throwable ->
                            emitter.onError(throwable)
                        }
                ))
            }
        }
    }

}
