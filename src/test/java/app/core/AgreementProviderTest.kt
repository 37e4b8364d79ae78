/*
 * Drives AgreementPresenterImpl.agree() through the repository from ProviderModule against
 * StandInServer, with a view that records only moving to the room and its toasts. Each test signs
 * in first. After each test the agreement route is put back to a "Y" answer, so a test that
 * changes the route's answer does not leak into the next. The agree helper returns once a
 * condition chosen by the caller holds, checked on the view or on the settings.
 */
package app.core

import app.counseling.agreement.AgreementPresenterImpl
import app.counseling.agreement.AgreementView
import app.di.AppDependencies
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.SignedIn
import testsupport.idleUntil

/** The counseling agreement through the repository that ProviderModule wires, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AgreementProviderTest {

    private val route = "POST /config/terms/?type=counseling"
    /**
     * The default answer restored after each test: result "Y" with an empty message.
     */
    private val seeded = JsonObject().apply { addProperty("result", "Y"); addProperty("message", "") }

    /**
     * Toasts given as a resource are stored as "#" plus the id, so they can be told apart from
     * text that came from the server.
     */
    private class View : AgreementView<AgreementPresenterImpl> {
        var moved = false
        val toasts = mutableListOf<String>()
        override fun onMoveCounselingRoom() { moved = true }
        override fun onFailToAgreement(message: String?) {}
        override fun setPresenter(presenter: AgreementPresenterImpl) {}
        override fun toast(resId: Int) { toasts.add("#$resId") }
        override fun toast(resId: Int, text: String) {}
        override fun toast(message: String) { toasts.add(message) }
        override fun toastLong(resId: Int) {}
    }

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @After
    fun reseed() = StandInServer.store.put(route, seeded)

    /**
     * A fresh view and presenter are built for each call, so no state carries over from an earlier
     * agree. agree returns before the server answers, so until decides when the answer has
     * arrived.
     */
    private fun agree(until: (View) -> Boolean): View {
        val view = View()
        AgreementPresenterImpl(view, ProviderModule.provideAgreementRepository(), AppDependencies.setting).agree()
        idleUntil { until(view) }
        return view
    }

    @Test
    fun agreementOpensTheRoomAndTheServersAnswerIsKept() {
        assertTrue(agree { it.moved }.moved)
        // The last body posted to the route must carry isAgree 1.
        assertEquals(1, StandInServer.store.posted(route).last().get("isAgree").asInt)
        assertEquals(true, AppDependencies.setting.counselingAgree)

        // With an "N" result the view never moves, so this call waits on the setting turning false
        // instead.
        StandInServer.store.put(route, JsonObject().apply { addProperty("result", "N") })
        val declined = agree { AppDependencies.setting.counselingAgree == false }
        assertFalse(declined.moved)
        assertEquals(false, AppDependencies.setting.counselingAgree)
    }

    @Test
    fun refusalShowsTheServersMessage() {
        // A 500 answer with a message body; the presenter must toast that message as it is and
        // must not move to the room.
        StandInServer.store.put(route, JsonObject().apply { addProperty("message", "동의를 저장하지 못했습니다.") }, 500)
        val view = agree { it.toasts.isNotEmpty() }
        assertEquals(listOf("동의를 저장하지 못했습니다."), view.toasts)
        assertFalse(view.moved)
    }
}
