package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.emotion.EmotionRecordKeywordsResult
import com.peldator.trost2.R
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/** The emotion diary, opened as its deep link opens it: recording a feeling goes through the feeling choice and is saved. */
@RunWith(RobolectricTestRunner::class)
class EmotionRecordsActivityTest {

    @get:Rule val isolation = Isolation()

    private fun <T> idleUntil(find: () -> T?): T? {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun aRecordedFeelingIsChosenAndSaved() {
        StandInServer.start()
        SignedIn.start()
        val controller = Robolectric.buildActivity(EmotionRecordsActivity::class.java).setup()
        try {
            val activity = controller.get()
            activity.findViewById<View>(R.id.btn_write_emotion_record).performClick()
            val choice = idleUntil { shadowOf(activity).nextStartedActivityForResult }!!
            assertEquals(SelectFeelingActivity::class.java.name, choice.intent.component?.className)
            val keywords = choice.intent.getParcelableExtra<EmotionRecordKeywordsResult>("keywordsResult")!!
            assertEquals(listOf("기쁨", "설렘", "편안함", "감사"), keywords.keywords!!.positive)

            val chosen = Intent().putExtra("feeling", "positive").putExtra("emotion", "설렘")
                .putExtra("strength", 70).putExtra("situations", "[\"일\"]").putExtra("deleted", "[]")
            shadowOf(activity).receiveResult(choice.intent, Activity.RESULT_OK, chosen)
            val saved = idleUntil { StandInServer.store.posted("POST /emotion/?type=positive").lastOrNull() }!!
            assertEquals("설렘", saved.get("condition").asString)
            assertEquals(70, saved.get("value").asInt)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
