/*
 * Loads the Sct record for a counseling number through SctDataSource's callback. It splits the
 * stored answer string into a list and derives a finish state before reporting to useCaseCallback;
 * a missing record reports onError.
 */
package app.sct.usecase

import scheduler.UseCase
import sct.SctDataSource
import sct2.SctDataModel
import sct2.SctEntity

class ReadSctUseCase(private val mRepository: SctDataSource) :
    UseCase<ReadSctUseCase.ReadSctRequest, ReadSctUseCase.ReadSctResponse>() {
    class ReadSctRequest(val counselingNo: kotlin.Int) :
        UseCase.UseCaseRequestValues

    class ReadSctResponse(val data: SctDataModel) :
        UseCase.UseCaseResponseValue

    override fun executeUseCase(requestValues: ReadSctRequest) {
        mRepository.readSct(requestValues.counselingNo, object : SctDataSource.ReadSctCallback {
            override fun onDataNotAvail() {
                useCaseCallback.onError()
            }

            override fun onSuccessToRead(sctData: SctEntity) {
                // todo 리포지토리 계층에서 처리하도록 변경
                val answers = sctData.answers.split("{$@#!}")
                // A set finishState wins; otherwise any non-empty answer means WRITING, and an
                // all-empty list, such as the [""] from an empty string, means NONE.
                val answerState =
                    if (sctData.finishState) SctDataModel.SctFinishState.SUBMITTED else if (answers.any { it.isNotEmpty() }) SctDataModel.SctFinishState.WRITING else SctDataModel.SctFinishState.NONE
                val model = SctDataModel(
                        answerList = answers,
                    finishState = answerState
                )
                useCaseCallback.onSuccess(ReadSctResponse(model))
            }
        })
    }
}
