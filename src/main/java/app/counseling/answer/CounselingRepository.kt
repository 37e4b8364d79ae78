/*
 * Declares the counseling data operations. Satisfaction questions load for the client or the
 * partner by counseling number. Answers are submitted either as a typed answer list reported
 * through SubmitCallback or, in the suspend variants, as a key-value map that returns a String.
 */
package app.counseling.answer

import counseling.survey.SatisfactionQuestion

interface CounselingRepository {

    interface SubmitCallback {
        fun onSuccess(message: String)
        fun onDataNotAvail(message: String)
    }

    suspend fun fetchQuestionListForClient(counselingNo: Int): List<SatisfactionQuestion>

    suspend fun fetchQuestionListForPartner(counselingNo: Int): List<SatisfactionQuestion>

    fun submitCounseling(
        counselingNo: Int,
        answers: List<AnswerSheet.Answer>,
        isCorp: Boolean,
        callback: SubmitCallback,
    )

    suspend fun submitCounseling(
        counselingNo: Int,
        answers: Map<String, Any>,
        isCorp: Boolean,
    ): String

    suspend fun submitCounselingPartner(
        counselingNo: Int,
        answers: Map<String, Any>,
        isCorp: Boolean,
    ): String
}
