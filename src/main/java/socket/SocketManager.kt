/*
 * Builds the app's one Socket.IO client on first access and hands the same instance to every
 * caller. The settings, token manager and context are all read lazily from AppDependencies. The
 * client is created for the stored counseling URL and uses only the websocket transport. It
 * carries an App-Version query parameter. On every transport request, a listener adds the config,
 * version and authorization headers. An error listener reconnects the client after a token check
 * when the server reports an UnauthorizedError.
 */
package socket

import android.content.Context
import android.content.pm.PackageManager
import app.di.AppDependencies
import app.guide.ApiServiceFactory
import app.guide.SocketHttpConfig
import app.helper.CrashLogger
import app.logging.Logger
import app.session.TokenManager
import app.session.UserDataStore
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.Transport

object SocketManager {
    /** Set while the chat's media viewer opens, so leaving the room for it keeps the socket. */
    var isBlockSocket = false
    private var socket: Socket? = null
    /**
     * Lazy, so AppDependencies is read on first use rather than when the object is initialized.
     */
    private val setting: UserDataStore by lazy { createSetting() }
    private val tokenUtil: TokenManager by lazy { createTokenUtil() }

    private val context: Context by lazy { createContext() }

    private fun createContext(): Context {
        return AppDependencies.context
    }

    private fun createSetting(): UserDataStore {
        return AppDependencies.setting
    }

    private fun createTokenUtil(): TokenManager {
        return AppDependencies.tokenUtil
    }

    val instance: Socket
        get() {
            // The socket is created once and reused. Nothing here ever sets it back to null.
            if (socket == null) {
                socket = createSocket()
            }
            return socket!!
        }

    private fun attachTransportListener(client: Socket): Socket {
        // Runs each time the manager opens a transport, so the headers are attached to every new
        // transport.
        client.io().on("transport") { os: Array<Any> ->
            val transport = os[0] as Transport
            // Adds API and auth headers to every transport request
            transport.on("requestHeaders") { os1: Array<Any> ->
                @Suppress("UNCHECKED_CAST")
                val headers = os1[0] as MutableMap<String, List<String>>
                // The headers are written only inside checkToken's block. A missing API version or
                // access token is sent as an empty value.
                tokenUtil.checkToken {
                    headers["Api-Configure"] = listOf("Production")
                    headers["Api-Version"] = listOf(setting.newApiVersion ?: "")
                    headers["Authorization"] = listOf(tokenUtil.formattedAccessToken ?: "")
                }
            }
        }
        return client
    }

    private fun attachErrorListener(client: Socket): Socket {
        // Every error is logged raw first. Payloads that aren't valid JSON stop after their stack
        // trace is printed.
        client.on("error") { args: Array<Any> ->
            CrashLogger.log(args[0].toString())
            val data = try {
                val e = JsonParser().parse(args[0].toString()).asJsonObject
                if (e == null) return@on
                e
            } catch (e1: JsonSyntaxException) {
                e1.printStackTrace(); null
            }
            data?.let {
                CrashLogger.log("Refreshing token..")
                // Only an error whose "type" is "UnauthorizedError" triggers the token check and a
                // disconnect-then-connect on this client.
                if (it.get("type")?.asString == "UnauthorizedError") {
                    tokenUtil.checkToken {
                        client.disconnect()
                        client.connect()
                    }
                }
            }
        }
        return client
    }

    private fun createSocket(): Socket {

        val noLogOptions = IO.Options().apply {
            callFactory = ApiServiceFactory.getUnsafeOkHttpSocketClient(SocketHttpConfig())
            webSocketFactory = ApiServiceFactory.getUnsafeOkHttpSocketClient(SocketHttpConfig())
            // Uses a 30-second connect timeout. Setting both reconnection delays to 10000 ms keeps
            // every retry 10 seconds apart instead of growing.
            timeout = 30000L
            secure = true
            transports = listOf("websocket").toTypedArray()
            reconnectionDelay = 10000L
            reconnectionDelayMax = 10000L

            try {
                // Adds the app's versionName as the App-Version query parameter, empty if there is
                // none. If the package lookup fails, the error is logged and no query is set.
                query = "App-Version=" + context.packageManager?.getPackageInfo(context.packageName ?: "", 0)?.versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.getInstance().error(e)
            }
        }

        // IO.socket only builds the client and does not connect. Connecting happens later through
        // connect, for example in SocketHandler.
        val client = IO.socket(setting.counselingUrl ?: "", noLogOptions)!!

        // Both listeners are attached before the client is returned, so they are already in place
        // before the first connect.
        attachTransportListener(client)
        attachErrorListener(client)
        return client
    }

}
