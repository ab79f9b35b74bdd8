/*
 * Sets up crash reporting once per process: it fills a user strategy with the device ID, brand and
 * model, channel, version and package name, initializes the crash reporter with it, then starts a
 * coroutine that keeps the reporter's user ID in step with the current user.
 */
package com.netease.lottery.manager

import android.os.Build
import com.netease.galaxy.Galaxy
import com.netease.lottery.app.Lottery
import com.netease.lottery.util.ChannelUtil
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Bugly管理类
 * Bugly实时上报错误
 */
object BuglyManager {
    // 是否已经初始化
    private var initialized = false

    /**
     * Bugly初始化
     */
    fun init() {
        // The flag turns later calls into no-ops, so the strategy is built once and only one
        // user-ID collector is launched.
        if (initialized) {
            return
        }
        initialized = true

        val context = Lottery.getInstance()

        val strategy = CrashReport.UserStrategy(context)
        strategy.deviceID = Galaxy.getDeviceId(context)
        strategy.deviceModel = "(${Build.BRAND}/${Build.MODEL})"
        strategy.appChannel = ChannelUtil.getChannel(context)
        strategy.appVersion = "15.3.0"
        strategy.appPackageName = context.packageName

        CrashReport.setIsDevelopmentDevice(context, false)
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy)

        // 用户变化时同步Bugly的用户ID
        GlobalScope.launch {
            UserManager.userFlow.map {
                // For a null user, userId.toString() gives the string "null", so a logout still
                // counts as a change and is passed to setUserId.
                it?.userId.toString()
            }.distinctUntilChanged().collect {
                CrashReport.setUserId(it)
            }
        }
    }
}
