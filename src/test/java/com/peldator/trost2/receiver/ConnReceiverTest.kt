/*
 * Checks the receiver's choice of network type. It sets the shadow connectivity manager's Wi-Fi
 * and mobile entries, sends the connectivity-change broadcast and reads what ChatTypeLiveData
 * holds afterwards. The three calls in the test run in order against the same live data, so each
 * reading reflects the latest broadcast.
 */
package com.peldator.trost2.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import chat.ChatTypeLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The manifest's ConnReceiver reports the connected network type through ChatTypeLiveData. */
@RunWith(RobolectricTestRunner::class)
class ConnReceiverTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Builds a NetworkInfo whose detailed state and state agree, both connected or both
     * disconnected, and marks it available.
     */
    private fun network(type: Int, connected: Boolean) = ShadowNetworkInfo.newInstance(
        if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
        type, 0, true,
        if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    )

    private fun broadcast(wifi: Boolean, mobile: Boolean): String? {
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi))
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, mobile))
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // The receiver runs on the main looper, so the looper is idled before the live data is
        // read; null would mean it was never set.
        shadowOf(Looper.getMainLooper()).idle()
        return ChatTypeLiveData.value?.type
    }

    @Test
    fun wifiWinsOverMobileAndNoNetworkReportsEmpty() {
        assertEquals("wifi", broadcast(wifi = true, mobile = true))
        assertEquals("mobile", broadcast(wifi = false, mobile = true))
        // No connection reports an empty type, not null.
        assertEquals("", broadcast(wifi = false, mobile = false))
    }
}
