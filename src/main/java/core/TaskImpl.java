/*
 * Records a single outcome under the object's lock and passes it on to listeners. Before
 * completion, listeners are queued by kind. complete sets the flag and stores the result or
 * exception inside the lock, then calls the matching queue outside it and clears both queues.
 * After completion, a newly added listener is called at once on the adding thread if its kind
 * matches the outcome, and is otherwise dropped.
 */
package core;

import java.util.ArrayList;
import java.util.List;

import task.EventTracker;
import task.OnFailureListener;
import task.OnSuccessListener;

/**
 * A task completed from outside by setResult or setException. Listeners added before completion
 * are called when it completes, later ones at once.
 */
public class TaskImpl<TResult> extends EventTracker<TResult> {
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // Success means completed with no exception, so a null result still counts as success.
        return complete && exception == null;
    }

    @Override
    public synchronized TResult getResult() {
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public EventTracker<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        // The locked check above saw complete, which is never reset, so result and exception no
        // longer change.
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    @Override
    public EventTracker<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    public void setResult(TResult result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        // A null exception takes the success path, so the task succeeds with a null result.
        complete(null, exception);
    }

    private void complete(TResult result, Exception exception) {
        synchronized (this) {
            // A task completes only once. A second setResult or setException throws.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        // Listeners run on the completing thread outside the lock. Adds from this point see
        // complete and are called directly, so the queues are no longer changed by other threads.
        if (exception == null) {
            for (OnSuccessListener<TResult> listener : successListeners) {
                listener.onSuccess(result);
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(exception);
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
