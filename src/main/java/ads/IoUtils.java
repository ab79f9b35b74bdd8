package ads;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers of the ad caches. */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream, if any, and ignores a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
