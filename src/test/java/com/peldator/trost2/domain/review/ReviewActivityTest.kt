/*
 * Launches ReviewActivity with a paymentTypeItem extra and drives it by clicks. The must-choose
 * error starts visible and goes away once a reason button is clicked. With a reason picked and
 * text entered, continue posts the review and opens ClientMainActivity. Each test starts
 * StandInServer and SignedIn before the activity, and the second one reads the posted body back
 * from that server's store.
 */
package com.peldator.trost2.domain.review

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted

/** The keyword review of a counseling: a reason box ticked reaches the review (else the review can't be sent), and a written review is sent. */
@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aTickedReasonCountsAsChosen() {
        StandInServer.start()
        SignedIn.start()
        // This value travels through to the posted review as paymentItem, as the second test
        // checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("paymentTypeItem", "text_4")
        val activity = isolation.start(ReviewActivity::class.java, intent)
        val mustChoose = activity.findViewById<View>(R.id.tv_error_must_choice)
        // Before any choice the error is shown.
        assertEquals(View.VISIBLE, mustChoose.visibility)

        // A single reason button is enough to clear it; point 2 is used here.
        activity.findViewById<View>(R.id.btn_review_point_2).performClick()

        assertEquals(View.GONE, mustChoose.visibility)
    }

    @Test
    fun aWrittenReviewIsSentAndLeadsBackToTheMain() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("paymentTypeItem", "text_4")
        val activity = isolation.start(ReviewActivity::class.java, intent)
        activity.findViewById<View>(R.id.btn_review_point_2).performClick()
        // The field watches its text once the user has put the cursor in it.
        val review = activity.findViewById<EditText>(R.id.edit_first_quest)
        review.requestFocus()
        review.setText("차분하게 들어주셔서 좋았어요")

        activity.findViewById<View>(R.id.review_btn_continue).performClick()

        // The posted body is read only after the main screen has started.
        val main = awaitNextStarted(activity)
        assertEquals(com.peldator.trost2.domain.client.main.ClientMainActivity::class.java.name, main.component?.className)
        // last() takes the newest post to this path, so posts from earlier runs don't matter.
        val sent = StandInServer.store.posted("POST /user/review/?type=review").last()
        assertEquals("차분하게 들어주셔서 좋았어요", sent.get("comment").asString)
        assertEquals("text_4", sent.get("paymentItem").asString)
    }
}
