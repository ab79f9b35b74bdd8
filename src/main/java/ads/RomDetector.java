/*
 * Identifies the device ROM family and version by reading Android system properties through the
 * getprop command, falling back to Build fields. checkRom fills the static romType and romVersion
 * on first use by either public getter, and later calls reuse them. Property reads are cached in
 * propCache.
 */
package ads;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RomDetector {
    private static String romType;
    private static String romVersion;

    /**
     * Holds only non-empty property values, so an absent property reruns getprop on every lookup.
     */
    private static Map<String, String> propCache = new ConcurrentHashMap<>();

    //是否是指定类型rom
    private static boolean checkRom(String type) {
        if (romType != null) {
            return romType.equals(type);
        }

        // Branch order decides the result: a device exposing several of these properties gets the
        // first match. Each failed test still assigns romVersion, which the next branch
        // overwrites.
        if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.miui.ui.version.name")))) {
            romType = "MIUI";
        } else if (isHarmonyOs()) {
            String emuiVersion = getSystemProperty("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion)) {
                romType = "HARMONY";
                romVersion = getHarmonyPlatformVersion();
            } else {
                romType = "HARMONY|EMUI";
                romVersion = getHarmonyPlatformVersion() + "|" + emuiVersion;
            }
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.build.version.emui")))) {
            romType = "EMUI";
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.build.version.opporom")))) {
            romType = "OPPO";
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.vivo.os.version")))) {
            romType = "VIVO";
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.smartisan.version")))) {
            romType = "SMARTISAN";
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty("ro.rom.version")))) {
            romType = "ONEPLUS";
        } else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME")) {
            romType = "FLYME";
        } else {
            romVersion = "unknown";
            // Unmatched devices report the upper-cased manufacturer as type and the literal
            // unknown as version.
            romType = Build.MANUFACTURER.toUpperCase();
        }

        return romType.equals(type);
    }

    private static String getHuaweiOsBrand() {
        try {
            Class BuildExClass = Class.forName("com.huawei.system.BuildEx");
            Method osBrand = BuildExClass.getMethod("getOsBrand");
            return (String) osBrand.invoke(BuildExClass);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取harmony的平台版本
    private static String getHarmonyPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version");
    }

    //获取rom的类型
    public static String getRomType() {
        if (romType == null) {
            // The empty type only triggers detection; the boolean result is discarded.
            checkRom("");
        }
        return romType;
    }

    //获取rom的版本信息
    public static String getRomVersion() {
        if (romVersion == null) {
            checkRom("");
        }
        return romVersion;
    }

    private static String getSystemProperty(String propName) {
        String line = propCache.get(propName);
        if (!TextUtils.isEmpty(line)) {
            return line;
        }
        BufferedReader input = null;
        Process p = null;
        try {
            // Spawns one getprop process per uncached name and reads only the first output line;
            // any exception yields null.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            return null;
        } finally {
            if (p != null) {
                p.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(line)) {
            propCache.put(propName, line);
        }

        return line;
    }

    /**
     * 判断是否是harmony os
     */
    public static boolean isHarmonyOs() {
        // Requires the brand read via reflection to equal HARMONY ignoring case and a non-empty
        // platform version property; if reflection fails the brand is empty and the result is
        // false.
        boolean isHarmonyOs = "HARMONY".compareToIgnoreCase(getHuaweiOsBrand()) == 0 && !TextUtils.isEmpty(getHarmonyPlatformVersion());
        return isHarmonyOs;
    }

}
