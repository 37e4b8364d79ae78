package com.peldator.trost2.domain.review

import android.content.Intent
import android.view.View
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The keyword review of a counseling: a reason box ticked reaches the review (else the review can't be sent). */
@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aTickedReasonCountsAsChosen() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewActivity::class.java).putExtra("paymentTypeItem", "text_4")
        val controller = Robolectric.buildActivity(ReviewActivity::class.java, intent).setup()
        val activity = controller.get()
        val mustChoose = activity.findViewById<View>(R.id.tv_error_must_choice)
        assertEquals(View.VISIBLE, mustChoose.visibility)

        activity.findViewById<View>(R.id.btn_review_point_2).performClick()

        assertEquals(View.GONE, mustChoose.visibility)
        controller.pause().stop().destroy()
    }
}
