/*
 * Calls PushSettingRepository.togglePush, blocks on the result with awaitOnMain, and then checks
 * both the server's settings answer and its post log. StandInServer and SignedIn are started
 * before each test, so the repository works against a signed-in session.
 */
package push

import app.settings.PushSettingRepository
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.SignedIn
import testsupport.awaitOnMain

/** The settings screen's push consents, through the repository the presenter uses, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsRepositoryTest {

    /**
     * The inner repository is passed to PushSettingRepository.getInstance, and both are unwrapped
     * with !!, so a missing instance fails while the test class is being built.
     */
    private val repository = PushSettingRepository.getInstance(PushSettingsRepository.getInstance()!!)!!

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /**
     * Reads one boolean from the data object of the current GET settings answer, which a toggle is
     * expected to update.
     */
    private fun serverFlag(name: String) = StandInServer.store.answer("", "GET /notification/settings")!!
        .body.asJsonObject.getAsJsonObject("data").get(name).asBoolean

    @Test
    fun consentReachesTheServerAsOneOrZero() {
        repository.togglePush("messagePush", false).awaitOnMain()
        assertEquals(false, serverFlag("isAllowMessagePush"))
        // A false consent is expected as isAgree 0 in the last posted body.
        assertEquals(0, StandInServer.store.posted("POST /user/terms/?type=messagePush").last().get("isAgree").asInt)

        repository.togglePush("messagePush", true).awaitOnMain()
        assertEquals(true, serverFlag("isAllowMessagePush"))
    }

    @Test
    fun refusedConsentIsAnError() {
        val route = "POST /user/terms/?type=marketingPush"
        // An empty body with status 500 makes the consent post fail.
        StandInServer.store.put(route, JsonObject(), 500)
        try {
            val error = assertThrows(IllegalStateException::class.java) {
                repository.togglePush("marketingPush", true).awaitOnMain()
            }
            // The failure surfaces as an IllegalStateException carrying this message rather than
            // as the HTTP error.
            assertEquals("데이터를 찾을 수 없습니다.", error.message)
        } finally {
            // The route is reset to an empty 200 answer for later tests.
            StandInServer.store.put(route, JsonObject(), 200)
        }
    }
}
