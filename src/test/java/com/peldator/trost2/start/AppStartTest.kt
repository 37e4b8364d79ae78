/*
 * Starts the app from the package manager's launch intent and follows each started intent until a
 * screen starts no other. A stored sign-in or the email form is used where a test sets one. Each
 * screen is started by the test itself and given both looper time and real time. show prints the
 * landing screen's class and shown texts and draws its window to a PNG. The server and a fixed
 * device id are set before every test.
 */
package com.peldator.trost2.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.prefs.AppPreferences
import com.peldator.trost2.R
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import testsupport.Isolation
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.viewWithText
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The program's start: the launcher, started the way the manifest starts it, followed from screen to
 * screen until one stays. `mvn -B test -Dtest=AppStartTest` is the start command: it prints where the
 * app lands (the screen's class and its visible texts) and writes a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun startServer() {
        StandInServer.start()
        // A device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun withNoStoredSignInTheAppLandsOnTheSignInScreen() {
        val landed = startFromLauncher()
        show(landed, "no-sign-in")
        assertEquals(NTIntroLoginActivity::class.java, landed.javaClass)
    }

    @Test
    fun signedInAsAClientTheLauncherOpensTheClientMain() {
        // A stored user id, name and status stand for an earlier sign-in, so the launcher skips
        // the sign-in screen.
        TrostApplication.getSettingManager().apply {
            setUserId("1001")
            setUserName("테스트")
            setStatus("client")
            setIntro(false)
        }
        // Only the launcher is started here, so its next intent can be checked before that screen
        // is started.
        val splash = start(launchIntent()!!)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(NTClientMainActivity::class.java.name, next.component!!.className)
        val landed = start(next)
        show(landed, "client-main")
        assertEquals(NTClientMainActivity::class.java, landed.javaClass)
    }

    @Test
    fun withNoStoredSignInTheEmailSignInLandsOnTheClientMain() {
        val signIn = startFromLauncher()
        // The email button is found by its visible text.
        clickTarget(viewWithText(signIn.window.decorView, "이메일로 로그인")!!).performClick()
        val form = start(shadowOf(signIn).nextStartedActivity)
        fun signInWith(password: String) {
            form.findViewById<EditText>(R.id.edit_text_id).setText("client@counsel.example")
            form.findViewById<EditText>(R.id.edit_text_password).setText(password)
            form.findViewById<View>(R.id.btn_trost_login).performClick()
        }

        signInWith("wrong")
        // The refusal arrives as an alert dialog once the server's answer has been handled.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val refused = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        println("Refused: $refused")
        assertEquals("이메일 또는 비밀번호를 확인해 주세요.", refused)
        // The second tap comes later than the screen's guard against double taps.
        Thread.sleep(300)
        // Thread.sleep moves the wall clock and this call moves the looper's clock by the same 300
        // ms, so the guard sees the gap on either clock.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        signInWith("maum-1234")
        val landed = start(awaitNextStarted(form))
        show(landed, "email-sign-in")
        assertEquals(NTClientMainActivity::class.java, landed.javaClass)
        // The form's sign-in stores the server's user id where AppPreferences reads it.
        assertEquals("1001", AppPreferences(RuntimeEnvironment.getApplication()).userId)
    }

    @Test
    fun whatTheAppStoresReadsBackAsWritten() {
        TrostApplication.getSettingManager().setUserName("하늘")

        // A value written through the setting manager reads back through AppPreferences, so both
        // use the same storage.
        assertEquals("하늘", AppPreferences(RuntimeEnvironment.getApplication()).userName)
    }

    private fun launchIntent(): Intent? = RuntimeEnvironment.getApplication().let {
        it.packageManager.getLaunchIntentForPackage(it.packageName)
    }

    /** Starts the activity the intent names and lets its main looper run for three seconds. */
    private fun start(intent: Intent): Activity {
        // asSubclass fails with ClassCastException if the named class is not an Activity.
        val clazz = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = isolation.start(clazz, intent)
        // Six rounds of 500 ms make 3,000 ms of looper time, and the sleeps give other threads 600
        // ms of real time.
        repeat(6) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        return activity
    }

    /** Starts the launcher activity and each activity it starts in turn, as the system would. */
    private fun startFromLauncher(): Activity {
        var activity = start(launchIntent()!!)
        // The Elvis return ends the loop at the first screen that starts nothing; screens that
        // keep starting each other would loop forever.
        while (true) activity = start(shadowOf(activity).nextStartedActivity ?: return activity)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        println("Landed on: ${activity.javaClass.name}")
        println("Visible texts: $texts")
        // Exact measure specs give the window a fixed 1080 by 1920 size before it is drawn,
        // whatever size it had.
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so its
        // whole subtree is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }
}
