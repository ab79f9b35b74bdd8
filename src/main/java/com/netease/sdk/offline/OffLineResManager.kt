/*
 * Holds the H5 offline resource config and the pre-request tasks tied to it. configData turns
 * OfflineManager's H5 config stream into a ConfigItemStore keyed by each config's url.
 * getConfigDataItem, resolveLocalPath and runPreRequestTasks all read its current value with cache
 * keys from buildCacheKey. When LoadUrlReceiver gets a load-URL broadcast, runPreRequestTasks
 * starts the page's configured API requests, stores them per cache key and preloads button icons.
 * takePreRequestTask later hands out a matching task once and removes it. isOfflineEnabled decides
 * whether DefaultOffLineResolver intercepts at all.
 */
package com.netease.sdk.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.netease.lottery.util.LogUtil
import com.netease.hcres.offline.OfflineManager
import com.netease.sdk.offline.config.bean.ConfigDataItem
import com.netease.sdk.offline.pretask.PreRequestTask
import com.netease.sdk.request.RequestTask
import app.config2.ConfigItemStore
import app.core.CoreHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.webcore.WebCoreManager

object OffLineResManager {
    /**
     * One entry per extension group in DefaultOffLineResolver. Only HTML changes how
     * resolveLocalPath builds the file path.
     */
    enum class ResType {
        JS,
        JSON,
        CSS,
        HTML,
        JPEG,
        PNG,
        GIF,
        WEBP,
        SVG,
        ICO,
        WEBM,
        MP4,
        AVI,
        MPEG,
        MP3,
        PAG,
        WASM,
        XML,
        TTF
    }

    /**
     * Read by isOfflineEnabled, which lets interception run even when the web engine is not
     * enabled.
     */
    private var offlineForced = false

    /**
     * Started eagerly in GlobalScope with an empty store, so lookups before the first emission
     * find nothing. distinctUntilChanged skips rebuilding for an equal list, and each new list
     * replaces the whole store.
     */
    private val configData: StateFlow<ConfigItemStore> =
        OfflineManager.queryResConfigsByType("H5")
            .distinctUntilChanged()
            .map { list ->
                val configData = ConfigItemStore()
                for (resConfig in list) {
                    // Configs without a url are dropped, and a later config with the same url
                    // overwrites an earlier one.
                    resConfig.url?.let {
                        configData.configItems[it] =
                            ConfigDataItem(resConfig)
                    }
                }
                LogUtil.i("OffLineResManager", "mConfigData  configData = $configData   list = $list")
                configData
            }
            .catch { LogUtil.e("OffLineResManager", it.message.toString(), it.cause) }
            .stateIn(GlobalScope, started = SharingStarted.Eagerly, initialValue = ConfigItemStore())

    /**
     * Keyed by page cache key. Each list holds the tasks started for the latest load of that page.
     */
    private val preRequestTaskMap by lazy {
        HashMap<String, MutableList<PreRequestTask>>()
    }

    private val resolver: OffLineResolver by lazy { DefaultOffLineResolver() }

    @JvmStatic
    fun getInstance(): OffLineResManager {
        // Makes sure the resolver is created before the instance is handed out
        resolver
        return this
    }

    fun resolveLocalPath(
        appId: String?,
        url: String?,
        type: ResType?
    ): String? {
        var uri = Uri.parse(url)
        var filePath: String? = uri.path
        if (type == ResType.HTML) {
            val configDataItem =
                this@OffLineResManager.getConfigDataItem(uri.buildCacheKey())
            if (configDataItem != null) {
                filePath = "index.html"
            }
        }
        val localPath = OfflineManager.getLocalPath(appId, filePath)
        return localPath
    }

    fun isOfflineUrl(url: String): Boolean {
        return false
    }

    /**
     * Expects a key already built with buildCacheKey; a raw URL with a query string finds nothing.
     */
    fun getConfigDataItem(url: String?):  ConfigDataItem? {
        return configData.value.configItems[url]
    }


    fun getOfflineResolver(): OffLineResolver {
        return resolver
    }

    /**
     * Returns the first stored task for the page that RequestTask.match accepts and removes it. A
     * repeated request for the same call therefore gets null.
     */
    fun takePreRequestTask(loadUrl: String,task: RequestTask<*>?): PreRequestTask? {
        LogUtil.i("NTESWebView", "匹配预加载的请求返回预加载的结果 getPreRequestResult  loadUrl = $loadUrl")
        if (TextUtils.isEmpty(loadUrl) || task == null) return null
        val cacheKey = Uri.parse(loadUrl).buildCacheKey()
        val preRequestTasks =
            this@OffLineResManager.preRequestTaskMap[cacheKey]
        if (preRequestTasks != null && preRequestTasks.isNotEmpty()) {
            for (item in preRequestTasks) {
                if (RequestTask.match(item, task)) {
                    // Returning right after the remove means the loop never advances over the
                    // changed list.
                    preRequestTasks.remove(item)
                    return item
                }
            }
        }
        return null
    }

    fun isOfflineEnabled(): Boolean {
        return WebCoreManager.isEngineEnabled() || offlineForced
    }

    class LoadUrlReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "com.netease.sdk.web.LOAD_URL_ACTION")) {
                val url = intent.getStringExtra("LOAD_URL_KEY")
                if (TextUtils.isEmpty(url)) return
                // Hands the pre-request work to CoreHolder's default data service instead of
                // running it in onReceive.
                CoreHolder.getDefaultDataService().submit { getInstance().runPreRequestTasks(url) }.execute(null)
            }
        }
    }


    /**
     * Starts the API pre-requests configured for the page and preloads its button icons, both
     * found by the page's cache key.
     */
    private fun runPreRequestTasks(url: String?) {
        LogUtil.i("NTESWebView", "执行预加载任务 runPreRequestTask  url = $url")
        if (url.isNullOrEmpty()) return
        val urlCacheKey = Uri.parse(url).buildCacheKey()
        val itemApis = configData.value.configItems[urlCacheKey]?.apiList
        if (itemApis != null && itemApis.isNotEmpty()) {
            var preRequestTaskArray = preRequestTaskMap[urlCacheKey]
            if (preRequestTaskArray == null) {
                preRequestTaskArray = ArrayList()
                preRequestTaskMap[urlCacheKey] = preRequestTaskArray
            }
            // Clearing drops tasks from an earlier load of the same page, so takePreRequestTask
            // only returns tasks from this run.
            preRequestTaskArray.clear()
            for (api in itemApis) {
                // The first API that yields no task ends the loop, so later APIs in the list are
                // not started.
                val task = api.generatePreRequestTask(url) ?: break
                // Added to the map before runRequest is called, so the task is listed while its
                // request runs.
                preRequestTaskArray.add(task)
                task.runRequest()
            }
        }
        // Icons are preloaded whether or not the page has any APIs configured.
        val buttons = configData.value.configItems[urlCacheKey]?.buttons
        buttons?.let { nonNullButtons ->
            // 返回按钮
            if (nonNullButtons.back != null && !TextUtils.isEmpty(nonNullButtons.back!!.icon)) {
                WebCoreManager.preloadUrl(nonNullButtons.back!!.icon)
            }
            // 关闭按钮
            if (nonNullButtons.close != null && !TextUtils.isEmpty(nonNullButtons.close!!.icon)) {
                WebCoreManager.preloadUrl(nonNullButtons.close!!.icon)
            }
            // 可选按钮
            if (nonNullButtons.optional != null && nonNullButtons.optional!!.size > 0) {
                for (button in nonNullButtons.optional!!) {
                    if (button != null && !TextUtils.isEmpty(button.icon)) {
                        WebCoreManager.preloadUrl(button.icon)
                    }
                }
            }
        }
    }
}
