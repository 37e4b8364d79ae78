package account.logout

import app.di.AppDependencies
import app.session.SocketClient
import app.session.UserDataStore
import com.google.gson.JsonObject
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.lang.reflect.Proxy

/** The counselor settings screen's sign-out, through LogoutFlowImpl and the app's logout repository, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LogoutFlowImplTest {

    @get:Rule val isolation = Isolation()

    private val route = "POST /sign/?type=sign_out"
    private val answers = mutableListOf<String>()

    private val screen = object : LogoutListener.LogoutCallback {
        override fun logout(type: Int) { answers += "logout:$type" }
        override fun showToast(msg: String?) { answers += "toast:$msg" }
    }

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        val stored = AppDependencies.setting
        // The proxy forwards every call to the stored UserDataStore, so real settings still work,
        // and notes only clearUserData. Reflection passes null args for methods with no arguments,
        // hence orEmpty.
        AppDependencies.setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            if (method.name == "clearUserData") answers += "clear"
            method.invoke(stored, *args.orEmpty())
        } as UserDataStore
        // The posted sign-out body is expected to carry this user id.
        AppDependencies.setting.userId = "2001"
        AppDependencies.setting.status = "partner"
        AppDependencies.setting.oAuthLogin = 3
        // The socket proxy only notes disconnect calls and answers every method with null.
        AppDependencies.socketHandler = Proxy.newProxyInstance(SocketClient::class.java.classLoader, arrayOf(SocketClient::class.java)) { _, method, _ ->
            if (method.name == "disconnect") answers += "disconnect"
            null
        } as SocketClient
    }

    private fun signOut() {
        LogoutFlowImpl(screen, Realm.getDefaultInstance()).OnClickLogout()
        // Sign-out completes asynchronously. The wait ends once any logout or toast answer has
        // been recorded.
        idleUntil { answers.any { it.startsWith("logout") || it.startsWith("toast") } }
    }

    @Test
    fun theServerSignsOutFirstThenTheUserIsDroppedTheProviderLeftAndTheIntroOpened() {
        signOut()
        assertEquals(listOf("clear", "disconnect", "logout:3", "logout:0"), answers)
        assertEquals("2001", StandInServer.store.posted(route).last().get("id").asString)
    }

    @Test
    fun aRefusalKeepsTheUserAndShowsAToast() {
        // A body with result false stands for the server refusing the sign-out.
        StandInServer.store.put(route, JsonObject().apply { addProperty("result", false); addProperty("message", "") })
        try {
            signOut()
            assertEquals(listOf("toast:로그아웃하지 못했습니다. 잠시 후 다시 시도해주세요."), answers)
        } finally {
            // The success answer is restored in finally, so a failed assertion does not leave the
            // refusal in place for later requests.
            StandInServer.store.put(route, JsonObject().apply { addProperty("result", true); addProperty("status", 200); addProperty("message", "로그아웃 되었습니다.") })
        }
    }

    @Test
    fun aServerErrorKeepsTheUserAndShowsAToast() {
        // An empty body with status 500 stands for a server error.
        StandInServer.store.put(route, JsonObject(), 500)
        try {
            signOut()
            assertEquals(listOf("toast:로그아웃하지 못했습니다. 잠시 후 다시 시도해주세요."), answers)
        } finally {
            StandInServer.store.put(route, JsonObject().apply { addProperty("result", true); addProperty("status", 200); addProperty("message", "로그아웃 되었습니다.") })
        }
    }
}
