/*
 * Runs an AbstractCall on a given Executor instead of on the caller's thread. Each enqueue submits
 * one task, which executes the call and reports to the callback from that executor's thread.
 */
package app.net.call;

import java.util.concurrent.Executor;

import app.failure.FailureFactory;
import callback.RequestCallback;

/** Runs a call on the executor and hands its result, or the failure, to the callback. */
public class ResultCall<T> implements CallResult<T> {
    private final Executor executor;
    private final AbstractCall<T> call;

    public ResultCall(Executor executor, AbstractCall<T> call) {
        this.executor = executor;
        this.call = call;
    }

    @Override
    public void enqueue(RequestCallback<T> callback) {
        executor.execute(() -> {
            T result;
            // Only the call is inside the try, so an exception thrown by onSuccess is never
            // reported a second time through onFailure.
            try {
                result = call.execute();
            } catch (Exception e) {
                // A null callback is accepted: the call still runs, and its result or failure is
                // dropped.
                if (callback != null) callback.onFailure(FailureFactory.fromThrowable(e));
                return;
            }
            if (callback != null) callback.onSuccess(result);
        });
    }
}
