/*
 * Collects device hardware, memory and storage facts for performance reporting. It reads Linux
 * proc and sysfs text files through readOutputFromFile or direct readers, asks the camera for its
 * supported sizes, asks ActivityManager for free RAM, and asks StatFs for the free and total bytes
 * of the data partition and external storage. Failures become sentinel values rather than
 * exceptions: -1 for numeric getters, an empty string for text read from files, and "error" from
 * the formatted *Str variants, which are built on the raw getters. The only state kept between
 * calls is the cached core count and the shared two-decimal formatter.
 */
package com.netease.mam.agent.framework.modules.performance.common;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class DeviceInfo {
    private static final String ERROR_STR = "error";
    private static final int ERROR = -1;
    /**
     * Shared by the three *RatioStr methods, which multiply a fraction by 100 before formatting,
     * so 0.25 becomes "25.00".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");
    public static final String PRT_CENT = "%";
    private static final long intervalTime = 30 * 24 * 60 * 60 * 1000L;
    private static long sTotalMemo = 0L;
    public static final String MEMORY_PATH = "/proc/meminfo";
    public static final String SCALING_AVAILABLE_GOVERNORS = "/sys/devices/system/cpu/cpu0/cpufreq/SCALING_AVAILABLE_GOVERNORS";
    public static final String SCALING_GOVERNOR = "/sys/devices/system/cpu/cpu0/cpufreq/SCALING_GOVERNOR";
    public static final String AVAILABLE_SCHEDULERS = "/sys/block/mmcblk0/queue/scheduler";
    public static final String AVAILABLE_SCHEDULERS_PATH = "/sys/block/mmcblk1/queue/scheduler";
    public static final String IOS_CHEDULER_MTD = "/sys/block/mtdblock0/queue/scheduler";
    public static final String CPU_INFO_MAX_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/CPU_INFO_MAX_FREQ";
    public static final String CPU_INFO_MIN_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/CPU_INFO_MIN_FREQ";
    public static final String DEFAULT_RECEIVE_WINDOW = "/proc/sys/net/core/rmem_default";
    public static final String DEFAULT_SEND_WINDOW = "/proc/sys/net/core/wmem_default";
    public static String gl_render = null;
    public static String gl_vender = null;
    public static String gl_version = null;
    /**
     * Stays -1 until getNumCores finds a positive count. After that the cached value is returned
     * without scanning the directory again.
     */
    public static int cores = -1;

    /**
     * Every member is static, so instances are never needed.
     */
    private DeviceInfo() {
    }

    /**
     * Strips tabs, carriage returns and line feeds but keeps spaces, so "a\tb c\n" becomes "ab c".
     * A null input yields an empty string.
     */
    private static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }

    /**
     * Opens the default camera and builds a JSON-style string such as
     * {"PictureSizes":["640x480"],"PreviewSizes":["320x240"]} with width before height. Any
     * exception returns an empty string. The finally block releases the camera whenever it was
     * opened, including after a failure.
     */
    private static String getAllCameraSize() {
        Camera backTemp = null;

        try {
            backTemp = Camera.open();
            Camera.Parameters parameters = backTemp.getParameters();
            List <Camera.Size> PreviewSize = parameters.getSupportedPreviewSizes();
            List <Camera.Size> PictureSizes = parameters.getSupportedPictureSizes();
            StringBuilder sb = new StringBuilder();
            sb.append("{\"PictureSizes\":[");

            Camera.Size pictureSize;
            // The loop's update clause appends a comma after every entry, so two sizes produce
            // "\"640x480\",\"1280x720\"," and the deleteCharAt below removes the trailing comma.
            for (Iterator pictureIterator = PictureSizes.iterator(); pictureIterator.hasNext(); sb.append(",")) {
                pictureSize = (Camera.Size) pictureIterator.next();
                sb.append("\"" + pictureSize.width + "x" + pictureSize.height + "\"");
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append("],");
            sb.append("\"PreviewSizes\":[");

            Camera.Size previewSize;
            for (Iterator previewIterator = PreviewSize.iterator(); previewIterator.hasNext(); sb.append(",")) {
                previewSize = (Camera.Size) previewIterator.next();
                sb.append("\"" + previewSize.width + "x" + previewSize.height + "\"");
            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append("]}");
            String result = sb.toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (backTemp != null) {
                backTemp.release();
            }

        }

        return "";
    }

    /**
     * Treats the last entry of each supported-size list as the maximum and formats it height
     * first, e.g. "1080x1920". It returns {picture, preview}. If opening the camera or reading the
     * picture list fails, it returns two empty strings.
     */
    private static String[] getMaxCamera() {
        Camera backTemp = null;

        try {
            backTemp = Camera.open();
            Camera.Parameters parameters = backTemp.getParameters();
            List <Camera.Size> PreviewSize = parameters.getSupportedPreviewSizes();
            List <Camera.Size> PictureSizes = parameters.getSupportedPictureSizes();
            int maxPictureHeight = PictureSizes.get(PictureSizes.size() - 1).height;
            int maxPictureWidth = PictureSizes.get(PictureSizes.size() - 1).width;

            // The inner try keeps the picture size when only the preview lookup fails; in that
            // case the preview slot becomes "0x0".
            try {
                int maxPreviewHeight = PreviewSize.get(PreviewSize.size() - 1).height;
                int maxPreviewWidth = PreviewSize.get(PreviewSize.size() - 1).width;
                String[] sizes = new String[]{maxPictureHeight + "x" + maxPictureWidth, maxPreviewHeight + "x" + maxPreviewWidth};
                return sizes;
            } catch (Exception e) {
                e.printStackTrace();
            }

            String[] pictureOnly = new String[]{maxPictureHeight + "x" + maxPictureWidth, "0x0"};
            return pictureOnly;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (backTemp != null) {
                // The preview is stopped before release. This runs on every path once the camera
                // was opened.
                backTemp.stopPreview();
                backTemp.release();
            }

        }

        return new String[]{"", ""};
    }

    /**
     * cpuinfo_max_freq holds cpu0's limit in kHz, and integer division by 1000 gives MHz, e.g.
     * "1800000" becomes "1800". A missing or unreadable file gives an empty string.
     */
    private static String getMaxCpuFreq() {
        String result = "";
        String cpuInfoMaxFreqStr = readOutputFromFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        if (cpuInfoMaxFreqStr.isEmpty()) {
            return result;
        } else {
            int cpuInfoMaxFreqInt = Integer.valueOf(cpuInfoMaxFreqStr).intValue();
            result = String.valueOf(cpuInfoMaxFreqInt / 1000);
            return result;
        }
    }

    /**
     * Same conversion for the lowest frequency, e.g. "300000" becomes "300". A missing or
     * unreadable file gives an empty string.
     */
    private static String getMinCpuFreq() {
        String result = "";
        String cpuInfoMinFreqStr = readOutputFromFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
        if (cpuInfoMinFreqStr.isEmpty()) {
            return result;
        } else {
            int cpuInfoMinFreqInt = Integer.valueOf(cpuInfoMinFreqStr).intValue();
            result = String.valueOf(cpuInfoMinFreqInt / 1000);
            return result;
        }
    }

    /**
     * Scans /proc/cpuinfo for a "model name" line, which stops the scan at once, or else keeps the
     * first "Hardware" line. It returns the trimmed text after that line's first colon. It returns
     * an empty string when neither line exists, the line has no colon, or reading fails. The
     * reader is closed on every path.
     */
    public static String getCpuModelName() {
        BufferedReader br = null;

        String model;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/cpuinfo"))), 1024);
            String line = null;
            model = null;

            // prefer the "model name" line, fall back to the first "Hardware" line
            while ((line = br.readLine()) != null) {
                if (line.startsWith("model name")) {
                    model = line;
                    break;
                }

                if (model == null && line.startsWith("Hardware")) {
                    model = line;
                }
            }

            if (model != null) {
                // 58 is the character code of ':', so "Hardware\t: Foo" gives "Foo".
                int pos = model.indexOf(58);
                if (pos != -1) {
                    String name = model.substring(pos + 1).trim();
                    return name;
                }
            }

            model = "";
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                    ;
                }
            }

        }

        model = "";
        return model;
    }

    /**
     * Counts entries whose whole name matches "cpu" plus digits, so cpu0 to cpu7 gives 8 while
     * cpufreq and cpuidle are ignored. It returns 0 if the directory is missing. A count of 0 is
     * not cached, because only positive values short-circuit.
     */
    public static int getNumCores() {
        if (cores > 0) {
            return cores;
        } else {
            String CPU_PATH = "/sys/devices/system/cpu/";
            File cpuPath = new File(CPU_PATH);
            if (cpuPath.exists() && cpuPath.isDirectory()) {
                cores = cpuPath.listFiles(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        return name.matches("cpu\\d+");
                    }
                }).length;
                return cores;
            } else {
                return 0;
            }
        }
    }

    /**
     * Tries mmcblk0, then mmcblk1, then mtdblock0, and reads the first scheduler file that exists.
     * It returns an empty string if none exists.
     */
    private static String getAvailableIOScheduler() {
        String tmp;
        String available = null;
        String path = "/sys/block/mmcblk0/queue/scheduler";
        File file = new File(path);
        if (!file.exists()) {
            path = "/sys/block/mmcblk1/queue/scheduler";
            file = new File(path);
            if (!file.exists()) {
                path = "/sys/block/mtdblock0/queue/scheduler";
                file = new File(path);
                if (!file.exists()) {
                    return "";
                }
            }
        }

        tmp = readOutputFromFile(path);
        // The file lists schedulers separated by spaces, e.g. "noop deadline [cfq]". If several
        // tokens contain '[', the last one wins.
        String[] parts = tmp.split(" ");
        int count = parts.length;

        // the active scheduler is the entry wrapped in brackets
        for (int i = 0; i < count; ++i) {
            String str = parts[i];
            if (str.contains("[")) {
                available = str;
            }
        }

        if (available != null) {
            // Drops the first and last characters, turning "[cfq]" into "cfq".
            return available.substring(1, available.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Checks mmcblk0 and then mmcblk1, and each hit overwrites the previous value. When both
     * devices exist, mmcblk1's read_ahead_kb is returned; when neither exists, an empty string is
     * returned.
     */
    private static String getReadAhead() {
        String raw = new String("");

        for (int i = 0; i < 2; ++i) {
            if ((new File("/sys/block/mmcblk" + i)).exists()) {
                raw = readOutputFromFile((new File("/sys/block/mmcblk" + i + "/queue/read_ahead_kb")).getAbsolutePath());
            }
        }

        return raw;
    }

    /**
     * Joins every line with no separator, so a multi-line file comes back as one run of text. A
     * missing or unreadable file returns an empty string. A read error returns whatever was
     * appended before the error.
     */
    private static String readOutputFromFile(String path) {
        File file = new File(path);
        StringBuffer sb = new StringBuffer(1024);
        if (!file.exists()) {
            return "";
        } else if (file.canRead()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file), 1024);

                String s;
                while ((s = reader.readLine()) != null) {
                    sb.append(s);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                        ;
                    }
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns ActivityManager's availMem in bytes; "activity" is the activity service name. It
     * returns -1 for a null context, a missing service, or any exception during the query.
     */
    public static long getFreeMemory(Context context) {
        long memUsage = -1L;
        if (context == null) {
            return -1L;
        } else {
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                if (activityManager == null) {
                    return -1L;
                }

                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                memUsage = memoryInfo.availMem;
            } catch (Exception ignored) {
                ;
            }

            return memUsage;
        }
    }

    public static String getFreeMemoryStr(Context context) {
        if (context == null) {
            return "error";
        } else {
            long memFree = getFreeMemory(context);
            // -1 from getFreeMemory becomes "error". Any other value is rendered by the platform
            // as a human-readable size such as "1.50 GB".
            return memFree > -1L ? Formatter.formatFileSize(context, memFree) : "error";
        }
    }

    /**
     * Returns free RAM as a fraction of the total read from /proc/meminfo; for example, 1 GiB free
     * of 4 GiB gives 0.25. A zero total returns -1 instead of dividing.
     */
    public static double getMemoryRatio(Context context) {
        if (context == null) {
            return -1.0D;
        } else {
            long totalMem = getTotalMemory();
            if (totalMem == 0L) {
                return -1.0D;
            } else {
                double ratio = 1.0D * getFreeMemory(context) / totalMem;
                return ratio;
            }
        }
    }

    public static String getMemoryRatioStr(Context context) {
        double ratio = getMemoryRatio(context);
        // Negative ratios are reported as "error", so 0.25 becomes "25.00%" while -1 becomes
        // "error".
        return ratio < 0.0D ? "error" : df.format(ratio * 100.0D) + "%";
    }

    /**
     * Returns total RAM in bytes, or -1 if the file is missing, empty or its first line does not
     * parse.
     */
    public static long getTotalMemory() {
        long ret = -1L;
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;

        try {
            fileReader = new FileReader("/proc/meminfo");
            bufferedReader = new BufferedReader(fileReader);
            // first line is MemTotal, given in kB
            String line = bufferedReader.readLine();
            // Removes every character other than digits, dots and commas. "MemTotal:  3857224 kB"
            // becomes 3857224, and multiplying by 1024 gives 3949797376 bytes.
            long mem = Long.parseLong(line.replaceAll("[^0-9.,]+", ""));
            ret = mem * 1024L;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed independently, so a failure closing one still attempts the
            // other.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    /**
     * "mounted" is the value of Environment.MEDIA_MOUNTED. Any exception is treated as not
     * mounted.
     */
    public static boolean isSDCardEnable() {
        try {
            return "mounted".equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the total bytes of the volume named by the EXTERNAL_STORAGE environment variable. It
     * returns -1 when storage is not mounted, the variable is unset or empty, or the StatFs size
     * query fails.
     */
    public static long getTotalSDCardSize() {
        long sdCardTotal = -1L;

        if (isSDCardEnable()) {
            String path = System.getenv("EXTERNAL_STORAGE");
            if (TextUtils.isEmpty(path)) {
                return -1L;
            }

            StatFs statFs = new StatFs(path);
            sdCardTotal = provideTotalCardSize(statFs);
        }

        return sdCardTotal;
    }

    /**
     * Same path lookup as getTotalSDCardSize but returns free bytes. It returns -1 under the same
     * conditions.
     */
    public static long getAvailableSDCardSize() {
        long sdCardAvailable = -1L;

        if (isSDCardEnable()) {
            String path = System.getenv("EXTERNAL_STORAGE");
            if (TextUtils.isEmpty(path)) {
                return -1L;
            }

            StatFs statFs = new StatFs(path);
            sdCardAvailable = provideAvailable(statFs);
        }

        return sdCardAvailable;
    }

    public static String getAvailableSDCardStr(Context context) {
        if (context == null) {
            return "error";
        } else {
            long memFree = getAvailableSDCardSize();
            // -1 means the size was unavailable and is reported as "error".
            return memFree > -1L ? Formatter.formatFileSize(context, memFree) : "error";
        }
    }

    public static double getSDCardStorageRatio(Context context) {
        if (context == null) {
            return -1.0D;
        } else {
            long total = getTotalSDCardSize();
            // A zero or negative total returns -1 before the division, so the ratio never divides
            // by zero.
            if (total <= 0L) {
                return -1.0D;
            } else {
                long available = getAvailableSDCardSize();
                // If the available query yields -1 while the total is positive, the ratio is
                // negative and getSDCardStorageRatioStr reports it as "error".
                return 1.0D * available / total;
            }
        }
    }

    public static String getSDCardStorageRatioStr(Context context) {
        double ratio = getSDCardStorageRatio(context);
        // Negative ratios are reported as "error"; for example, 0.5 becomes "50.00%".
        return ratio < 0.0D ? "error" : df.format(ratio * 100.0D) + "%";
    }

    /**
     * Free bytes on the data partition; any failure leaves -1.
     */
    public static long getAvailableInnerStorage() {
        long storageAvailable = -1L;

        try {
            File dataDir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDir.getPath());
            storageAvailable = provideAvailable(statFs);
        } catch (Exception ignored) {
            ;
        }

        return storageAvailable;
    }

    public static String getAvailableInternalMemoryStr(Context context) {
        if (context == null) {
            return "error";
        } else {
            long memFree = getAvailableInnerStorage();
            // A -1 result is reported as "error"; other byte counts are formatted as a readable
            // size.
            return memFree > -1L ? Formatter.formatFileSize(context, memFree) : "error";
        }
    }

    /**
     * Total bytes of the data partition; any failure leaves -1.
     */
    public static long getTotalInnerStorage() {
        long storageTotal = -1L;

        try {
            File dataDir = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataDir.getPath());
            storageTotal = provideTotalCardSize(statFs);
        } catch (Exception ignored) {
            ;
        }

        return storageTotal;
    }

    public static double getInnerStorageRatio() {
        long total = getTotalInnerStorage();
        // A zero total is replaced by -1, so a positive available count produces a negative ratio,
        // which getInnerStorageRatioStr reports as "error".
        total = total == 0L ? -1L : total;
        long available = getAvailableInnerStorage();
        return 1.0D * available / total;
    }

    public static String getInnerStorageRatioStr() {
        double ratio = getInnerStorageRatio();
        return ratio < 0.0D ? "error" : df.format(ratio * 100.0D) + "%";
    }

    /**
     * SDK_INT above JELLY_BEAN_MR1 means API 18 or later, where the long getters exist. The older
     * branch casts each int to long before multiplying, so 1,000,000 blocks of 4096 bytes gives
     * 4,096,000,000 rather than overflowing int. Any exception returns -1.
     */
    private static long provideAvailable(StatFs statFs) {
        long ret = -1L;

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ret = statFs.getAvailableBlocksLong();
                ret *= statFs.getBlockSizeLong();
            } else {
                ret = (long) statFs.getAvailableBlocks();
                ret *= (long) statFs.getBlockSize();
            }
        } catch (Exception ignored) {
            ;
        }

        return ret;
    }

    /**
     * Same version split as provideAvailable, using the total block count instead of the available
     * count. Any exception returns -1.
     */
    private static long provideTotalCardSize(StatFs statFs) {
        long ret = -1L;

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ret = statFs.getBlockCountLong();
                ret *= statFs.getBlockSizeLong();
            } else {
                ret = (long) statFs.getBlockCount();
                ret *= (long) statFs.getBlockSize();
            }
        } catch (Exception ignored) {
            ;
        }

        return ret;
    }
}
