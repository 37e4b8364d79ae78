/*
 * Runs UserInformationActivity against StandInServer, with counselingUrl, and in one test
 * userEmail, set before start. The stored email must be shown, and the password link must start
 * WebActivity with a bare path and needsToken. A 500 answer to POST /initApp must leave the
 * activity open. Picking the first image in ProfileImageDialog must post it to POST /user/edit/,
 * close the dialog and send POST /initApp again. The request counts are measured from a size taken
 * before start, so bodies the store already holds do not skew them.
 */
package com.peldator.trost2.domain.mypage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppDependencies
import com.google.gson.JsonObject
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** My info: the stored email, the password change page, and a new profile image picked from the server's list. */
@RunWith(RobolectricTestRunner::class)
class UserInformationActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun showsEmailAndOpensPasswordChange() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        AppDependencies.setting.userEmail = "user@mail.example"
        val activity = isolation.start(UserInformationActivity::class.java)

        assertEquals("user@mail.example", activity.findViewById<TextView>(R.id.edit_email).text.toString())
        touch(activity.findViewById(R.id.tv_password_change))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // The extra holds only the path; no host is part of it.
        assertEquals("/mobile/password/", page.getStringExtra("URL"))
        assertTrue(page.getBooleanExtra("needsToken", false))
    }

    @Test
    fun aServerErrorOnTheInfoRequestLeavesTheScreenOpen() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        // The current answer is kept before it is replaced with an empty body and status 500, so
        // the finally block can restore it for later tests.
        val held = StandInServer.store.answer("", "POST /initApp")!!.body
        StandInServer.store.put("POST /initApp", JsonObject(), 500)
        try {
            val before = StandInServer.store.posted("POST /initApp").size
            val activity = isolation.start(UserInformationActivity::class.java)
            idleUntil { StandInServer.store.posted("POST /initApp").size == before + 1 }
            // A recorded request does not mean its reply has reached the screen; the pause and the
            // looper idle let the error reply be handled before the check that the activity did
            // not finish.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            assertFalse(activity.isFinishing)
        } finally {
            StandInServer.store.put("POST /initApp", held)
        }
    }

    @Test
    fun aPickedProfileImageIsSavedAndTheInfoFetchedAgain() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        fun infoRequests() = StandInServer.store.posted("POST /initApp").size
        val before = infoRequests()
        val activity = isolation.start(UserInformationActivity::class.java)
        // Waits for the screen's own first info request, so the later count of before plus two can
        // only come from the fetch after the pick.
        idleUntil { infoRequests() == before + 1 }
        activity.findViewById<View>(R.id.btn_profile).performClick()
        // The dialog appears in the fragment manager only after the click's work has run, so the
        // test idles until it is there.
        idleUntil { activity.supportFragmentManager.fragments.any { it is ProfileImageDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ProfileImageDialog>().single()
        val list = dialog.requireDialog().findViewById<RecyclerView>(R.id.rv_profile)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        idleUntil { infoRequests() == before + 2 }
        // The first row of the server's image list is what is sent as profileImage.
        assertEquals("기본", StandInServer.store.posted("POST /user/edit/").last().get("profileImage").asString)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ProfileImageDialog })
    }
}
