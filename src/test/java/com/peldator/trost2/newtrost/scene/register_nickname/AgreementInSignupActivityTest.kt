/*
 * Starts AgreementInSignupActivity with an email LoginType and checks the four required boxes one
 * at a time while watching the Next button. It then reads the intent that Next starts. The
 * marketing box is never touched, so the marketing extra is expected to be false.
 */
package com.peldator.trost2.newtrost.scene.register_nickname

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import com.peldator.trost2.R
import login.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** The terms: Next opens once the four required boxes are checked, and carries the type and the marketing choice on. */
@RunWith(RobolectricTestRunner::class)
class AgreementInSignupActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun requiredTermsOpenTheNicknameStep() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AgreementInSignupActivity::class.java)
            .putExtra("extra_login_type", LoginType.이메일)
        val activity = isolation.start(AgreementInSignupActivity::class.java, intent)
        val next = activity.findViewById<View>(R.id.btnNext)

        // Three of the four required boxes leave Next disabled, and the fourth, cbPrivacy, enables
        // it.
        listOf(R.id.cb14, R.id.cbService, R.id.cbPersonal).forEach { activity.findViewById<CheckBox>(it).performClick() }
        assertFalse(next.isEnabled)
        activity.findViewById<CheckBox>(R.id.cbPrivacy).performClick()
        assertTrue(next.isEnabled)
        next.performClick()

        val nickname = shadowOf(activity).nextStartedActivity
        assertEquals(RegisterNicknameActivity::class.java.name, nickname.component?.className)
        // The login type given to this screen is expected to pass unchanged to the nickname step.
        assertEquals(LoginType.이메일, nickname.getSerializableExtra("extra_login_type"))
        // With true as the lookup default, this passes only if the extra is present and set to
        // false.
        assertFalse(nickname.getBooleanExtra("extra_marketing_agree", true))
    }
}
