package callback;

import com.netease.cm.core.failure.Failure;

/** Outcome of one call: its result, or the failure that stopped it. */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(Failure failure);
}
