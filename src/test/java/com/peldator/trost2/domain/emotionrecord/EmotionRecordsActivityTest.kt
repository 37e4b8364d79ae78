package com.peldator.trost2.domain.emotionrecord

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.emotion.EmotionRecordKeywordsResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.R
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity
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
import testsupport.viewWithText

/** The emotion diary, opened as its deep link opens it: a listed record opens its detail, recording a feeling goes through the feeling choice and is saved, a saved record is listed first, the questions tab opens a group of questions, and the statistics tab shows the most recorded keywords. */
@RunWith(RobolectricTestRunner::class)
class EmotionRecordsActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun aRecordedFeelingIsChosenAndSaved() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(EmotionRecordsActivity::class.java)
        activity.findViewById<View>(R.id.btn_write_emotion_record).performClick()
        // The choice screen is not started within the click itself, so the test waits until a
        // for-result start is queued before taking it.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val choice = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectFeelingActivity::class.java.name, choice.intent.component?.className)
        val keywords = choice.intent.getParcelableExtra<EmotionRecordKeywordsResult>("keywordsResult")!!
        assertEquals(listOf("기쁨", "설렘", "편안함", "감사"), keywords.keywords!!.positive)

        // The result carries situations and deleted as JSON array strings and strength as an int.
        val chosen = Intent().putExtra("feeling", "positive").putExtra("emotion", "설렘")
            .putExtra("strength", 70).putExtra("situations", "[\"일\"]").putExtra("deleted", "[]")
        shadowOf(activity).receiveResult(choice.intent, Activity.RESULT_OK, chosen)
        // The feeling "positive" picks the route's type parameter, and the chosen emotion and
        // strength are posted as condition and value.
        idleUntil { StandInServer.store.posted("POST /emotion/?type=positive").isNotEmpty() }
        val saved = StandInServer.store.posted("POST /emotion/?type=positive").last()
        assertEquals("설렘", saved.get("condition").asString)
        assertEquals(70, saved.get("value").asInt)
    }

    @Test
    fun aSavedRecordIsListed() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(EmotionRecordsActivity::class.java)
        activity.findViewById<View>(R.id.btn_write_emotion_record).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val choice = shadowOf(activity).nextStartedActivityForResult.intent
        val chosen = Intent().putExtra("feeling", "negative").putExtra("emotion", "우울")
            .putExtra("strength", 80).putExtra("situations", "[\"일\",\"가족\"]").putExtra("deleted", "[]")
        shadowOf(activity).receiveResult(choice, Activity.RESULT_OK, chosen)

        val records = activity.findViewById<RecyclerView>(R.id.rv_records)
        // The title joins the emotion and the strength with a percent sign (80 becomes "80%"). The
        // new record sits at adapter position 0, ahead of the seeded one.
        idleUntil { viewWithText(records, "우울 80%") != null }
        val row = records.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("우울 80%", row.findViewById<TextView>(R.id.tv_record_title).text.toString())
        // Both situations come back from the JSON array, joined by a comma and a space.
        assertEquals("일, 가족", row.findViewById<TextView>(R.id.tv_record_keywords).text.toString())
    }

    @Test
    fun theStatisticsTabShowsTheMostRecordedKeywords() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(EmotionRecordsActivity::class.java)
        activity.findViewById<TabLayout>(R.id.tab_emotion_records).getTabAt(2)!!.select()

        val page = activity.findViewById<ViewGroup>(R.id.container_emotion_records)
        idleUntil { keywords(page).isNotEmpty() }
        // The keywords come out in the page's view order, each wrapped in curly quotes, and the
        // expected order is most recorded first.
        assertEquals(listOf("“일”", "“가족”", "“설렘”", "“기쁨”"), keywords(page))
    }

    @Test
    fun aListedRecordOpensItsDetail() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(EmotionRecordsActivity::class.java)

        val records = activity.findViewById<RecyclerView>(R.id.rv_records)
        // The last position holds the oldest record, the seeded one with ID 12. Waiting for its
        // holder makes sure that row is laid out before the click.
        idleUntil { records.adapter != null && records.findViewHolderForAdapterPosition(records.adapter!!.itemCount - 1) != null }
        records.findViewHolderForAdapterPosition(records.adapter!!.itemCount - 1)!!.itemView.performClick() // the oldest, the seeded one
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(DetailEmotionRecordActivity::class.java.name, detail.component?.className)
        assertEquals(12, detail.getIntExtra("recordId", -1))
    }

    @Test
    fun theQuestionsTabOpensAGroupsQuestions() {
        StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(EmotionRecordsActivity::class.java)
        activity.findViewById<TabLayout>(R.id.tab_emotion_records).getTabAt(1)!!.select()

        val page = activity.findViewById<ViewGroup>(R.id.container_emotion_records)
        idleUntil { page.findViewById<ViewGroup>(R.id.container_questions)?.childCount == 1 }
        page.findViewById<ViewGroup>(R.id.container_questions).getChildAt(0).performClick()
        val group = shadowOf(activity).nextStartedActivity
        assertEquals(EmotionRecordsQnaDetailActivity::class.java.name, group.component?.className)
        assertEquals("daily", group.getStringExtra("groupType"))
        assertEquals("하루 돌아보기", group.getStringExtra("question"))
    }

    /**
     * Depth-first walk over children in index order, so the result follows the view tree. A
     * ViewGroup is only searched and is never matched itself.
     */
    private fun keywords(view: View): List<String> = when {
        view is ViewGroup -> (0 until view.childCount).flatMap { keywords(view.getChildAt(it)) }
        view.id == R.id.tv_keyword -> listOf((view as TextView).text.toString())
        else -> emptyList()
    }
}
