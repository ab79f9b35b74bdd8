/*
 * Collects device, locale, network, operator and screen attributes for ad requests. Most getters
 * are gated by the static enabled switch, which setEnabled sets and NativeUtil also reads; while
 * it is false they return "", 0 or null. The application context is fetched from AdManager on each
 * call. The Android ID and the derived device ID persist in SharedPreferences through PrefsHelper.
 * Operator values live in an in-memory map for the life of the process. getDeviceId and
 * getHashedDeviceId build identifiers on top of getAndroidId.
 */
package com.netease.newad.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import app.ad.AdManager;
import adconfig.AdConfig;
import ad.util.AdLog;

import oaid.OaidManager;

import com.netease.ASMPrivacyUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfoUtil {
    /**
     * An OAID equal to one of these counts as absent in getDeviceId's fallback test.
     */
    private final static String[] INVALID_IDS = {"00000000-0000-0000-0000-000000000000", "00000000000000000000000000000000"};
    /**
     * Process-wide map filled only by putCache with non-empty operator values. Nothing here
     * removes entries, so cached values are returned until the process ends.
     */
    private static Map<String,Object>cache = new HashMap<>();
    /**
     * Package-private so NativeUtil can read the same switch. It stays false until
     * setEnabled(true) is called.
     */
    static boolean enabled = false;
    /**
     * Returns the SHA-1 digest as lowercase hex. BigInteger drops leading zeros, so a digest
     * starting with byte 0x0a yields "a..." and the result can be shorter than 40 characters. Both
     * checked exceptions are rethrown unchecked.
     */
    public static String hashSha1(String text) {
        if(!enabled){
            return "";
        }
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA");
            byte[] bytes = sha1.digest(text.getBytes("UTF-8"));
            return new BigInteger(1, bytes).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the stored value first and queries the secure setting only when none is stored. A
     * non-empty result is persisted, so later calls keep returning the first value seen. Any
     * exception yields "".
     */
    public static String getAndroidId(){
        if(!enabled){
            return "";
        }
        try {
            Context context = AdManager.getInstance().getAppContext().getApplicationContext();
            String r = PrefsHelper.getPref(context, "GALAXY_PRE_KEY_ANDROIDID", "");
            if (!TextUtils.isEmpty(r)) {
                return r;
            }
            r = ASMPrivacyUtil.getSecureStringSetting(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(r)) {
                PrefsHelper.setPref(context, "GALAXY_PRE_KEY_ANDROIDID", r);
            }
            return r;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public static int getCpuCount(){
        if(!enabled){
            return 0;
        }
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCountry() {
        if(!enabled){
            return "";
        }
        return Locale.getDefault().getCountry();
    }

    public static String getTimeZoneId(){
        if(!enabled){
            return "";
        }
        try {
            return TimeZone.getDefault().getID();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Collects version codes of two fixed packages, adding each key only when that package reports
     * a version. Returns null instead of an empty object when disabled or when neither version is
     * found, so callers must check for null.
     */
    public static JSONObject getExtraInfo(){
        if(!enabled){
            return null;
        }
        JSONObject json = new JSONObject();

        try {
            String huaweiAgVersion = getPackageVersion(AdManager.getInstance().getAppContext(), "com.huawei.appmarket");
            String hmsCoreVersion = getPackageVersion(AdManager.getInstance().getAppContext(), "com.huawei.hwid");

            if (!TextUtils.isEmpty(huaweiAgVersion)) {
                json.put("huawei_ag_version", huaweiAgVersion);
            }
            if (!TextUtils.isEmpty(hmsCoreVersion)) {
                json.put("hms_core_version", hmsCoreVersion);
            }

        } catch (Exception e) {
            AdLog.logException("getDeviceExtraInfo error ", e);
        }

        if(json.length() > 0){
            return json;
        }else{
            return null;
        }
    }

    public static String getPhoneModel(){
        return Build.MODEL;
    }

    /**
     * The stored ID is returned before the enabled check, so a saved ID comes back even while
     * collection is disabled. Otherwise an ID is built and stored. Because it persists, the branch
     * taken the first time fixes the ID for later runs.
     */
    public static String getDeviceId(){
        Context context = AdManager.getInstance().getAppContext().getApplicationContext();
        String r = PrefsHelper.getPref(context, "GALAXY_PRE_KEY_DEVICE_ID", "");
        if (!TextUtils.isEmpty(r)) {
            return r;
        }
        if(!enabled){
            return "";
        }
        String androidid = getAndroidId();
        OaidManager.init();
        String oaid = ASMPrivacyUtil.getOaid(context);
        // The random fallback is used only when the Android ID is empty and the OAID is empty or
        // listed in INVALID_IDS. Any other mix uses the combined form below.
        if (TextUtils.isEmpty(androidid) && (TextUtils.isEmpty(oaid) || Arrays.asList(INVALID_IDS).contains(oaid))) {
            long systemCurTime = System.currentTimeMillis();
            int contextHash = context.hashCode();
            String uuid = randomString(8);
            // Time, context hash and an 8-character random string keep fallback IDs from
            // colliding, giving a shape like 5000_42_aB3dE9xQ before brand and model are appended.
            String t = systemCurTime + "_" + contextHash + "_" + uuid;
            String deviceId = t +"_" + Build.BRAND + "_" + Build.MODEL;
            // Base64 without line breaks, then URL-encoded so '+', '/' and '=' become percent
            // escapes. getBytes and the one-argument encode use the platform default charset.
            r = URLEncoder.encode(Base64.encodeToString(deviceId.getBytes(), Base64.NO_WRAP));
        } else {
            // Only the first 12 OAID characters are kept. With Android ID abc and OAID
            // 1234567890abcdef, the string starts abc_1234567890ab_ and then brand and model
            // follow. A null OAID contributes an empty segment.
            String deviceId =androidid + "_" + (oaid == null ? "" : oaid.substring(0, Math.min(12, oaid.length()))) + "_" + Build.BRAND + "_" + Build.MODEL;
            r =URLEncoder.encode(Base64.encodeToString(deviceId.getBytes(), Base64.NO_WRAP));
        }
        if (!TextUtils.isEmpty(r)) {
            PrefsHelper.setPref(context, "GALAXY_PRE_KEY_DEVICE_ID", r);
        }
        return r;
    }

    private static Object getCachedValue(String key) {
        return cache.get(key);
    }

    public static String getLanguage() {
        if(!enabled){
            return "";
        }
        return Locale.getDefault().getLanguage();
    }

    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    public static String getModel(){
        return Build.MODEL;
    }

    /**
     * Returns "no network" when there is no active network and "wifi" for Wi-Fi. Cellular gives
     * the mobile subtype name (such as LTE), any other type gives "unknown", and a thrown
     * exception gives "network_error".
     */
    public static String getNetworkType(){
        if(!enabled){
            return "";
        }
        String networkType = "";
        try {
            Context context = AdManager.getInstance().getAppContext().getApplicationContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                networkType =  "no network";
            } else {
                networkType = "unknown";
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "wifi";
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkType = activeNetInfo.getSubtypeName();
                }
            }

        }  catch (Exception e) {
            AdLog.logException("getNetWorkType exception:" + e.getLocalizedMessage(), e);
            return "network_error";
        }
        return networkType;
    }

    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    /**
     * Takes the first three characters of the SIM operator string and caches them. An empty result
     * is not cached, so the lookup repeats on each call. A string shorter than three characters
     * makes substring throw, and the catch leaves the result as "".
     */
    public static String getOperatorMcc(){
        if(!enabled){
            return "";
        }
        String result = "";
        Object operatorMcc = getCachedValue("ad_device_info_operator_mcc");
        if (operatorMcc!= null && operatorMcc instanceof String) {
            result = (String) operatorMcc;
        } else {
            try {
                Context context = AdManager.getInstance().getAppContext().getApplicationContext();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imsi = ASMPrivacyUtil.getSimOperator2();
                if (!TextUtils.isEmpty(imsi)) {
                    result = imsi.substring(0, 3);
                    if (!TextUtils.isEmpty(result)) {
                        putCache("ad_device_info_operator_mcc", result);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Maps the SIM operator string by fixed prefixes to one of three short codes. An unmatched
     * prefix gives "", which is not cached, so the lookup repeats on later calls. Exceptions are
     * swallowed and also yield "".
     */
    public static String getOperatorName(){
        if(!enabled){
            return "";
        }
        String result = "";
        Object operatorName = getCachedValue("ad_device_info_operator_name");
        if (operatorName!= null && operatorName instanceof String) {
            result = (String) operatorName;
        } else {
            try {
                Context context = AdManager.getInstance().getAppContext().getApplicationContext();
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String imsi = ASMPrivacyUtil.getSimOperator2();
                if (!TextUtils.isEmpty(imsi)) {
                    if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                        result = "cm";
                    } else if (imsi.startsWith("46001")) {
                        result = "cu";
                    } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                        result = "ct";
                    }
                    if (!TextUtils.isEmpty(result))
                        putCache("ad_device_info_operator_name", result);
                }
            } catch (Exception ex) {}
        }
        return result;
    }

    /**
     * Tries the bluetooth_name secure setting first. If that is empty, it reads the
     * persist.sys.device_name property through reflection on the hidden SystemProperties class,
     * passing a null receiver because get is static. If reflection throws, the first lookup's
     * result is returned unchanged.
     */
    public static String getDeviceName() {
        if(!enabled){
            return "";
        }
        String name = ASMPrivacyUtil.getSecureStringSetting(AdManager.getInstance().getAppContext().getContentResolver(), "bluetooth_name");
        if (TextUtils.isEmpty(name)) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Object get = null;
                Method m = c.getDeclaredMethod("get", String.class);
                name =  (String) m.invoke(get, "persist.sys.device_name");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * Picks each character uniformly from the 62 letters and digits: nextInt(62) yields 0 to 61,
     * which matches the table's length.
     */
    private static String randomString(int lenth){
        String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random=new Random();
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<lenth;i++){
            int number=random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Returns "height:width" in pixels, e.g. 2400:1080 for a portrait 1080x2400 display, and
     * ignores the enabled switch. On Android 12 and above it uses the maximum window bounds of a
     * window context on the default display. Below that it uses the display's real metrics, which
     * include the system bars.
     */
    public static String getScreenSize(){
        if(isAndroid12OrAbove()){
            /*Android 12及以上通过窗口上下文的最大窗口尺寸获取*/
            Display display = AdManager.getInstance().getAppContext().getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
            if (display == null) {
                return "";
            }
            Context windowContext = AdManager.getInstance().getAppContext()
                    .createWindowContext(display, WindowManager.LayoutParams.TYPE_APPLICATION, null);
            WindowManager windowManager = windowContext.getSystemService(WindowManager.class);
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            int w_screen = bounds.width();
            int h_screen = bounds.height();
            AdLog.debug("getScreenHighAndWidth: w_screen=" + w_screen + " h_screen=" + h_screen);
            return h_screen + ":" + w_screen;
        }else{
            Context context = AdManager.getInstance().getAppContext();
            if(context == null){
                return "";
            }
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics realDm = new DisplayMetrics();
            defaultDisplay.getRealMetrics(realDm);
            int w_screen = realDm.widthPixels;
            int h_screen = realDm.heightPixels;
            return h_screen + ":" + w_screen;
        }
    }

    /**
     * Joins client ID, Android ID and model with no separator before hashing, so a change in any
     * part changes the hash.
     */
    public static String getHashedDeviceId() {
        if(!enabled){
            return "";
        }
        return hashSha1(AdConfig.getClientId() + getAndroidId() + getModel());
    }

    /**
     * Returns the version code as a string. It returns null when getPackageInfo throws, as it does
     * for a package that is not installed, and the failure is logged.
     */
    private static String getPackageVersion(Context context, String packageName) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            if (pi != null) {
                return String.valueOf(pi.versionCode);
            }
        } catch (Exception e) {
            AdLog.logException("getVersionCode fail", e);
        }
        return null;
    }

    private static boolean isAndroid12OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Switches collection for this class and NativeUtil together. Values already stored in
     * preferences or caches are kept, and getDeviceId still returns its stored ID.
     */
    public static void setEnabled(boolean enabled) {
        DeviceInfoUtil.enabled = enabled;
    }

    /**
     * Rejects empty keys and null values by returning false. An existing key is overwritten.
     */
    private static boolean putCache(String key, Object value){
        if (TextUtils.isEmpty(key) || value == null) {
            return false;
        } else {
            cache.put(key, value);
            return true;
        }
    }


}
