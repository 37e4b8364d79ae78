/*
 * Tests MainTab's position lookups and the main screen's layout. Positions 0 to 4 map to tabs and
 * analytics event types, and anything outside that range gives null. The layout test inflates the
 * real layout under an AppCompat theme and wraps it in MainActivityBinding to check that every
 * view the binding exposes resolves.
 */
package app.tab

import analytics.FbEvent
import android.view.LayoutInflater
import app.databinding2.MainActivityBinding
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The client main screen's five tabs: pages by position, their analytics names, and the screen's views. */
@RunWith(RobolectricTestRunner::class)
class MainTabTest {

    @Test
    fun positionsNameTheTabsInBarOrderAndNothingPastThem() {
        assertEquals(MainTab.HOME, MainTab.fromPosition(0))
        assertEquals(MainTab.MY, MainTab.fromPosition(4))
        assertNull(MainTab.fromPosition(-1))
        // entries.size is one past the last valid position, so this is the first index that falls
        // outside the bar.
        assertNull(MainTab.fromPosition(MainTab.entries.size))
        assertEquals(FbEvent.EventType.COMMUNITY, MainTab.findFbEventTypeByPosition(2))
        assertEquals(FbEvent.EventType.MY_SPACE, MainTab.findFbEventTypeByPosition(4))
        // Position 5 has no tab, so the event lookup gives null rather than a default event type.
        assertNull(MainTab.findFbEventTypeByPosition(5))
    }

    @Test
    fun mainScreenLayoutHoldsEveryViewItsBindingReads() {
        val context = RuntimeEnvironment.getApplication()
        // AppCompat widgets in the layout need an AppCompat theme on the context, or inflation
        // fails.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_client_main, null)
        // The binding is built straight from the inflated root, with null as its first argument. A
        // view the layout lacks shows up as a null in the assertions below.
        val binding = MainActivityBinding(null, root)

        assertNotNull(binding.header.clientMainTitle)
        assertNotNull(binding.viewpager)
        assertNotNull(binding.tlMainBottom)
        assertNotNull(binding.layoutMiniPlayer)
        assertNotNull(binding.lottieMiniPlayer)
        assertNotNull(binding.fcvRootContainer)
    }
}
