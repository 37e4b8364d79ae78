package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import app.api.ApiClient
import app.chatbot.BotSocketRemoteDataSource
import app.di.AppDependencies
import app.emotion4.EmotionScannerRecordRepository
import app.extension.DebouncedClickListener
import app.jaldevel.JaldeVelBotClient
import app.session.TokenManager
import app.session.UserDataStore
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity
import io.socket.client.Socket
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import socket.SocketManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Keeps one test's run from the next (all tests share one JVM, and a Robolectric sandbox keeps its
 * classes from test to test). Use it as `@get:Rule val isolation = Isolation()` and start screens
 * with [start]: at the test's end each screen it started is destroyed, and before and after each
 * test the app's once-built singletons begin anew — the old API's client (it keeps the token
 * manager of the test that built it), the chatbot's socket sources (they keep that test's socket
 * handler), the repositories that tests build over fake sources, and the socket itself
 * (disconnected, its listeners dropped), and the debounced buttons' last click; the socket's
 * settings, token manager and context are read from AppDependencies at each use, as each test
 * sets them. A test that hands a fake to such a singleton, or leaves a socket or screen open, uses
 * this rule too.
 */
class Isolation : ExternalResource() {

    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts the screen as Robolectric.buildActivity(type, intent).setup() does; destroyed at the test's end. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens.add(it) }.setup().get()

    override fun before() = reset()

    override fun after() {
        screens.asReversed().forEach { runCatching { it.close() } }
        screens.clear()
        shadowOf(Looper.getMainLooper()).idle()
        reset()
    }

    private fun reset() {
        (static(SocketManager::class.java, "socket") as Socket?)?.apply { off(); disconnect() }
        setStatic(SocketManager::class.java, "socket", null)
        current(SocketManager::class.java, "setting\$delegate", forward<UserDataStore> { AppDependencies.setting })
        current(SocketManager::class.java, "tokenUtil\$delegate", forward<TokenManager> { AppDependencies.tokenUtil })
        current(SocketManager::class.java, "context\$delegate", RuntimeEnvironment.getApplication())
        setStatic(ApiClient::class.java, "client", null)
        singletons.forEach { setStatic(it, "instance", null) }
        // One click blocks every debounced button for 300 ms of wall time, across tests too.
        setStatic(DebouncedClickListener::class.java, "lastClickTime", 0L)
        // Set when a screen stops with the app in the background; the next screen to resume shows the app lock.
        setStatic(ExtendedActivity::class.java, "isInactive", false)
        // The file provider keeps the folders it found for its authority, and each test's data folder is new.
        (static(FileProvider::class.java, "sCache") as HashMap<*, *>).clear()
    }

    /** The singletons that keep what their first caller handed them (a socket handler, a test's fake source). */
    private val singletons = listOf(
        BotSocketRemoteDataSource::class.java, JaldeVelBotClient::class.java,
        EmotionScannerRecordRepository::class.java,
    )

    private fun static(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(owner: Class<*>, name: String, value: Any?) =
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)

    /** Sets what a `by lazy` property of an object holds. */
    private fun current(owner: Class<*>, delegate: String, value: Any) {
        val lazy = static(owner, delegate)!!
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, value)
    }

    /** An instance of [T] that hands each call to what [target] gives at the time of the call. */
    private inline fun <reified T> forward(crossinline target: () -> T): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            try {
                method.invoke(target(), *args.orEmpty())
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as T
}
