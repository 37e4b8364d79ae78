/*
 * Launches SelectEmotionActivity with the extras the feeling step sends, then walks the three
 * steps through real views. It taps an emotion in the keyword container, confirms the strength
 * dialog fragment found by its class's simple name, then ticks a situation in the bottom sheet and
 * confirms. The main looper is idled after each tap that shows a fragment, since fragment
 * transactions are committed on it and the fragment's view doesn't exist before then. The result
 * intent is then read from the activity's shadow.
 */
package com.peldator.trost2.domain.selectemotion

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.emotion.EmotionSituationKeywords
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation

/**
 * Choosing the emotion of a record, opened as the feeling choice opens it: an emotion, its strength
 * and its situations go back as the record's result.
 */
@RunWith(RobolectricTestRunner::class)
class SelectEmotionActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theChosenEmotionStrengthAndSituationsAreReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectEmotionActivity::class.java)
            .putExtra("feeling", "positive")
            .putStringArrayListExtra("emotions", arrayListOf("기쁨", "설렘"))
            .putExtra("situations", EmotionSituationKeywords(arrayListOf("일", "가족"), arrayListOf()))
        val activity = isolation.start(SelectEmotionActivity::class.java, intent)
        // Child 1 is the second emotion, 설렘, which the result must report.
        activity.findViewById<ViewGroup>(R.id.container_emotion_keywords).getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val strength = activity.supportFragmentManager.findFragmentByTag(StrengthDialogFragment::class.java.simpleName)!!
        // The slider is confirmed without being moved, so the 50 in the result is the dialog's
        // starting value here.
        strength.requireView().findViewById<View>(R.id.btn_strength_confirm).performClick()
        ShadowLooper.idleMainLooper()

        val situations = activity.supportFragmentManager.findFragmentByTag(EmotionKeywordsBottomSheetDialog::class.java.simpleName)!!
        val sheet = situations.requireView()
        // Rows are found by the tag "item-" plus the keyword, and only 일 is ticked.
        sheet.findViewWithTag<View>("item-일").findViewById<CheckBox>(R.id.btn_keyword_check).isChecked = true
        sheet.findViewById<View>(R.id.btn_confirm).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertEquals("positive", result.getStringExtra("feeling"))
        assertEquals("설렘", result.getStringExtra("emotion"))
        assertEquals(50, result.getIntExtra("strength", -1))
        // Situations come back as a JSON array string, not as a list extra.
        assertEquals("[\"일\"]", result.getStringExtra("situations"))
    }
}
