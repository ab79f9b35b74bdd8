/*
 * Writes error and info messages to the Android log, masking only the detail part passed to
 * logErrorDetail. Masking keeps symbols and replaces every second digit, ASCII letter or CJK
 * ideograph with an asterisk.
 */
package app.util.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class LogUtils {
    /**
     * Applied to one character at a time, so it matches a digit, an ASCII letter, the '|'
     * character or a character in the CJK ideograph range.
     */
    private static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    private static String maskSensitive(String in) {
        if (TextUtils.isEmpty(in))
            return in;

        final int len = in.length();
        if (1 == len) return String.valueOf('*');

        StringBuilder sb = new StringBuilder(len);
        char ch;
        // Counts only matching characters: "ab-cd" gives a kept, b masked, '-' kept without
        // counting, c kept, d masked, so "a*-c*".
        int idx = 1;
        for (int i = 0; i < len; ++i) {
            ch = in.charAt(i);
            if (maskPattern.matcher(String.valueOf(ch)).matches())
                if (idx++ % 2 == 0)
                    ch = '*';

            sb.append(ch);
        }

        return sb.toString();
    }


    private static String buildMessage(String head, String detail) {
        StringBuilder message = new StringBuilder(512);
        if (!TextUtils.isEmpty(head))
            message.append(head);

        if (!TextUtils.isEmpty(detail))
            message.append(maskSensitive(detail));

        return message.toString();
    }

    private static String formatMessage(String message, boolean isDynamic) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(message)) {
            // Both callers pass false, so logError and logInfo print the message unmasked.
            if (isDynamic)
                sb.append(maskSensitive(message));
            else
                sb.append(message);
        }

        return sb.toString();
    }


    /**
     * 写e日志
     *
     * @param tag 日志标识符
     * @param msg 日志内容
     */
    public static void logError(String tag, String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        Log.e(tag, formatMessage(msg, false));
    }

    /**
     * 写e日志，带详细的异常
     *
     * @param tag     日志标识符
     * @param headMsg 日志头部信息
     * @param detail  详细信息（脱敏后输出）
     */
    public static void logErrorDetail(String tag, String headMsg, String detail) {
        // Logs if either part is non-empty; the head is written as is and only the detail is
        // masked.
        if (TextUtils.isEmpty(headMsg) && TextUtils.isEmpty(detail))
            return;

        Log.e(tag, buildMessage(headMsg, detail));
    }


    /**
     * 写i日志
     *
     * @param tag 日志标识符
     * @param msg 日志内容
     */
    public static void logInfo(String tag, String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        Log.i(tag, formatMessage(msg, false));
    }
}
