/*
 * Builds a Retrofit NoticeApi whose OkHttp client answers every request from an interceptor, with
 * ErrorCallAdapterFactory adapting the method that returns Flow<Result<T>>. The single test takes
 * the first emission for three answers. A 200 body is parsed by Gson, and a 400 has its JSON
 * message become the failure's message. When the interceptor throws an IOException, it comes back
 * as a failed Result instead of being thrown.
 */
package app.error

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ErrorCallAdapterFactoryTest {

    /**
     * The body type Gson builds from a 200 answer.
     */
    data class Notice(val title: String)

    /**
     * The return type Flow<Result<Notice>> is the shape ErrorCallAdapterFactory must accept.
     */
    interface NoticeApi {
        @GET("notice")
        fun notice(): Flow<Result<Notice>>
    }

    /** A service whose every call is answered by [answer] instead of a server. */
    private fun api(answer: (Interceptor.Chain) -> Response): NoticeApi = Retrofit.Builder()
        .baseUrl("https://api.example/")
        .client(OkHttpClient.Builder().addInterceptor { answer(it) }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ErrorCallAdapterFactory.create())
        .build()
        .create(NoticeApi::class.java)

    /**
     * Builds a complete response for the intercepted request; OkHttp's builder needs request,
     * protocol, code and message before build succeeds.
     */
    private fun reply(chain: Interceptor.Chain, code: Int, json: String) = Response.Builder()
        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
        .body(json.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun eachCallEndsInOneResult() = runBlocking {
        val ok = api { reply(it, 200, """{"title":"공지"}""") }.notice().first()
        assertEquals(Notice("공지"), ok.getOrThrow())

        val refused = api { reply(it, 400, """{"message":"만료된 토큰"}""") }.notice().first()
        assertEquals("만료된 토큰", refused.exceptionOrNull()?.message)

        // The interceptor throws before any response exists, as a failed network call would.
        val unreachable = api { throw IOException("offline") }.notice().first()
        assertTrue(unreachable.exceptionOrNull() is IOException)
    }
}
