/*
 * get accepts only a Flow<Result<T>> return type and gives Retrofit T as the type to decode the
 * body into. Each collection of the adapted flow runs a fresh copy of the call.
 */
package app.error

import app.extension.toErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.awaitResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a Retrofit service return Flow<Result<T>>: one Result per call, a failure for a refused
 * request carrying the server's "message", or the error that stopped the call.
 */
class ErrorCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory, for any other return type or for a
        // raw Flow.
        if (getRawType(returnType) != Flow::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        return ResultFlowAdapter(getParameterUpperBound(0, resultType))
    }

    private class ResultFlowAdapter(private val bodyType: Type) : CallAdapter<Any, Flow<Result<Any>>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<Any>): Flow<Result<Any>> = flow {
            // clone gives each collection its own call, since a Retrofit Call can run only once.
            val response = call.clone().awaitResponse()
            // An endpoint typed Unit has no body, so an empty body still succeeds there; for any
            // other type a null body becomes a failure.
            val body = response.body() ?: if (bodyType == Unit::class.java) Unit else null
            emit(
                if (response.isSuccessful && body != null) Result.success(body)
                else Result.failure(Exception(response.toErrorMessage()))
            )
        }.catch { emit(Result.failure(it)) }
    }

    companion object {
        @JvmStatic
        fun create(): ErrorCallAdapterFactory = ErrorCallAdapterFactory()
    }
}
