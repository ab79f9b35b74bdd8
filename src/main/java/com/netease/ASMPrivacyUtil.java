/*
 * Guards reads of device identifiers (IMSI, device ID, android_id, SIM operator and name, MAC
 * addresses, OAID) and returns empty values until the user has agreed to the privacy policy. After
 * consent, each identifier is read from the system once per process and kept as a CacheEntity in
 * the shared map. The device ID and both MAC paths also store their value through SpUtil and read
 * it back before asking the system again. SSID, BSSID, build serial, package and process lists,
 * sensors and clipboard access only log and return empty or null results, and the settings helpers
 * send just the android_id name through the consent gate. Most methods are static synchronized, so
 * each cache's check-then-set runs under the class lock.
 */
package com.netease;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.base64.Base64Util;
import app.core.CoreHolder;

import oaid.OaidCallback;
import oaid.OaidManager;

import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.manager.privacy.PrivacyManager;
import com.netease.lottery.util.LogUtil;
import com.netease.lottery.util.SpUtil;

import java.io.Serializable;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ASMPrivacyUtil {

    private static final String TAG = "ASMPrivacy";

    /**
     * Settings name that the three settings helpers divert to the consent gate;
     * readAndroidIdSetting also uses it as the key to read.
     */
    private static final String ANDROID_ID = "android_id";

    /**
     * Default passed to SpUtil.getString so readFileCache can tell "nothing stored" from a stored
     * value; a stored value of exactly "-1" also reads as absent.
     */
    private static final String MPF_INVALID_VALUE = "-1";

    /**
     * Holds one entry per identifier under seven fixed keys, in memory only; the device-ID and
     * both MAC keys are also the SpUtil names. The initial capacity of 2 is only a sizing hint,
     * and the map grows as keys are added.
     */
    private static final Map<String, CacheEntity> cache = new ConcurrentHashMap<>(2);

  

    /**
     * No consent or permission check here; it is reached through getCachedSubscriberId after
     * consent. If the service lookup or getSubscriberId throws, for example without
     * READ_PHONE_STATE, the result stays "", and a null from the system is passed on unchanged.
     */
    @SuppressLint({"MissingPermission"})
    private static synchronized String querySubscriberId() {
        String imsi = "";
        try {
            TelephonyManager tm = (TelephonyManager) CoreHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            imsi = tm.getSubscriberId();
        } catch (Exception ignore) {
        }
        logInfo(TAG, "getSubscriberId return from system API");
        return imsi;
    }

    /**
     * Returns "" without touching Wi-Fi state, whether or not consent was given.
     */
    public static synchronized String getSsid() {
        logInfo(TAG, "getSSID 被调用");
        return emptyResult();
    }

    /**
     * Returns null without querying any sensor service, so callers must handle null rather than an
     * empty list.
     */
    public static List<Sensor> getSensorList(int type) {
        logInfo(TAG, "getSensorList 被调用");
        return null;
    }

    public static synchronized String getSimOperator2() {
        logInfo(TAG, "getSimOperator 被调用");
        String simOperator;
        // Nothing is cached while consent is missing, so the first call after consent triggers the
        // real system read.
        if(isPrivacyNotAgreed()) {
            logInfo(TAG, "getSimOperator return empty");
            simOperator = "";
        } else {
            simOperator = getCachedSimOperator();
        }
        emptyResult();
        return simOperator;
    }

    public static synchronized String getSimOperatorName2() {
        logInfo(TAG, "getSimOperatorName 被调用");
        String simOperator;
        if(isPrivacyNotAgreed()) {
            logInfo(TAG, "getSimOperatorName return empty");
            simOperator = "";
        } else {
            simOperator = getCachedSimOperatorName();
        }
        emptyResult();
        return simOperator;
    }

    /**
     * The entry is created with permission true, a field not consulted here. Once set, the value
     * is kept for the process lifetime, even when the first read produced "" after an exception.
     */
    private static synchronized String getCachedSimOperatorName(){
        CacheEntity cacheEntity = cache.get("key_sim_operator_name");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(true);
            cache.put("key_sim_operator_name", cacheEntity);
        }
        if (!CacheEntity.hasInvoked(cacheEntity)) {
            cacheEntity.setValue(querySystemSimOperatorName());
        }
        else
            logInfo(TAG, "getSimOperatorName from memory cache");
        return CacheEntity.peekValue(cacheEntity);
    }

    /**
     * Same pattern as getCachedSimOperatorName; isInvoked and hasInvoked read the same flag.
     */
    private static synchronized String getCachedSimOperator(){
        CacheEntity cacheEntity = cache.get("key_sim_operator");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(true);
            cache.put("key_sim_operator", cacheEntity);
        }
        if (!cacheEntity.isInvoked()) {
            cacheEntity.setValue(querySystemSimOperator());
        }
        else
            logInfo(TAG, "getSimOperator from memory cache");
        return CacheEntity.peekValue(cacheEntity);
    }

    // 这个方法会读取手机sim卡的IMSI码，而IMSI是能唯一识别用户SIM卡的信息，也属于隐私数据。
    public static synchronized String getSubscriberId2() {
        logInfo(TAG, "getSubscriberId 被调用");
        
        String subscriberId;
        // Consent is checked on every call rather than remembered, so agreeing takes effect at the
        // next call.
        if (isPrivacyNotAgreed()) {
            logInfo(TAG, "getSubscriberId return empty");
            subscriberId = "";
        } else {
            subscriberId = getCachedSubscriberId();
        }
        emptyResult();
        return subscriberId;
    }

    private static synchronized String getCachedSubscriberId() {
        // READ_PHONE_STATE is checked on every call so the cache can tell whether the stored value
        // was read with or without the permission.
        boolean hasPermission = CoreHolder.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        CacheEntity cacheEntity = cache.get("key_subscriberid");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(hasPermission);
            cache.put("key_subscriberid", cacheEntity);
        }

        // A cached value is reused unless permission is granted now but was missing at the last
        // read. Example: first read while denied stores "" with permission false; after the user
        // grants it, hasPermission is true and entry.permission is false, so the system is queried
        // again and permission becomes true. If permission is revoked after a good read, the old
        // value is still returned.
        if(CacheEntity.hasInvoked(cacheEntity) && (!hasPermission || cacheEntity.permission)) {
            logInfo(TAG, "getSubscriberId return from memory cached");
        } else {
            cacheEntity.permission = hasPermission;
            cacheEntity.setValue(querySubscriberId());
        }
        return CacheEntity.peekValue(cacheEntity);
    }

    /**
     * True if any bit of flag is set; with a multi-bit mask, a single overlapping bit is enough.
     */
    public static boolean hasFlag(Intent intent, int flag) {
        return (intent.getFlags() & flag) != 0;
    }

    /**
     * True only for the four listed channels while consent is missing; on any other channel it is
     * false, so the OAID methods read OAID there even before consent.
     */
    public static boolean isVirtualEnvironment() {
        boolean flag = (SwitchManager.isMiliaoChannel() || SwitchManager.isHuaweiOrHonorChannel()
                || SwitchManager.isSpecialChannel() || SwitchManager.isVivoChannel())
                && isPrivacyNotAgreed();
        logInfo(TAG,"银河SDK getVirtualId 被调用   flag = " + flag);
        return flag;
    }

    public static boolean isPrivacyNotAgreed() {
        return !PrivacyManager.instance.isPrivacyAgreed();
    }
    
    /**
     * 打印日志
     */
    private static void logInfo(String tag, String msg) {
        LogUtil.d(tag, msg);
    }

    /**
     * 返回空值结果
     */
    private static String emptyResult() {
        return "";
    }

    /**
     * 读取文件缓存
     */
    private static String readFileCache(String fileName) {
        // Converts the sentinel default back to null so callers can branch on "not stored".
        String fileCache = SpUtil.getString(fileName, MPF_INVALID_VALUE);
        if (MPF_INVALID_VALUE.equals(fileCache)) {
            return null;
        }
        return fileCache;
    }

    /**
     * 存储文件缓存
     */
    private static void saveFileCache(String fileName, String fileValue) {
        // Stores whatever it is given; callers decide whether empty values are worth persisting.
        SpUtil.putString(fileName, fileValue);
    }

    /**
     * Only logs; the clip is not placed on the clipboard.
     */
    public static void setPrimaryClip(ClipData clip) {
        logInfo(TAG,"剪切板setPrimaryClip 被调用");
    }

    public static void setClipText(CharSequence text) {
        // The text is checked but the result is dropped, so nothing reaches the clipboard.
        logInfo(TAG,"剪切板setText 被调用");
        TextUtils.isEmpty(text);
    }

    /**
     * The three settings helpers share one android_id cache entry, so the same value comes back
     * whichever namespace the caller asked for; every other name goes straight to Settings.Global.
     */
    public static String getGlobalStringSetting(ContentResolver resolver, String name) {
        if (ANDROID_ID.equals(name)) {
            logInfo(TAG,"settingsGlobalString 被调用");
            return getAndroidId(resolver);
        } else {
            return android.provider.Settings.Global.getString(resolver, name);
        }
    }

    /**
     * Same diversion as getGlobalStringSetting; other names read Settings.Secure directly.
     */
    public static String getSecureStringSetting(ContentResolver resolver, String name) {
        if (ANDROID_ID.equals(name)) {
            logInfo(TAG,"settingsSecureString 被调用");
            return getAndroidId(resolver);
        } else {
            return android.provider.Settings.Secure.getString(resolver, name);
        }
    }

    /**
     * Same diversion as getGlobalStringSetting; other names read Settings.System directly.
     */
    public static String getSystemStringSetting(ContentResolver resolver, String name) {
        if (ANDROID_ID.equals(name)) {
            logInfo(TAG,"settingsString 被调用");
            return getAndroidId(resolver);
        } else {
            return android.provider.Settings.System.getString(resolver, name);
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // on Android, so the flag is added in that case; the caller's Intent object is modified in
        // place.
        boolean isNoActivityAndHomeScreen = !(context instanceof Activity) && !hasFlag(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isNoActivityAndHomeScreen) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            logInfo(TAG,"startActivitySafely 被调用");
        }
        context.startActivity(intent);
    }

    public static void startActivitySafelyWithBundle(Context context, Intent intent, Bundle bundle) {
        // Same rule as startActivitySafely, with the options bundle passed to startActivity.
        boolean isNoActivityAndHomeScreen = !(context instanceof Activity) && !hasFlag(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isNoActivityAndHomeScreen) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            logInfo(TAG,"startActivitySafelyWithBundle 被调用");
        }
        context.startActivity(intent, bundle);
    }

    /**
     * Returns "" without reading the build serial.
     */
    public static String getBuildSerial() {
        logInfo(TAG,"buildSerial 被调用");
        String buildSerial = "";
        return buildSerial;
    }

    /**
     * Both branches build the same thing, so each call returns a new empty mutable list; flags is
     * ignored.
     */
    public static List<PackageInfo> getInstalledPackages(int flags) {
        logInfo(TAG,"getInstalledPackages return empty 被调用");
        return emptyResult() != null ?
                new ArrayList<PackageInfo>() : new ArrayList<PackageInfo>();
    }

    /**
     * Returns a new empty list on every call; no ActivityManager query is made.
     */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        logInfo(TAG,"getRunningAppProcesses return empty 被调用");
        return emptyResult() != null ?
                new ArrayList<ActivityManager.RunningAppProcessInfo>() :
                new ArrayList<ActivityManager.RunningAppProcessInfo>();
    }

    /**
     * Returns a new empty list on every call; maxNum is ignored.
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        logInfo(TAG,"getRunningTasks return empty 被调用");
        return emptyResult() != null ?
                new ArrayList<ActivityManager.RunningTaskInfo>() :
                new ArrayList<ActivityManager.RunningTaskInfo>();
    }

    private static synchronized String getAndroidId(ContentResolver resolver) {
        logInfo(TAG,"getAndroidID 被调用");
        String androidId;
        // Before consent the empty string is returned and the cache stays untouched.
        if (isPrivacyNotAgreed()) {
            logInfo(TAG, "getAndroidID return empty");
            androidId = "";
        } else {
            androidId = getCachedAndroidId(resolver);
        }
        emptyResult();
        return androidId;
    }

    /**
     * Uses setObj, not setValue, so the result comes from obj; a null setting is cached too,
     * because setObj marks the entry invoked.
     */
    private static synchronized String getCachedAndroidId(ContentResolver resolver){
        CacheEntity cacheEntity = cache.get("key_android_id");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(true);
            cache.put("key_android_id", cacheEntity);
        }
        if (!CacheEntity.hasInvoked(cacheEntity)) {
            cacheEntity.setObj(readAndroidIdSetting(resolver));
        } else
            logInfo(TAG, "getAndroidID return memory cache");
        return (String) cacheEntity.getObj();
    }
    private static synchronized String readAndroidIdSetting(ContentResolver resolver){
        // Reads the Settings.System namespace whichever helper was called.
        String readObj = android.provider.Settings.System.getString(resolver, ANDROID_ID);
        return readObj;
    }

    /**
     * Returns "" without reading Wi-Fi state.
     */
    public static synchronized String getBssid() {
        logInfo(TAG,"getBSSID 被调用");
        return emptyResult();
    }

    public static synchronized String getDeviceId2() {
        logInfo(TAG,"getDeviceId 被调用");
        String deviceId;
        // Same consent gate as getSubscriberId2; nothing is cached before consent.
        if (isPrivacyNotAgreed()) {
            logInfo(TAG, "getDeviceId return empty");
            deviceId = "";
        } else {
            deviceId = getCachedDeviceId();
        }
        emptyResult();
        return deviceId;
    }
    /**
     * Same permission-aware reuse rule as getCachedSubscriberId: re-read only when permission is
     * granted now but was missing at the last read.
     */
    @SuppressLint({"MissingPermission"})
    private static synchronized String  getCachedDeviceId(){
        boolean hasPermission = CoreHolder.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        CacheEntity cacheEntity = cache.get("key_getdeviceid_api");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(hasPermission);
            cache.put("key_getdeviceid_api", cacheEntity);
        }

        if(CacheEntity.hasInvoked(cacheEntity) && (!hasPermission || cacheEntity.permission)) {
            logInfo(TAG, "getDeviceId return from memory cache");
        } else {
            cacheEntity.permission = hasPermission;
            cacheEntity.setValue(querySystemDeviceId());
        }
        return CacheEntity.peekValue(cacheEntity);
    }
    /**
     * Checks the SpUtil copy first, and the system only when none is stored. Only a non-empty ID
     * is persisted, so a failed read without permission is retried on the next memory miss, while
     * a persisted ID is returned from then on even if permission changes.
     */
    @SuppressLint({"MissingPermission"})
    private static synchronized String querySystemDeviceId(){
        String deviceId = "";
        String readCacheObj = readFileCache("key_getdeviceid_api");
        if (readCacheObj == null) {
            try {
                TelephonyManager tm = (TelephonyManager) CoreHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (Exception ignore) {
            }
            if (!TextUtils.isEmpty(deviceId)) {
                saveFileCache("key_getdeviceid_api", deviceId);
            }
            logInfo(TAG, "getDeviceId return from system API");
        } else {
            deviceId = readCacheObj;
            logInfo(TAG, "getDeviceId return from file cache");
        }
        return deviceId;
    }
    public static synchronized byte[] getHardwareAddress(NetworkInterface networkInterface) {
        logInfo(TAG,"getHardwareAddress 被调用");
       byte[] hardwareAddress;

        // Before consent it returns a zero-length array, not null.
        if (isPrivacyNotAgreed()) {
            logInfo(TAG, "getHardwareAddress return empty");
            hardwareAddress = new byte[0];
        }else
            hardwareAddress = getCachedHardwareAddress(networkInterface);
        emptyResult();
       return hardwareAddress;
    }
    /**
     * One key serves every interface, so the bytes stored by the first call are returned for any
     * later argument. Example: a first call for wlan0 caches its address, and a later call for
     * eth0 gets the wlan0 bytes.
     */
    private static synchronized byte[]  getCachedHardwareAddress(NetworkInterface networkInterface){
        CacheEntity cacheEntity = cache.get("key_mac_from_network_interface");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(true);
            cache.put("key_mac_from_network_interface", cacheEntity);
        }

        if (!CacheEntity.hasInvoked(cacheEntity)) {
            cacheEntity.setObj(querySystemHardwareAddress(networkInterface));
        }
        else
            logInfo(TAG, "getHardwareAddress return memory cache");
        return (byte[]) cacheEntity.getObj();
    }
    /**
     * Bytes are stored as Base64 text and decoded back on a hit. A null address, from an interface
     * without one or a SocketException, is not persisted and is returned as null.
     */
    private static synchronized byte[]  querySystemHardwareAddress(NetworkInterface networkInterface){
        byte[] hardwareAddress = null;
        String hardwareAddressCache = readFileCache("key_mac_from_network_interface");
        if (hardwareAddressCache == null) {
            try {
                hardwareAddress = networkInterface.getHardwareAddress();
            } catch (SocketException ignore) {
            }
            if (hardwareAddress != null) {
                saveFileCache("key_mac_from_network_interface", new String(Base64Util.encode(hardwareAddress)));
            }
            logInfo(TAG, "getHardwareAddress return system API");
        } else {
            hardwareAddress = Base64Util.decode(hardwareAddressCache.getBytes());
            logInfo(TAG, "getHardwareAddress return from file cache");
        }
        return hardwareAddress;
    }
    public static synchronized String getMacAddress() {
        logInfo(TAG,"getMacAddress 被调用");
        String macAddress;
        // Same consent gate as getDeviceId2.
        if (isPrivacyNotAgreed()) {
            logInfo(TAG, "getMacAddress return empty");
           macAddress =  "";
        } else {
            macAddress  = getCachedWifiMacAddress();
        }
        emptyResult();
       return macAddress;
    }
    /**
     * Same lazy once-per-process pattern as getCachedSimOperator.
     */
    private static synchronized String getCachedWifiMacAddress(){
        CacheEntity cacheEntity = cache.get("key_mac_from_wifi_manager");
        if (cacheEntity == null) {
            cacheEntity = new CacheEntity(true);
            cache.put("key_mac_from_wifi_manager", cacheEntity);
        }
        if (!CacheEntity.hasInvoked(cacheEntity)) {
            cacheEntity.setValue(querySystemWifiMac());
        }
        else
            logInfo(TAG, "getMacAddress return from memory cache");
        return CacheEntity.peekValue(cacheEntity);
    }
    private static synchronized String querySystemWifiMac(){
        String macAddress = "";
        String macAddressCache = readFileCache("key_mac_from_wifi_manager");
        if(macAddressCache == null) {
            try {
                // WifiManager is taken from the application context rather than the context
                // CoreHolder returns.
                WifiManager mWifiManager = (WifiManager) CoreHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
                if (mWifiInfo != null) {
                    macAddress = mWifiInfo.getMacAddress();
                }
            } catch (Exception ignore) {
            }
            // Unlike the device-ID path, the result is saved even when empty, so an empty read is
            // served from the file cache on later memory misses.
            saveFileCache("key_mac_from_wifi_manager", macAddress);
            logInfo(TAG, "getMacAddress return from system API");
        }
        else {
            macAddress = macAddressCache;
            logInfo(TAG, "getMacAddress return from file cache");
        }
        return macAddress;
    }
    /**
     * Suppression depends on isVirtualEnvironment, that is on channel plus consent, not on consent
     * alone.
     */
    public static String getOaid(Context context) {
        logInfo(TAG,"getOAID 被调用");
        emptyResult();
        if (isVirtualEnvironment()) {
            return "";
        }
        return OaidManager.getInstance().getOaid(context);
    }

    /**
     * timeOutS is passed to OaidManager unchanged; suppression follows the same rule as getOaid.
     */
    public static String getOaidSync(Context context, long timeOutS) {
        logInfo(TAG,"getOAIDSync 被调用");
        emptyResult();
        if (isVirtualEnvironment()) {
            return "";
        }
        return OaidManager.getInstance().getOaidSync(context, timeOutS);
    }

    /**
     * receiver is ignored; the call behaves like getOaidSync.
     */
    public static String getOaidSyncWithReceiver(Object receiver,Context context, long timeOutS) {
        logInfo(TAG,"getOAIDSyncWithReceiver 被调用");
        return getOaidSync(context, timeOutS);
    }


    /**
     * When suppressed, the callback is never invoked, so callers must not wait on it.
     */
    public static void requestOaid(Context context, OaidCallback oaidCallback) {
        logInfo(TAG,"oaid OAIDManager.ins().getOaidFromApi 被调用");
        emptyResult();
        if (!isVirtualEnvironment()) {
            OaidManager.getInstance().getOaidFromApi(context, oaidCallback);
        }
    }

    /**
     * Returns null rather than reading the clipboard.
     */
    public static ClipData getPrimaryClip() {
        logInfo(TAG,"剪切板getPrimaryClip 被调用");
        return null;
    }

    /**
     * Returns null rather than reading the clipboard description.
     */
    public static ClipDescription getPrimaryClipDescription() {
        logInfo(TAG,"剪切板getPrimaryClipDescription 被调用");
        return null;
   }

    /**
     * Reached only through getCachedSimOperator after consent; any exception leaves "".
     */
    private static synchronized String querySystemSimOperator() {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) CoreHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            simOperator = tm.getSimOperator();
        } catch (Exception ignore) {
        }
        logInfo(TAG, "getSimOperator return from system API");
        return simOperator;
    }

    /**
     * Reached only through getCachedSimOperatorName after consent; any exception leaves "".
     */
    private static synchronized String querySystemSimOperatorName() {
        String simOperatorName = "";
        try {
            TelephonyManager tm = (TelephonyManager) CoreHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            simOperatorName = tm.getSimOperatorName();
        } catch (Exception ignore) {
        }
        logInfo(TAG, "getSimOperatorName return from system API");
        return simOperatorName;
    }

    //静态内部类 缓存策略
    public static class CacheEntity implements Serializable {

        /**
         * Becomes true on the first setValue or setObj and is never reset, so a cached result,
         * empty or null included, lasts for the process.
         */
        private boolean invoked = false;

        /**
         * Used by the String-valued identifiers.
         */
        private String value = "";

        /**
         * Used for android_id and for the hardware-address byte array.
         */
        private Object obj = null;

        /**
         * For the IMSI and device-ID entries, whether READ_PHONE_STATE was granted at the last
         * read; other entries get true and never read it.
         */
        public boolean permission;

        public CacheEntity(boolean permission) {
            this.permission = permission;
        }

        /**
         * Static form of isInvoked, used by most cache methods.
         */
        static boolean hasInvoked(CacheEntity cacheEntity){
            return cacheEntity.invoked;
        }

        /**
         * Static form of getValue; returns "" until setValue runs.
         */
        static String peekValue(CacheEntity cacheEntity){
            return cacheEntity.value;
        }

        public Object getObj() {
            return obj;
        }

        public String getValue() {
            return value;
        }

        public boolean isInvoked() {
            return invoked;
        }

        /**
         * Storing an object also marks the entry invoked, even when obj is null.
         */
        public void setObj(Object obj) {
            this.obj = obj;
            invoked = true;
        }

        /**
         * Storing a string also marks the entry invoked, even when value is empty.
         */
        public void setValue(String value) {
            this.value = value;
            invoked = true;
        }


    }
}
