package solnerix

import app.remote.user.UserRemoteDataSource
import com.peldator.trost2.newtrost.client.rest.api.UserAPI
import com.peldator.trost2.newtrost.scene.bottomsheet.model.TellaNixData
import network.api.FixedRetrofitProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StandInServer

/** The main screen's marketing-consent sheet: each choice saved reaches the server's notification settings. */
class TellaNixPresenterTest {

    @Test
    fun eachChoiceIsSavedAsItsOwnConsent() {
        StandInServer.start()
        val presenter = TellaNixPresenter(TellaNixPresenter.TellaNixDependency(UserRemoteDataSource(FixedRetrofitProvider(UserAPI::class.java))))
        val errors = presenter.output.error.test()

        presenter.input.clickSave.onNext(TellaNixData(email = true, sms = false, night = true))

        fun consents() = StandInServer.store.answer("", "GET /notification/settings")!!.body.asJsonObject.getAsJsonObject("data")
            .let { data -> listOf("isAllowMarketingEmail", "isAllowMarketingMessage", "isAllowMarketingNightPush").map { data.get(it).asBoolean } }
        // Polls up to 50 times, 100 ms apart, for about 5 s in all, before the assertion below
        // decides.
        repeat(50) { if (consents() != listOf(true, false, true)) Thread.sleep(100) }
        assertEquals(listOf(true, false, true), consents())
        // An error emitted during the save fails the test here even if the stored flags already
        // match.
        errors.assertNoValues()
    }
}
