package delivery;

import android.os.Handler;
import android.os.Looper;

/** Runs posted results on the main thread. */
public class DeliveryExecutor {

    private static final DeliveryExecutor DEFAULT = new DeliveryExecutor(new Handler(Looper.getMainLooper()));

    private final Handler handler;

    public DeliveryExecutor(Handler handler) {
        this.handler = handler;
    }

    public static DeliveryExecutor getDefault() {
        return DEFAULT;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
