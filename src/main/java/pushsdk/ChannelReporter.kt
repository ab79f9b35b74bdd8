/*
 * A singleton that creates one push channel matching the device maker and forwards channel events
 * to a listener. init stores the application context, device id, listener class and app id.
 * configure and setMode set values that register reads, so they take effect only if called before
 * register. register picks the channel from Build.MANUFACTURER, falls back to a general channel,
 * and starts it at most once. The three event methods pass each event, with the stored context, to
 * the listener, which is built from the stored class on first use.
 */
package pushsdk

import android.content.Context
import android.os.Build
import app.push.BasePushChannel
import app.push.GetuiPushChannel
import app.push.HuaweiPushChannel
import app.push.OppoPushChannel
import app.push.VivoPushChannel
import app.push.XiaomiPushChannel
import com.netease.lottery.util.LogUtil

/**
 * The push hub: picks the push channel of this phone's maker (GeTui elsewhere), starts it, and
 * hands what the channels' receivers report on to the [PushListener].
 */
class ChannelReporter private constructor() {
    /**
     * Holds the application context, so the singleton keeps no activity alive.
     */
    private var context: Context? = null
    private var deviceId: String? = null
    private var appId = 0
    /**
     * Read only when register passes it to setGuardCfg; later changes do not reach a channel that
     * has already started.
     */
    private var openGuard = false
    private var isNotify = false
    private var mode = 0
    private var callback: PushListener? = null
    private var callbackClass: Class<out PushListener>? = null
    private var channel: BasePushChannel? = null

    /** [callbackClass] is made into the listener when none was set by [setCallback]. */
    fun init(context: Context, deviceId: String?, callbackClass: Class<out PushListener>?, appId: Int) {
        this.context = context.applicationContext
        this.deviceId = deviceId
        this.callbackClass = callbackClass
        this.appId = appId
    }

    fun configure(appId: Int, openGuard: Boolean, isNotify: Boolean) {
        this.appId = appId
        this.openGuard = openGuard
        this.isNotify = isNotify
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setCallback(callback: PushListener?) {
        this.callback = callback
    }

    /** Creates and starts the channel once; before [init] there is no context and nothing starts. */
    fun register() {
        val ctx = context ?: return
        // Once a channel exists, later calls neither restart it nor swap it, even if the
        // configuration has changed.
        if (channel != null) return
        // The lowercased maker name is matched by substring. A null manufacturer becomes "" and so
        // gets the fallback channel.
        val maker = Build.MANUFACTURER.orEmpty().lowercase()
        val created = when {
            maker.contains("xiaomi") || maker.contains("redmi") -> XiaomiPushChannel(ctx)
            maker.contains("huawei") || maker.contains("honor") -> HuaweiPushChannel(ctx)
            maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme") -> OppoPushChannel(ctx)
            maker.contains("vivo") -> VivoPushChannel(ctx)
            else -> GetuiPushChannel(ctx)
        }
        channel = created
        LogUtil.info(TAG, "register ${created.javaClass.simpleName} app=$appId mode=$mode")
        created.setGuardCfg(openGuard, isNotify)
        created.startPush()
    }

    /** A channel that got its token itself reports it here. */
    fun report(pushChannel: String?, pushId: String?) = onReceivePushId(pushChannel, pushId)

    fun onReceivePushId(pushChannel: String?, pushId: String?) {
        listener()?.onReceivePushId(pushChannel, pushId, context)
    }

    fun onMessageArrived(pushChannel: String?, message: String?, isThroughMessage: Boolean) {
        listener()?.onReceivePushMessage(pushChannel, message, isThroughMessage, context)
    }

    fun onNotificationClicked(pushChannel: String?, message: String?) {
        listener()?.onClickNotification(pushChannel, message, context)
    }

    private fun listener(): PushListener? {
        if (callback == null) {
            // Built through its no-argument constructor by reflection. If that throws, the result
            // is null and the event is dropped. Since callback stays null, the next event tries
            // again.
            callback = callbackClass?.let { runCatching { it.getDeclaredConstructor().newInstance() }.getOrNull() }
        }
        return callback
    }

    companion object {
        private const val TAG = "ChannelReporter"
        /**
         * Created eagerly; all push state lives in this single instance.
         */
        private val INSTANCE = ChannelReporter()

        @JvmStatic
        fun getInstance(): ChannelReporter = INSTANCE
    }
}
