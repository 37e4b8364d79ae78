/*
 * Adapts the remote counseling source to the answer-module CounselingRepository interface by
 * forwarding every call to remote with the same arguments. Question lists and map-based
 * submissions are suspend calls that return the remote result directly, while list-based
 * submission reports back through a callback.
 */
package app.counseling7

import app.counseling.answer.AnswerSheet
import app.counseling.answer.CounselingRepository
import app.counseling7.CounselingRepository as CounselingRemoteDataSource
import counseling.survey.SatisfactionQuestion

class CounselingRepositoryImpl2(
    private val remote: CounselingRemoteDataSource
) : CounselingRepository {
    override suspend fun fetchQuestionListForClient(counselingNo: Int): List<SatisfactionQuestion> {
        return remote.fetchQuestionListForClient(counselingNo)
    }

    override suspend fun fetchQuestionListForPartner(counselingNo: Int): List<SatisfactionQuestion> {
        return remote.fetchQuestionListForPartner(counselingNo)
    }

    override fun submitCounseling(
        counselingNo: Int,
        answers: List<AnswerSheet.Answer>,
        isCorp: Boolean,
        callback: CounselingRepository.SubmitCallback
    ) {
        // Passes remote a new callback that relays each event unchanged to the caller's callback,
        // rather than the caller's object itself.
        remote.submit(counselingNo, answers, isCorp, object : CounselingRepository.SubmitCallback {
            override fun onDataNotAvail(message: String) {
                callback.onDataNotAvail(message)
            }

            override fun onSuccess(message: String) {
                callback.onSuccess(message)
            }
        })
    }

    override suspend fun submitCounselingPartner(
        counselingNo: Int,
        answers: Map<String, Any>,
        isCorp: Boolean
    ): String {
        // Differs from the map-based submitCounseling below only by the trailing true passed to
        // remote.submit.
        return remote.submit(counselingNo, answers, isCorp, true)
    }

    override suspend fun submitCounseling(
        counselingNo: Int,
        answers: Map<String, Any>,
        isCorp: Boolean
    ): String {
        return remote.submit(counselingNo, answers, isCorp)
    }
}
