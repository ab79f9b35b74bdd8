/*
 * Handles the page's "updateAppVersion" request by running UpgradeManager.checkUpgrade and showing
 * each stage in the UI: a loading dialog while checking, a horizontal progress dialog while
 * downloading, toasts for the up-to-date and failure cases, and installation of the downloaded APK
 * on success. The payload and callback are ignored, so the page gets no result back.
 */
package com.netease.lottery.manager.web.protocol

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.upgrade.UpgradeManager
import com.netease.lottery.widget.LoadingDialogHelper
import app.protocol.ProtocolCallback

class UpdateAppVersionProtocol(val activity: FragmentActivity?) : WebProtocol<Any> {
    private var progressDialog: ProgressDialog? = null
    private var upgradeDialog: LoadingDialogHelper? = null

    private fun checkUpgrade() {
        // Without an activity no check is made at all.
        activity ?: return

        UpgradeManager.checkUpgrade(activity, object : UpgradeManager.UpgradeDownloadListener {
            override fun onCheckStarted() {
                    setLoading(true)
            }

            override fun onCheckFinished() {

                    setLoading(false)

            }

            override fun onUpToDate() {
                activity.lifecycleScope.launchWhenCreated {
                    ToastHelper.showToast("当前为最新版本")
                }
            }

            override fun onDownloadAttached() {
                // The progress dialog exists only after a download attaches; before that,
                // onProgress, onSuccess and onFailure skip it through the safe calls.
                progressDialog = ProgressDialog(activity)
                progressDialog?.setMessage("下载进度")
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog?.max = 100
                progressDialog?.isIndeterminate = false
                progressDialog?.show()
            }

            override fun onProgress(progress: Float) {
                    // With max set to 100 the value is scaled by 100 and truncated, so 0.457 shows
                    // as 45.
                    progressDialog?.progress = (progress * 100).toInt()


            }

            override fun onSuccess() {
                progressDialog?.dismiss()

                activity.lifecycleScope.launchWhenCreated {
                    // Installation waits until the activity is at least CREATED.
                    UpgradeManager.installDownloadedApk(activity)
                }
            }

            override fun onCheckFailed() {
                ToastHelper.showToast("获取版本信息失败")
            }

            override fun onFailure() {
                progressDialog?.dismiss()
                activity.lifecycleScope.launchWhenCreated {
                    ToastHelper.showToast("下载新版本失败")
                }
            }
        }, null)
    }

    override fun getKey(): String {
        return "updateAppVersion"
    }

    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

    override fun handle(t: Any?, callback: ProtocolCallback?) {
        checkUpgrade()
    }

    fun setLoading(isShow: Boolean) {
        // Any loading dialog already showing is dismissed first, so at most one exists at a time;
        // setLoading(false) only dismisses.
        if (upgradeDialog != null) {
            upgradeDialog?.dismiss()
            upgradeDialog = null
        }
        if (isShow) {
            upgradeDialog = LoadingDialogHelper(activity)
            upgradeDialog?.show()
        }
    }
}
