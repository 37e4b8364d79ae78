/*
 * Joins the answers into one delimited string and saves it through SctDataSource for a counseling
 * number. It reports the returned message, with the Boolean status mapped to Y or N;
 * onDataNotAvail becomes onError.
 */
package app.sct.usecase

import scheduler.UseCase
import sct.SctDataSource
import sct2.SctSaveStatusEntity

class SaveSctUseCase(val mRepository: SctDataSource) :
    UseCase<SaveSctUseCase.SaveSctRequest, SaveSctUseCase.SaveSctResponse>() {
    class SaveSctRequest(val counselingNo: Int, val answers: List<String>) :
        UseCase.UseCaseRequestValues

    class SaveSctResponse(val message: String, val saveStatus: String) :
        UseCase.UseCaseResponseValue

    override fun executeUseCase(requestValues: SaveSctRequest) {
        val answerString = joinAnswers(requestValues.answers)
        mRepository.saveSct(requestValues.counselingNo, answerString, object : SctDataSource.SaveSctCallback {
            override fun onDataNotAvail() {
                useCaseCallback.onError()
            }

            override fun onSuccessToSave(saveResult: SctSaveStatusEntity) {
                // todo 리포지토리 계층에서 처리하도록 변경
                val saveStatus = if (saveResult.status) "Y" else "N"
                useCaseCallback.onSuccess(SaveSctResponse(saveResult.message, saveStatus))
            }
        })
    }

    /**
     * Appends the delimiter after every answer, not between answers: [x, y] gives x{$@#!}y{$@#!},
     * and an empty list gives an empty string. An answer that contains the delimiter is split
     * apart when read back.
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
