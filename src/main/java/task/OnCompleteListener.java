/*
 * Callback handed the task once it completes.
 */
package task;

public interface OnCompleteListener<TResult> {
	void onComplete(EventTracker<TResult> task);
}
