/*
 * Base for use cases. A caller sets the request values and a callback, then run passes the values
 * to the subclass's executeUseCase. The subclass reports its result through the callback, which it
 * reads back with getUseCaseCallback. Both are plain fields, so the values set last are the ones
 * used.
 */
package scheduler;

/**
 * One step of the app's logic: run with its request values, it answers through its callback.
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    public Q getRequestValues() {
        return requestValues;
    }

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    /**
     * run passes only the request values. executeUseCase has to fetch the callback through
     * getUseCaseCallback.
     */
    public void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseRequestValues extends RequestValues {
    }

    public interface UseCaseResponseValue extends ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(String message);

        /**
         * Reports an error with an empty message, for callers that have no text to give.
         */
        default void onError() {
            onError("");
        }
    }
}
