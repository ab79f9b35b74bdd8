/*
 * Contract the host app implements to give the offline-resource SDK its runtime settings and an
 * Android Context; OfflineManager's getters forward to these values on each read.
 */
package com.netease.hcres.offline

import android.content.Context
import com.netease.hcres.offline.model.DeviceInfo

/**
 * 缓存SDK依赖的第三方Api
 */
interface OfflineEngine {

    val isTestMode: Boolean

    val extraParams: Map<String, String>

    val deviceInfo: DeviceInfo

    /**
     * 用户id，即 userId
     */
    val sessionId: String

    val appKey: String

    val region: String

    /**
     * 域名中的版本号, 以这个为基准开发判断逻辑，直接使用sdk上的sdkVersion会由于重新打包增加后缀导致判断失败
     */
    val sdkVersion: String

    val context: Context

}
