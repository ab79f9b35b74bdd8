/*
 * Resolves a named cache subdirectory and makes sure it exists. The external app cache directory
 * is preferred when storage is mounted or built in; otherwise, or on any error, the directory sits
 * under the internal cache directory.
 */
package app.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.netease.lottery.util.LogUtil;

public class FileCache {
    private static Map<String, FileCache> caches = new ConcurrentHashMap<>();

    public static File getCacheFile(Context context, String cache) {
        File cacheFile = null;
        try {
            String cachePath = null;
            // Any exception here, including a null from getExternalCacheDir, is swallowed and
            // leaves cacheFile null, which selects the internal fallback below.
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState()) || !isExternalStorageRemovable()) {
                cachePath = getExternalCacheDir(context).getPath();
            }
            if (!TextUtils.isEmpty(cachePath)) {
                cacheFile = new File(cachePath, cache);
            }
        } catch (Exception e) {
        }
        // 外部缓存不可用时退回到内部缓存目录
        if (null == cacheFile) {
            cacheFile = getInternalCacheFile(context, cache);
        }
        // The mkdirs result is only logged, so the File is returned even if creating it failed.
        if (null != cacheFile && !cacheFile.exists()) {
            boolean isSucess = cacheFile.mkdirs();
            LogUtil.d("NRCache", "" + cacheFile.getAbsolutePath() + ";" + isSucess);
        }
        LogUtil.d("NRCache", "cache file" + cacheFile);
        return cacheFile;
    }

    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static File getInternalCacheFile(Context context, String cache) {
        String cachePath;
        try {
            cachePath = context.getCacheDir().getPath();
        } catch (Exception e) {
            // Used only when getCacheDir throws; the path is built by hand from the package name.
            cachePath = "/data/" + context.getPackageName() + "/cache/";
        }
        File cacheFile = new File(cachePath, cache);
        return cacheFile;
    }

    public static boolean isExternalStorageRemovable() {
        return Environment.isExternalStorageRemovable();
    }
}
