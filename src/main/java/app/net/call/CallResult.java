package app.net.call;

import callback.RequestCallback;

/** One prepared request; enqueue runs it off the caller's thread and reports to the callback. */
public interface CallResult<T> {
    void enqueue(RequestCallback<T> callback);
}
