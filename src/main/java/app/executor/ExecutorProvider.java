/*
 * Supplies an executor that runs tasks on the Android main thread by posting them to a Handler
 * bound to the main looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public class ExecutorProvider {

    private static final ExecutorProvider INSTANCE = createInstance();

    private static ExecutorProvider createInstance() {
        return new ExecutorProvider();
    }

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            handler.post(runnable);
        }
    }

    @Nullable
    public Executor getExecutor() {
        // Builds a new executor with its own Handler on every call. Tasks are always queued, never
        // run inline, even when posted from the main thread.
        return new MainThreadExecutor();
    }
}
