/*
 * Supplies the settings the offline resource engine reads: app context, fixed mode flag and
 * identifiers, the user id as session id, the H5_Cache directory path as region, device details
 * and the app's request headers. Each getter is evaluated on every read, except the cache path and
 * device info, which are computed once.
 */
package com.netease.lottery.manager.web

import android.content.Context
import android.os.Build
import app.cache.FileCache
import com.netease.hcres.offline.OfflineEngine
import com.netease.hcres.offline.model.DeviceInfo
import com.netease.lottery.app.Lottery
import com.netease.lottery.network.HeaderInterceptor
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil

object OfflineConfig : OfflineEngine {

    override val context: Context get() = Lottery.getContext()

    override val isTestMode: Boolean get() = false

    override val appKey: String get() = "15.3.0"

    /**
     * A user id of 0 gives an empty session id; any other id is sent as its decimal text.
     */
    override val sessionId: String get() {
        val sessionId = UserUtil.getUserId()
        return if (sessionId == 0L) "" else sessionId.toString()
    }

    override val sdkVersion: String get() = "hongcai"

    override val region: String get() = mCachePath

    override val deviceInfo: DeviceInfo get() = mDeviceInfo

    override val extraParams: Map<String, String> get() = HeaderInterceptor.getHeaders()

    private val mCachePath: String by lazy {
        FileCache.getCacheFile(context, "H5_Cache").path
    }

    private val mDeviceInfo: DeviceInfo by lazy {
        // Platform part is the SDK level from DeviceUtil; device part is brand and model joined by
        // a slash.
        DeviceInfo("Android/${DeviceUtil.getSdkVersion()}", "${Build.BRAND}/${Build.MODEL}")
    }

}
