/*
 * Exercises the repository pair against StandInServer in both styles it offers: suspend calls,
 * which await runs on a worker thread, and a callback call that is awaited by idling the looper.
 * The tests check the survey's question keys, required flags and types, the JSON that the check
 * and the survey post, and that a 400 answer makes the suspend call fail. The last test swaps the
 * survey route's answer and puts the held body back in finally, so other tests still see the
 * original.
 */
package app.counseling7

import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.SignedIn
import testsupport.idleUntil
import kotlin.concurrent.thread

/**
 * The counseling check and the EAP satisfaction survey: questions read, answers sent, through the
 * repository the screens get (CounselingRepositoryImpl2 over CounselingRepositoryImpl), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CounselingSurveyRepositoryTest {

    private val repository: CounselingRepository = CounselingRepositoryImpl2(CounselingRepositoryImpl())

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    /** Runs a call whose answer arrives on the main looper, idling the looper until it is there. */
    private fun <T> await(call: suspend () -> T): Result<T> {
        var outcome: Result<T>? = null
        // The call runs off the test thread because its answer comes on the main looper, which a
        // runBlocking on the test thread would keep from running. runCatching keeps a thrown error
        // as a failed Result instead of losing it on the worker thread.
        thread { outcome = runCatching { runBlocking { call() } } }
        idleUntil { outcome != null }
        return outcome!!
    }

    @Test
    fun theSurveysQuestionsComeWithTheirKeysTypesAndWhetherRequired() {
        val questions = await { repository.fetchQuestionListForClient(701) }.getOrThrow()

        // Order is kept: satisfaction comes first and is required, comment comes second and is
        // optional.
        assertEquals(listOf("satisfaction" to true, "comment" to false), questions.map { it.questionKey to it.isRequired })
        assertEquals("TEXT", questions[1].questionType.name)
    }

    @Test
    fun theCheckSendsItsAnswersInOrderAndPassesTheServersMessageOn() {
        var message: String? = null
        // false sends the counseling check; the answers are a number and a text, posted in this
        // order.
        repository.submitCounseling(701, listOf(AnswerSheet.Answer.NumberAnswer(4), AnswerSheet.Answer.TextAnswer("좋았어요")), false,
            object : CounselingRepository.SubmitCallback {
                override fun onSuccess(message: String) = setMessage("ok:$message")
                override fun onDataNotAvail(message: String) = setMessage("failed:$message")
                private fun setMessage(text: String) { message = text }
            })
        idleUntil { message != null }

        assertEquals("ok:상담 체크가 제출되었습니다.", message)
        val sent = StandInServer.store.posted("POST /user/review/?type=counselingCheck").last()
        // The answers go out as one JSON array in which each keeps its own type: 4 as a number and
        // the text as a string.
        assertEquals("[4,\"좋았어요\"]", sent.get("checkAnswers").toString())
    }

    @Test
    fun aCorporateSurveyGoesOutAsTheSatisfactionSurveyAndARefusalIsAnError() {
        val route = "POST /user/review/?type=counselingSatisfactionSurvey"
        // true sends the same call to the satisfaction survey route, with the map posted under
        // "answers".
        assertEquals("설문이 제출되었습니다. 감사합니다.", await { repository.submitCounseling(701, mapOf("satisfaction" to 5), true) }.getOrThrow())
        assertEquals(5, StandInServer.store.posted(route).last().getAsJsonObject("answers").get("satisfaction").asInt)

        // Keeps the route's current body so that finally can restore it.
        val held = StandInServer.store.answer("", route)!!.body
        StandInServer.store.put(route, JsonObject().apply { addProperty("message", "이미 제출된 설문입니다.") }, 400)
        try {
            // Only the failure is checked here, not its message.
            assert(await { repository.submitCounseling(701, mapOf("satisfaction" to 5), true) }.isFailure)
        } finally {
            StandInServer.store.put(route, held)
        }
    }
}
