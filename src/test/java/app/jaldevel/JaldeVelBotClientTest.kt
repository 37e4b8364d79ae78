/*
 * Runs JaldeVelBotClient over the app's SocketHandler against the scripted bot on StandInServer.
 * Setup fills AppDependencies with a proxy UserDataStore, a TokenManager that always reports valid
 * tokens, and a new SocketHandler. Bot message batches and ChatCallback results reach the test
 * through blocking queues, and each is polled with a ten-second limit. The test connects and reads
 * the opening batch. It then answers the menu and checks the next batch and the posted sendAnswer
 * arguments.
 */
package app.jaldevel

import app.chat.ChannelMessage
import app.di.AppDependencies
import app.session.TaskCallback
import app.session.TaskSuccessCallback
import app.session.TokenManager
import app.session.UserDataStore
import chat2.ChatService
import chatbot.model.SelectorAnswerVO
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonParser
import io.socket.emitter.Emitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import socket.SocketHandler
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import testsupport.Isolation

/** The chatbot's conversation through the app's socket client, against the stand-in server's script. */
@RunWith(RobolectricTestRunner::class)
class JaldeVelBotClientTest {

    @get:Rule val isolation = Isolation()

    /** The signed-in client's session, as the app keeps it: the socket host and the user. */
    private val setting = Proxy.newProxyInstance(
        UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getCounselingUrl" -> "https://node-api.app.example"
            "getUserId" -> "1001"
            "getNewApiVersion" -> "1.28"
            else -> null
        }
    } as UserDataStore

    /**
     * checkToken runs its action at once, so calls never wait on a refresh; the init and refresh
     * methods do nothing.
     */
    private val tokens = object : TokenManager {
        override fun checkToken(action: () -> Unit) = action()
        override fun isValidAccessToken() = true
        override fun isValidRefreshToken() = true
        override val formattedAccessToken = "Bearer access-1001"
        override fun initAccessToken(callback: TaskSuccessCallback) = Unit
        override fun checkValidTokenTime(rawTime: String?, currentTime: Long) = true
        override fun refreshAccessToken(callback: TaskCallback) = Unit
    }

    /**
     * Results are read with poll and a timeout, so a callback that never comes gives null and
     * fails the assertion instead of hanging the test.
     */
    private val results = LinkedBlockingQueue<String>()
    private val callback = object : ChatService.ChatCallback {
        override fun onFailed() { results.put("failed") }
        override fun onSuccess() { results.put("success") }
    }

    @Before
    fun signIn() {
        StandInServer.start()
        // The app's debug log goes to Crashlytics, which needs the default Firebase app.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(
                RuntimeEnvironment.getApplication(),
                FirebaseOptions.Builder().setApplicationId("1:1001:android:stand-in").setApiKey("AIza" + "0".repeat(35)).setProjectId("stand-in").build(),
            )
        }
        AppDependencies.context = RuntimeEnvironment.getApplication()
        AppDependencies.setting = setting
        AppDependencies.tokenUtil = tokens
        // Built from the proxy, so it reads its host from getCounselingUrl.
        AppDependencies.socketHandler = SocketHandler(setting)
    }

    @Test
    fun enteringAndAnsweringGetTheBotsNextMessages() {
        val batches = LinkedBlockingQueue<List<ChannelMessage>>()
        // Registered before connect, so the opening batch cannot be missed. The first argument is
        // parsed as a JSON array, and elements for which ChannelMessage.of gives null are dropped.
        AppDependencies.socketHandler.on("loadMessageOfJaldeVelBot", Emitter.Listener { args ->
            batches.put(JsonParser.parseString(args[0].toString()).asJsonArray.mapNotNull { ChannelMessage.of(it.asJsonObject) })
        })
        val client = JaldeVelBotClient()

        client.connect("1001", "", callback)
        // poll gives null after ten seconds, which fails the equality.
        assertEquals("success", results.poll(10, TimeUnit.SECONDS))
        // The app shows the batch's last message first: the greeting, then the goal menu.
        val opening = batches.poll(10, TimeUnit.SECONDS)!!.reversed()
        assertEquals("menuList", opening.last().type)
        assertTrue(opening.last().options!!.has("goal_sleep"))

        // The answer names the menu type, the chosen key goal_sleep and the menu message's no,
        // which ties it to that message.
        client.sendAnswer(SelectorAnswerVO("menuList", 501, "goal_sleep", "잠을 잘 자고 싶어요", "", opening.last().no, null), callback)
        assertEquals("success", results.poll(10, TimeUnit.SECONDS))
        val next = batches.poll(10, TimeUnit.SECONDS)!!.reversed()
        assertEquals("지금 기분은 어떠세요?", next.last().message)
        // Every message in the reply batch must have a higher no than the menu that was answered.
        assertTrue(next.all { it.no > opening.last().no })
        // The server logs the socket emit; its fourth argument must be the chosen key.
        assertEquals("goal_sleep", StandInServer.store.posted("SOCKET sendAnswer").last().getAsJsonArray("args")[3].asString)
    }
}
