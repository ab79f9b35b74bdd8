/*
 * Holds the SDK's process-wide setup and is the entry point for building ad fetchers. init copies
 * the caller's settings into AdConfig once, starts logging and looks up the OAID; later calls such
 * as createAdFetch rely on that configuration. Most setters forward straight to AdConfig static
 * state. Cache removal and feedback marking run on new background threads against AdCacheManager,
 * so their effects can land after the call returns.
 */
package app.ad;

import android.content.Context;
import android.text.TextUtils;

import com.netease.ASMPrivacyUtil;
import com.netease.newad.AdLocation;
import com.netease.newad.bo.AdItem;
import com.netease.newad.tool.DeviceInfoUtil;

import java.util.Map;

import app.ad.cache.AdCacheManager;
import adconfig.AdConfig;
import adlistener.AdCallback;
import ad.util.AdLog;
import ad.util.StringUtils;
import ads.PermissionChecker;
import oaid.OaidCallback;
import oaid.OaidManager;

public class AdManager {
    /**
     * Created lazily by getInstance and then returned on every later call.
     */
    private static AdManager instance;
    private Context appContext;

    /**
     * Cleared by init once configuration starts, so every later init call does nothing. A null
     * context returns before it is cleared, which lets a later call retry.
     */
    private static boolean needInit = true;
    /**
     * Set by init or setChannel; empty until either runs.
     */
    private static String channel = "";

    private AdManager() {

    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getVersion() {
        return "15.16.0";
    }

    /**
     * The OAID is stored at once when it is already known. Otherwise it is requested
     * asynchronously and stored when the callback delivers it, so it can still be empty right
     * after init returns.
     */
    private void loadOaid(Context context) {
        OaidManager.init();
        String oaid = ASMPrivacyUtil.getOaid(context);

        if (TextUtils.isEmpty(oaid)) {
            OaidManager.init();
            ASMPrivacyUtil.requestOaid(context, new OaidCallback() {
                @Override
                public void onOaid(String oaid) {
                    AdConfig.setOaid(oaid);
                }
            });
        } else {
            AdConfig.setOaid(oaid);
        }
    }

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    public static void setLogMaxSize(long size) {
        try {
            AdConfig.setLogMaxSize(size);
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdManager-setLogMaxsize方法-Exception-", e);
        }

    }

    public AdFetch createAdFetch(Map<String, String> parameters, AdCallback callback) {
        return buildAdFetch(parameters, callback, false);
    }

    /**
     * Returns null when category or location is blank, or when anything throws, including a null
     * parameters map. A missing province or city becomes an empty string. For example,
     * {category=c, location=a,b} yields a fetcher for c at locations a and b with empty province
     * and city.
     */
    public AdFetch buildAdFetch(Map<String, String> parameters, AdCallback callback, boolean isDebugMode) {
        try {
            String category = parameters.get("category");
            String location = parameters.get("location");
            String province = parameters.get("province");
            String city = parameters.get("city");
            if (StringUtils.isBlank(category)) {
                AdLog.warn("[AD_DATAHANDLING]_#BUILD#_AdManager-getAdFetch方法-参数category为空！");
                return null;
            } else if (StringUtils.isBlank(location)) {
                AdLog.warn("[AD_DATAHANDLING]_#BUILD#_AdManager-getAdFetch方法-参数location为空！");
                return null;
            } else {
                if (province == null) {
                    province = "";
                }

                if (city == null) {
                    city = "";
                }

                AdFetch adFetch = new AdFetch(category, location, province, city, callback);
                return adFetch;
            }
        } catch (Exception ex) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdManager-getAdFetch方法-Exception-", ex);
            return null;
        }
    }

    public Context getAppContext() {
        return appContext;
    }

    public void init(final Context context, String version, final boolean isDebug, String urs,
                     String channel, String extraInfo, String productId, String productName,
                     int maxlogSize, String key, String customData, String appKey) {
        try {
            if (AdManager.needInit) {
                if (context == null) {
                    AdLog.warn("[AD_DATAHANDLING]_#BUILD#_AdManager-init方法-参数context为空！");
                    return;
                } else {
                    setContext(context);
                }
                // AdLog.start runs before the setters below, whose failures are reported through
                // AdLog.
                AdConfig.initialize(isDebug, context);
                AdLog.start();
                // Cleared here, after the context check, so an exception in any later step still
                // leaves init marked done and it is not retried.
                AdManager.needInit = false;
                AdConfig.setAppVersion(version);
                setUrs(urs);
                // This channel is the parameter, which shadows the static field; setChannel stores
                // it in the field.
                setChannel(channel);
                setExtraInfo(extraInfo);
                setConfig(productId, productName, maxlogSize, key);
                setCustomData(customData);
                AdConfig.setAppKey(appKey);
                // A failed permission check is only logged; initialization continues.
                if (!PermissionChecker.checkPermission(context)) {
                    AdLog.error("[AD_DATAHANDLING]_#BUILD#_AdManager-init方法-申请系统权限异常，请检查AndroidManifest.xml中的权限配置");
                }

                loadOaid(context);
            }
        } catch (Exception ex) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdManager-init方法-Exception-", ex);
        }
    }

    /**
     * Removal runs on a new thread, so the cache may still hold the entries when this returns.
     * locations is a comma-separated list, e.g. a,b removes category/a then category/b. A null
     * locations throws inside the thread and is only logged.
     */
    public void removeAdCache(final String category, final String locations) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] temp = locations.split(",");
                    if (temp.length > 0) {
                        for (String locationString : temp) {
                            AdLog.info("[AD_DATAHANDLING]_#CACHE#_AdManager-removeAdCache方法-Category = " + category + "-Location = " + locationString);
                            AdCacheManager.removeLocation(category, locationString);
                        }
                    }
                } catch (Exception e) {
                    AdLog.logException("[AD_DATAHANDLING]_#CACHE#_AdManager-removeAdCache方法-Exception-", e);
                }

            }
        });
        thread.start();
    }

    /**
     * Blank values are ignored, leaving any earlier value in AdConfig; a non-blank value is stored
     * as the app channel.
     */
    public void setExtraInfo(String extraInfo) {
        if (!StringUtils.isBlank(extraInfo)) {
            AdConfig.setAppChannel(extraInfo);
        }
    }

    /**
     * A null context is ignored, so an earlier one is kept.
     */
    public void setContext(Context context) {
        if (context != null) {
            this.appContext = context;
        }
    }

    public void setCustomData(String customData) {
        AdConfig.setClientId(customData);
    }

    /**
     * In debug mode, retries the OAID lookup when none has been stored yet, using the
     * context stored by init.
     */
    public void setDebug(boolean isDebugMode) {
        // The device-info switch follows the flag both on and off; the OAID retry happens only
        // when turning debug on.
        DeviceInfoUtil.setEnabled(isDebugMode);
        if (isDebugMode
                && TextUtils.isEmpty(AdConfig.getOaid())) {
            loadOaid(getAppContext());
        }
    }

    /**
     * On a new thread, reads the cached location for the item's category and location, sets the
     * feedback flag on its cached item and saves it back. Nothing is written when no cached entry
     * or item exists.
     */
    public void markFeedback(final AdItem item) {
        Thread tFeedbackMarked = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdLocation adLocation = AdCacheManager.readLocation(item.getCategory(), item.getLocation());
                    if (adLocation != null && adLocation.getAdItem() != null) {
                        AdLog.info("[AD_DATAHANDLING]_#CACHE#_AdManager-setFeedbackMarked方法-Category = " + item.getCategory() + "-Location = " + item.getLocation());
                        adLocation.getAdItem().setFeedbackMarked(true);
                        // Saved under the category and location read back from the cached location
                        // itself.
                        AdCacheManager.saveLocation(adLocation.getCategory(), adLocation.getLocation(), adLocation);
                    }
                } catch (Exception e) {
                    AdLog.logException("[AD_DATAHANDLING]_#CACHE#_AdManager-setFeedbackMarked方法-Exception-", e);
                }

            }
        });
        tFeedbackMarked.start();
    }

    public void setConfig(String productId, String productName, int maxlogSize, String key) {
        AdConfig.setProductInfo(productId, productName, maxlogSize, key);
    }

    public void setTrackingFlags(int trackingFlags) {
        // Written directly to the static field with no validation.
        AdConfig.trackingFlags = trackingFlags;
    }

    /**
     * Exceptions from AdConfig.setUrs are logged, not thrown.
     */
    public void setUrs(String session) {
        try {
            AdConfig.setUrs(session);
        } catch (Exception ex) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdManager-setURS方法-Exception-", ex);
        }

    }

    public void setVirtualId(String virtualId) {
        AdConfig.setVirtualId(virtualId);
    }

}
