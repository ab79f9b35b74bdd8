/*
 * Callback handed only the result of a successful task.
 */
package task;

public interface OnSuccessListener<TResult> {
	void onSuccess(TResult result);
}
