/*
 * Logs error text with a stack frame appended and splits long messages into chunks for logcat.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    public static boolean logEnabled = true;
    public static boolean traceEnabled = true;
    public static String exceptionTag = "JDPAY_EXCEPTION";

    private static StackTraceElement getCallerElement(int index) {
        Thread.currentThread().getStackTrace();
        return Thread.currentThread().getStackTrace()[index];
    }

    private static String appendCaller(String data) {
        if (traceEnabled) {
            // Index 5 is counted from the getStackTrace call inside getCallerElement, so adding or
            // removing a wrapper call shifts which frame is reported.
            return data + " " + "[" + getCallerElement(5) + "]";
        } else {
            return data;
        }
    }

    /**
     * With length 3000 and a 7000-character message: logs 0-3000, recurses on the remaining 4000,
     * which logs 3000 more and then the last 1000.
     */
    public static void logChunked(String message, int length) {
        if (message.length() > length) {
            Log.i("响应信息", "" + message.substring(0, length));
            if (message.length() - length > length) {
                logChunked(message.substring(length, message.length()), length);
            } else {
                Log.i("响应信息", "" + message.substring(length, message.length()));
            }
        } else {
            Log.i("响应信息", "" + message);
        }
    }

    public static void logError(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, appendCaller(msg));
        }
        // Chunked info output happens even when logEnabled is false.
        String message = appendCaller(msg);
        logChunked(message, 3000);

    }
}
