package com.peldator.trost2.feature.counseling.chat.review.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.di.AppDependencies
import app.review.sheet.BannerSheet
import app.review.sheet.ReviewSurveyFragment
import app.review.sheet.ReviewWriteFragment
import com.peldator.trost2.R
import com.peldator.trost2.domain.coupon.CouponActivity
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.idleUntil
import testsupport.touch
import java.time.Duration

/** Writing a counseling review: the form names the counselor of the session that the server holds, a rated, written review is sent, and after its survey the finish page's banner opens the coupon box. */
@RunWith(RobolectricTestRunner::class)
class NewReviewActivityTest {

    @get:Rule val isolation = Isolation()

    /**
     * Runs before each test, so every test begins with the server running and signed in; any
     * setting a test needs is made after this.
     */
    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** The texts of every partner-name view: the rating and the write layout each hold one. */
    private fun names(view: View): List<String> = when {
        // The id alone is not enough; the TextView check is what lets its text be read.
        view.id == R.id.text_partner_name && view is TextView -> listOf(view.text.toString())
        // Recurses depth-first, so the names come out in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Rates the session 4 by touch on the form of [activity] (once it names the counselor): a rating alone
     * leaves the submit disabled, a checked reason and the two texts enable it. Returns the submit button.
     */
    private fun rateAndWrite(activity: NewReviewActivity): View {
        // single throws unless exactly one write fragment exists, and requireView throws if its
        // view is not created yet.
        val form = activity.supportFragmentManager.fragments.filterIsInstance<ReviewWriteFragment>().single().requireView()
        // The counselor's name shows only once the session has loaded from the server, so this
        // also waits for that load.
        idleUntil { "김하늘" in names(form).joinToString() }

        // The rating's stars come first; the 4th moves them up over the form.
        touch(form.findViewById(R.id.rating_star_4))
        // Waits for the scroll view to be shown after the move that the star starts.
        idleUntil(Duration.ofMillis(100)) { form.findViewById<View>(R.id.scrollview).isShown }
        val submit = form.findViewById<View>(R.id.btn_submit)
        // A rating alone must not enable submitting.
        assertFalse(submit.isEnabled)

        Thread.sleep(310) // past the click debounce that all screens share
        // The checkbox is the first touch after the star, so it comes after the sleep.
        touch(form.findViewById<CheckBox>(R.id.checkbox_1))
        // Texts are set with setText rather than touched, so no debounce wait is needed between
        // them.
        form.findViewById<EditText>(R.id.edit_text).setText("직장에서 인간관계 고민이 있어서 상담을 신청했어요.")
        form.findViewById<EditText>(R.id.edit_text_2).setText("차분하게 들어 주셔서 마음이 한결 가벼워졌어요.")
        assertTrue(submit.isEnabled)
        // Sleeps so that the caller's touch on the returned submit button falls after the
        // debounce.
        Thread.sleep(310)
        return submit
    }

    @Test
    fun theReviewFormNamesTheSessionsCounselor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("counselingNo", "5001").putExtra("paymentIDX", "301")
        val activity = isolation.start(NewReviewActivity::class.java, intent)

        // Searches the whole window, not only the form fragment.
        idleUntil { "김하늘" in names(activity.window.decorView).joinToString() }
    }

    @Test
    fun theReviewFormComesBackWhenTheScreenIsRecreated() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("counselingNo", "5001").putExtra("paymentIDX", "301")
        // Built directly rather than through the rule, so that recreate can be called; close in
        // finally ends it even when a wait fails.
        val screen = Robolectric.buildActivity(NewReviewActivity::class.java, intent).setup()
        try {
            idleUntil { "김하늘" in names(screen.get().window.decorView).joinToString() }
            // After recreate, screen.get() returns the new instance, so the lookup is repeated on
            // it.
            screen.recreate() // as a rotation does, once the review has loaded
            idleUntil { "김하늘" in names(screen.get().window.decorView).joinToString() }
        } finally {
            screen.close()
        }
    }

    @Test
    fun aRatedReviewIsSubmittedOnceItIsWritten() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("counselingNo", "5001").putExtra("paymentIDX", "301")
        touch(rateAndWrite(isolation.start(NewReviewActivity::class.java, intent)))

        // Matches only a finished post for session 5001, so that other posts to this route do not
        // count; lastOrNull takes the newest.
        val sent = { StandInServer.store.posted("POST /user/review/?type=review").lastOrNull { it.get("counselingNo").asInt == 5001 && it.get("isFinished").asBoolean } }
        idleUntil { sent() != null }
        // The fourth star is posted as a reviewPoint of 4.
        assertEquals(4, sent()!!.get("reviewPoint").asInt)
    }

    @Test
    fun resettingTheRatingClearsTheWrittenAnswers() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("counselingNo", "5001").putExtra("paymentIDX", "301")
        val activity = isolation.start(NewReviewActivity::class.java, intent)
        rateAndWrite(activity)
        // The write layout (the form's second part) has stars of its own; a touch asks to reset the form.
        val write = (activity.supportFragmentManager.fragments.filterIsInstance<ReviewWriteFragment>().single().requireView() as ViewGroup).getChildAt(1)
        touch(write.findViewById(R.id.rating_star_1))
        // The reset asks through an alert that appears after posted work, so it is polled for.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the reset that the positive button posts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", write.findViewById<EditText>(R.id.edit_text).text.toString())
        assertEquals("", write.findViewById<EditText>(R.id.edit_text_2).text.toString())
    }

    @Test
    fun aSubmittedSelfcareSurveyEndsOnTheFinishPage() {
        // As the workshopWhisper link opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("selfcareSurvey", true).putExtra("solutionID", "1").putExtra("sessionID", "1")
            .putExtra("seasonID", "1").putExtra("packageID", "1").putExtra("paymentIDX", "301")
        val review = isolation.start(NewReviewActivity::class.java, intent)
        // In survey mode the survey fragment is there from the start, with no review form before
        // it.
        val survey = review.supportFragmentManager.fragments.filterIsInstance<ReviewSurveyFragment>().single().requireView()
        idleUntil(Duration.ofMillis(100)) { survey.isShown }
        survey.findViewById<EditText>(R.id.edit_text).setText("마음이 한결 가벼워졌어요.")
        Thread.sleep(310)
        // The submit touch follows the text edit after the debounce wait.
        touch(survey.findViewById(R.id.btn_submit))

        // Done once any BannerSheet fragment has a shown view.
        idleUntil(Duration.ofMillis(100)) { review.supportFragmentManager.fragments.filterIsInstance<BannerSheet>().any { it.view?.isShown == true } }
    }

    @Test
    fun aRecreatedSelfcareSurveyIsSentForItsPayment() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewReviewActivity::class.java)
            .putExtra("selfcareSurvey", true).putExtra("solutionID", "1").putExtra("sessionID", "1")
            .putExtra("seasonID", "1").putExtra("packageID", "1").putExtra("paymentIDX", "301")
        val screen = Robolectric.buildActivity(NewReviewActivity::class.java, intent).setup()
        try {
            // Recreated before any input, so the payment carried into the post below must survive
            // recreation.
            screen.recreate() // as a rotation does
            val survey = screen.get().supportFragmentManager.fragments.filterIsInstance<ReviewSurveyFragment>().single().requireView()
            idleUntil(Duration.ofMillis(100)) { survey.isShown }
            survey.findViewById<EditText>(R.id.edit_text).setText("회기가 끝나고 다시 적어요.")
            Thread.sleep(310)
            touch(survey.findViewById(R.id.btn_submit))

            // Matched by its content text, so that posts from other tests are not counted.
            val sent = { StandInServer.store.posted("POST /user/survey/?type=satisfactionSurvey").lastOrNull { it.get("content")?.asString == "회기가 끝나고 다시 적어요." } }
            idleUntil { sent() != null }
            // The paymentIDX extra 301 is posted as the number paymentID.
            assertEquals(301, sent()!!.get("paymentID").asInt)

            // The finish page comes back too.
            idleUntil(Duration.ofMillis(100)) { screen.get().supportFragmentManager.fragments.filterIsInstance<BannerSheet>().any { it.view?.isShown == true } }
            // A second recreate, made while the finish sheet is showing, checks that the sheet
            // returns too.
            screen.recreate()
            idleUntil(Duration.ofMillis(100)) { screen.get().supportFragmentManager.fragments.filterIsInstance<BannerSheet>().any { it.view?.isShown == true } }
        } finally {
            screen.close()
        }
    }

    @Test
    fun afterTheReviewAndItsSurveyTheBannerIsDrawnAndOpensTheCouponBox() {
        AppDependencies.setting.userId = "1001" // the signed-in client
        NTClientMainActivity.activeClientMain = true // the client main stands behind the room, as from the launcher
        // try/finally resets the static flag, so that later tests do not see it set.
        try {
            // The link that room 701 opens for its review (ChatRoomActivity.showReview).
            val link = isolation.start(SchemeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SchemeActivity::class.java)
                .setData(Uri.parse("hctrost://counselingReview?counselingNo=701")))
            // awaitNextStarted gives the intent that the link activity started; it is checked to
            // target NewReviewActivity before the rule starts it.
            val review = isolation.start(NewReviewActivity::class.java, awaitNextStarted(link).also { assertEquals(NewReviewActivity::class.java.name, it.component?.className) })
            touch(rateAndWrite(review))

            val survey = review.supportFragmentManager.fragments.filterIsInstance<ReviewSurveyFragment>().single().requireView()
            idleUntil(Duration.ofMillis(100)) { survey.isShown }
            // Answers the survey by its third radio choice before submitting.
            touch(survey.findViewById(R.id.radio_3))
            Thread.sleep(310)
            touch(survey.findViewById(R.id.btn_submit))

            // The finish page shows the stand-in's banner image (90x30), and its touch opens the banner's action.
            val finish = review.supportFragmentManager.fragments.filterIsInstance<BannerSheet>().single().requireView()
            val banner = finish.findViewById<ImageView>(R.id.image_banner)
            // A height above zero means the banner image has loaded and been laid out.
            idleUntil(Duration.ofMillis(100)) { finish.isShown && banner.height > 0 }
            // Intrinsic size 90x30 gives 90 / 30 = 3.0; the delta of 0.1 allows for rounding in
            // scaling.
            assertEquals(3.0, banner.drawable.intrinsicWidth / banner.drawable.intrinsicHeight.toDouble(), 0.1)
            Thread.sleep(310)
            touch(banner)
            // The banner starts a SchemeActivity for its action, and that activity in turn starts
            // the coupon screen.
            val action = isolation.start(SchemeActivity::class.java, awaitNextStarted(review))
            assertEquals(CouponActivity::class.java.name, awaitNextStarted(action).component?.className)
        } finally {
            NTClientMainActivity.activeClientMain = false
        }
    }
}
