/*
 * Gathers and formats data about an ANR in the current process. filterANR admits at most one call
 * per ten seconds, polls ActivityManager for a not-responding entry belonging to this process, and
 * builds an ANREntity from the config, the device info, the error's messages and the main thread's
 * stack. Stack and system log text is flattened by turning each newline into '|'.
 */
package com.netease.mam.agent.framework.modules.performance.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.performance.common.DeviceInfo;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.SystemUtil;

import java.util.List;

public class ANRProcessor {
    private static final String EMPTY = "";
    private static final String REASON = "Reason: ";
    private static final int ERROR = -1;
    private static final int END = -1;
    private static final String MID_LINE = "|";
    private static final String NEXT_LINE = "\n";
    private static final String LEFT_BRACKET = "(";
    private static final long TIME_INTERVAL = 10 * 1000;
    private static final long SLEEP_TIME_INTERVAL = 10 * 1000;
    /**
     * Time of the last call that passed the throttle; it is shared by all callers and guarded by
     * the class lock.
     */
    private static long lastTime;
    // Maximum length of print stack
    private static final int MAX_SIZE = 15000;
    private static final String TOO_LONG_STACK = "\n[Stack is too long,has been truncated!]";
    // Upper limit of retries; if no ANR information is found, return empty
    private static final int FIND_COUNT = 20;

    public static void filterANR() {
        Context context = MamAgentUtil.getApplicationContext();
        if (context == null) {
            return;
        }

        // Only the check and update of lastTime are locked, so the long polling below runs outside
        // the lock. Example: after a call is accepted at 100000 ms, a call at 105000 ms is dropped
        // (5000 < 10000) and one at 110000 ms is accepted. The first call passes because lastTime
        // starts at 0.
        synchronized (ANRProcessor.class) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastTime < TIME_INTERVAL) {
                if (AgentLog.LOG.isLogEnabled()) {
                    AgentLog.LOG.log("should not process ANR too Fre in " + TIME_INTERVAL + "ms");
                }
                return;
            } else {
                lastTime = currentTime;
            }
        }

        ActivityManager.ProcessErrorStateInfo errorStateInfo = findANRError(context);
        if (errorStateInfo == null) {
            if (AgentLog.LOG.isLogEnabled()) {
                AgentLog.LOG.log("can't find errorStateInfo");
            }
            return;
        }

        if (errorStateInfo.pid == android.os.Process.myPid()) {
            report(context, errorStateInfo);
        }
    }

    private static void report(Context context, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        getReportEntity(context, MamAgentUtil.getConfig(), errorStateInfo);
    }


    private static ANREntity getReportEntity(Context context, AgentConfig config, ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        // Header for the system log: the process name, then CR, LF and a space, then the short and
        // long messages, each followed by a blank line. Only the \n characters are later turned
        // into '|', so the \r characters remain.
        String systemLog = errorStateInfo.processName + ":\r\n "
                + errorStateInfo.shortMsg + "\n\n" + errorStateInfo.longMsg + "\n\n";


        ANREntity anrEntity = new ANREntity();
        anrEntity.setUserTag(config.getProductUserId());
        anrEntity.setLaunchTime(config.getLaunchTime());
        anrEntity.setAnrTime(System.currentTimeMillis());
        anrEntity.setPackageName(MamAgentUtil.getApplicationContext().getPackageName());
        anrEntity.setPhoneMode(SystemUtil.getSystemModel());
        anrEntity.setSystemVersion(SystemUtil.getSystemVersion());
        anrEntity.setUserName(config.getUserName());
        anrEntity.setMemory(DeviceInfo.getFreeMemoryStr(context));
        anrEntity.setMemoryRatio(DeviceInfo.getMemoryRatioStr(context));
        anrEntity.setCpu(DeviceInfo.getCpuModelName());
        anrEntity.setChannel(config.getChannel());
        anrEntity.setStack(translationStr(provideSystemLog(errorStateInfo)));
        anrEntity.setSystemLog(translationStr(systemLog));
        anrEntity.setDisk(DeviceInfo.getAvailableInternalMemoryStr(context));
        anrEntity.setDiskRatio(DeviceInfo.getInnerStorageRatioStr());
        anrEntity.setSdCard(DeviceInfo.getAvailableSDCardStr(context));
        anrEntity.setSdCardRatio(DeviceInfo.getSDCardStorageRatioStr(context));

        return anrEntity;
    }


    /**
     * Returns null for null or empty input, which getLegalValue later writes as "". Otherwise each
     * \n becomes '|', so "a\nb\n" becomes "a|b|".
     */
    private static String translationStr(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            return value.replace(NEXT_LINE, MID_LINE);
        }

    }

    /**
     * Takes the text after "Reason: " in longMsg up to the next newline. It falls back to shortMsg
     * when longMsg is null, has no such marker or newline, or the reason is empty. It then cuts at
     * the first '(' and trims. Example: "Reason: Input dispatching timed out (Waiting)\n" yields
     * "Input dispatching timed out".
     */
    private static String getExceptionName(ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        String reason;
        if (errorStateInfo.longMsg == null) {
            reason = null;
        } else {
            String buffer = errorStateInfo.longMsg;
            int index = buffer.indexOf(REASON);
            if (index != ERROR) {
                // A reason on the last line with no trailing newline finds no end, so shortMsg is
                // used instead.
                int end = buffer.indexOf(NEXT_LINE, index + 1);
                if (end != ERROR) {
                    reason = buffer.substring(index + REASON.length(), end);
                } else {
                    reason = null;
                }
            } else {
                reason = null;
            }
        }

        if (EMPTY.equals(reason) || reason == null) {
            reason = errorStateInfo.shortMsg;
        }

        int index = reason.indexOf(LEFT_BRACKET);
        if (index != ERROR) {
            reason = reason.substring(0, index);
            reason = reason.trim();
        }

        return reason;
    }


    /**
     * Produces "reason|shortMsg\n" followed by the stack, so after translationStr the reason, the
     * message and each frame are all separated by '|'.
     */
    private static String provideSystemLog(ActivityManager.ProcessErrorStateInfo errorStateInfo) {
        return getExceptionName(errorStateInfo) + "|" + errorStateInfo.shortMsg + "\n" + getStackInfo();
    }

    /**
     * get stack information
     *
     * @return stack message
     */
    private static String getStackInfo() {
        // Reads the main thread's stack as it is now, which is after the polling in findANRError
        // has finished.
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        StringBuilder stack = new StringBuilder();
        if (stackTrace != null && stackTrace.length != 0) {
            for (StackTraceElement stackTraceElement : stackTrace) {
                // The length check runs before each append, so the text can exceed MAX_SIZE by one
                // frame plus the marker. At 14990 chars, a 40-char frame and its newline bring the
                // text to 15031, and the next iteration appends the marker and stops.
                if (stack.length() >= MAX_SIZE) {
                    stack.append(TOO_LONG_STACK);
                    break;
                } else {
                    stack.append(stackTraceElement.toString());
                    stack.append("\n");
                }
            }
        }
        return stack.toString();
    }

    /**
     * Looks for a process in the not-responding error state.
     * If found, return such information
     * Otherwise, it retries up to 20 more times, waiting 10s between tries
     *
     * @return error info
     */
    private static ActivityManager.ProcessErrorStateInfo findANRError(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }

        List<ActivityManager.ProcessErrorStateInfo> errorInfos;
        int findTime = 0;
        while (true) {
            // getProcessesInErrorState returns null when no process is in an error state. In that
            // case no sleep happens and the attempt counter advances at once.
            errorInfos = activityManager.getProcessesInErrorState();

            if (errorInfos != null) {
                for (ActivityManager.ProcessErrorStateInfo info : errorInfos) {
                    // Returns the first NOT_RESPONDING entry that belongs to this process.
                    if (info != null && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            && info.pid == android.os.Process.myPid()) {
                        return info;
                    }

                }

                try {
                    Thread.sleep(SLEEP_TIME_INTERVAL);
                } catch (InterruptedException e) {
                    // Stopped by ANRManager.stop: keep the flag so the watchdog loop ends.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }

            // findTime is checked before it is increased, so polling runs at most 21 times
            // (findTime 0 through 20) before null is returned.
            if (findTime >= FIND_COUNT) {
                break;
            }
            findTime += 1;
        }

        return null;
    }
}
