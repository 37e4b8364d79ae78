package com.peldator.trost2.newtrost.scene.clientmain.view

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.di.AppDependencies
import app.session.UserDataStore
import app.tab.MainTab
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.R
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import player.ui.PlayerMode
import server.StandInServer
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** The client main screen: its five tabs, the mini player, the event popup and the sheets it raises. */
@RunWith(RobolectricTestRunner::class)
class NTClientMainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<NTClientMainActivity>? = null

    @Before
    fun signIn() {
        StandInServer.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        AppDependencies.setting.apply { status = "client"; userId = "1001"; userName = "테스트" }
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts the screen as the launcher does, and lets the stand-in's answers arrive. */
    private fun start(): NTClientMainActivity {
        controller = Robolectric.buildActivity(NTClientMainActivity::class.java, NTClientMainActivity.createIntent(app)).setup()
        idle()
        return controller!!.get()
    }

    private fun idle() = repeat(4) {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    @Test
    fun eachTabBringsUpItsPageAndALinkMovesToItsTab() {
        val activity = start()
        val tabs = activity.findViewById<TabLayout>(R.id.tlMainBottom)
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        for (position in MainTab.entries.indices.reversed()) {
            tabs.getTabAt(position)!!.view.performClick()
            assertEquals(position, pager.currentItem)
        }

        controller!!.newIntent(NTClientMainActivity.createIntent(app).putExtra("moveTab", "mypage"))

        assertEquals(MainTab.MY.ordinal, pager.currentItem)
    }

    @Test
    fun theThirdVisitToMyAsksForMarketingConsentAndSavesTheChoices() {
        val activity = start()
        val tabs = activity.findViewById<TabLayout>(R.id.tlMainBottom)
        repeat(3) {
            tabs.getTabAt(MainTab.MY.ordinal)!!.view.performClick()
            tabs.getTabAt(MainTab.HOME.ordinal)!!.view.performClick()
        }
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("marketingAgreeBottomSheet") as DialogFragment
        sheet.requireView().findViewById<CheckBox>(R.id.checkbox_sms).isChecked = false

        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()

        fun consents() = StandInServer.store.answer("", "GET /notification/settings")!!.body.asJsonObject.getAsJsonObject("data")
            .let { data -> listOf("isAllowMarketingEmail", "isAllowMarketingMessage", "isAllowMarketingNightPush").map { data.get(it).asBoolean } }
        repeat(50) { if (consents() != listOf(true, false, true)) Thread.sleep(100) }
        assertEquals(listOf(true, false, true), consents())
        assertEquals(true, AppDependencies.setting.marketingAgreeBottomSheet)
    }

    @Test
    fun theServersEventPopupOpensItsCoupon() {
        val held = StandInServer.store.answer("", "POST /initApp/")!!.body
        val withPopup = held.deepCopy().asJsonObject.apply {
            getAsJsonObject("data").add("appPopup", com.google.gson.JsonParser.parseString(
                """{"actionID":"event-7","imageURL":"","buttonAction":"App|coupon|WELCOME","buttonText":"받기","buttonBgColor":"#000000","buttonFontColor":"#ffffff"}"""))
        }
        StandInServer.store.put("POST /initApp/", withPopup)
        try {
            val activity = start()
            val popup = activity.supportFragmentManager.findFragmentByTag("event-popup") as DialogFragment

            popup.requireView().findViewById<View>(R.id.banner).performClick()

            val next = shadowOf(activity).nextStartedActivity
            assertEquals(CouponActivity::class.java.name, next.component?.className)
            assertEquals("WELCOME", next.getStringExtra("externalDetail"))
        } finally {
            StandInServer.store.put("POST /initApp/", held)
        }
    }

    @Test
    fun aFoldedPlayerShowsTheMiniPlayerWhichReopensIt() {
        EntryPoints.get(app, SoundPlayerProvider::class.java).soundPlayerManager().apply {
            initData("42", PlayerMode.MEDITATION)
            stopFoldFlag = true
        }
        val activity = start()
        val miniPlayer = activity.findViewById<View>(R.id.layout_mini_player)
        assertEquals(View.VISIBLE, miniPlayer.visibility)

        miniPlayer.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        assertEquals("hctrost://meditationPlayer?solutionID=42", next.dataString)
    }

    @Test
    fun closingTheSoundPlayerOffersTheLandingSheetWhichLeadsToTheSounds() {
        val stored = AppDependencies.setting
        // The stored settings never offer the sheet (AppPreferences answers false); these do, once.
        AppDependencies.setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            if (method.name == "shouldShowSoundHomeLandingBottomSheet") true else method.invoke(stored, *(args ?: arrayOf()))
        } as UserDataStore
        try {
            val activity = start()
            activity.showSoundHomeLandingBottomSheet()
            idle()
            val sheet = activity.supportFragmentManager.fragments.first { it is app.ui.landing.LandingBottomSheet } as DialogFragment

            sheet.requireView().findViewById<View>(R.id.btn_close).performClick()

            val next = shadowOf(activity).nextStartedActivity
            assertNotNull(next)
            assertEquals("hctrost://sounds", next.dataString)
        } finally {
            AppDependencies.setting = stored
        }
    }
}
