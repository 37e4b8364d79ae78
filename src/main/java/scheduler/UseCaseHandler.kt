package scheduler

/**
 * Runs use cases: hands each its request values and the caller's callback, then runs it.
 */
class UseCaseHandler private constructor() {

    fun <T : UseCase.RequestValues, R : UseCase.ResponseValue> execute(
        useCase: UseCase<T, R>,
        values: T,
        callback: UseCase.UseCaseCallback<R>
    ) {
        useCase.requestValues = values
        useCase.useCaseCallback = callback
        useCase.run()
    }

    companion object {
        private val instance = UseCaseHandler()

        @JvmStatic
        fun getInstance(): UseCaseHandler = instance
    }
}
