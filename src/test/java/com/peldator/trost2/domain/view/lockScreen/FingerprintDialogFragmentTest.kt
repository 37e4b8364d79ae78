package com.peldator.trost2.domain.view.lockScreen

import android.app.Activity
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.widget.TextView
import androidkeystore.AndroidKeyStoreProvider
import app.di.AppDependencies
import com.peldator.trost2.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import testsupport.SignedIn

/**
 * Fingerprint unlock of the lock screen: the dialog that HoldActivity shows, on the platform
 * FingerprintManager and the device key store.
 */
@RunWith(RobolectricTestRunner::class)
class FingerprintDialogFragmentTest {

    private lateinit var host: Activity
    private lateinit var fingerprints: ShadowFingerprintManager

    @Before
    fun setUp() {
        AndroidKeyStoreProvider.install()
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        startCrashReporting()
        AppDependencies.setting = SignedIn.settings()
        AppDependencies.setting.fingerPrintLock = true
        shadowOf(host.getSystemService(KeyguardManager::class.java)!!).setIsKeyguardSecure(true)
        fingerprints = Shadow.extract(host.getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setHasEnrolledFingerprints(true)
    }

    /** The crash log that the app's debug lines go to, as the app's start sets it up. */
    private fun startCrashReporting() {
        val registrars = listOf(
            "com.google.firebase.crashlytics.CrashlyticsRegistrar", "com.google.firebase.ktx.FirebaseCommonKtxRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsRegistrar",
            "com.google.firebase.sessions.FirebaseSessionsRegistrar", "com.google.firebase.datatransport.TransportRegistrar",
        )
        shadowOf(host.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = host.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                registrars.forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        if (FirebaseApp.getApps(host).isEmpty()) {
            FirebaseApp.initializeApp(host, FirebaseOptions.Builder()
                .setApplicationId("1:1000:android:0000").setApiKey("AIzaStandIn0000000000000000000000000000").setProjectId("stand-in").build())
        }
    }

    private fun showDialog(): FingerprintDialogFragment {
        val dialog = FingerprintDialogFragment()
        dialog.isCancelable = false
        dialog.show(host.fragmentManager, "tag")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun matchingFingerprintUnlocksTheScreen() {
        showDialog()

        fingerprints.authenticationSucceeds()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.isFinishing)
        assertTrue(AppDependencies.setting.fingerPrintLock)
    }

    @Test
    fun otherFingerprintKeepsTheScreenLockedAndSaysSo() {
        val dialog = showDialog()

        fingerprints.authenticationFails()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(host.isFinishing)
        assertEquals("지문이 일치하지 않아요.",
            dialog.viewLayout.findViewById<TextView>(ViewIds.txt_status_fingerprint_access).text.toString())
    }

    @Test
    fun noEnrolledFingerprintTurnsFingerprintLockOff() {
        fingerprints.setHasEnrolledFingerprints(false)

        showDialog()

        assertFalse(AppDependencies.setting.fingerPrintLock)
        assertFalse(host.isFinishing)
    }
}
