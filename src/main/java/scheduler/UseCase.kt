package scheduler

/**
 * One step of the app's logic: run with its request values, it answers through its callback.
 */
abstract class UseCase<Q : UseCase.RequestValues, P : UseCase.ResponseValue> {

    lateinit var requestValues: Q
    lateinit var useCaseCallback: UseCaseCallback<P>

    fun run() {
        executeUseCase(requestValues)
    }

    abstract fun executeUseCase(requestValues: Q)

    interface RequestValues
    interface ResponseValue
    interface UseCaseRequestValues : RequestValues
    interface UseCaseResponseValue : ResponseValue

    interface UseCaseCallback<R> {
        fun onSuccess(response: R)
        fun onError(message: String = "")
    }
}
