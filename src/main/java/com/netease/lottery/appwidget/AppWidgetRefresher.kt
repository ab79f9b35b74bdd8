/*
 * Periodically fetches match data and pushes it to the one-match and three-match widgets, caching
 * the list so a new instance starts from the last good result. start() creates the handler once
 * and posts refreshRunnable, which calls refresh() and then reposts itself every
 * AppWidgetService.refreshInterval. The runnable and the network callbacks share handler, context
 * and matchList, and the refreshing flag allows one request at a time.
 */
package com.netease.lottery.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.AppWidgetModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.CacheUtil
import com.netease.lottery.util.LogUtil

class AppWidgetRefresher {
    /**
     * Reads handler and context on each run instead of capturing them, so a context passed to a
     * later start() is used from the next tick on.
     */
    val refreshRunnable by lazy {
        object : Runnable {
            override fun run() {
                val savedHandler = handler
                val savedContext = context
                LogUtil.verbose("AppWidgetTAG", "AppWidgetService  runnable handler = $savedHandler   \nAppWidgetService = $savedContext")
                refresh(savedContext)
                savedHandler?.postDelayed(this, AppWidgetService.refreshInterval)
            }
        }
    }
    var handler: Handler? = null
        private set
    private var refreshing = false
    /**
     * Starts from the list saved by the last successful refresh, or null if none was saved.
     */
    var matchList: List<AppMatchInfoModel>? = CacheUtil.getCache("APP_WIDGET_CACHE_KEY") as List<AppMatchInfoModel>?
        private set
    var context: Context? = null
        private set

    /**
     * Does nothing for a null context or while a request is pending; both callbacks clear the flag
     * so a later tick can fetch again.
     */
    fun refresh(context: Context?) {
        LogUtil.info("AppWidgetTAG", "AppWidgetNetWork refresh")
        if (context != null) {
            if (!refreshing) {
                refreshing = true
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val call = RetrofitClient.getApiService().getAppWidgetMatches(3)
                call.enqueue(object : BaseCallback<ApiBaseKotlin<AppWidgetModel>>() {
                    override fun onSuccess(result: ApiBaseKotlin<AppWidgetModel>?) {
                        refreshing = false
                        // Any other code leaves widgets, matchList and cache unchanged. An empty
                        // list gives the one-match widget null.
                        if (result != null && result.code == ErrorCodes.successCode) {
                            matchList = result.data?.matchInfoList
                            OneMatchAppWidget.updateWidgets(context, appWidgetManager, matchList?.getOrNull(0))
                            ThreeMatchesAppWidget.updateWidgets(context, appWidgetManager, matchList)
                            CacheUtil.saveCache(matchList, "APP_WIDGET_CACHE_KEY")
                        }
                    }

                    override fun onFailureDetail(code: Int, msg: String?) {
                        refreshing = false
                        // A list that never loaded becomes empty, while a loaded one is kept.
                        if (matchList == null) {
                            matchList = emptyList()
                        }
                    }
                })
            }

        }
    }

    fun start(context: Context) {
        LogUtil.verbose("AppWidgetTAG", "AppWidgetService refreshHandler handler = $handler   \nAppWidgetService = $context")
        this.context = context
        // Only the first call builds the handler and starts the loop; later calls just swap the
        // context. The handler uses the calling thread's looper, or the main looper if the thread
        // has none.
        if (handler == null) {
            handler = Handler(Looper.myLooper() ?: context.mainLooper)
            handler?.removeCallbacksAndMessages(null)
            handler?.post(refreshRunnable)
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AppWidgetRefresher() }
        fun getInstance():AppWidgetRefresher{
            return instance
        }
    }
}
