/*
 * Public facade of the offline-resource SDK: lookups and queries are forwarded to a lazily created
 * HCOfflineImp, while settings come from the OfflineEngine passed to initEngine. initEngine must
 * run before any engine-backed getter or baseUrl is read.
 */
package com.netease.hcres.offline

import android.content.Context
import com.netease.hcres.offline.database.entity.ResConfigEntity
import com.netease.hcres.offline.model.DeviceInfo
import com.netease.hcres.offline.utils.ReportUtil
import kotlinx.coroutines.flow.Flow

/**
 * 缓存SDK对外的Api ，文档中的Api主要包括这些
 */
object OfflineManager {

    private val impDelegate : Lazy<HCOfflineImp> = lazy { HCOfflineImp() }

    private val imp by impDelegate

    /**
     * 给url加上缓存规则
     */
    fun resolveUrl(url: String?): String? {
        return imp.resolveUrl(url)
    }

    /**
     * 获取指定res.zip路径下的文件本地路径
     */
    fun getLocalPath(name: String?, path: String?) : String? {
        return imp.resolvePath(name, path)
    }

    /**
     * 根据objectKey数组，获取响应系列的配置信息[ResConfigEntity]数组，返回一个流
     */
    fun queryResConfigs(list : List<String>) : Flow<List<ResConfigEntity>>{
        return imp.observeResByNames(list)
    }

    /**
     * 根据类型type，获取响应类型的配置信息[ResConfigEntity]数组，返回一个流
     */
    fun queryResConfigsByType(type : String) : Flow<List<ResConfigEntity>>{
        return imp.observeResByType(type)
    }

    /**
     * Resolved once: a lottery.offline.url system property wins, otherwise isTestMode picks the
     * host, so changing test mode after the first read has no effect.
     */
    private val baseUrlDelegate : Lazy<String> = lazy { System.getProperty("lottery.offline.url") ?: if (isTestMode) "https://test.offline-res.example/" else "https://offline-res.example/" }

    val baseUrl by baseUrlDelegate

    /**
     * Reading any engine-backed property before initEngine throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offlineEngine: OfflineEngine

    val sessionKey : String
        get() = offlineEngine.sessionId

    val appKey: String
        get() = offlineEngine.appKey

    /**
     * Returns the engine's sdkVersion, not its sessionId; sessionKey carries the session id.
     */
    val sessionId: String
        get() = offlineEngine.sdkVersion

    val region: String
        get() = offlineEngine.region

    val appContext: Context
        get() = offlineEngine.context

    val isTestMode : Boolean
        get() = offlineEngine.isTestMode

    /**
     * 初始化，传入SDK接口实现类，并可选删除全部res.zip
     */
    fun initEngine(engine: OfflineEngine, autoDeleteRes: Boolean = true) {
        // The engine is stored before deleteRes runs, and that call also creates the
        // implementation if it does not exist yet.
        offlineEngine = engine
        if (autoDeleteRes) {
            imp.deleteRes()
        }
    }

    /**
     * 缓存SDK内部日志上报， type代表等级
     */
    fun logMessage(message: String, type: String = "1", throwable: Throwable? = null){
        ReportUtil.report(message, type, throwable)
    }

    /**
     * 缓存SDK内部错误上报
     */
    fun logError(message: String, throwable: Throwable? = null) {
        // Errors go out with the default level "1", the same as a plain logMessage call.
        logMessage(message, throwable = throwable)
    }

    val extraParams: Map<String, String>
        get() = offlineEngine.extraParams

    fun updateExtraParams(map: Map<String, String>) {
        imp.requestData(map)
    }

    val deviceInfo: DeviceInfo
        get() = offlineEngine.deviceInfo
}
