/*
 * Supplies the identity and environment values a LogEngine asks for from one singleton. Test mode,
 * SDK version, region and credential strings are fixed. Session, channel, device, virtual id,
 * network and user agent are looked up through the app's utility classes each time a getter is
 * called.
 */
package com.netease.lottery.manager

import android.content.Context
import app.cache.FileCache
import com.netease.galaxy.Galaxy
import com.netease.hcres.log.LogEngine
import com.netease.lottery.app.Lottery
import com.netease.lottery.manager.web.OfflineConfig
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil

object AppLogInfo : LogEngine {
    private val cacheDirLazy by lazy { FileCache.getCacheFile(OfflineConfig.context, "HCSystemLog_Cache").path }
    override fun isTestMode(): Boolean = false
    override fun getSdkVersion(): String = "15.3.0"
    /**
     * A user id of 0 gives an empty session id. Any other id becomes its decimal text, so 123
     * gives "123".
     */
    override fun getSessionId(): String = UserUtil.getUserId().let { id -> if (id == 0L) "" else id.toString() }
    override fun getAppKey(): String = "YOUR_APP_KEY"
    override fun getRegion(): String = "1530"
    override fun getChannel(): String = ChannelUtil.getChannel(Lottery.getContext())
    override fun getAppSecret(): String = "YOUR_APP_SECRET"
    override fun getContext(): Context = Lottery.getApplication()
    override fun getDeviceId(): String = Galaxy.getDeviceId(Lottery.getContext())
    override fun getNetworkType(): String = NetworkUtil2.getNetworkType(Lottery.getContext())
    override fun getClientUserAgent(): String {
        return DeviceUtil.getClientUserAgent()
    }

    override fun getVirtualId(): String {
        return Galaxy.getVirtualId(Lottery.getContext())
    }
}
