package socket

import app.di.AppDependencies
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The counselling socket that the chat screens share: an error event from the server leaves its handler standing. */
@RunWith(RobolectricTestRunner::class)
class SocketManagerTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun anErrorWithoutATypeIsHandled() {
        StandInServer.start()
        SignedIn.start()
        // The address the app's start sets (applyDefaultUrls).
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        // As the socket hands its error listeners an "error" event that carries only a message.
        SocketManager.instance.listeners("error").forEach { it.call("""{"message":"room closed"}""") }
    }
}
