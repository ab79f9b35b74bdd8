/*
 * Copies a folder tree from the APK's assets into the app's cache directory, walking subfolders
 * recursively and skipping target files that already exist with a nonzero length.
 * copyAlphaPlayerAssets uses the "alpha_player" asset folder as the source and the path from
 * getAlphaPlayerPath as the target, so callers reading that path see the same layout as the
 * assets. Any exception is logged and swallowed, which can leave a partly copied tree instead of
 * throwing.
 */
package com.netease.lottery.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object AssetsUtils {

    private val TAG = "AssetsUtils"

    suspend fun copyAlphaPlayerAssets(context: Context) {
        copyAssetsToCache(context, "alpha_player", getAlphaPlayerPath(context))
    }

    /**
     * 获取透明播放器的本地解压文件路径
     */
    fun getAlphaPlayerPath(context: Context): String {
        return context.cacheDir.absolutePath + File.separator + "alpha_player"
    }

    /**
     * Assets目录文件拷贝到cache
     *
     * @param oldPath    assetsPath
     * @param newPath    目标路径
     */
    suspend fun copyAssetsToCache(context: Context, oldPath: String, newPath: String) {
        try {
            // For a folder, list returns its child names; for a plain file it returns an empty
            // array, which sends the path to the file branch below.
            val fileNames = context.assets.list(oldPath)
            if (!fileNames.isNullOrEmpty()) {// 目录
                val file = File(newPath)
                file.mkdirs()//如果文件夹不存在，则递归创建
                for (fileName in fileNames) {
                    copyAssetsToCache(
                        context,
                        "$oldPath/$fileName",
                        "$newPath/$fileName"
                    )
                }
            } else {// 文件
                val inputStream = context.assets.open(oldPath)
                val file = File(newPath)
                // Only existence and a nonzero length are checked; file contents are not compared.
                if (file.exists() && file.length() != 0L) {
                    LogUtil.log(TAG, "$newPath  已存在")
                    inputStream.close()
                } else {
                    LogUtil.log(TAG, "copy $oldPath to  $newPath")
                    val fos = FileOutputStream(file)
                    var copied = false
                    try {
                        val buffer = ByteArray(1024)
                        var byteCount = inputStream.read(buffer)
                        while (byteCount != -1) {
                            fos.write(buffer, 0, byteCount)
                            byteCount = inputStream.read(buffer)
                        }
                        fos.flush()
                        copied = true
                    } finally {
                        inputStream.close()
                        fos.close()
                        // copied becomes true only after the whole loop and the flush succeed, so
                        // a failure partway deletes the partial file and the length check above
                        // copies it again on the next run.
                        if (!copied) {
                            file.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.logError(TAG, "error", e)
        }
    }
}
