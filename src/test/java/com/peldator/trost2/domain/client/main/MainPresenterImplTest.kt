/*
 * Checks MainPresenterImpl against a view that records its badge calls by name. Constructing the
 * presenter must register that same presenter with the view. The set and open badge calls must
 * then reach the view as show and hide calls, in the order they were made.
 */
package com.peldator.trost2.domain.client.main

import app.base.BasePresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import testsupport.SignedIn

/** The legacy main screen's presenter: it registers with its view, and its badge calls show and clear the tab badges. */
class MainPresenterImplTest {

    /**
     * Records only the badge calls, as strings. Progress and toast methods do nothing, so they can
     * never show up in the list the test checks.
     */
    private class RecordingView : MainView {
        var registered: BasePresenter? = null
        val calls = mutableListOf<String>()
        override fun setPresenter(presenter: BasePresenter) { registered = presenter }
        override fun startProgress() {}
        override fun endProgress() {}
        override fun toast(resId: Int) {}
        override fun toast(message: String?) {}
        override fun toast(messageId: Int, message: String) {}
        override fun hideCounselingBadge() { calls += "hideCounseling" }
        override fun showMoreBadge() { calls += "showMore" }
        override fun hideMoreBadge() { calls += "hideMore" }
        override fun hideSearchPartnerBadge() { calls += "hideSearchPartner" }
        override fun showTitiBadge() { calls += "showTiti" }
        override fun hideTitiBadge() { calls += "hideTiti" }
    }

    @Test
    fun registersWithItsViewAndTurnsBadgesOnAndOffThroughIt() {
        val view = RecordingView()
        val presenter = MainPresenterImpl(view, SignedIn.settings())
        // assertSame compares identity, so the presenter must pass itself to setPresenter during
        // construction, not a wrapper or a copy.
        assertSame(presenter, view.registered)

        presenter.setMoreBadge()
        presenter.openMoreBadge()
        presenter.setTitiBadge()
        presenter.openTitiBadge()
        presenter.setCounselingBadge(3)
        presenter.openCounselingBadge()

        // Exactly four entries are expected. setCounselingBadge(3) and openCounselingBadge() must
        // add nothing, even though the view would record hideCounseling, so this list also checks
        // that the counseling calls do not reach the view.
        assertEquals(listOf("showMore", "hideMore", "showTiti", "hideTiti"), view.calls)
    }
}
