package com.peldator.trost2.domain.recommend

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import org.junit.Rule
import org.robolectric.RuntimeEnvironment
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The invite-friends screen: the user's referral code is shown, copied and shared. */
@RunWith(RobolectricTestRunner::class)
class RecommendActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.setUserName("마음")
    }

    @Test
    fun theReferralCodeIsCopiedAndShared() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RecommendActivity::class.java)
            .putExtra("recommendCode", "FRIEND77")
            .putExtra("recommendLink", "https://app.example/invite/FRIEND77")
        val activity = isolation.start(RecommendActivity::class.java, intent)

        assertEquals("마음님의 추천인 코드", activity.findViewById<TextView>(R.id.txt_recommend_user_name).text.toString())
        activity.findViewById<TextView>(R.id.btn_copy_recommend_code).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("FRIEND77", clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<TextView>(R.id.btn_share).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val message = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(message, "FRIEND77" in message && "https://app.example/invite/FRIEND77" in message)
    }
}
