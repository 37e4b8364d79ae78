/*
 * Loads and writes category data over the remote API as RxJava streams. Each public method creates
 * a Single or Maybe whose subscribe step passes a lambda to ApiClient.withRemoteOldApi, which
 * receives a Request. That lambda enqueues a category call wrapped in ApiClient.AuthRetryCallback,
 * and the response or failure is routed back to the emitter. Nothing runs until the stream is
 * subscribed, and each subscription makes its own call.
 */
package remote

import app.api.ApiClient

import com.google.gson.JsonObject

import com.peldator.trost2.data.retrofit.Request

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import retrofit2.Call
import retrofit2.Response

class RemoteDataSourceImpl : RemoteDataSource
{
	private fun emitLoadData(emitter: SingleEmitter<JsonObject>)
	{
		ApiClient.getInstance()
			.withRemoteOldApi { request ->
				fetchCategory(emitter, request)
			}
	}

	private fun fetchCategory(emitter: SingleEmitter<JsonObject>, request: Request)
	{
		request.categoryRead()
			.enqueue(ApiClient.AuthRetryCallback({ call, response ->
				onCategoryReadResponse(emitter, request, call, response)
			}, { call, throwable ->
				onCategoryReadFailure(emitter, call, throwable)
			}))
	}

	private fun onCategoryReadResponse(
		emitter: SingleEmitter<JsonObject>,
		request: Request,
		call: Call<JsonObject>,
		response: Response<JsonObject>
	)
	{
		// A non-2xx status fails the Single with the same error message used for a missing body.
		if (response.isSuccessful.not())
		{
			emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
			return
		}
		// Success needs both a body and a JSON object under its "data" key; a null body falls to
		// the elvis branch and errors, because the let block otherwise yields Unit.
		response.body()?.let {
			val body = it
			val data = body["data"]
			val jsonObject = data?.asJsonObject
			if (jsonObject == null)
			{
				emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
			} else
			{
				emitter.onSuccess(jsonObject)
			}
		} ?: emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
	}

	private fun onCategoryReadFailure(
		emitter: SingleEmitter<JsonObject>,
		call: Call<JsonObject>,
		throwable: Throwable
	)
	{
		emitter.onError(throwable)
	}

	private fun emitWriteData(
		jsonObject: JsonObject,
		emitter: MaybeEmitter<Boolean>
	)
	{
		ApiClient.getInstance()
			.withRemoteOldApi { request ->
				fetchCategoryWrite(jsonObject, emitter, request)
			}
	}

	private fun fetchCategoryWrite(
		jsonObject: JsonObject,
		emitter: MaybeEmitter<Boolean>,
		request: Request
	)
	{
		request.categoryWrite(jsonObject)
			.enqueue(ApiClient.AuthRetryCallback({ call, response ->
				onCategoryWriteResponse(emitter, call, response)
			}, { call, throwable ->
				onCategoryWriteFailure(emitter, call, throwable)
			}))
	}

	private fun onCategoryWriteResponse(
		emitter: MaybeEmitter<Boolean>,
		call: Call<JsonObject>,
		response: Response<JsonObject>
	)
	{
		// A successful write carries no payload: any 2xx status reports true, otherwise the Maybe
		// errors.
		if (response.isSuccessful.not())
		{
			emitter.onError(IllegalStateException("데이터를 찾을 수 없습니다."))
			return
		}
		emitter.onSuccess(true)
		emitter.onComplete()
	}

	private fun onCategoryWriteFailure(
		emitter: MaybeEmitter<Boolean>,
		call: Call<JsonObject>,
		throwable: Throwable
	)
	{
		emitter.onError(throwable)
	}

	// Each subscription runs emitLoadData with its own emitter.
	override fun loadData(): Single<JsonObject> = Single.create(::emitLoadData)

	override fun writeData(jsonObject: JsonObject): Maybe<Boolean>
			= Maybe.create { emitter ->
		emitWriteData(jsonObject, emitter)
	}
}
