/*
 * Samples device-wide CPU tick counters from /proc/stat and this process's tick counters from
 * /proc/<pid>/stat, and reports usage percentages over the interval since the previous call. The
 * previous sample is kept in static fields, so the first call, or the first after reset(), only
 * stores a baseline and returns an empty string. Read or parse failures are logged and give null.
 */
package com.netease.mam.agent.framework.modules.performance.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

@Deprecated
public class CpuCollector {

    private static final String CPU_PATH = "/proc/stat";
    private static final String CPU_PID_PATH = "/proc/%d/stat";
    private static final int BUFFER_SIZE = 1000;

    private static final String TAG = "CpuCollector";

    @SuppressWarnings({"HardCodedStringLiteral", "UNUSED_ASSIGNMENT", "Duplicates"})
    public static String provideCpuInfo() {
        BufferedReader cpuReader = null;
        BufferedReader pidReader = null;
        String cpuInfo = null;
        String pidInfo = "";
        try {
            // Only the first line of each file is read: the aggregate "cpu" line and the single
            // process stat line.
            cpuReader = new BufferedReader(new InputStreamReader(new FileInputStream(CPU_PATH)), BUFFER_SIZE);
            String cpuLine = cpuReader.readLine();
            if (null == cpuLine) {
                // 防止NullPointerException
                cpuLine = pidInfo;
            }
            // The pid is looked up once and cached; reset() does not clear it.
            if(0 == mPid){
                mPid = android.os.Process.myPid();
            }
            pidReader = new BufferedReader(new InputStreamReader(new FileInputStream(String.format(CPU_PID_PATH, mPid))), BUFFER_SIZE);
            String pidLine = pidReader.readLine();
            if (null == pidLine) {
                // 防止NullPointerException
                pidLine = pidInfo;
            }
            // A NumberFormatException from parse() is caught by the Throwable handler below, so
            // the call returns null.
            cpuInfo = parse(cpuLine, pidLine);
        } catch (Throwable e) {
            Log.e(TAG, "doSample: ", e);
        } finally {
            try {
                if (null != cpuReader) {
                    cpuReader.close();
                }
                if (null != pidReader) {
                    pidReader.close();
                }
            } catch (IOException e) {
                Log.e(TAG, "doSample: ", e);
            }
        }
        return cpuInfo;
    }

    private static long mUserLast = 0;
    private static long mSystemLast = 0;
    private static long mIdleLast = 0;
    private static long mIoWaitLast = 0;
    private static long mTotalLast = 0;
    private static long mAppCpuTimeLast = 0;
    private static int mPid = 0;

    /**
     * Clears only the baseline sample, so the next provideCpuInfo() call returns an empty string.
     */
    public static void reset(){
        mUserLast = 0;
        mSystemLast = 0;
        mIdleLast = 0;
        mIoWaitLast = 0;
        mTotalLast = 0;
        mAppCpuTimeLast = 0;
    }

    private static String parse(String cpuInfo, String pidInfo) {
        // The aggregate line starts with "cpu" and two spaces, so splitting on one space leaves an
        // empty element at index 1, and user time sits at index 2.
        String[] cpuInfoArr = cpuInfo.split(" ");
        if(cpuInfoArr.length < 9){
            return null;
        }
        long user = Long.parseLong(cpuInfoArr[2]);
        long nice = Long.parseLong(cpuInfoArr[3]);
        long system = Long.parseLong(cpuInfoArr[4]);
        long idle = Long.parseLong(cpuInfoArr[5]);
        long ioWait = Long.parseLong(cpuInfoArr[6]);
        long total = user + nice + system + idle + ioWait
                + Long.parseLong(cpuInfoArr[7])
                + Long.parseLong(cpuInfoArr[8]);

        String[] pidInfoArr = pidInfo.split(" ");
        if(pidInfoArr.length < 17){
            return null;
        }
        long appCpuTime;
        // Sums four consecutive tick fields, indices 13 to 16, of the process stat line.
        appCpuTime = Long.parseLong(pidInfoArr[13])
                + Long.parseLong(pidInfoArr[14])
                + Long.parseLong(pidInfoArr[15])
                + Long.parseLong(pidInfoArr[16]);

        StringBuilder sb = new StringBuilder();
        // A zero total marks a missing baseline, and skipping the deltas also avoids dividing by a
        // zero total.
        if(0 == mTotalLast){
            // 初始值
        }else {
            long idleCpuTime = idle - mIdleLast;
            long totalCpuTime = total - mTotalLast;
            sb.append("cpu:");
            // Integer percent of non-idle ticks, e.g. 200 total and 150 idle ticks elapsed gives
            // (200 - 150) * 100 / 200 = 25.
            sb.append((totalCpuTime - idleCpuTime) * 100L / totalCpuTime);
            sb.append("% ");
            sb.append("app:");
            sb.append((appCpuTime - mAppCpuTimeLast) * 100L / totalCpuTime);
            sb.append("% ");
            sb.append("[");
            sb.append("user:");
            sb.append((user - mUserLast) * 100L / totalCpuTime);
            sb.append("% ");
            sb.append("system:");
            sb.append((system - mSystemLast) * 100L / totalCpuTime);
            sb.append("% ");
            sb.append("ioWait:");
            sb.append((ioWait - mIoWaitLast) * 100L / totalCpuTime);
            sb.append("% ]");
        }
        // The current values always become the baseline for the next call, including on the first
        // call.
        mUserLast = user;
        mSystemLast = system;
        mIdleLast = idle;
        mIoWaitLast = ioWait;
        mTotalLast = total;
        mAppCpuTimeLast = appCpuTime;

        return sb.toString();
    }
}
