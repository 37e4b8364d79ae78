/*
 * Follows the same steps as SaveSctUseCase but calls submitSct and passes back only the result's
 * message; a missing result reports onError.
 */
package app.sct.usecase

import scheduler.UseCase
import sct.SctDataSource
import sct2.SctSubmitEntity

class SubmitSctUseCase(val mRepository: SctDataSource) :
    UseCase<SubmitSctUseCase.SubmitSctRequest, SubmitSctUseCase.SubmitSctResponse>() {
    class SubmitSctRequest(val counselingNo: Int, val answers: List<String>) :
        UseCase.UseCaseRequestValues

    class SubmitSctResponse(val message: String) :
        UseCase.UseCaseResponseValue

    override fun executeUseCase(requestValues: SubmitSctRequest) {
        val answerString = joinAnswers(requestValues.answers)
        mRepository.submitSct(requestValues.counselingNo, answerString, object : SctDataSource.SubmitSctCallback {
            override fun onDataNotAvail() {
                useCaseCallback.onError()
            }

            override fun onSuccessToSubmit(sctResult: SctSubmitEntity) {
                useCaseCallback.onSuccess(SubmitSctResponse(sctResult.message))
            }
        })
    }

    /**
     * Uses the same format as SaveSctUseCase's joiner, so ReadSctUseCase splits submitted and
     * saved answers alike. Each answer is followed by the delimiter, so [x] gives x{$@#!}.
     */
    private fun joinAnswers(answers: List<String>) : String {
        return StringBuilder().apply {
            for (i in answers) {
                append(i)
                append("{$@#!}")
            }
        }.toString()
    }
}
