/*
 * Callback contract for running a task and reporting result, failure or cancellation.
 */
package app.listener;

public interface TaskCallback {
	public void run();
	
	public void onResult(String code, String message);
	
	public void onFailure(String message);
	
	public void onCancel();

}
