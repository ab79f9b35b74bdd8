/*
 * Routes ad location reads, writes and removals to one lazily built cache whose storage format is
 * picked from config. Keys are MD5 digests of the ad version joined with the location id, and each
 * format keeps its files in its own directory next to the base cache path.
 */
package app.ad.cache;

import android.text.TextUtils;

import com.netease.newad.AdLocation;

import java.io.File;

import adconfig.AdConfig;
import ad.util.StringUtils;

public class AdCacheManager {
    static final String TAG = "s5.a";

    private static AdCache<AdLocation> cache;

    private static AdCache<AdLocation> createCache() {
        // "1" selects JSON files and "2" Java serialization; null or any other value falls back to
        // JSON.
        String strategy = AdConfig.getCacheStrategy();
        if ("1".equals(strategy)) {
            return new JsonFileCache();
        } else if ("2".equals(strategy)) {
            return new ObjectFileCache();
        }
        return new JsonFileCache();
    }

    private static File cacheDir() {
        String path = AdConfig.getCachePath();
        if (StringUtils.isBlank(path)) {
            path = AdCacheDirs.getAdCacheDir();
        }
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();

        return file;
    }

    static File ensureSubDir(String sub) {
        // The absolute path carries no trailing separator, so the sub name joins its last segment:
        // a base of /x/adcache gives /x/adcache1/, a sibling directory.
        String path = cacheDir().getAbsolutePath() + sub + File.separator;
        File f = new File(path);
        if (!f.exists())
            f.mkdirs();

        return f;
    }

    private static String cacheKey(String adVersion, String locId) {
        return StringUtils.md5(adVersion + locId);
    }

    /**
     * Synchronized so concurrent first calls build one instance; the strategy read then stays
     * fixed for the life of the process.
     */
    public static synchronized AdCache<AdLocation> getCache() {
        if (null == cache)
            cache = createCache();

        return cache;
    }


    public static AdLocation readLocation(String adVersion, String locId) {
        String key = cacheKey(adVersion, locId);
        if (TextUtils.isEmpty(key)) return null;

        return getCache().get(key);
    }

    public static void removeLocation(String adVersion, String locId) {
        String key = cacheKey(adVersion, locId);
        if (TextUtils.isEmpty(key)) return;

        getCache().remove(key);
    }

    public static void saveLocation(String adVersion, String locId, AdLocation loc) {
        if (null == loc) return;

        String key = cacheKey(adVersion, locId);
        if (TextUtils.isEmpty(key)) return;

        getCache().put(key, loc);
    }


}
