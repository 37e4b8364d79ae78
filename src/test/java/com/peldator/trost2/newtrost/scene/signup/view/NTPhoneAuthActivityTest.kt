package com.peldator.trost2.newtrost.scene.signup.view

import android.widget.EditText
import android.widget.TextView
import app.di.AppDependencies
import app.input.CountryPickerDialog
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import login.LoginType
import login.phone.SnsLoginProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.viewWithText
import testsupport.touch
import java.time.Duration

/**
 * The phone check ends sign-up: the code sent to the number unlocks Next, which makes the email or
 * SNS account and opens the client main; the country picker sets where the code goes.
 */
@RunWith(RobolectricTestRunner::class)
class NTPhoneAuthActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Declared as a var so a test can swap in its own controller before setup; close() tears down
     * whichever controller is current at that point.
     */
    private var controller = Robolectric.buildActivity(
        NTPhoneAuthActivity::class.java,
        NTPhoneAuthActivity.createIntent(RuntimeEnvironment.getApplication(), LoginType.이메일, "새벽구름",
            "dawn-phone@counsel.example", "maum-5678", "", "", "", "etc", false, true),
    )

    @After
    fun close() {
        SnsLoginProvider.signedIn.clear()
        controller.pause().stop().destroy()
    }

    @Test
    fun theSentCodeCompletesSignUp() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.token = "fcm-1"
        signUpWithTheSentCode("01077778888")

        assertNotNull(StandInServer.store.account { it.get("email")?.asString == "dawn-phone@counsel.example" })
        assertEquals("새벽구름", AppDependencies.setting.userName)
    }

    @Test
    fun aNewKakaoAccountSignsUpWithTheCheckedPhone() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.token = "fcm-1"
        // Seeding the provider with a new access token gives the KAKAOTALK type an SNS sign-in;
        // the account lookup below finds the new account by that token.
        SnsLoginProvider.signedIn["KAKAOTALK"] = "kakao-new-88"
        // Must replace the controller before signUpWithTheSentCode calls setup, since setup runs
        // on whatever controller is set at that time.
        controller = Robolectric.buildActivity(NTPhoneAuthActivity::class.java, NTPhoneAuthActivity.createIntent(
            RuntimeEnvironment.getApplication(), LoginType.카카오, "노을빛", "", "", "", "", "", "etc", false, false))
        signUpWithTheSentCode("01066667777")

        // A missing sns array gives null, and == true turns that into false, so only an account
        // whose sns list holds the seeded token matches.
        val account = StandInServer.store.account { it.getAsJsonArray("sns")?.any { sns -> sns.asJsonObject.get("accessToken").asString == "kakao-new-88" } == true }
        assertEquals("노을빛", account!!.getAsJsonObject("user").get("userName").asString)
    }

    /** Sends a code to [number], enters the code the server sent, presses Next and checks that the client main opens. */
    private fun signUpWithTheSentCode(number: String) {
        val activity = controller.setup().get()
        // Counting the earlier code requests lets the wait below notice this request even when
        // others were posted before.
        val sent = StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").size

        activity.findViewById<EditText>(R.id.edit_number).setText(number)
        activity.findViewById<TextView>(R.id.btn_send_code).performClick()
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").size > sent }
        // The last request body holds the code the server generated, and the test types that code
        // back into the field.
        val code = StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").last()
        // The app keeps the number once the server's answer reaches it, as a user reads the text message.
        Thread.sleep(500)
        val codeField = activity.findViewById<EditText>(R.id.edit_code)
        codeField.setText(code.get("authCode").asString)
        // A code the server accepts locks the field and leaves only Next.
        idleUntil(Duration.ofMillis(20)) { !codeField.isEnabled }
        activity.findViewById<TextView>(R.id.btn_next).performClick()

        val main = awaitNextStarted(activity, Duration.ofMillis(20))
        assertEquals(NTClientMainActivity::class.java.name, main.component?.className)
    }

    @Test
    fun aCountryPickedInTheDialogIsTheOneTheCodeGoesTo() {
        StandInServer.start()
        SignedIn.start()
        val activity = controller.setup().get()
        val region = activity.findViewById<TextView>(R.id.text_region_code)

        touch(region)
        // The dialog is found by its tag only after it shows, so the test waits before casting.
        idleUntil(Duration.ofMillis(20)) { activity.supportFragmentManager.findFragmentByTag("regionCodeDialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("regionCodeDialog") as CountryPickerDialog
        idleUntil(Duration.ofMillis(20)) { viewWithText(dialog.requireView(), "미국") != null }
        clickTarget(viewWithText(dialog.requireView(), "미국")!!).performClick()
        // Picking the country updates the shown dial code to +1 right away, with no idle in
        // between.
        assertEquals("+1", region.text.toString())

        activity.findViewById<EditText>(R.id.edit_number).setText("2025550123")
        activity.findViewById<TextView>(R.id.btn_send_code).performClick()
        // Filtering on the typed number, rather than taking the last request, ties the check to
        // this send.
        idleUntil(Duration.ofMillis(20)) { StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").any { it.get("phoneNumber").asString == "2025550123" } }
        val sent = StandInServer.store.posted("POST /auth/sms/?type=getAuthCode").last { it.get("phoneNumber").asString == "2025550123" }
        // The +1 shown on screen is sent as 1, without the plus sign.
        assertEquals("1", sent.get("countryCode").asString)
    }

}
