package app.error

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

/**
 * Lets a Retrofit service return Flow<Result<T>>: each collection makes the request once and
 * emits its body as a success, or the failure (an HttpException for a non-2xx answer).
 */
class ErrorCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resultType) != Result::class.java) return null
        return FlowResultAdapter<Any?>(getParameterUpperBound(0, resultType as ParameterizedType))
    }

    private class FlowResultAdapter<T>(private val bodyType: Type) : CallAdapter<T, Flow<Result<T>>> {
        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<Result<T>> = flow {
            emit(runCatching {
                val response = call.clone().awaitResponse()
                @Suppress("UNCHECKED_CAST")
                if (response.isSuccessful) response.body() as T else throw HttpException(response)
            })
        }
    }

    companion object {
        @JvmStatic
        fun create(): ErrorCallAdapterFactory = ErrorCallAdapterFactory()
    }
}
