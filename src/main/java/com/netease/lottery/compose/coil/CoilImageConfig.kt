/*
 * Installs the app-wide Coil image loader with a disk cache and a String mapper that appends
 * resize parameters to image URLs. initCoil asks getCacheFile for a directory, which prefers the
 * external cache dir and otherwise falls back to the internal cache, creating it when missing.
 * Each String request then passes through ImageUrlMapper, which hands the target width and height
 * to resizeUrl. resizeUrl rewrites only URLs containing a key from SwitchManager.getNosImgKeys(),
 * and buildResizeParams supplies the thumbnail part.
 */
package com.netease.lottery.compose.coil

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import coil.ComponentRegistry
import coil.disk.DiskCache
import coil.Coil
import coil.ImageLoader
import coil.map.Mapper
import coil.request.Options
import com.netease.lottery.manager.SwitchManager
import java.io.File
import com.netease.lottery.util.LogUtil

object CoilImageConfig {

    /**
     * storage is in megabytes, and null also falls back to 50, so the default cache is 50 * 1024 *
     * 1024 = 52,428,800 bytes.
     */
    fun initCoil(context: Context, storage: Long? = 50) {
        val loaderBuilder = ImageLoader(context).newBuilder()
        // If no directory can be resolved, diskCache is null and the loader is built without a
        // disk cache.
        val diskCache = getCacheFile(context, "coil_image_cache")?.let { file ->
            DiskCache.Builder()
                .directory(file)
                .maxSizeBytes((storage ?: 50) * 1024 * 1024)
                .build()
        }
        Coil.setImageLoader(
            loaderBuilder
                .diskCache(diskCache)
                // 注册映射器，按目标尺寸为图片地址追加缩放参数
                .components(
                    ComponentRegistry.Builder()
                        .add(ImageUrlMapper(), String::class.java)
                        .build()
                )
                .build()
        )
    }

    private fun getCacheFile(context: Context, uniqueName: String): File? {
        var file: File? = null
        try {
            // External cache is tried when storage is mounted or not removable, but
            // externalCacheDir can still be null.
            val cachePath =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                    || !Environment.isExternalStorageRemovable()
                ) {
                    context.externalCacheDir?.path
                } else {
                    null
                }
            // isEmpty covers both null and "", so in either case file stays null and the fallback
            // below is used.
            if (!TextUtils.isEmpty(cachePath)) {
                file = File(cachePath, uniqueName)
            }
        } catch (e: java.lang.Exception) {
        }

        // Exceptions while probing external storage are swallowed and also lead here.
        if (file == null) {
            file = getFallbackCacheFile(context, uniqueName)
        }

        // The mkdirs result is only logged, so the file is returned even if creation failed.
        if (file != null && !file.exists()) {
            val mkdirs = file.mkdirs()
            LogUtil.i("HCL_", "mkdirs:" + file.absolutePath + ";" + mkdirs)
        }
        LogUtil.i("HCL_", "cache file" + file)
        return file
    }

    private fun getFallbackCacheFile(context: Context, uniqueName: String): File {
        // If reading cacheDir throws, a path built from the package name is used instead.
        val cachePath = try {
            context.cacheDir.path
        } catch (e: Exception) {
            "/data/" + context.packageName + "/cache/"
        }
        return File(cachePath, uniqueName)
    }

    class ImageUrlMapper : Mapper<String, String> {
        override fun map(data: String, options: Options): String {
            val origin = data
            val width = options.size.width.toString()
            val height = options.size.height.toString()
            return resizeUrl(origin, width, height)
        }
    }

    private fun buildResizeParams(w: String, h: String): String {
        // With both sizes "0" no thumbnail parameters are produced.
        if (w == "0" && h == "0") {
            return ""
        }
        // For example, w="200", h="0" gives "thumbnail=200x0&tostatic=0", and w="200", h="100"
        // gives "thumbnail=200z100&tostatic=0".
        return ("thumbnail=" + w
                + (if ((w == "0" || h == "0")) "x" else "z") + h + "&tostatic=0")
    }

    fun resizeUrl(
        url: String?,
        width: String,
        height: String
    ): String {
        // Null or empty input yields "" rather than null.
        if (url == null || url.isEmpty()) {
            return ""
        }
        // Both sizes must parse as numbers, otherwise the URL is returned untouched.
        if (width.toDoubleOrNull() == null || height.toDoubleOrNull() == null) {
            return url
        }
        // indexOfFirst gives -1 when no configured key occurs in the URL, and such URLs are not
        // rewritten.
        val keyIndex = SwitchManager.getNosImgKeys().indexOfFirst { key -> url.contains(key) }
        if (keyIndex < 0) {
            return url
        }
        return when {
            // For example, "a.jpg?x=1" at 300 by 200 becomes
            // "a.jpg?x=1&imageView&thumbnail=300z200&tostatic=0", because an existing query is
            // joined with "&".
            !url.contains("imageView") -> {
                "$url" + (if (url.contains("?")) "&" else "?") + "imageView&" + buildResizeParams(width, height)
            }

            // A bare trailing imageView needs a separator before the parameters.
            url.endsWith("imageView") -> {
                "$url&" + buildResizeParams(width, height)
            }

            url.endsWith("imageView&") -> {
                "$url" + buildResizeParams(width, height)
            }

            else -> {
                // imageView appears with other text after it, so the URL is returned as is.
                url
            }
        }
    }
}
