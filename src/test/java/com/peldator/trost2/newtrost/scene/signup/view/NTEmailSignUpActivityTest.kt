/*
 * Starts email sign-up with a nickname carried from the previous step, types an address, then
 * moves focus to the password field before waiting for the address guide text. Matching passwords
 * enable Next, which must start the phone screen. The view model that screen takes from
 * ViewModelRegistry, keyed by the hash-code extra, must hold the nickname, address and password
 * entered here.
 */
package com.peldator.trost2.newtrost.scene.signup.view

import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import app.navigation.ViewModelRegistry
import app.signup.AuthCodeViewModel
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Email sign-up: a free address and a matching password go on to the phone check. */
@RunWith(RobolectricTestRunner::class)
class NTEmailSignUpActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aFreeAddressAndMatchingPasswordsGoOnToThePhoneCheck() {
        server.StandInServer.start()
        SignedIn.start()
        // A device has an id, which the address check sends; Robolectric's has none until one is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val activity = isolation.start(
            NTEmailSignUpActivity::class.java,
            NTEmailSignUpActivity.createIntent(RuntimeEnvironment.getApplication(), "새벽구름", "", "", "", "etc", false, true),
        )
        val email = activity.findViewById<EditText>(R.id.edit_email)
        val password = activity.findViewById<EditText>(R.id.edit_password)

        // Focus moves to the address field before typing and to the password field afterwards, the
        // same order a user's input follows.
        email.requestFocus()
        email.setText("dawn@counsel.example")
        password.requestFocus()
        val guide = activity.findViewById<TextView>(R.id.text_input_guide_1)
        idleUntil { guide.text.isNotEmpty() }
        assertEquals("사용하실 수 있는 이메일이에요", guide.text.toString())
        password.setText("maum-5678")
        activity.findViewById<EditText>(R.id.edit_re_password).setText("maum-5678")
        val next = activity.findViewById<TextView>(R.id.btn_next)
        // Next becomes enabled only after the two password fields match, so the click waits for
        // it.
        idleUntil { next.isEnabled }
        next.performClick()

        val phone = shadowOf(activity).nextStartedActivity
        assertEquals(NTPhoneAuthActivity::class.java.name, phone.component?.className)
        // The view model is handed over through the shared registry, keyed by the string extra
        // rather than carried in the intent, so the test reads it there.
        val carried = ViewModelRegistry.viewModelMap[phone.getStringExtra("EXTRA_VIEWMODEL_HASHCODE")] as AuthCodeViewModel
        assertEquals(listOf("새벽구름", "dawn@counsel.example", "maum-5678"),
            carried.dependency.let { listOf(it.nickname, it.email, it.password) })
    }
}
