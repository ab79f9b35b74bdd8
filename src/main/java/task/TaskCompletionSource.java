/*
 * Lets a producer settle a task by hand: consumers get it from getTask, and the producer completes
 * it with a result or an exception.
 */
package task;

import core.TaskImpl;

public class TaskCompletionSource<TResult> {
	/**
	 * getTask returns this same object, so every caller shares one task.
	 */
	private final TaskImpl<TResult> source = new TaskImpl<>();

	public EventTracker<TResult> getTask() {
		return source;
	}

	public void setException(Exception exception) {
		source.setException(exception);
	}

	public void setResult(TResult result) {
		source.setResult(result);
	}
}
