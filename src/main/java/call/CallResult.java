package call;

import callback.RequestCallback;

/** A piece of work handed back by a submitter: run it with a callback, or cancel it. */
public interface CallResult<T> {
    void execute(RequestCallback<T> listener);

    void cancel();

    boolean isCancelled();
}
