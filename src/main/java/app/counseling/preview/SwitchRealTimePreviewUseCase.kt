/*
 * Toggles real-time preview. executeUseCase picks the on or off repository call from isOnOff and
 * passes itself as the callback. Success then becomes an empty ResponseValue on the use-case
 * callback, and failure becomes onError.
 */
package app.counseling.preview

import app.counseling.preview.RealTimePreviewRepository.RealTimePreviewCallback
import scheduler.UseCase
import scheduler.UseCase.UseCaseRequestValues
import scheduler.UseCase.UseCaseResponseValue

class SwitchRealTimePreviewUseCase(mRepo: RealTimePreviewRepository) :
        UseCase<SwitchRealTimePreviewUseCase.RequestValues, SwitchRealTimePreviewUseCase.ResponseValue>(),
        RealTimePreviewCallback {

    private val repository = mRepo

    override fun executeUseCase(requestValues: RequestValues) {
        requestValues.run {
            // clientId is passed as the repository's userId argument.
            if (isOnOff) repository.setOnRealTimePreview(clientId, status, counselingNo, this@SwitchRealTimePreviewUseCase)
            else repository.setOffRealTimePreview(clientId, status, counselingNo, this@SwitchRealTimePreviewUseCase)
        }
    }

    override fun onSuccessToSwitch() {
        useCaseCallback.onSuccess(ResponseValue())
    }

    override fun onFailToSwitch() {
        useCaseCallback.onError()
    }

    class RequestValues(val clientId: String, val status: String, val counselingNo: String, val isOnOff: Boolean) :
            UseCaseRequestValues

    class ResponseValue : UseCaseResponseValue
}
