package com.peldator.trost2.newtrost.scene.setting.taldadex.view

import com.peldator.trost2.R
import com.robinhood.ticker.TickerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** My energy: the screen shows the point balance that the server holds for the user. */
@RunWith(RobolectricTestRunner::class)
class NTTaldaDexActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    @Test
    fun theEnergyBalanceIsShown() {
        val intent = NTTaldaDexActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = isolation.start(NTTaldaDexActivity::class.java, intent)
        val ticker = activity.findViewById<TickerView>(R.id.ticker_view)

        // The TickerView is filled only after the balance arrives, so the assertion holds only
        // once this wait returns.
        idleUntil { ticker.text == "1,200" }
        assertEquals("1,200", ticker.text)
    }
}
