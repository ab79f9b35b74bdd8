/*
 * Configures the ad SDK singleton exactly once, inside this object's init block. The block passes
 * app, user, version and channel details, then sets tracking flags, ids, debug mode and log size.
 * The empty init() exists only so callers can force that block to run.
 */
package com.netease.lottery.manager

import app.ad.AdManager
import com.netease.galaxy.Galaxy
import com.netease.lottery.app.Lottery
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.newad.em.MonitorTracking

object TrackingInitializer {
    /**
     * Runs on the first access to the object, and the JVM runs object initialization once per
     * process.
     */
    init {
        AdManager.getInstance().init(
            Lottery.getApplication(),
            "YOUR_AD_APP_ID",
            false,
            UserUtil.getUserName(),
            DeviceUtil.getVersionName(),
            ChannelUtil.getChannelStr(Lottery.getApplication(), ""),
            "",
            "", 0, "", "", ""
        )
        AdManager.getInstance().setTrackingFlags(MonitorTracking.ALL.type)
        AdManager.getInstance().setVirtualId(Galaxy.getVirtualId(Lottery.getContext()))
        AdManager.getInstance().setCustomData(Galaxy.getDeviceId(Lottery.getContext()))
        // Debug mode on the ad SDK follows whether the privacy agreement has been accepted.
        AdManager.getInstance().setDebug(PrivacyManager.isPrivacyAgreed())
        // The limit is 1024 * 1024 = 1,048,576 bytes.
        AdManager.setLogMaxSize(1024L * 1024)
    }

    // 调用以触发一次性的对象初始化
    fun init() {}
}
