package testsupport

import app.di.AppDependencies
import app.session.TokenManager
import app.session.UserDataStore
import org.robolectric.RuntimeEnvironment
import socket.SocketHandler
import java.lang.reflect.Proxy

/**
 * A signed-in user for tests that call the old API through ApiClient: settings that keep what
 * is stored (an unset flag reads false, an unset text null), the old and push APIs at the
 * stand-in's host, and a token check that lets every request go.
 */
object SignedIn {

    fun settings(): UserDataStore {
        val stored = mutableMapOf<String, Any?>("ApiUrl" to "https://old-api.service.example", "PushApiUrl" to "https://push.service.example")
        return Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            val name = method.name.removePrefix("get").removePrefix("set").removePrefix("is")
            when {
                method.name.startsWith("set") -> { stored[name] = args[0]; null }
                name in stored -> stored[name]
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as UserDataStore
    }

    fun start() {
        AppDependencies.setting = settings()
        AppDependencies.tokenUtil = Proxy.newProxyInstance(TokenManager::class.java.classLoader, arrayOf(TokenManager::class.java)) { _, method, args ->
            when (method.name) {
                "checkToken" -> { @Suppress("UNCHECKED_CAST") (args[0] as () -> Unit)(); null }
                "getFormattedAccessToken" -> "Bearer access-1001"
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) true else null
            }
        } as TokenManager
    }

    /** [start], with the bot socket's host and the user as the signed-in client's settings hold them, and its socket handler. */
    fun startWithBotSocket() {
        start()
        val held = AppDependencies.setting
        AppDependencies.setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            mapOf("getCounselingUrl" to "https://node-api.app.example", "getUserId" to "1001", "getNewApiVersion" to "1.28")[method.name]
                ?: method.invoke(held, *args.orEmpty())
        } as UserDataStore
        AppDependencies.context = RuntimeEnvironment.getApplication()
        AppDependencies.socketHandler = SocketHandler(AppDependencies.setting)
    }
}
