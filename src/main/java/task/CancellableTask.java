/*
 * Callback handed the finished task that can also be told to cancel.
 */
package task;

public interface CancellableTask<TResult> {

	void onComplete(EventTracker<TResult> task);

	void cancel();
}
