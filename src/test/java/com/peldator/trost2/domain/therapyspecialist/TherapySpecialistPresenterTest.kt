package com.peldator.trost2.domain.therapyspecialist

import app.extension.QueryParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The specialist web page routes payment/ URLs (with a partnerID) to payment and profile/ URLs to the profile. */
@RunWith(RobolectricTestRunner::class)
class TherapySpecialistPresenterTest {

    private class FakeView : TherapySpecialistView {
        var given: TherapySpecialistPresenter? = null
        val calls = mutableListOf<String>()
        override fun setPresenter(presenter: TherapySpecialistPresenter) { given = presenter }
        override fun moveToPayment(url: String, id: String) { calls += "payment:$id:$url" }
        override fun moveToProfile(url: String) { calls += "profile:$url" }
        override fun startProgress() {}
        override fun endProgress() {}
        override fun toast(msg: String?) {}
        override fun toast(resId: Int) {}
        override fun toast(resId: Int, msg: String) {}
    }

    private fun params(vararg p: Pair<String, String>) = QueryParams.of(arrayOf(*p))

    @Test
    fun routesUrls() {
        val view = FakeView()
        val presenter = TherapySpecialistPresenterImpl(view)
        assertSame(presenter, view.given)

        presenter.checkUrl("https://h/payment/1", params("partnerID" to "7"))
        presenter.checkUrl("https://h/payment/2", params())               // no partnerID: ignored
        presenter.checkUrl("https://h/profile/3", params("partnerID" to "7"))
        presenter.checkUrl("https://h/payment/profile/4", params("partnerID" to "8")) // payment wins
        presenter.checkUrl("https://h/other", params("partnerID" to "9"))

        assertEquals(
            listOf("payment:7:https://h/payment/1", "profile:https://h/profile/3", "payment:8:https://h/payment/profile/4"),
            view.calls
        )
    }
}
