package com.peldator.trost2.newtrost.scene.register_nickname

import android.content.Intent
import android.widget.EditText
import com.peldator.trost2.R
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity
import login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil

/** The nickname step: a random nickname is offered, and a free one goes on to email sign-up. */
@RunWith(RobolectricTestRunner::class)
class RegisterNicknameActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aFreeNicknameGoesOnToEmailSignUp() {
        server.StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(
            RegisterNicknameActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RegisterNicknameActivity::class.java)
                .putExtra("extra_login_type", LoginType.이메일).putExtra("extra_marketing_agree", true),
        )
        val nickname = activity.findViewById<EditText>(R.id.edit_nickname)
        // The offered nickname arrives after the screen starts, so the assertion below only holds
        // once this wait sees a non-empty field.
        idleUntil { nickname.text.isNotEmpty() }
        assertEquals("포근한 구름", nickname.text.toString())

        nickname.setText("별빛나무")
        activity.findViewById<android.view.View>(R.id.btnNext).performClick()

        val next = awaitNextStarted(activity)
        assertEquals(NTEmailSignUpActivity::class.java.name, next.component?.className)
    }
}
