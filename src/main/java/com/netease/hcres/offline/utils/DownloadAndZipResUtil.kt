/*
 * Makes sure a resource package exists as an unzipped directory named by its expected MD5 under
 * the resource root. ensureResource finishes at once when that directory exists; otherwise
 * downloadPackage starts a download to a timestamped zip, PackageDownloadCallback passes the
 * finished file to processZip, and processZip checks the MD5, re-downloads while retries remain,
 * unzips and deletes the zip. Results reach the caller only through ProcessCallback.
 */
package com.netease.hcres.offline.utils

import android.text.TextUtils
import app.download.DownloadListener2
import app.download.DownloadManager
import com.netease.lottery.util.LogUtil
import app.util.file.FileUtils
import app.util.file.ZipUtils
import com.netease.hc.base_core.model.BaseModel
import com.netease.hcres.log.LogReporter
import com.netease.hcres.offline.OfflineManager
import com.netease.hcres.offline.database.entity.ResConfigEntity
import java.io.File

internal object DownloadAndZipResUtil {


    /**
     * Returns with no callback when the URL is empty, that URL is already downloading, or a zip
     * with the expected MD5 already sits at the target path.
     */
    private fun downloadPackage(zipResBean: ZipResBean, processSkinResCallback: ProcessCallback?) {
        if (TextUtils.isEmpty(zipResBean.downloadUrl)) {
            return
        }
        val downloadManager: DownloadManager = DownloadManager
        if (downloadManager.isDownloading(zipResBean.downloadUrl)) {
            return
        }
        // Joins the expected MD5 and the current milliseconds, e.g. root /res/, MD5 abc and time
        // 123 give /res/abc_123.zip, so every attempt, retries included, writes a new file.
        val destZipPath: String = zipResBean.resRootDir + zipResBean.newMd5 + "_" + System.currentTimeMillis() + ".zip"
        val zipFile = File(destZipPath)
        if (zipFile.exists()) {
            val downloadMd5: String = FileUtils.getMd5(zipFile)
            if (TextUtils.equals(zipResBean.newMd5, downloadMd5)) {
                // 压缩包已存在
                return
            }
            zipFile.delete()
        }
        val downloadListener: DownloadListener2 = PackageDownloadCallback(zipResBean, destZipPath, processSkinResCallback)
        downloadManager.download(zipResBean.downloadUrl, destZipPath, downloadListener)
    }


    /**
     * Synchronized on the object, so only one verification and unzip runs at a time across all
     * packages.
     */
    @Synchronized
    private fun processZip(zipResBean: ZipResBean, destZipPath: String, processCallback: ProcessCallback?) {
        var success = true
        var errorMessage: String? = ""
        val zipFile = File(destZipPath)

        // 校验md5是否一致，不一致则删除重新下载
        val downloadMd5 = FileUtils.getMd5(zipFile)
        LogUtil.info(
            TAG,
            "processZip download Md5: " + downloadMd5 + "; check md5:" + zipResBean.newMd5 + "; zipFile: " + zipFile.absolutePath
        )
        val resDir = zipResBean.resRootDir + zipResBean.newMd5 + File.separator
        if (TextUtils.isEmpty(downloadMd5) || downloadMd5 != zipResBean.newMd5) {
            // An empty MD5 is not logged, but still leads to deletion and a retry or failure.
            if (!TextUtils.isEmpty(downloadMd5)) {
                OfflineManager.logError("MD5值校验失败 下载文件MD5 = $downloadMd5   zipResBean = $zipResBean")
                LogReporter.logError("Resource", null, null, null, "DownloadAndZipResUtil.processZip", null, null, "MD5值校验失败 下载文件MD5 = $downloadMd5   zipResBean = $zipResBean")
            }
            zipFile.delete()

            // 还有重试次数时重新下载
            if (zipResBean.retryTime > 0) {
                zipResBean.retryTime -= 1
                downloadPackage(zipResBean, processCallback)
            } else {
                processCallback?.onUnzipFailed(zipResBean, destZipPath, "md5 mismatch:$destZipPath")
            }
            return
        }
        try {
            val unzipDir = File(resDir)
            // 解压到对应文件
            if (!unzipDir.exists()) {
                ZipUtils.unzip(destZipPath, resDir)
            } else {
                LogUtil.info(TAG, "文件夹已存在不用再解压!" + zipResBean.newMd5)
            }
            LogUtil.info(TAG, "unzip success:" + zipResBean.newMd5)
        } catch (e: Exception) {
            errorMessage = "unzip error:$destZipPath$e"
            OfflineManager.logError(
                "解压失败  zipResBean = $zipResBean",
                throwable = e
            )
            success = false
            LogReporter.logError("Resource", null, null, null, "DownloadAndZipResUtil.processZip", null, null, "解压失败  zipResBean = $zipResBean")
        } finally {
            // With a null callback the result is dropped, though the zip is still deleted below.
            if (processCallback != null) {
                if (success) {
                    processCallback.onUnzipped(zipResBean)
                } else {
                    // Removes a partly extracted directory, since ensureResource treats the
                    // directory's existence alone as a ready resource.
                    FileUtils.deleteDir(File(resDir))
                    processCallback.onUnzipFailed(zipResBean, destZipPath, errorMessage)
                }
            }
            // 删除压缩包
            if (zipFile.exists()) {
                zipFile.delete()
            }
        }
    }

    private class PackageDownloadCallback(
        private val zipResBean: ZipResBean,
        private val destZipPath: String,
        private val processCallback: ProcessCallback?
    ) : DownloadListener2 {
        
        override fun onComplete(url: String?) {
            processZip(zipResBean, destZipPath, processCallback)
        }

        override fun onError(url: String?, status: Int, error: String?) {
            OfflineManager.logError("资源包下载失败 error = $error  zipResBean = ${zipResBean.toString()}")
            val destFile = File(destZipPath)
            // Keeps the file only when its MD5 already matches the expected one.
            if (destFile.exists() && !TextUtils.equals(FileUtils.getMd5(destFile), zipResBean.newMd5)) {
                destFile.delete()
            }
            LogReporter.logError("Resource", null, null, null, "DownloadAndZipResUtil.downloadPackage", null, null, "资源列表下载失败，url = $url, status = $status, error = $error")
            // Download errors fail at once; retryTime is consumed only by MD5 mismatches.
            processCallback?.onUnzipFailed(zipResBean, destZipPath, error)
        }
    }


    /**
     * A null bean is ignored with no callback; when resRootDir + newMd5 exists, onUnzipped runs
     * synchronously without checking the contents.
     */
    fun ensureResource(zipResBean: ZipResBean?, callback: ProcessCallback) {
        if (zipResBean == null) {
            return
        }
        val resDirPath: String = zipResBean.resRootDir + zipResBean.newMd5
        val resDir = File(resDirPath)
        if (!resDir.exists()) {
            downloadPackage(zipResBean, callback)
        } else {
            callback.onUnzipped(zipResBean)
        }
    }


    /**
     * newMd5 names both the zip and the unpacked directory, and resRootDir must end with a
     * separator because paths are built by plain concatenation.
     */
    data class ZipResBean(
        var name: String,
        var oldMd5: String? = null,
        var newMd5: String? = null,
        var downloadUrl: String,
        var resRootDir: String,
        val configEntity: ResConfigEntity? = null,
        var retryTime: Int = 0
    ) : BaseModel()

    /**
     * onUnzipFailed receives the zip path as zipName, plus the download error or an MD5 or unzip
     * failure message.
     */
    interface ProcessCallback {
        fun onUnzipped(zipResBean: ZipResBean)
        fun onUnzipFailed(zipResBean: ZipResBean, zipName: String?, error: String?)
    }

    private const val TAG = "DownloadAndZipResUtil"
}
