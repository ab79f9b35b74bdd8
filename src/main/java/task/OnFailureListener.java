/*
 * Callback that receives the exception an EventTracker failed with.
 */
package task;

public interface OnFailureListener {
	void onFailure(Exception exception);
}
