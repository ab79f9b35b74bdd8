/*
 * Sets up the web engine stack at startup and supplies the bridge callbacks that engine calls back
 * into. initialize installs the core holder, turns DNS handling off and registers OfflineConfig.
 * It then gives this process its own WebView data directory, configures the WebCoreManager
 * singleton and hands it webClientConfig. Web requests run through the core holder's default
 * service. Failures and API codes are reported to LogReporter, and results reach the request's
 * callback from the default data service. Image loading and preloading for pages go through Glide.
 */
package com.netease.lottery.manager.web

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import app.cache.FileCache
import callback.RequestCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.netease.cm.core.failure.Failure
import com.netease.galaxy.Galaxy
import com.netease.hcres.log.LogReporter
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.util.ChannelUtil
import com.netease.mam.agent.framework.modules.collect.channel.webview.NEWebLoader
import com.netease.mam.agent.framework.modules.collect.channel.webview.NEWebViewClient
import com.netease.sdk.event.weview.ReportInfo
import com.netease.sdk.request.RequestTask
import com.tencent.smtt.sdk.WebViewClient
import app.core.CoreHolder
import dns.DnsConfig
import java.io.File
import com.netease.lottery.util.LogUtil
import okhttp3.Response
import request.RequestExecutor
import app.webcore.WebCoreManager
import webview.WebViewBridge

object WebEngineManager {

    private val TAG = WebEngineManager::class.java.simpleName

    private val appContextLazy by lazy { Lottery.getAppContext() }

    private fun getAppContext(): Context = appContextLazy

    /**
     * Returns null when ActivityManager or its process list is missing. Otherwise it scans for
     * Process.myPid() up to five times (count 0 to 4), sleeping 10 ms between scans. If still not
     * found once count exceeds 3, it returns the package name.
     */
    private fun getProcessName(): String? {
        val mActivityManager: ActivityManager? =
            getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (mActivityManager?.runningAppProcesses == null) {
            return null
        }
        var processName: String? = null
        var count = 0
        while (true) {
            // The process list is fetched again on each pass, so every retry sees a fresh list.
            for (processInfo: ActivityManager.RunningAppProcessInfo in mActivityManager.runningAppProcesses) {
                if (processInfo.pid == Process.myPid()) {
                    processName = processInfo.processName
                    Log.i(TAG, "processName is $processName")
                    // Leaves only the for loop; the emptiness check below ends the retry loop.
                    break
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                break
            } else {
                Log.e(TAG, "getProcessName count is: $count")
            }
            try {
                if (count > 3) {
                    Log.e(TAG, "getProcessName count > 3 " + Thread.currentThread().name)
                    return getAppContext().packageName
                }
                Thread.sleep(10)
            } catch (iE: InterruptedException) {
                iE.printStackTrace()
            }
            count++
        }
        return processName
    }

    /**
     * 更新WebView Data Directory，防止多进程同时使用WebView
     */
    private fun updateWebViewDataDirectory() {
        // setDataDirectorySuffix exists from API 28, and Android rejects it once a WebView exists
        // in the process; the catch absorbs that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // toString() turns a null name into the text "null", which then becomes the
                // suffix.
                val processName: String = getProcessName().toString()
                // The suffix is the process name, so each process gets its own WebView directory
                // that stays the same across launches.
                WebView.setDataDirectorySuffix(processName)
                Log.i("NewsWebView", "update webview directory suffix: $processName")
                Log.i("NewsWebView", "PID : " + Process.myPid())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The directory suffix is set before preCreate makes a web view, as the platform requires;
     * moving updateWebViewDataDirectory after preCreate would make the suffix call fail.
     */
    @JvmStatic
    fun initialize() {
        CoreHolder.install(Lottery.getContext())
        DnsConfig.init(false, getAppContext())
        DnsConfig.setEnabled(false)
        OfflineManager.initEngine(OfflineConfig)

        updateWebViewDataDirectory()

        // The offline list endpoint URL is passed as the app id.
        val appId = AppConfig.hostUrl + "api/front/offline/list"
        WebCoreManager.getInstance().init(getAppContext(), false)
        WebCoreManager.getInstance().setAppId(appId)
        // Same H5_Cache directory that OfflineConfig reports as region, with a trailing separator.
        WebCoreManager.getInstance().setServerUrl(FileCache.getCacheFile(getAppContext(), "H5_Cache")?.path + File.separator)
        WebCoreManager.getInstance().setAppVersion("hongcai(15.3.0)")
        WebCoreManager.getInstance().setPreloadEnabled(true)
        WebCoreManager.setEngine(webClientConfig)
        WebCoreManager.getInstance().preCreate(null, null)
        WebCoreManager.getInstance().setDeviceId(Galaxy.getDeviceId(getAppContext()))
    }

    /**
     * Built as an object property when WebEngineManager is first touched, so it exists before
     * initialize passes it to setEngine. Nine of its fifteen callbacks return fixed values or do
     * nothing.
     */
    private val webClientConfig = object : WebViewBridge {

        override fun getLayoutId(): Int = 3

        override fun isWebViewAttached(webView: com.tencent.smtt.sdk.WebView): Boolean {
            return false
        }

        override fun onWebScaleChanged(webView: com.tencent.smtt.sdk.WebView?, scale: Int) {
        }

        // Channel, device id and SDK level are filled in; dns and network are sent empty.
        override fun buildReportInfo(url: String): ReportInfo {
            return ReportInfo().apply {
                channel = ChannelUtil.getChannel(getAppContext())
                deviceId = Galaxy.getDeviceId(getAppContext())
                dns = ""
                network = ""
                system = Build.VERSION.SDK_INT.toString()
                version = "15.3.0"
            }
        }

        override fun needsRefresh(): Boolean {
            return false
        }

        override fun isBlockedUrl(url: String?): Boolean {
            return true
        }

        override fun canShare(): Boolean {
            return true
        }

        override fun isFullScreen(): Boolean {
            // Follows the same X5 switch that DefaultNestedScrollWebView reads.
            return SwitchManager.isX5WebViewEnabled
        }

        override fun shouldLoadImages(webView: WebView?): Boolean {
            return false
        }

        override fun loadImage(imageView: ImageView?, url: String?, defaultResId: Int) {
            // defaultResId serves as both placeholder and error image. Binding to the application
            // context keeps the load free of any activity lifecycle.
            if (imageView == null) return
            Glide.with(getAppContext())
                .load(url)
                .placeholder(defaultResId)
                .error(defaultResId)
                .into(imageView)
        }

        override fun onUrlChanged(url: String) {
            // Preloads the URL into Glide's cache with no target view.
            Glide.with(getAppContext())
                .load(url)
                .preload()
        }

        override fun interceptWebViewClient(webView: com.tencent.smtt.sdk.WebView?, webViewClient: WebViewClient?): Boolean {
            return false
        }

        override fun bindWebViewClient(webView: WebView, webViewClient: android.webkit.WebViewClient): Boolean {
            // Wraps the given client in NEWebViewClient and installs it through NEWebLoader; true
            // reports that binding was done here.
            NEWebLoader.setWebViewClient(webView, NEWebViewClient(webViewClient))
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }

        private fun transformObject() {
        }

        override fun createRequest(request: RequestTask<*>?): RequestExecutor {
            // A null task yields an executor whose body is the empty transformObject; otherwise
            // running the executor calls sendRequest.
            return if (request == null) {
                RequestExecutor { transformObject() }
            } else {
                RequestExecutor { sendRequest(request) }
            }
        }

        // Converts the task to an OkHttp request and enqueues it on the core holder's default
        // service. Both outcomes move their work onto the default data service before calling the
        // task's callback.
        private fun sendRequest(request: RequestTask<*>) {
            LogUtil.log("Request", request.toString())
            val oktRequest = RequestConverter.toOkHttpRequest(request)
            CoreHolder.getDefaultService()
                .newCall(oktRequest)
                .enqueue(object : RequestCallback<Response>() {
                    // Logs the request's AppTraceId header, URL and failure message, then passes
                    // that message, possibly null, to onError.
                    override fun onFailure(failure: Failure?) {
                        CoreHolder.getDefaultDataService()
                            .submit {
                                LogReporter.logError(
                                    "Network",
                                    oktRequest.header("AppTraceId"),
                                    action = "NEWebCoreManager.engine.getRequest.onFailure",
                                    request = oktRequest.url.toString(),
                                    msg = "Webview 代理请求异常",
                                    error = failure?.message
                                )
                                request.callback?.onError(failure?.message)
                            }
                            .execute(null)
                    }

                    override fun onSuccess(response: Response?) {
                        CoreHolder.getDefaultDataService()
                            .submit {
                                // The body is read once. It is parsed as ApiBase only to report
                                // its code and message, and the raw string goes to onSuccess. Any
                                // exception while reading, parsing or reporting sends
                                // response.message to onError instead.
                                var string: String? = null
                                try {
                                    string = response?.body?.string()
                                    val apiBase = gson.fromJson(string, ApiBase::class.java)
                                    LogReporter.reportError(
                                        (apiBase?.code).toString(),
                                        apiBase?.message,
                                        oktRequest,
                                        response
                                    )
                                    request.callback?.onSuccess(string)
                                } catch (e: Exception) {
                                    request.callback?.onError(response?.message)
                                }
                            }
                            .execute(null)
                    }

                })
        }
    }

    /**
     * Created on first use by the success path and shared afterwards.
     */
    val gson: Gson by lazy {
        Gson()
    }

}
