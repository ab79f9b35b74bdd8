/*
 * Holds ad SDK settings in static fields and keeps some of them in a private SharedPreferences
 * file, written through saveConfig and read back through readConfig. initialize reloads urs, cache
 * and log paths, channel, store and cache strategy from that file. setUrs, setStore, setAppChannel
 * and setLogMaxSize write through to the file, while the other setters change memory only. When no
 * Context is passed, reads and writes use the AdManager application context instead. The getters
 * for cache path, log path and client id substitute defaults when the stored value is blank.
 */
package adconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ad.AdManager;
import ad.util.AdLog;
import ad.util.AesUtils;
import ad.util.StringUtils;
import app.ad.cache.AdCacheDirs;

import com.netease.newad.tool.DeviceInfoUtil;

public class AdConfig {
   
    /**
     * Blank until initialize runs; until then getCachePath substitutes the AdCacheDirs default on
     * each call.
     */
    private static String cachePath="";
    private static String logPath="";
    public static int trackingFlags;
    public static String platform="android";
    /**
     * Holds the AES-encrypted form, not the plain value; an empty string means no urs is set.
     */
    private static String urs="";
    private static String virtualId="";
    private static String clientId="";
    private static String productId="";
    private static String productKey="";
    private static int productType;
    private static String productName="";
    private static String appChannel="";
    private static String sdkVersion="";
    /**
     * Unlike the other string fields this has no initial value, so getAppVersion returns null
     * until setAppVersion is called.
     */
    private static String appVersion;
    private static String appKey="";
    private static String oaid="";
    private static String store="";
    private static String deviceId="";
    /**
     * Kept when preferences hold no non-empty cache_strategy value during initialize.
     */
    private static String cacheStrategy="1";
    private static boolean logEnabled=true;
    private static boolean enabled=true;
    /**
     * Set from initialize's argument, whatever the preference reads returned.
     */
    private static boolean initialized;
    private static String region="";
    private static final String TAG = "u5.a";


    /**
     * The urs is kept encrypted both in memory and in preferences, and getUrs decrypts it. A blank
     * input clears it and saves an empty value.
     */
    public static void setUrs(String urls) {
        try {
            if(StringUtils.isBlank(urls)){
                urs="";
            }else{
                urs = AesUtils.encrypt(urls);
            }
            // The encrypted value is saved, so a blank input overwrites any stored urs with an
            // empty string rather than removing the key.
            saveConfig(null, "ad_loginURS", urs);
        } catch (Exception e) {
            // Only encryption can throw here, since saveConfig catches its own errors; in that
            // case urs keeps its previous value and nothing is saved.
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-setURS方法-Exception-", e);
        }
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    /**
     * Returns false for a null key or value, when no context is available, or on an exception;
     * apply() writes asynchronously, so true means the edit was queued rather than written to
     * disk.
     */
    public static boolean saveConfig(Context context, String key, String value) {
        if (key != null && value != null) {
            try {
                if (context == null) {
                    // Any exception from this fallback lookup is caught below and turns into a
                    // false result.
                    context = AdManager.getInstance().getAppContext().getApplicationContext();
                }

                if (context != null) {
                    SharedPreferences.Editor edit = context.getSharedPreferences("ntesepaddata", Context.MODE_PRIVATE).edit();
                    edit.putString(key, value);
                    edit.apply();
                    return true;
                }
            } catch (Exception e) {
                AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-setConfig方法-Exception-", e);
                return false;
            }
        }

        return false;
    }

    public static void setClientId(String clientId) {
        AdConfig.clientId = clientId;
    }

    public static void setProductInfo(String id, String key, int type, String name) {
        productId = id;
        productKey = key;
        productType = type;
        productName = name;
    }

    public static void setLogMaxSize(long maxSize) {
        AdLog.setMaxFileSize(maxSize);
        // Stored as decimal text, for example 2097152 becomes "2097152", which getLogMaxSize
        // parses back.
        saveConfig(null, "LOG_MAXSIZE", maxSize + "");
    }

    public static void setVirtualId(String virtualId) {
        AdConfig.virtualId = virtualId;
    }

    public static void setOaid(String oaid) {
        AdConfig.oaid = oaid;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * A blank path falls back to the AdCacheDirs ad cache directory on every call.
     */
    public static String getCachePath() {
        return StringUtils.isBlank(cachePath) ? AdCacheDirs.getAdCacheDir() : cachePath;
    }

    public static String getCacheStrategy() {
        return cacheStrategy;
    }

    public static String getAppChannel() {
        return appChannel;
    }

    public static String getProductName() {
        return productName;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static String getClientId() {
        // A blank client id falls back to DeviceInfoUtil's device id, looked up again on every
        // call rather than stored.
        return StringUtils.isBlank(clientId) ? DeviceInfoUtil.getDeviceId() : clientId;
    }

    public static String getProductVersion() {
        // Returns the key passed to setProductInfo.
        return productKey;
    }

    public static int getProductType() {
        return productType;
    }

    public static String getLogPath() {
        // Same fallback rule as getCachePath, using the log cache directory.
        return StringUtils.isBlank(logPath) ? AdCacheDirs.getLogCacheDir() : logPath;
    }

    public static long getLogMaxSize() {
        // Returned when nothing is stored or parsing fails; for example, a stored "abc" makes
        // parseLong throw, the error is logged and 1048576 is returned.
        long log_maxsize_default = 1048576;
        try {
            String value = readConfigOrDefault(null, "LOG_MAXSIZE", "");
            if (!StringUtils.isBlank(value)) {
                log_maxsize_default = Long.parseLong(value);
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-getLogMaxsize方法-Exception-", e);
        }
        return log_maxsize_default;
    }

    public static String getProductId() {
        return productId;
    }

    public static String getOaid() {
        return oaid;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getStore() {
        return store;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStore(String value) {
        store = value;
        // A null value is kept in memory but not saved, because saveConfig rejects null values.
        saveConfig(null, "store", value);
    }
    public static String getUrs() {
        // Decrypts on every call; the plain value is never stored in a field.
        return StringUtils.isBlank(urs) ? "" : AesUtils.decrypt(urs);
    }

    public static String getRegion() {
        return region;
    }

    public static String getVirtualId() {
        return virtualId;
    }

    /**
     * Stored values replace in-memory ones only when non-empty. urs, appChannel, store and
     * cacheStrategy keep their current value as the fallback. cachePath and logPath fall back to
     * AdCacheDirs defaults.
     */
    public static void initialize(boolean init, Context context) {
        initialized = init;
        // The stored urs is already encrypted, so it is assigned without re-encrypting.
        urs = readConfigOrDefault(context, "ad_loginURS", urs);
        // The paths fall back to AdCacheDirs directories rather than the current field, so after
        // initialize both hold a concrete directory even with no saved value.
        cachePath = readConfigOrDefault(context, "ad_cache_path", AdCacheDirs.getAdCacheDir());
        logPath = readConfigOrDefault(context, "ad_log_path", AdCacheDirs.getLogCacheDir());
        appChannel = readConfigOrDefault(context, "ad_appChannel", appChannel);
        store = readConfigOrDefault(context, "store", store);
        cacheStrategy = readConfigOrDefault(context, "cache_strategy", cacheStrategy);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns "" for an empty or null key, a missing preference, an unavailable context or an
     * exception, so callers cannot tell an absent value from a failure.
     */
    public static String readConfig(Context context, String keys) {
        if (TextUtils.isEmpty(keys)) {
            return "";
        } else {
            try {
                if (context == null) {
                    context = AdManager.getInstance().getAppContext().getApplicationContext();
                }

                if (context != null) {
                    return context.getSharedPreferences("ntesepaddata", Context.MODE_PRIVATE).getString(keys, "");
                }
            } catch (Exception e) {
                AdLog.logException("[AD_DATAHANDLING]_#BUILD#_" + TAG + "-readConfig方法-Exception-", e);
            }

            return "";
        }
    }

    public static String readConfigOrDefault(Context context, String keys, String defaultValue) {
        String value = readConfig(context, keys);
        return value != null && value.length() > 0 ? value : defaultValue;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static void setAppChannel(String channel) {
        appChannel = channel;
        // Saved so that the next initialize restores the channel.
        saveConfig(null, "ad_appChannel", channel);
    }
    
}
