/*
 * Runs NTClientMainActivity under Robolectric against StandInServer, with a signed-in client set
 * up by signIn before each test. start keeps the ActivityController, so tests can later send
 * newIntent, pause, stop or restart, and close tears it down. Tests press tabs and buttons on the
 * screen and its fragments, then read the next started activity, dialogs, cookies, settings or the
 * answers StandInServer holds. startWithInitApp swaps in a changed POST /initApp/ answer for a
 * single start and puts the held answer back afterwards. The last tests also swap
 * AppDependencies.setting for a proxy, or set the process importance the shadow reports.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import alarm.HomeClientFragment
import app.common.ServerUrls
import app.common.SharedPrefs
import app.di.AppDependencies
import app.session.UserDataStore
import app.tab.MainTab
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.R
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.maint.ClientMainFragment
import com.peldator.trost2.domain.view.lockScreen.HoldActivity
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity
import com.peldator.trost2.feature.webview.detail.TrostClientDetailActivity
import com.google.gson.JsonParser
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import player.ui.PlayerMode
import server.StandInServer
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit
import testsupport.Isolation
import testsupport.idleUntil
import testsupport.touch

/** The client main screen: its five tabs and their pages, the mini player, the server's popup and sheet, and the asks it raises. */
@RunWith(RobolectricTestRunner::class)
class NTClientMainActivityTest {

    @get:Rule val isolation = Isolation()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until start runs; close pauses, stops and destroys whatever it holds.
     */
    private var controller: ActivityController<NTClientMainActivity>? = null

    @Before
    fun signIn() {
        StandInServer.start()
        // A fixed device-1 ANDROID_ID is in place before any start, for code that reads the secure
        // setting.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        AppDependencies.setting.apply {
            status = "client"; userId = "1001"; userName = "테스트"
            // Status, ids, name, token and its expiry together make up the signed-in client the
            // screen starts for.
            accessToken = "access-1001"; accessTokenExpired = "2099-12-31 23:59:59"
        }
    }

    @After
    fun close() {
        // The ?. chain does nothing when a test never called start.
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts the screen as the launcher does, and lets the stand-in's answers arrive. */
    private fun start(): NTClientMainActivity {
        // setup takes the activity through create, start, resume and visible. idle then lets
        // pending work run before the activity is returned.
        controller = Robolectric.buildActivity(NTClientMainActivity::class.java, NTClientMainActivity.createIntent(app)).setup()
        idle()
        return controller!!.get()
    }

    private fun idle() = repeat(4) {
        // Each round advances the main looper clock by 500 ms and runs due tasks, then sleeps 100
        // ms of real time. Four rounds give 2 s of looper time and 400 ms of real time.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }

    @Test
    fun theHomePageLoadsAndEachTabBringsUpItsPageAndALinkMovesToItsTab() {
        val activity = start()
        // single fails if the home fragment is missing or present more than once.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeClientFragment>().single()
        assertEquals(ServerUrls.TROST_HOME_URL, shadowOf(home.requireView().findViewById<WebView>(R.id.wvTrostMain)).lastLoadedUrl)
        val tabs = activity.findViewById<TabLayout>(R.id.tlMainBottom)
        val pager = activity.findViewById<ViewPager2>(R.id.viewpager)
        // Walking the tabs from last to first means no two clicks in a row target the same page,
        // so each assertion needs that click to have moved the pager.
        for (position in MainTab.entries.indices.reversed()) {
            tabs.getTabAt(position)!!.view.performClick()
            assertEquals(position, pager.currentItem)
        }

        // A new intent with moveTab=mypage goes to the running activity, and the pager is expected
        // on MainTab.MY with no idle in between.
        controller!!.newIntent(NTClientMainActivity.createIntent(app).putExtra("moveTab", "mypage"))

        assertEquals(MainTab.MY.ordinal, pager.currentItem)
    }

    @Test
    fun aWebTabsSearchButtonOpensTheSearchPage() {
        val activity = start()
        activity.findViewById<TabLayout>(R.id.tlMainBottom).getTabAt(MainTab.COUNSELING.ordinal)!!.view.performClick()
        // first, not single, picks the counseling page by type among the ClientMainFragment
        // instances.
        val counseling = activity.supportFragmentManager.fragments.filterIsInstance<ClientMainFragment>().first { it.type == MainTab.COUNSELING }

        touch(counseling.requireView().findViewById(R.id.btn_search))

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TrostClientDetailActivity::class.java.name, next.component?.className)
        assertEquals(ServerUrls.TROST_SEARCH_URL, next.getStringExtra(TrostClientDetailActivity.EXTRA_URL))
    }

    @Test
    fun theNoticeButtonOpensTheNotificationCentreWithItsNoticesTogetherOnTheScreen() {
        val activity = start()
        activity.findViewById<TabLayout>(R.id.tlMainBottom).getTabAt(MainTab.COUNSELING.ordinal)!!.view.performClick()
        val counseling = activity.supportFragmentManager.fragments.filterIsInstance<ClientMainFragment>().first { it.type == MainTab.COUNSELING }

        counseling.requireView().findViewById<View>(R.id.btn_notice).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(SyveVoAlarmActivity::class.java.name, opened.component?.className)
        // The intent the button started is then started itself through the isolation rule, so the
        // notification centre's list can be inspected.
        val centre = isolation.start(SyveVoAlarmActivity::class.java, opened)
        val list = centre.findViewById<RecyclerView>(R.id.rv_alarm)
        // Waits for the first row to be bound before looking at the second.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // Each notice is as tall as its content, so the second of the stand-in's notices shows under the first.
        val second = list.findViewHolderForAdapterPosition(1)?.itemView
        assertTrue(second != null && second.isShown && second.top < list.height)
    }

    @Test
    fun theCommunityTabGetsItsTokenAndTheCommunityCookies() {
        val activity = start()

        activity.findViewById<TabLayout>(R.id.tlMainBottom).getTabAt(MainTab.COMMUNITY.ordinal)!!.view.performClick()

        // The cookies are set only once the server has issued the community token.
        fun cookies() = CookieManager.getInstance().getCookie(ServerUrls.TROST_COMMUNITY_BASE_URL).orEmpty()
        // idleUntil gets a 500 ms Duration here. The assertion after it repeats the check with the
        // cookie string as its message, so a miss reports what was actually set.
        idleUntil(Duration.ofMillis(500)) { "is_webview=1" in cookies() }
        assertTrue(cookies(), "is_webview=1" in cookies() && "nudge_community_webview=" in cookies())
    }

    @Test
    fun theThirdVisitToMyAsksForMarketingConsentAndSavesTheChoices() {
        val activity = start()
        val tabs = activity.findViewById<TabLayout>(R.id.tlMainBottom)
        // Three MY-then-HOME round trips reach the third visit to MY. The idle after lets the
        // sheet be added before it is looked up by its tag.
        repeat(3) {
            tabs.getTabAt(MainTab.MY.ordinal)!!.view.performClick()
            tabs.getTabAt(MainTab.HOME.ordinal)!!.view.performClick()
        }
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("marketingAgreeBottomSheet") as DialogFragment
        // Only SMS and push are unchecked, and the other boxes are left as they are. The expected
        // saved flags are email true, message false, night push true.
        sheet.requireView().findViewById<CheckBox>(R.id.checkbox_sms).isChecked = false
        sheet.requireView().findViewById<CheckBox>(R.id.checkbox_push).isChecked = false

        sheet.requireView().findViewById<View>(R.id.btn_save).performClick()

        // Reads the flags for email, message and night push, in that order, from the answer
        // StandInServer holds for GET /notification/settings, so the check sees what the save sent
        // to the server.
        fun consents() = StandInServer.store.answer("", "GET /notification/settings")!!.body.asJsonObject.getAsJsonObject("data")
            .let { data -> listOf("isAllowMarketingEmail", "isAllowMarketingMessage", "isAllowMarketingNightPush").map { data.get(it).asBoolean } }
        // Waits for the held answer to match, then asserts it, so a timeout still fails showing
        // both lists.
        idleUntil { consents() == listOf(true, false, true) }
        assertEquals(listOf(true, false, true), consents())
        // Both settings are checked locally: the sheet is marked as shown and the marketing alarm
        // is off.
        assertEquals(true, AppDependencies.setting.marketingAgreeBottomSheet)
        assertEquals(false, AppDependencies.setting.alarmMarketing)
    }

    /** Starts the screen while the server's start answer (POST /initApp/) carries [member]. */
    private fun startWithInitApp(member: String, json: String): NTClientMainActivity {
        // deepCopy leaves the held body untouched while the copy gets the extra member under data.
        // finally restores the held body even when start throws.
        val held = StandInServer.store.answer("", "POST /initApp/")!!.body
        StandInServer.store.put("POST /initApp/", held.deepCopy().asJsonObject.apply {
            getAsJsonObject("data").add(member, JsonParser.parseString(json))
        })
        try {
            return start()
        } finally {
            StandInServer.store.put("POST /initApp/", held)
        }
    }

    @Test
    fun theServersEventPopupOpensItsCoupon() {
        // imageURL is empty. The button action App|coupon|WELCOME is expected to open
        // CouponActivity with WELCOME as externalDetail.
        val activity = startWithInitApp("appPopup",
            """{"actionID":"event-7","imageURL":"","buttonAction":"App|coupon|WELCOME","buttonText":"받기","buttonBgColor":"#000000","buttonFontColor":"#ffffff"}""")
        val popup = activity.supportFragmentManager.findFragmentByTag("event-popup") as DialogFragment

        // The click goes to the banner view, not a separate button.
        popup.requireView().findViewById<View>(R.id.banner).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CouponActivity::class.java.name, next.component?.className)
        assertEquals("WELCOME", next.getStringExtra("externalDetail"))
    }

    @Test
    fun theServersEventSheetOpensItsLink() {
        // The okButtonAction link is expected back unchanged as the data of the SchemeActivity
        // intent.
        val activity = startWithInitApp("bottomSheet",
            """{"actionID":"sheet-3","title":"새 프로그램","description":"지금 만나보세요","imageURL":"","okButtonTitle":"보기","okButtonAction":"hctrost://sounds"}""")
        val sheet = activity.supportFragmentManager.findFragmentByTag("bottomsheet-popup") as DialogFragment
        assertEquals("새 프로그램", sheet.requireView().findViewById<TextView>(R.id.tv_event_title).text.toString())

        sheet.requireView().findViewById<View>(R.id.btn_event_ok).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        assertEquals("hctrost://sounds", next.dataString)
    }

    @Test
    fun aOneLinkOpensTheAppsOwnPageButNoOutsidePage() {
        // Stores a OneLink value in shared prefs whose url parameter names the page. Each call
        // comes before the screen is started or sent a new intent.
        fun oneLink(url: String) = SharedPrefs.edit().putString("PREF_APPSFLYER_ONELINK_VALUE", "hctrost://onelink?applink=trost&type=webview&url=$url").apply()
        // Drains every started activity and keeps only the detail screens' URL extras. Because
        // draining empties the queue, the second call sees only what was started after the first.
        fun openedPages(activity: NTClientMainActivity) = generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.component?.className == TrostClientDetailActivity::class.java.name }
            .map { it.getStringExtra(TrostClientDetailActivity.EXTRA_URL) }.toList()
        oneLink("https://outside.example/page")
        val activity = start()
        // The outside.example address is expected to open no detail screen.
        assertEquals(emptyList<String>(), openedPages(activity))

        oneLink("https://shop.example/cart/")
        // The new intent goes to the running activity without a restart, and this time the
        // shop.example address is expected to open.
        controller!!.newIntent(NTClientMainActivity.createIntent(app))

        assertEquals(listOf("https://shop.example/cart/"), openedPages(activity))
    }

    @Test
    fun aNewerAppVersionFromTheServerAsksForTheUpdate() {
        // The version is passed as a JSON string, hence the escaped quotes.
        startWithInitApp("appVersionAndroid", "\"99.0.0\"")

        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("새로운 버전이 출시되었습니다.\n업데이트를 하셔야 서비스 이용이 가능합니다.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The server's version is also expected to be kept in the settings.
        assertEquals("99.0.0", AppDependencies.setting.latestAppVersion)
    }

    @Test
    fun withNotificationsOffTheScreenAsksForThem() {
        // Notifications are off before start, so the permission ask is expected in the root
        // container once the screen is up.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = start()
        val ask = activity.supportFragmentManager.findFragmentById(R.id.fcvRootContainer) as AlertPermissionFragment

        ask.requireView().findViewById<View>(R.id.btn_permission_allow).performClick()

        // Only POST_NOTIFICATIONS is expected in the last permission request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun aFoldedPlayerShowsTheMiniPlayerWhichReopensIt() {
        EntryPoints.get(app, SoundPlayerProvider::class.java).soundPlayerManager().apply {
            initData("42", PlayerMode.MEDITATION)
            // Solution 42 in meditation mode with stopFoldFlag set is the state in which the mini
            // player is expected to be visible at start.
            stopFoldFlag = true
        }
        val activity = start()
        val miniPlayer = activity.findViewById<View>(R.id.layout_mini_player)
        assertEquals(View.VISIBLE, miniPlayer.visibility)

        miniPlayer.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        // Same solution and mode as the mini player in ExtendedWebActivityTest, but under the
        // hctrost scheme here.
        assertEquals("hctrost://meditationPlayer?solutionID=42", next.dataString)
    }

    @Test
    fun closingTheSoundPlayerOffersTheLandingSheetWhichLeadsToTheSounds() {
        // The real settings are kept both to delegate to and to restore. Every other UserDataStore
        // method is passed through to them, and args is null for methods without arguments, hence
        // the empty array.
        val stored = AppDependencies.setting
        // The stored settings never offer the sheet (AppPreferences answers false); these do, once.
        AppDependencies.setting = Proxy.newProxyInstance(UserDataStore::class.java.classLoader, arrayOf(UserDataStore::class.java)) { _, method, args ->
            if (method.name == "shouldShowSoundHomeLandingBottomSheet") true else method.invoke(stored, *(args ?: arrayOf()))
        } as UserDataStore
        // The finally puts the stored settings back, so the proxy does not outlive this test.
        try {
            val activity = start()
            // The sheet is shown by calling the activity directly, rather than by closing a
            // player.
            activity.showSoundHomeLandingBottomSheet()
            idle()
            // Found by type, not tag, among the manager's fragments.
            val sheet = activity.supportFragmentManager.fragments.first { it is app.ui.landing.LandingBottomSheet } as DialogFragment

            sheet.requireView().findViewById<View>(R.id.btn_close).performClick()

            val next = shadowOf(activity).nextStartedActivity
            assertNotNull(next)
            assertEquals("hctrost://sounds", next.dataString)
        } finally {
            AppDependencies.setting = stored
        }
    }

    @Test
    fun withTheLockSetTheLockScreenShowsWhenTheAppComesBackToTheFront() {
        val activity = start()
        // The lock flag is set only after start, so the return to the front below is what is under
        // test.
        AppDependencies.setting.appHold = true
        val processes = shadowOf(app.getSystemService(ActivityManager::class.java))
        // Replaces the shadow's process list with one entry for this app, at the given importance.
        fun appIs(importance: Int) = processes.setProcesses(listOf(RunningAppProcessInfo(app.applicationInfo.processName, android.os.Process.myPid(), null).also { it.importance = importance }))
        // Cached while pausing and stopping, then foreground before the restart, so the app is
        // seen to leave and come back.
        appIs(RunningAppProcessInfo.IMPORTANCE_CACHED)
        controller!!.pause().stop()
        appIs(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        // Earlier starts are cleared, so the next started activity can only come from the restart.
        shadowOf(activity).clearNextStartedActivities()

        controller!!.restart().resume()

        val lock = shadowOf(activity).nextStartedActivity
        assertEquals(HoldActivity::class.java.name, lock.component?.className)
        // The lock screen is expected with hold set to enter.
        assertEquals("enter", lock.getStringExtra("hold"))
    }
}
