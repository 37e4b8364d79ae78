/*
 * Starts NTIntroLoginActivity and follows what its buttons and text links start, reading each
 * launch with awaitNextStarted. The SNS path relies on SnsLoginProvider.signedIn, a shared map
 * keyed by provider name, which close clears after each test so no account carries over to the
 * next. The first test stays on the same activity after the client main starts, then checks the
 * email button and the sign-up link there. The second test clicks the terms span directly and
 * checks the page it opens.
 */
package com.peldator.trost2.newtrost.scene.intro.view

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.intro.login.LoginActivity
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity
import login.phone.SnsLoginProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.viewWithText

/** The sign-in screen: an SNS account with a member signs in and opens the client main; email opens the form, the link sign-up. */
@RunWith(RobolectricTestRunner::class)
class NTIntroLoginActivityTest {

    @get:Rule val isolation = Isolation()

    @After
    fun close() {
        SnsLoginProvider.signedIn.clear()
    }

    @Test
    fun kakaoSignsInToTheClientMainAndEmailOpensTheLoginForm() {
        server.StandInServer.start()
        SignedIn.start()
        // An fcm-1 token is already in the settings when the sign-in button is clicked.
        AppDependencies.setting.token = "fcm-1"
        // Puts an access token under KAKAOTALK, for the account the SNS button below is expected
        // to sign in with.
        SnsLoginProvider.signedIn["KAKAOTALK"] = "kakao-access-1001"
        val activity = isolation.start(NTIntroLoginActivity::class.java, NTIntroLoginActivity.createIntent(RuntimeEnvironment.getApplication()))

        activity.findViewById<View>(R.id.btn_start_with_kakao).performClick()
        assertEquals(NTClientMainActivity::class.java.name, awaitNextStarted(activity).component?.className)
        // The saved user id and access token are checked only after the client main has started.
        assertEquals("1001", AppDependencies.setting.userId)
        assertEquals("access-1001", AppDependencies.setting.accessToken)

        activity.findViewById<View>(R.id.btn_signup_with_email).performClick()
        assertEquals(LoginActivity::class.java.name, awaitNextStarted(activity).component?.className)

        // The link in "아직 회원이 아니라면? 회원가입 하러 가기" opens sign-up.
        val signUp = activity.findViewById<TextView>(R.id.bt_signup)
        (signUp.text as Spanned).getSpans(0, signUp.text.length, ClickableSpan::class.java).single().onClick(signUp)
        // The span is clicked through onClick, so no touch event or movement method is involved.
        assertEquals(NTSignUpActivity::class.java.name, awaitNextStarted(activity).component?.className)
    }

    @Test
    fun theTermsLinkOpensTheTermsPage() {
        // Only the server is started here, with no signed-in session before the terms link.
        server.StandInServer.start()
        val activity = isolation.start(NTIntroLoginActivity::class.java, NTIntroLoginActivity.createIntent(RuntimeEnvironment.getApplication()))
        // The view is found by its exact text, line break included.
        val terms = viewWithText(activity.window.decorView, "회원가입을 하시면 이용약관 및\n개인정보 처리방침에 동의로 간주합니다.") as TextView
        // LinkMovementMethod is what lets the spans react to taps on screen. The test checks it is
        // set, then calls the span itself.
        assertTrue(terms.movementMethod is LinkMovementMethod)

        // at is where 이용약관 starts, and at + 4 covers its four characters, so single picks the one
        // ClickableSpan over that word.
        val at = terms.text.indexOf("이용약관")
        (terms.text as Spanned).getSpans(at, at + 4, ClickableSpan::class.java).single().onClick(terms)

        val page = awaitNextStarted(activity)
        assertEquals(SupportWebActivity::class.java.name, page.component?.className)
        // Only the path ending is checked, so any host in front of it passes.
        assertTrue(page.getStringExtra("URL")!!.endsWith("/mobile/terms/service/"))
    }
}
