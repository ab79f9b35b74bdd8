package task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads on which Tasks.callInBackground runs its callables.
 */
public class ExecutorProvider {
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static Executor getExecutor() {
		return EXECUTOR;
	}
}
