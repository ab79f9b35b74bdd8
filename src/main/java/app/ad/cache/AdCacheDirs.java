/*
 * Resolves and creates the ad cache and log directories under the app's private storage, returning
 * each path with a trailing separator.
 */
package app.ad.cache;

import java.io.File;

import app.ad.AdManager;
import ad.util.AdLog;

public class AdCacheDirs {

    /**
     * 获取缓存文件夹路径
     *
     * @return 路径
     */
    public static String getAdCacheDir() {
        // Stays null if building the path throws, so callers can get null back; the mkdirs result
        // is not checked, so a path is returned even if the directory was not created.
        String adCachePath = null;
        try {
            adCachePath = AdManager.getInstance().getAppContext().getApplicationContext().getCacheDir().getPath() + File.separator + "adcache" + File.separator;
            File adCacheFile = new File(adCachePath);
            if (!adCacheFile.exists()) {
                adCacheFile.mkdirs();
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdCacheUtils-getCacheDir方法-Exception-", e);
        }
        return adCachePath;
    }

    /**
     * 获取Log缓存文件夹路径
     *
     * @return 路径
     */
    public static String getLogCacheDir() {
        String logCachePath = null;
        try {
            // Uses the files directory rather than the cache directory, so logs are outside the
            // area Android may clear when storage runs low.
            logCachePath = AdManager.getInstance().getAppContext().getApplicationContext().getFilesDir().getPath() + File.separator + "log" + File.separator;
            File logCacheFile = new File(logCachePath);
            if (!logCacheFile.exists()) {
                logCacheFile.mkdirs();
            }
        } catch (Exception e) {
            AdLog.logException("[AD_DATAHANDLING]_#BUILD#_AdCacheUtils-getLogCacheDir方法-Exception-", e);
        }


        return logCachePath;
    }
}
