/*
 * Checks the server for a newer app version, saves the release details in shared preferences,
 * downloads the APK to one cache file, verifies it and passes it to the system installer.
 * checkUpgrade writes the upgrade_* keys. startDownload, showUpgradeDialog, installDownloadedApk,
 * upgradeType and createExistDialog read those keys later. All downloads report through one shared
 * callback, which records downloaded_version on success. While a download runs, downloadVersion
 * holds its version code, so a second request for that version only attaches a new listener.
 * Before installing, startUpgrade runs checkSafeApk, which checks the MD5, package name and
 * signature on a background coroutine and reports the result on the main thread.
 */
package com.netease.lottery.upgrade

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.netease.loginapi.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.event.MainDotChangeEvent
import com.netease.lottery.event.NewVersionEvent
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ApiVersion
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.download.DownloadListener2
import com.netease.lottery.network.download.FileDownloader
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.SafeUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Because this is a singleton, all callers and activities share the download state and the loading
 * dialog.
 */
object UpgradeManager {

    /**
     * Every download writes to this same path, so only one APK is kept at a time, whichever
     * version finished last.
     */
    private val apkFile = File(
        Lottery.getInstance().externalCacheDir, "upgrade.apk"
    )

    /**
     * -1 means no download is running. Any other value is the version code being downloaded.
     * startDownload sets it, and both terminal callbacks reset it.
     */
    private var downloadVersion = -1

    /**
     * This is the only listener handed to FileDownloader. It forwards each event to whatever
     * downloadListener is attached at that moment, so a listener swapped in during a download
     * still gets the later events.
     */
    private val downloadCallback: DownloadListener2 =
        object : DownloadListener2 {

            override fun onFailure() {
                // Cleared first so that the next startDownload call is not treated as joining a
                // running download.
                downloadVersion = -1
                if (downloadListener != null) {
                    downloadListener?.onFailure()
                    // The listener is detached after a terminal event, so it gets at most one
                    // onFailure or onSuccess per attach.
                    downloadListener = null
                }
            }

            override fun onProgress(progress: Float) {
                if (downloadListener != null) {
                    downloadListener?.onProgress(progress)
                }
            }

            override fun onSuccess() {
                // This must run before downloadVersion is reset on the next line, or -1 would be
                // stored. checkUpgrade and showUpgradeDialog compare the stored value with the
                // server version so they can skip a second download. auto_pop_install is the flag
                // a quiet checkUpgrade reads before opening the install dialog.
                SpUtil.putInt("downloaded_version", downloadVersion)
                SpUtil.putBoolean("auto_pop_install", true)
                downloadVersion = -1
                if (downloadListener != null) {
                    downloadListener?.onSuccess()
                    downloadListener = null
                }
            }
        }
    private var downloadListener: DownloadListener2? = null

    private var loadingDialog: LoadingDialogHelper? = null

    /**
     * Suspends until getApkMd5 for the URL answers, then resumes with the response's data, or null
     * when the body or data is null. On failure it reports code 100 itself rather than returning a
     * value.
     */
    private suspend fun fetchDownloadUrl(
        downloadUrl: String,
        safeCheckListener: SafeCheckListener
    ): String? {
        LogUtil.e("xc", "1")
        return suspendCancellableCoroutine { cont ->
            RetrofitClient.getApiService().getApkMd5(downloadUrl)
                .enqueue(object : BaseCallback<ApiBaseKotlin<String>>() {
                    override fun onSuccess(result: ApiBaseKotlin<String>?) {
                        LogUtil.e("xc", "2")
                        cont.resume(result?.data)
                    }

                    override fun onFailureDetail(errorCode: Int, message: String?) {
                        super.onFailureDetail(errorCode, message)
                        LogUtil.e("xc", "3")
                        // This is called directly from the network callback, not wrapped in
                        // withContext(Dispatchers.Main) like the other failure codes.
                        safeCheckListener.onSafeCheckFailed(100)
                        // Cancelling ends the check here, so the caller's blank-MD5 branch does not
                        // run and the downloaded file is kept.
                        cont.cancel()
                    }
                })
        }
    }

    /**
     * Runs four checks in order: the server MD5, the file's MD5 against it, the package name and
     * the signature. Each failure deletes the APK and reports a code: 101 for a blank or
     * mismatched MD5, 102 for the package name, 103 for the signature. Only passing all four calls
     * onSafeCheckPassed. GlobalScope.launch uses the default dispatcher, so hashing the file stays
     * off the main thread. Each listener call switches to Main.
     */
    private fun checkSafeApk(downloadUrl: String, safeCheckListener: SafeCheckListener) {
        GlobalScope.launch {

            // 拉取MD5
            LogUtil.e("xc", "4")
            val serverMd5 = fetchDownloadUrl(downloadUrl, safeCheckListener)
            LogUtil.e("xc", "5")
            // A null or blank MD5 gets the same code as a mismatch, and unlike the request-failure
            // path the file is deleted.
            if (serverMd5.isNullOrBlank()) {
                // 安全校验失败
                LogUtil.e("xc", "6")
                // deleteApkFile also removes downloaded_version, so the next checkUpgrade sees 0
                // and downloads the APK again.
                deleteApkFile()
                withContext(Dispatchers.Main) {
                    safeCheckListener.onSafeCheckFailed(101)
                }
                return@launch
            }

            // 校验MD5
            if (!SafeUtil.checkMd5(SafeUtil.getFileMd5(getApkFile()), serverMd5)) {
                // 安全校验失败
                LogUtil.e("xc", "7")
                deleteApkFile()
                withContext(Dispatchers.Main) {
                    safeCheckListener.onSafeCheckFailed(101)
                }
                return@launch
            }

            // 校验PackageName
            LogUtil.e("xc", "8")
            if (!SafeUtil.checkApkName(getApkFile().absolutePath)) {
                // 安全校验失败
                LogUtil.e("xc", "9")
                deleteApkFile()
                withContext(Dispatchers.Main) {
                    safeCheckListener.onSafeCheckFailed(102)
                }
                return@launch
            }

            // 校验签名
            LogUtil.e("xc", "10")
            // Unlike the earlier steps, a passing check returns here and falling through means
            // failure.
            if (SafeUtil.checkApkSignature(getApkFile().absolutePath)) {
                withContext(Dispatchers.Main) {
                    safeCheckListener.onSafeCheckPassed()
                }
                return@launch
            }

            // 安全校验失败
            LogUtil.e("xc", "11")
            deleteApkFile()
            withContext(Dispatchers.Main) {
                safeCheckListener.onSafeCheckFailed(103)
            }
        }
    }

    fun getApkFile(): File {
        return apkFile
    }

    private fun clearDownloadedVersion() {
        SpUtil.remove("downloaded_version")
    }

    // 删除之前下载的apk文件
    private fun deleteApkFile(): Boolean {
        // Returns true only when a regular file existed and was deleted. downloaded_version is
        // removed whenever the file existed, even if the delete itself fails. A directory at this
        // path is left alone because isFile is false for it.
        var result = false
        val f = File(apkFile.absolutePath)
        if (f.isFile && f.exists()) {
            clearDownloadedVersion()
            result = f.delete()
        }
        return result
    }

    /**
     * If a download is already running, a request for the same version takes over the listener,
     * and the previous listener stops getting events. A request for another version gets onFailure
     * at once and nothing new starts. For example, while 120 downloads, a request for 121 fails
     * and downloadVersion stays 120. With no stored URL, nothing happens and the listener gets no
     * callback.
     */
    private fun startDownload(version: Int, downloadListener: UpgradeDownloadListener?) {
        // 下载中
        if (UpgradeManager.downloadVersion != -1) {
            if (UpgradeManager.downloadVersion == version) {
                UpgradeManager.downloadListener = downloadListener
                downloadListener?.onDownloadAttached()
            } else {
                downloadListener?.onFailure()
            }
            return
        }
        val downloadUrl = SpUtil.getString("upgrade_apk_url", "")
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Set before the download begins, so calls made during the download reach the branch
            // above.
            UpgradeManager.downloadVersion = version
            UpgradeManager.downloadListener = downloadListener
            downloadListener?.onDownloadAttached()
            val downloadFile = apkFile.absolutePath
            FileDownloader.download(downloadFile, downloadUrl, downloadCallback)
        }
    }

    /**
     * 正式开始升级
     */
    private fun startUpgrade(activity: Activity, dialog: Dialog?, upVersionWinScore: Boolean) {
        // Reads the same stored URL the download used, so the server MD5 is looked up for the URL
        // saved by the last checkUpgrade.
        showLoadingDialog(activity, true)
        val downloadUrl = SpUtil.getString("upgrade_apk_url", "")
        checkSafeApk(downloadUrl, object : SafeCheckListener {
            override fun onSafeCheckPassed() {
                showLoadingDialog(activity, false)
                // upVersionWinScore comes from up_over_two_version. When it is true, the visit is
                // reported before the installer opens.
                if (upVersionWinScore) {
                    reportUpgradeVisit()
                }
                // NEW_TASK together with the read-URI grant lets the package installer read the
                // cache file through a content URI. getUriForFile needs a FileProvider with this
                // authority that covers the cache path, and throws otherwise.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileProvider",
                        apkFile
                    ), "application/vnd.android.package-archive"
                )
                activity.startActivity(intent)
            }

            override fun onSafeCheckFailed(code: Int?) {
                showLoadingDialog(activity, false)
                // Any code other than 100 to 103, including null, gets the generic message. The
                // dialog is dismissed only on failure. It is null when createExistDialog started
                // the upgrade.
                val msg = when (code) {
                    100 -> {
                        "安全检查请求失败"
                    }
                    101 -> {
                        "MD5校验失败"
                    }
                    102 -> {
                        "包名检验失败"
                    }
                    103 -> {
                        "Apk签名校验失败"
                    }
                    else -> {
                        "校验失败"
                    }
                }
                dialog?.dismiss()
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The positive button installs right away when downloaded_version equals this version, and
     * otherwise starts a download. The cancel button only closes the dialog. If upgrade_version is
     * missing, the default content shows -1.
     */
    private fun showUpgradeDialog(
        version: Int,
        activity: Activity,
        downloadListener: UpgradeDownloadListener?
    ) {
        val upgradeVersion = SpUtil.getInt("upgrade_version", -1)
        val title = SpUtil.getString("upgrade_title", "下载新版本")
        val content = SpUtil.getString("upgrade_content", "版本号：$upgradeVersion")
        AlertDialog.Builder(activity).setTitle(title).setMessage(content)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton("下载安装") { _, _ ->
                if (SpUtil.getInt("downloaded_version", 0) == version) {
                    installDownloadedApk(activity)
                } else {
                    startDownload(version, downloadListener)
                }
            }.create().show()
    }

    /**
     * Any existing loading dialog is always dismissed first, so a call with false just hides it
     * and two calls with true never stack. A new dialog is shown only when the user is not logged
     * in.
     */
    private fun showLoadingDialog(activity: Activity, show: Boolean) {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        if (show) {
            if (!UserUtil.isLogin(activity)) {
                loadingDialog = LoadingDialogHelper(activity)
                loadingDialog?.show()
            }
        }
    }

    /**
     * 安装已下载的apk文件
     */
    fun installDownloadedApk(activity: Activity) {
        // Returns without showing anything if the file is missing or the user is logged in.
        // Otherwise it shows a dialog that touches outside it cannot close. Its button runs
        // startUpgrade with the dialog passed in, so a failed check dismisses it.
        if (!apkFile.exists()) {
            return
        }
        if (UserUtil.isLogin(activity)) {
            return
        }
        val upgradeVersion = SpUtil.getInt("upgrade_version", -1)
        val upgradeVersionName = SpUtil.getString("upgrade_version_name", "")
        val title = SpUtil.getString("upgrade_title", "安装新版本")
        val content = SpUtil.getString("upgrade_content", "版本号：$upgradeVersion")
        val upVersionWinScore = SpUtil.getBoolean("up_over_two_version", false)
        val dialog = UpgradeDialog(
            activity, upgradeVersionName, title, content, upVersionWinScore, null
        )
        dialog.setListener {
            startUpgrade(activity, dialog, upVersionWinScore)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The request is sent and both outcomes are ignored.
     */
    fun reportUpgradeVisit() {
        RetrofitClient.getApiService().reportUpgrade().enqueue(object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase?) {
            }

            override fun onFailureMessage(msg: String?) {
            }
        })
    }

    /**
     * Adds check lifecycle events to the download callbacks. onCheckStarted and onCheckFinished
     * bracket checkUpgrade's request. onCheckFailed fires on a network failure and onUpToDate when
     * no upgrade is needed. onDownloadAttached fires when startDownload binds this listener.
     */
    interface UpgradeDownloadListener : DownloadListener2 {
        fun onDownloadAttached()
        fun onCheckFailed()
        fun onUpToDate()
        fun onCheckStarted()
        fun onCheckFinished()
    }

    /**
     * A failure code is one of 100 to 103, as mapped in startUpgrade.
     */
    interface SafeCheckListener {
        fun onSafeCheckPassed()
        fun onSafeCheckFailed(code: Int?)
    }

    /**
     * Receives true only when a quiet check opened the install dialog.
     */
    interface AutoPopUpgradeListener {
        fun onAutoPop(isAutoPop: Boolean)
    }

    /**
     * A null listener means quiet mode: no listener callbacks, an automatic download on Wi-Fi
     * only, and an automatic install prompt. With a listener, the user gets dialogs instead.
     * mainAutoPopUpgradeListener is not called when the request fails, nor when a quiet check
     * finds an existing download while auto_pop_install is false.
     */
    fun checkUpgrade(
        activity: Activity, listener: UpgradeDownloadListener?,
        mainAutoPopUpgradeListener: AutoPopUpgradeListener?
    ) {
        val quiet = listener == null
        if (!quiet) {
            listener?.onCheckStarted()
        }
        RetrofitClient.getApiService().checkVersion().enqueue(object : BaseCallback<ApiVersion>() {
            override fun onSuccess(result: ApiVersion?) {
                if (!quiet) {
                    listener?.onCheckFinished()
                }
                if (result == null) {
                    mainAutoPopUpgradeListener?.onAutoPop(false)
                    return
                }
                SpUtil.putInt(
                    "channel_mini_version_status",
                    result.data.channelMiniVersionStatus
                )
                // The stored status is read later by upgradeType and createExistDialog, both of
                // which treat a missing value as 1.
                if (result.data.channelMiniVersionStatus == 1) {
                    // 该渠道不用升级
                    if (!quiet) {
                        listener?.onUpToDate()
                    }
                    mainAutoPopUpgradeListener?.onAutoPop(false)
                    return
                }
                val currentVersion = DeviceUtil.getVersionCode()
                val downloadedVersion =
                    SpUtil.getInt("downloaded_version", 0)
                val upgradeVersion = SpUtil.getInt("upgrade_version", 0)
                val newVersion = result.data.versionCode
                // For example, installed 120 and server 120 counts as up to date, and
                // downloaded_version is reset to 0 so an older download is no longer offered.
                if (currentVersion >= newVersion) {
                    SpUtil.putInt("downloaded_version", 0)
                    if (!quiet) {
                        listener?.onUpToDate()
                    }
                    mainAutoPopUpgradeListener?.onAutoPop(false)
                    return
                }
                // upgradeVersion is the version stored by the previous check. For example, stored
                // 121 and server 122 sets new_version and posts the events. A later check that
                // sees 122 again skips this block. The dot event is posted only while my_dot is
                // still false.
                if (upgradeVersion < newVersion) {
                    SpUtil.putBoolean("new_version", true)
                    if (quiet) {
                        EventBus.getDefault().post(NewVersionEvent())
                    }
                    if (!SpUtil.getBoolean("my_dot", false)) {
                        SpUtil.putBoolean("my_dot", true)
                        EventBus.getDefault().post(MainDotChangeEvent())
                    }
                }
                // All release data is saved before any branch below, so the dialogs and
                // startDownload read this response's values.
                SpUtil.putInt("upgrade_version", newVersion)
                SpUtil.putString("upgrade_version_name", result.data.versionName)
                SpUtil.putString("upgrade_apk_url", result.data.apkUrl)
                SpUtil.putString("upgrade_title", result.data.startDialog.title)
                SpUtil.putString("upgrade_content", result.data.startDialog.content)
                SpUtil.putString("exist_upgrade_title", result.data.existDialog.title)
                SpUtil.putString("exist_upgrade_content", result.data.existDialog.content)
                SpUtil.putBoolean("up_over_two_version", result.data.upVersionWinScore)
                // This branch means no download of this version exists yet. An interactive check
                // shows the dialog. A quiet check downloads with no listener, and only on Wi-Fi.
                if (downloadedVersion < newVersion) {
                    if (!quiet) {
                        showUpgradeDialog(newVersion, activity, listener)
                    } else {
                        if (NetworkUtil2.isWifiConnected(Lottery.getInstance())) {
                            startDownload(newVersion, null)
                        }
                    }
                    mainAutoPopUpgradeListener?.onAutoPop(false)
                    return
                }
                // Reached when downloaded_version is at least the new version, so the file is
                // already present. An interactive check gets onSuccess as though the download had
                // just finished.
                if (!quiet) {
                    listener?.onSuccess()
                } else {
                    if (SpUtil.getBoolean("auto_pop_install", true)) {
                        installDownloadedApk(activity)
                        mainAutoPopUpgradeListener?.onAutoPop(true)
                    }
                }
            }

            override fun onFailureMessage(msg: String?) {
                if (!quiet) {
                    listener?.onCheckFailed()
                    listener?.onCheckFinished()
                }
            }
        })
    }

    /**
     * Reads preferences only. It returns 0 for no upgrade (channel status 1 or missing, or
     * installed at least the stored version), 2 for a newer version not yet downloaded, and 1 for
     * a downloaded one. For example, installed 120 and upgrade 122 gives 1 if downloaded is 122,
     * and 2 if downloaded is 0.
     */
    val upgradeType: Int
        get() {
            if (SpUtil.getInt("channel_mini_version_status", 1) == 1) {
                return 0
            }
            val currentVersion = DeviceUtil.getVersionCode()
            val downloadedVersion =
                SpUtil.getInt("downloaded_version", 0)
            val upgradeVersion = SpUtil.getInt("upgrade_version", 0)
            if (currentVersion >= upgradeVersion) {
                return 0
            }
            return if (downloadedVersion < upgradeVersion) {
                2
            } else 1
        }

    /**
     * False when the channel matches any entry in NO_UPGRADE_CHANNELS. TextUtils.equals treats two
     * nulls as equal.
     */
    val isUpgradeChannelAllowed: Boolean
        get() {
            val channelId = ChannelUtil.getChannel(Lottery.getInstance())
            for (aChInId in AppConfig.NO_UPGRADE_CHANNELS) {
                if (TextUtils.equals(channelId, aChInId)) {
                    return false
                }
            }
            return true
        }

    /**
     * Returns null unless the file exists, the user is not logged in, a stored channel status
     * other than 1 exists, and the stored version is above the installed one. A missing
     * upgrade_version reads as -1, so it returns null. The dialog uses the exist_* texts and
     * starts the upgrade with no dialog to dismiss and no visit report.
     */
    fun createExistDialog(activity: Activity): Dialog? {
        if (!apkFile.exists()) {
            return null
        }
        if (UserUtil.isLogin(activity)) {
            return null
        }
        val channelStatus = SpUtil.getInt("channel_mini_version_status", 1)
        if (channelStatus == 1) {
            return null
        }
        val upgradeVersion = SpUtil.getInt("upgrade_version", -1)
        val currentVersion = DeviceUtil.getVersionCode()
        if (currentVersion >= upgradeVersion) {
            return null
        }
        val upgradeVersionName = SpUtil.getString("upgrade_version_name", "")
        val title = SpUtil.getString("exist_upgrade_title", "安装新版本")
        val content = SpUtil.getString("exist_upgrade_content", "版本号：$upgradeVersion")
        val dialog = UpgradeExitDialog(activity, upgradeVersionName, title, content) {
            startUpgrade(activity, null, false)
        }
        return dialog
    }
}
