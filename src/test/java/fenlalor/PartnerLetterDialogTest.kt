package fenlalor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.counseling2.CounselingLetter
import app.counseling3.PartnerInfoData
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
import testsupport.idleUntil

/** A counselor's letter, shown as the chatbot shows it: its coupon action leads to buying a counseling with that counselor. */
@RunWith(RobolectricTestRunner::class)
class PartnerLetterDialogTest {

    @get:Rule val isolation = Isolation()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theCouponActionOpensThePurchaseWithTheCounselor() {
        StandInServer.start()
        SignedIn.start()
        val host = isolation.start(AppCompatActivity::class.java)
        val letter = CounselingLetter("김하늘", "2001", "https://counsel.example/images/2001.png", "잘 지내고 계신가요?", "2026-12-14 10:00:00")
        val dialog = PartnerLetterDialog(host).setLetter(letter).apply { show() }
        shadowOf(Looper.getMainLooper()).idle()

        var action = find(dialog.window!!.decorView, "상담권 구매하러가기 >")!!
        while (!action.hasOnClickListeners()) action = action.parent as View
        action.performClick()
        idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(SelectPurchaseActivity::class.java.name, opened!!.component?.className)
        assertEquals("2001", (opened.getSerializableExtra("PARTNERDATA") as PartnerInfoData).mId)
    }
}
