/*
 * Starts the sign-up method screen with a seeded KAKAOTALK token, taps the Kakao button and
 * expects the terms screen with the Kakao login type. After a pause, it opens the other ways and
 * checks that the email button leads on with the email type. A second test finds the notice text
 * and confirms it uses LinkMovementMethod. It then calls the ClickableSpan over the terms word
 * directly and expects SupportWebActivity with a URL ending in the service terms path.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.support.SupportWebActivity
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import login.LoginType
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

/** The sign-up method: a Kakao account with no member, and email (among the other ways), each go on to the terms with their type. */
@RunWith(RobolectricTestRunner::class)
class NTSignUpActivityTest {

    @get:Rule val isolation = Isolation()

    @After
    fun close() {
        // Clears the seeded token so later tests start with no SNS sign-in.
        SnsLoginProvider.signedIn.clear()
    }

    @Test
    fun newKakaoAccountAndEmailGoToTheTerms() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.token = "fcm-1"
        SnsLoginProvider.signedIn["KAKAOTALK"] = "kakao-new-77"
        val activity = isolation.start(NTSignUpActivity::class.java, NTSignUpActivity.createIntent(RuntimeEnvironment.getApplication()))

        activity.findViewById<View>(R.id.btn_kakao).performClick()
        val kakao = awaitNextStarted(activity)
        assertEquals(AgreementInSignupActivity::class.java.name, kakao.component?.className)
        assertEquals(LoginType.카카오, kakao.getSerializableExtra("extra_login_type"))

        // The next tap comes later than the screen's guard against double taps.
        Thread.sleep(300)
        activity.findViewById<View>(R.id.btn_another).performClick()
        // Tapping btn_another shows container_btns, which holds the email button pressed next.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_btns).visibility)
        activity.findViewById<View>(R.id.btn_signup_with_email).performClick()
        assertEquals(LoginType.이메일, awaitNextStarted(activity).getSerializableExtra("extra_login_type"))
    }

    @Test
    fun theTermsLinkOpensTheTermsPage() {
        server.StandInServer.start()
        // SignedIn is not started here; the terms link is checked without a signed-in session.
        val activity = isolation.start(NTSignUpActivity::class.java, NTSignUpActivity.createIntent(RuntimeEnvironment.getApplication()))
        val terms = viewWithText(activity.window.decorView, "회원가입을 하시면 이용약관 및\n개인정보 처리방침에 동의로 간주합니다.") as TextView
        assertTrue(terms.movementMethod is LinkMovementMethod)

        // The span is looked up over the four characters of the terms word, starting at its index;
        // single() fails if no span or more than one span covers that range.
        val at = terms.text.indexOf("이용약관")
        (terms.text as Spanned).getSpans(at, at + 4, ClickableSpan::class.java).single().onClick(terms)

        val page = awaitNextStarted(activity)
        assertEquals(SupportWebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("URL")!!.endsWith("/mobile/terms/service/"))
    }
}
