package com.peldator.trost2.feature.counseling.chat.review.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldator.trost2.R
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** Writing a counseling review: the form names the counselor of the session that the server holds. */
@RunWith(RobolectricTestRunner::class)
class NewReviewActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** The texts of every partner-name view: the rating and the write layout each hold one. */
    private fun names(view: View): List<String> = when {
        view.id == R.id.text_partner_name && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theReviewFormNamesTheSessionsCounselor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("counselingNo", "5001").putExtra("paymentIDX", "301")
        val activity = isolation.start(NewReviewActivity::class.java, intent)

        idleUntil { "김하늘" in names(activity.window.decorView).joinToString() }
    }
}
