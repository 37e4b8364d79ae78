/*
 * Adds an account to StandInServer's store and fills the withdrawal form with a reason, that
 * account's password and the consent box. It then sends the form and waits until the account
 * object leaves the store. Finally it checks that the account is gone, matched by identity, and
 * that the posted withdrawal request carried the typed reason.
 */
package com.peldator.trost2.domain.client.setting.activities

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.gson.JsonObject
import com.peldator.trost2.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Withdrawal: with consent, a reason and the password, the server removes the account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun withdrawalRemovesTheAccount() {
        StandInServer.start()
        SignedIn.start()
        // Its password is the one typed into the form below.
        val leaving = JsonObject().apply { addProperty("email", "leaving@counsel.example"); addProperty("password", "bye-2002") }
        StandInServer.store.accounts.add(leaving)
        val activity = isolation.start(DeleteAccountActivity::class.java)

        activity.findViewById<EditText>(R.id.edit_delete_account_reason).setText("앱을 잘 쓰지 않아요")
        activity.findViewById<EditText>(R.id.session_pw_edit).setText("bye-2002")
        activity.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        activity.findViewById<View>(R.id.btn_secession_send).performClick()
        // The request finishes asynchronously, so the test waits until this exact object is no
        // longer in the accounts list.
        idleUntil(Duration.ofMillis(20)) { leaving !in StandInServer.store.accounts }

        // The lookup uses ===, so it matches by reference: a different account with equal fields
        // would not count.
        assertNull(StandInServer.store.account { it === leaving })
        assertEquals("앱을 잘 쓰지 않아요", StandInServer.store.posted("POST /sign/?type=withdrawal").last().get("withdrawalReason").asString)
    }
}
