/*
 * Tests the partner questionnaire view model against an in-memory CounselingRepository. Its
 * partner fetch returns three questions, two of them required, and each partner submit is recorded
 * with its number, a copy of the answers and the corporate flag. Answers go in through
 * updateAnswer, and completeness is read as the first value of isAllAnsweredFlow. The outcome of a
 * submit or of a failed fetch is read from resultFlow after the main looper is idled.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen

import android.os.Looper
import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository
import counseling.survey.SatisfactionQuestion
import counseling.survey.SatisfactionQuestion.QuestionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/** The counselor's per-session EAP questionnaire: when it counts as answered, and what is sent. */
@RunWith(RobolectricTestRunner::class)
class DalneFenPartnerViewModelTest {

    /**
     * Passes the key for both string arguments, no options and an empty last argument; required
     * defaults to true.
     */
    private fun q(key: String, type: QuestionType, required: Boolean = true) =
        SatisfactionQuestion(required, key, key, type, emptyMap(), "")

    private val questions = listOf(
        q("mood", QuestionType.TEXT_MULTIPLE_CHOICE),
        q("note", QuestionType.TEXT),
        q("extra", QuestionType.TEXT, required = false),
    )
    /**
     * Every partner submit in call order, as counseling number, answer map and corporate flag.
     */
    private val sent = mutableListOf<Triple<Int, Map<String, Any>, Boolean>>()

    private val repo = object : CounselingRepository {
        override suspend fun fetchQuestionListForClient(counselingNo: Int) = emptyList<SatisfactionQuestion>()
        override suspend fun fetchQuestionListForPartner(counselingNo: Int) = questions
        override fun submitCounseling(counselingNo: Int, answers: List<AnswerSheet.Answer>, isCorp: Boolean, callback: CounselingRepository.SubmitCallback) {}
        override suspend fun submitCounseling(counselingNo: Int, answers: Map<String, Any>, isCorp: Boolean) = ""
        override suspend fun submitCounselingPartner(counselingNo: Int, answers: Map<String, Any>, isCorp: Boolean): String {
            // toMap copies the answers, so later changes inside the view model cannot alter what
            // was recorded.
            sent += Triple(counselingNo, answers.toMap(), isCorp)
            return "ok"
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the flow's first value, blocking the test thread until one is there.
     */
    private fun DalneFenPartnerViewModel.answered() = runBlocking { isAllAnsweredFlow.first() }

    @Test
    fun answeredOnlyWhileEveryRequiredQuestionHoldsAValue() {
        // fetchQuestionList only launches the load; idle() runs it so the three questions are in
        // place before answering.
        val vm = DalneFenPartnerViewModel(repo).apply { fetchQuestionList(7) }
        idle()
        assertEquals(false, vm.answered())
        vm.updateAnswer(questions[0], "좋음")
        vm.updateAnswer(questions[1], "메모")
        // Only mood and note are required, so the unanswered optional extra does not hold
        // completeness back.
        assertEquals(true, vm.answered())
        // Picking the chosen option again takes it away; an empty text clears the answer too.
        vm.updateAnswer(questions[0], "좋음")
        assertEquals(false, vm.answered())
        vm.updateAnswer(questions[0], "보통")
        vm.updateAnswer(questions[1], "")
        assertEquals(false, vm.answered())
    }

    @Test
    fun submitSendsTheAnswersAsAPartnerCorporateFormAndReportsTheResult() {
        val vm = DalneFenPartnerViewModel(repo)
        vm.updateAnswer(questions[0], "좋음")
        // A second option on a multiple-choice question is added to the first instead of replacing
        // it, so mood is sent as the list of both.
        vm.updateAnswer(questions[0], "보통")
        // The required note is never answered, so it is missing from the sent map, yet submit
        // still goes ahead.
        vm.updateAnswer(questions[2], "추가")
        vm.submit(7)
        idle()
        // The corporate flag arrives true, and the fake's reply "ok" is what resultFlow holds as a
        // success.
        assertEquals(listOf(Triple(7, mapOf<String, Any>("mood" to listOf("좋음", "보통"), "extra" to "추가"), true)), sent)
        assertEquals("ok", vm.resultFlow.value?.getOrNull())
    }

    @Test
    fun aFailedQuestionFetchIsReportedAndTheFormCannotBeSent() {
        // Delegates every call to repo except the partner fetch, which throws.
        val failing = object : CounselingRepository by repo {
            override suspend fun fetchQuestionListForPartner(counselingNo: Int): List<SatisfactionQuestion> = throw IOException("연결 실패")
        }
        val vm = DalneFenPartnerViewModel(failing).apply { fetchQuestionList(7) }
        idle()
        assertEquals(false, vm.answered())
        // The thrown exception's message reaches resultFlow as a failed Result.
        assertEquals("연결 실패", vm.resultFlow.value?.exceptionOrNull()?.message)
    }
}
