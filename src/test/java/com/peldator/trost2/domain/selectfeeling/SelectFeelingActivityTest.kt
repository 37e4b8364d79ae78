/*
 * Launches SelectFeelingActivity with an EmotionRecordKeywordsResult extra that holds the emotion
 * keywords of each feeling plus the situation keywords. The test clicks the select button and
 * checks the intent started for a result toward SelectEmotionActivity. That intent splits the
 * extra: the feeling string, that feeling's emotion list and the situations parcel each travel as
 * separate extras.
 */
package com.peldator.trost2.domain.selectfeeling

import android.content.Intent
import android.view.View
import app.emotion.EmotionKeywords
import app.emotion.EmotionRecordKeywordsResult
import app.emotion.EmotionSituationKeywords
import com.peldator.trost2.R
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation

/** Choosing the feeling of a record, opened as the diary opens it: the chosen feeling's emotions go on to the emotion choice. */
@RunWith(RobolectricTestRunner::class)
class SelectFeelingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theChosenFeelingOpensItsEmotions() {
        // The first list belongs to the negative feeling and the second to the positive one; with
        // no feeling picked before the click, negative is sent along with the first list.
        val keywords = EmotionRecordKeywordsResult(
            EmotionKeywords(arrayListOf("우울", "불안"), arrayListOf("기쁨", "설렘")),
            EmotionSituationKeywords(arrayListOf("일", "가족"), arrayListOf()))
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectFeelingActivity::class.java)
            .putExtra("keywordsResult", keywords)
        val activity = isolation.start(SelectFeelingActivity::class.java, intent)
        activity.findViewById<View>(R.id.btn_select_feeling).performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectEmotionActivity::class.java.name, next.intent.component?.className)
        assertEquals("negative", next.intent.getStringExtra("feeling"))
        assertEquals(listOf("우울", "불안"), next.intent.getStringArrayListExtra("emotions"))
        // Only the default situations are compared, not the empty custom list.
        assertEquals(listOf("일", "가족"), next.intent.getParcelableExtra<EmotionSituationKeywords>("situations")!!.default)
    }
}
