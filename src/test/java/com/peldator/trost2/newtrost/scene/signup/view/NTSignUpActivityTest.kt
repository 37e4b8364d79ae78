package com.peldator.trost2.newtrost.scene.signup.view

import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity
import login.LoginType
import login.phone.SnsLoginProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted

/** The sign-up method: a Kakao account with no member, and email (among the other ways), each go on to the terms with their type. */
@RunWith(RobolectricTestRunner::class)
class NTSignUpActivityTest {

    @get:Rule val isolation = Isolation()

    @After
    fun close() {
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
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_btns).visibility)
        activity.findViewById<View>(R.id.btn_signup_with_email).performClick()
        assertEquals(LoginType.이메일, awaitNextStarted(activity).getSerializableExtra("extra_login_type"))
    }
}
