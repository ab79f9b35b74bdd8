/*
 * Wraps another CallResult so its success or failure reaches the listener on the given executor;
 * cancel and isCancelled simply pass through to the wrapped call.
 */
package call;

import com.netease.cm.core.failure.Failure;

import java.util.concurrent.Executor;

import callback.RequestCallback;

/** Runs a call and hands its outcome to the callback on the given executor. */
public class ResultCall<T> implements CallResult<T> {
    private final Executor executor;
    private final CallResult<T> call;

    public ResultCall(Executor executor, CallResult<T> call) {
        this.executor = executor;
        this.call = call;
    }

    @Override
    public void execute(final RequestCallback<T> listener) {
        // A null listener is passed on as null, so the wrapped call runs with no delivery and the
        // executor is never used.
        call.execute(listener == null ? null : new RequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
                executor.execute(() -> listener.onSuccess(result));
            }

            @Override
            public void onFailure(Failure failure) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCancelled() {
        return call.isCancelled();
    }
}
