/*
 * Shows a PartnerLetterDialog over a bare AppCompatActivity started through the Isolation rule,
 * after StandInServer and SignedIn are started. One test taps the coupon label and inspects the
 * next intent the host started. The other checks how a date without a time part is displayed.
 */
package fenlalor

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.counseling2.CounselingLetter
import app.counseling3.PartnerInfoData
import com.peldator.trost2.R
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.viewWithText

/** A counselor's letter, shown as the chatbot shows it: its coupon action leads to buying a counseling with that counselor. */
@RunWith(RobolectricTestRunner::class)
class PartnerLetterDialogTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theCouponActionOpensThePurchaseWithTheCounselor() {
        StandInServer.start()
        SignedIn.start()
        val host = isolation.start(AppCompatActivity::class.java)
        // The second argument is the counselor id that the purchase extras are checked against
        // below.
        val letter = CounselingLetter("김하늘", "2001", "https://counsel.example/images/2001.png", "잘 지내고 계신가요?", "2026-12-14 10:00:00")
        val dialog = PartnerLetterDialog(host).setLetter(letter).apply { show() }
        // Idling the main looper lets the work queued by show() run before the views are searched.
        shadowOf(Looper.getMainLooper()).idle()

        // The action is looked up by its exact visible label, so any change to that label breaks
        // this lookup.
        clickTarget(viewWithText(dialog.window!!.decorView, "상담권 구매하러가기 >")!!).performClick()
        // The result is nullable, and opened!! fails the test if nothing was started.
        val opened = awaitNextStarted(host)
        assertEquals(SelectPurchaseActivity::class.java.name, opened!!.component?.className)
        // The extra is cast to PartnerInfoData, so the letter's counselor id must survive
        // serialization into the intent.
        assertEquals("2001", (opened.getSerializableExtra("PARTNERDATA") as PartnerInfoData).mId)
    }

    @Test
    fun aLetterDatedByDayShowsThatDay() {
        StandInServer.start()
        SignedIn.start()
        val host = isolation.start(AppCompatActivity::class.java)
        val letter = CounselingLetter("김하늘", "2001", "https://counsel.example/images/2001.png", "잘 지내고 계신가요?", "2026-12-14")
        val dialog = PartnerLetterDialog(host).setLetter(letter).apply { show() }
        // For a date with no time part, the display is expected as year, month and day joined by
        // dots.
        assertEquals("2026.12.14", dialog.findViewById<TextView>(R.id.tv_date).text.toString())
    }
}
