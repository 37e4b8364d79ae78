package com.peldator.trost2.feature.counseling.chat.emergencyreport

import android.os.Looper
import app.counseling.answer.AnswerSheet
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The counselor's high-risk report: the report can be sent only once every question is answered. */
@RunWith(RobolectricTestRunner::class)
class EmergencyReport2ViewModelTest {

    @Test
    fun theReportIsReadyOnlyWhenEveryQuestionIsAnswered() {
        val viewModel = EmergencyReport2ViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        val questions = viewModel.questionListFlow.value
        assertEquals(16, questions.size)
        assertTrue(questions.all { it.isRequired })

        questions.dropLast(1).forEach { viewModel.updateAnswer(it, AnswerSheet.Answer.NumberAnswer(1)) }
        assertFalse(runBlocking { viewModel.isAllAnsweredFlow.first() })

        // A text answer that is no number counts as the first choice, and completes the report.
        viewModel.updateAnswer(questions.last(), AnswerSheet.Answer.TextAnswer("x"))
        assertTrue(runBlocking { viewModel.isAllAnsweredFlow.first() })
    }
}
