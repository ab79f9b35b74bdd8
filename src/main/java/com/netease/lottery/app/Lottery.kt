/*
 * Holds a static reference to the application from construction onward. In onCreate it sets up
 * logging, the tracking SDK, theme, image loading, the customer-service SDK and push callbacks.
 * The tracking SDK is initialized only once and only in the main process. It gets the device id
 * and tracking token through providers called later, identifies the logged-in user, and only then
 * registers AppLaunchLogReporter. Static accessors in the companion object give other code the
 * application outside any Activity.
 */
package com.netease.lottery.app

import android.app.Application
import android.content.Context
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import com.netease.galaxy.Galaxy
import com.netease.hcres.log.LogReporter
import com.netease.lottery.SplashActivityLifecycleCallbacks
import com.netease.lottery.competition.LiveRemind.LiveRemindTipsHost
import com.netease.lottery.compose.coil.CoilImageConfig
import com.netease.lottery.logreport.LogReportConfig
import com.netease.lottery.manager.AppLogInfo
import com.netease.lottery.logreport.LogReportDeviceIdProvider
import com.netease.lottery.logreport.LogReportSdk
import com.netease.lottery.logreport.LogReportTrackingTokenProvider
import com.netease.lottery.logreport.ReportSwitch
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.push.PushCallback
import com.netease.lottery.push.VivoMemoryNotificationReceiver
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.qiyukf.unicorn.api.Unicorn

import pushsdk.ChannelReporter
import app.core.CoreHolder
import customerservice.AppUnicornImageLoader
import customerservice.UnicornHelper

import java.io.File

import com.netease.lottery.util.LogUtil

class Lottery : Application() {

    /**
     * Runs when the object is constructed, before onCreate, so the static accessors already work
     * while other components initialize.
     */
    init {
        instance = this
        mContext = this
        LogUtil.level = Int.MAX_VALUE
        CoreHolder.install(this)
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: Application
            /**
             * Only this class can set it; Java sees the getter as instance().
             */
            private set

        lateinit var mContext: Context

        @JvmStatic
        fun getInstance(): Application = instance

        @JvmStatic
        fun getContext(): Application {
            // Throws IllegalStateException before construction, instead of the
            // uninitialized-lateinit error that getInstance gives.
            return if (::instance.isInitialized) instance else throw IllegalStateException("Application not initialized")
        }

        @JvmStatic
        fun getAppContext(): Context = getContext()

        val appInstance: Application
            get() = getInstance()

        @get:JvmName("application")
        val application: Application
            get() {
                return getInstance()
            }

        @JvmStatic
        fun getApplication(): Application = application
    }

    private fun initLogReportIfNeeded() {
        runCatching {
            // Secondary processes and repeated calls skip setup; any error is swallowed.
            if (!isMainProcess()) return
            if (LogReportSdk.isInitialized()) return

            // No tracking token is known yet; the SDK asks the token provider for it later.
            initLogReport(trackingToken = "")
        }
    }

    private fun initLogReport(trackingToken: String) {
        runCatching {
            if (LogReportSdk.isInitialized()) return
            // Read once, so the switch keeps the value found here; a missing value gives "0",
            // which leaves reporting disabled.
            val recommendSwitch = SpUtil.getString("article_recommend_switch", "0")
            val deviceIdProvider =
                LogReportDeviceIdProvider { runCatching { Galaxy.getDeviceId(applicationContext) }.getOrNull().orEmpty() }
            val tokenProvider = LogReportTrackingTokenProvider { fetchTrackingToken() }
            val switch = object : ReportSwitch {
                override fun isEnabled(): Boolean = recommendSwitch != "0"
            }
            LogReportSdk.initialize(
                applicationContext,
                LogReportConfig(
                    AppConfig.HOST_URL,
                    "lotterynews_android",
                    deviceIdProvider,
                    trackingToken,
                    tokenProvider,
                    switch
                ),
            )
            identifyUser()
            if (LogReportSdk.isInitialized()) {
                // The launch reporter is attached only after a successful init, so its events have
                // a destination.
                registerActivityLifecycleCallbacks(AppLaunchLogReporter(applicationContext))
            }
        }
    }

    private fun isMainProcess(): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            // Below API 28 the name comes from the first NUL-separated field of
            // /proc/self/cmdline. A read failure leaves null, which compares unequal, so the
            // process is treated as secondary.
            runCatching {
                File("/proc/self/cmdline")
                    .readText()
                    .splitToSequence('\u0000')
                    .first()
                    .trim()
            }.getOrNull()
        }
        return processName == applicationInfo.processName
    }

    private fun fetchTrackingToken(): String? =
        runCatching {
            // The request runs synchronously on the calling thread.
            val response = RetrofitClient.getApiService().getTrackingToken().execute()
            val body = response.body()
            // Returns null on HTTP failure, a missing body or a non-success code; data that trims
            // to nothing also gives null.
            if (!response.isSuccessful || body == null || body.code != ErrorCodes.successCode) return@runCatching null
            body.data.orEmpty().trim().takeIf { it.isNotEmpty() }
        }.getOrNull()

    private fun identifyUser() {
        runCatching {
            if (!LogReportSdk.isInitialized()) return
            if (!UserUtil.isLogin()) {
                LogReportSdk.resetIdentity()
                return
            }

            val userModel = UserUtil.getUserModel()
            // The model's id is preferred; otherwise the stored id string is parsed, and zero,
            // negative or unparseable values count as no id.
            val userId = userModel?.takeIf { it.userId > 0 }?.userId
                ?: UserUtil.getSpLoginUserid().toLongOrNull()?.takeIf { it > 0 }
            val userName = userId?.toString()
            if (userName.isNullOrBlank()) {
                LogReportSdk.resetIdentity()
                return
            }

            val vipLevel = userModel?.vipInfo?.index
            val properties = if (userModel != null) {
                // vip_level is sent only when the user model exists and has a vip index.
                vipLevel?.let { mapOf("vip_level" to it.toInt()) }
            } else {
                null
            }
            LogReportSdk.identify(userName, null, properties)
        }
    }

    override fun onCreate() {
        super.onCreate()
        LogReporter.init(AppLogInfo)
        initLogReportIfNeeded()
        // The night mode is applied before any activity starts, so the first screen already uses
        // the user's theme.
        AppCompatDelegate.setDefaultNightMode(ThemeHelper.getUserTheme())
        CoilImageConfig.initCoil(this)
        SplashActivityLifecycleCallbacks.getInstance()
        registerActivityLifecycleCallbacks(LiveRemindTipsHost)
        // init unicorn
        Unicorn.config(
            this,
            "YOUR_UNICORN_APP_KEY",
            UnicornHelper.buildOptions(),
            AppUnicornImageLoader(this)
        )

        ChannelReporter.getInstance().setCallback(PushCallback())

        try {
            // The receiver is registered only on one device maker's phones, and any exception from
            // registration is ignored.
            if ("vivo".equals(Build.MANUFACTURER, ignoreCase = true)) {
                VivoMemoryNotificationReceiver.instance.register(this)
            }
        } catch (ignore: Exception) {

        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        SplashActivityLifecycleCallbacks.getInstance().handleTrimMemory(level)
    }
}
