/*
 * Ensures that an unpacked resource directory named after an expected md5 exists under a root
 * directory. prepareRes starts a download through DownloadManager when that directory is missing.
 * The download listener hands the finished zip to processZip, which checks the zip's md5, unpacks
 * it, deletes the zip and reports the outcome through ZipResCallback. On an md5 mismatch
 * processZip deletes the zip and calls download again while the bean's retryTime is above zero, so
 * the same bean and callback pass through all three methods.
 */
package com.netease.sdk.utils;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import app.download.DownloadListener2;
import app.download.DownloadManager;

import event.ErrorType;

import java.io.File;

import report.ErrorReporter;

import app.util.file.FileUtils;
import com.netease.lottery.util.LogUtil;
import app.util.file.ZipUtils;

public class DownloadAndZipResUtil {

    /**
     * Only the existence of resRootDir+newMd5 decides whether to download; when it exists,
     * onSuccess fires only if newMd5 is non-empty and differs from oldMd5, and otherwise nothing
     * is called.
     */
    public static void prepareRes(final ZipResBean bean, final ZipResCallback callback) {
        if (bean == null) {
            return;
        }

        final boolean needUpdate = !TextUtils.isEmpty(bean.newMd5) && !bean.newMd5.equals(bean.oldMd5);
        File needFile = new File(bean.resRootDir + bean.newMd5);
        if (!needFile.exists()) {
            download(bean, callback);
        } else if (needUpdate) {
            callback.onSuccess();
        }
    }

    private static void download(final ZipResBean bean, final ZipResCallback callback) {
        // An empty url, or one DownloadManager is already fetching, returns without calling the
        // callback.
        if (TextUtils.isEmpty(bean.downloadUrl) || DownloadManager.INSTANCE.isDownloading(bean.downloadUrl)) {
            return;
        }

        // The current time in the name gives each attempt its own zip file name.
        final String outputPath = bean.resRootDir + bean.newMd5 + "_" + System.currentTimeMillis() + ".zip";
        File zipFile = new File(outputPath);
        // A file already at the path is kept, with no new download, when its md5 matches newMd5;
        // otherwise it is deleted first.
        if (zipFile.exists()) {
            String md5 = FileUtils.getMd5(zipFile);
            if (!TextUtils.equals(bean.newMd5, md5)) {
                zipFile.delete();
            } else {
                return;
            }
        }
        DownloadManager.INSTANCE.download(bean.downloadUrl, outputPath, new DownloadListener2() {
            @Override
            public void onComplete(String url) {
                processZip(bean, outputPath, callback);
            }

            @Override
            public void onError(String url, int status, String errM) {
                LogUtil.error("DownloadAndZipResUtil", "download error:" + url + errM);
                ErrorReporter.report(ErrorType.DOWNLOAD_ERROR, url, errM);
                // The error reaches the callback before the partial file is checked, and that file
                // is kept only if its md5 already matches.
                if (callback != null) callback.onError(outputPath, "download error:" + url + errM);
                File file = new File(outputPath);
                if (file.exists()) {
                    String md5 = FileUtils.getMd5(file);
                    if (TextUtils.equals(md5, bean.newMd5)) {
                        return;
                    } else {
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * Synchronized on the class, so md5 checks and unpacking from concurrent downloads run one at
     * a time.
     */
    private synchronized static void processZip(ZipResBean bean, String outputPath, ZipResCallback callback) {
        File zipFile = new File(outputPath);
        String md5 = FileUtils.getMd5(zipFile);
        LogUtil.info("DownloadAndZipResUtil", "processZip download Md5: " + md5 + "; check md5:" + bean.newMd5 + "; zipFile: " + zipFile.getAbsolutePath());
        if (!TextUtils.isEmpty(md5) && md5.equals(bean.newMd5)) {
            String resDir = bean.resRootDir + bean.newMd5 + File.separator;
            // stays null when unzipping succeeded
            String errorMsg = null;
            try {
                // The inner catch turns any Exception into errorMsg, so the outer catch sees only
                // Errors and other non-Exception throwables, which it cleans up after, reports and
                // rethrows.
                try {
                    boolean exist = new File(bean.resRootDir + bean.newMd5 + File.separator).exists();
                    // An existing version directory is reused as is and still counts as success.
                    if (!exist) {
                        ZipUtils.unzip(outputPath, bean.resRootDir + bean.newMd5 + File.separator);
                    } else {
                        LogUtil.info("DownloadAndZipResUtil", "文件夹已存在不用再解压!" + bean.newMd5);
                    }
                    LogUtil.info("DownloadAndZipResUtil", "unzip success:" + bean.newMd5);
                } catch (Exception e) {
                    LogUtil.error("DownloadAndZipResUtil", "unzip exception:" + e);
                    errorMsg = "unzip error:" + outputPath + e.toString();
                }
            } catch (Throwable t) {
                FileUtils.deleteDir(new File(resDir));
                if (callback != null) callback.onError(outputPath, "unzip error:" + outputPath + t.toString());
                if (zipFile.exists()) zipFile.delete();
                throw t;
            }
            // On failure the half-unpacked directory is removed so a later prepareRes downloads
            // again.
            if (errorMsg == null) {
                if (callback != null) callback.onSuccess();
            } else {
                FileUtils.deleteDir(new File(resDir));
                if (callback != null) callback.onError(outputPath, errorMsg);
            }
            // The zip is deleted whether unpacking succeeded or failed.
            if (zipFile.exists()) zipFile.delete();
        } else {
            // An empty md5 is not reported as an md5 error, but the file is still deleted and
            // retried.
            if (!TextUtils.isEmpty(md5)) {
                ErrorReporter.report(ErrorType.MD5_ERROR, bean.downloadUrl, md5);
                LogUtil.error("DownloadAndZipResUtil", "unzip exception: MD5值校验失败");
            }
            zipFile.delete();
            // Each retry uses up one unit of retryTime; for example, retryTime 2 allows two
            // further downloads before onError.
            if (bean.retryTime > 0) {
                bean.retryTime--;
                download(bean, callback);
            } else if (callback != null) {
                callback.onError(outputPath, "md5 check error:" + outputPath + md5);
            }
        }
    }

    public static class ZipResBean implements IPatchBean {
        public String downloadUrl;
        public String newMd5;
        public String oldMd5;
        public String resRootDir;
        /**
         * The default of 0 sends an md5 mismatch straight to onError.
         */
        public int retryTime = 0;
    }

    public interface ZipResCallback {
        void onSuccess();

        /**
         * path is the zip output path, not the unpack directory.
         */
        void onError(String path, String reason);
    }
}
