/*
 * Builds UserDataRepository over a RetrofitProvider that makes an RxJava-backed StoreAPI for the
 * example host. The tests check both the data returned and how a refusal surfaces. Each getApi
 * call builds a new Retrofit, and both tests block on the returned Single.
 */
package userdata

import app.extension.toErrorMessage
import com.google.gson.JsonObject
import com.peldator.trost2.newtrost.client.rest.api.StoreAPI
import network.api.RetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** The client main screen's user data, through the app's StoreAPI and repository, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserDataRepositoryTest {

    private val configure = "GET /store/?content=configure"

    private val repository = UserDataRepository(object : RetrofitProvider<StoreAPI> {
        // The host is the new API's, as AppUtils.updateServerUrl names it.
        override fun createRetrofit(clazz: Class<StoreAPI>): Retrofit = Retrofit.Builder()
            .baseUrl("https://api.demoapp.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()

        override fun getApi(): StoreAPI = createRetrofit(StoreAPI::class.java).create(StoreAPI::class.java)
    })

    @Before
    fun startStandIn() {
        StandInServer.start()
    }

    @Test
    fun answersTheUserDataTheServerHolds() {
        val data = repository.getUserData().blockingGet().data

        assertEquals("1001", data.userID)
        assertEquals(listOf("home", "counseling", "selfcare", "mypage"), data.viewComponentConfigure)
    }

    @Test
    fun refusalReachesTheAppsErrorMessage() {
        val store = StandInServer.store
        val held = store.answer("", configure)!!.body
        val refusal = JsonObject().apply {
            addProperty("result", false)
            addProperty("message", "로그인이 만료되었습니다.")
        }
        // With status 401, the RxJava call adapter turns the response into an HttpException, and
        // blockingGet rethrows it.
        store.put(configure, refusal, 401)
        try {
            val error = assertThrows(HttpException::class.java) { repository.getUserData().blockingGet() }

            assertEquals(401, error.code())
            // toErrorMessage reads the error body stored above, so its message field comes back
            // unchanged.
            assertEquals("로그인이 만료되었습니다.", error.response()!!.toErrorMessage())
        } finally {
            store.put(configure, held)
        }
    }
}
