/*
 * Manages push registration and local display of push messages. start() initialises the
 * ChannelReporter SDK, subscribes to login events and enables uploadRegistration(), which signs a
 * JSON snapshot of device, channel and switch state and posts it through Retrofit. updateChannel()
 * persists channel tokens in SpUtil and re-uploads; showNotification() turns a NotifyBean into a
 * system notification on a small rotating set of ids. Nothing is uploaded until start() has run.
 */
package com.netease.lottery.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import pushsdk.ChannelReporter

import com.google.gson.Gson
import com.netease.ASMPrivacyUtil
import com.netease.galaxy.Galaxy
import com.netease.lottery.app.Lottery
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SignUtils
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@StabilityInferred(parameters = 0)
object PushManager {
    /**
     * Serialized by Gson as the registration payload; every field is nullable, so unset values are
     * omitted from the JSON.
     */
    @StabilityInferred(parameters = 0)
    data class PushRegisterModel(
        var passport: String? = null,
        var deviceId: String? = null,
        var version: String? = null,
        var build: Int? = null,
        var serviceProvider: String? = null,
        var model: String? = null,
        var channelId: String? = null,
        var driverBrand: String? = null,
        var manufacturer: String? = null,
        var location: String? = null,
        var systemVersion: String? = null,
        var manuOS: String? = null,
        var manuOSVersion: String? = null,
        var geId: String? = null,
        var pushId: String? = null,
        var channelType: String? = null,
        var sysSwitch: Int? = null,
        var ifSwitch: Int? = null,
        var nightSwitch: Int? = null
    ) : BaseModel()

    /**
     * The appKey path segment selects the app on the server; the body is the signed payload, not
     * raw JSON.
     */
    interface PushApi {
        @POST("media/push/register/android/{appKey}")
        fun register(@Path("appKey") appKey: String, @Body params: RequestBody?): Call<ResponseBody>
    }

    /**
     * The first eleven arguments are positional and fill passport through systemVersion in order,
     * so location is sent as null, while manuOS and manuOSVersion keep their null defaults. The
     * do-not-disturb flag defaults to true, so a fresh install reports nightSwitch = 1.
     */
    private fun buildRegisterModel(): PushRegisterModel = PushRegisterModel(
        UserUtil.getUserModel()?.account,
        Galaxy.getDeviceId(Lottery.getContext()),
        "15.3.0",
        1530,
        DeviceUtil.getServiceProvider(),
        DeviceUtil.getModel(),
        ChannelUtil.getChannelId(Lottery.getContext()),
        android.os.Build.BRAND,
        android.os.Build.MANUFACTURER,
        null,
        android.os.Build.VERSION.SDK,
        geId = SpUtil.getString("push_geId", ""),
        pushId = SpUtil.getString("push_pushId", ""),
        channelType = SpUtil.getString("push_channelType", ""),
        sysSwitch = if (isNotificationEnabled()) 1 else 0,
        ifSwitch = if (pushEnabled) 1 else 0,
        nightSwitch = if (SpUtil.getBoolean("push_dont_trouble", true)) 1 else 0
    )

    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(Lottery.getContext()).areNotificationsEnabled()
    }

    /**
     * Requests the system default sound, vibration and lights together.
     */
    val notificationDefaults: Int
        get() {
            val defaults = NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS
            return defaults
        }

    /**
     * A null context does nothing; otherwise this opens the per-app notification page.
     */
    fun openNotificationSettings(context: Context?) {
        context ?: return
        try {
            val intent = Intent()
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, Lottery.application.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", Lottery.application.applicationInfo.uid)
            if ("MI 6" == android.os.Build.MODEL) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.setData(uri)
                intent.setAction("com.android.settings/.SubSettings")
            }
            ASMPrivacyUtil.startActivitySafely(context, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.setData(uri)
            ASMPrivacyUtil.startActivitySafely(context, intent)
        }

    }

    /**
     * Does nothing when the channel is blocked. It must run only once, because EventBus rejects a
     * second registration of the same subscriber.
     */
    fun start() {
        if (SwitchManager.isChannelBlocked) return
        // A stored channel type of this value is cleared together with its push id, so that stale
        // token is not uploaded.
        if ("meizu" == SpUtil.getString("push_channelType", "")) {
            SpUtil.putString("push_channelType", "")
            SpUtil.putString("push_pushId", "")
        }
        EventBus.getDefault().register(this)
        ChannelReporter.getInstance().init(Lottery.getContext(), Galaxy.getDeviceId(Lottery.getContext()),
                PushCallback::class.java, 218)
        ChannelReporter.getInstance().configure(218, false, false)
        ChannelReporter.getInstance().register()
        ChannelReporter.getInstance().setMode(4)
        // Set before the upload, because uploadRegistration() returns early while this flag is
        // false.
        registered = true
        uploadRegistration()
    }

    /**
     * True only when the system allows notifications and the in-app push switch is on.
     */
    val isPushAvailable: Boolean
        get() = isNotificationEnabled() && pushEnabled

    fun showNotification(context: Context?, notifyBean: NotifyBean, content: String?) {
        context ?: return
        var title = notifyBean.title
        var message = notifyBean.message
        val intent = PushActivity.newIntent(context, null, content)
        // For plain text pushes the message becomes the title and typeID becomes the body.
        if ("plain_text" == notifyBean.pushType) {
            title = notifyBean.message
            message = notifyBean.typeID
        }
        // Cycles through ids 0 to 10. From 1 the next ids are 2 to 10, then 0, so an eleventh
        // notification replaces the oldest slot. The same id is the PendingIntent request code,
        // and FLAG_UPDATE_CURRENT refreshes the intent of the reused slot.
        notificationId = if (notificationId < 10) notificationId + 1 else 0
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not add a second one, so calling this
            // for every message is harmless.
            val channel = NotificationChannel("PushMessageReceiver",
                    "推送消息", NotificationManager.IMPORTANCE_LOW)
            manager.createNotificationChannel(channel)
            notification = Notification.Builder(context, channel.id)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(notificationDefaults)
                    .setTicker(notifyBean.message)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
                    .build()
        } else {
            notification = NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setDefaults(notificationDefaults)
                    .setTicker(notifyBean.message)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
                    .build()
        }
        manager.notify(notificationId, notification)
        // The badge count rises once for each notification shown and is passed on with the
        // notification.
        PushNotifier.counter++
        PushNotifier.setBadge(context, PushNotifier.counter, R.mipmap.ic_launcher, notification, notifyBean)
    }

    /**
     * CHANNEL_GT tokens go to push_geId. Other known codes are stored as a vendor name with the
     * token; an unknown code stores an empty type but still saves the token. Either way a fresh
     * registration is uploaded.
     */
    fun updateChannel(channelType: String?, pushId: String?) {
        if ("CHANNEL_GT" == channelType) {
            SpUtil.putString("push_geId", pushId)
        } else {
            var type = ""
            when (channelType) {
                "CHANNEL_OPPO" -> type = "oppo"
                "CHANNEL_VIVO" -> type = "vivo"
                "CHANNEL_HW" -> type = "huawei"
                "CHANNEL_XM" -> type = "xiaomi"
            }
            SpUtil.putString("push_channelType", type)
            SpUtil.putString("push_pushId", pushId)
        }
        uploadRegistration()
    }

    /**
     * Builds the payload at call time, so the current login, switches and tokens are sent. The
     * result is only logged, with no retry.
     */
    fun uploadRegistration() {
        if (!registered) return
        val json = Gson().toJson(buildRegisterModel())
        LogUtil.log("PushManager", "json = $json")
        // Signs the JSON with appKey; if sign is null, the request is sent with a null body.
        val sign = SignUtils.encrypt(appKey, json)
        // the last character of the encrypted payload is stripped before upload
        val params = sign?.dropLast(1)?.toRequestBody()
        apiService.register("YOUR_APP_KEY", params)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
                        LogUtil.log("PushManager", "onFailure   $call")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        LogUtil.log("PushManager", "onResponse  $response")
                    }
                })
    }

    /**
     * Re-uploads after a login event, so the passport field reflects the new account.
     */
    @Subscribe
    fun onEvent(event: LoginEvent?) {
        uploadRegistration()
    }

    private val appKey: String by lazy {  "YOUR_ENCRYPT_KEY" }
    /**
     * Can be overridden by a system property. Retrofit requires the base URL to end with a slash,
     * as the default does.
     */
    private val baseUrl: String by lazy { System.getProperty("lottery.push.url", "https://push.example/") }
    private var registered = false
    var notificationId = 1
    /**
     * Read from preferences when the object is first used; the setter writes every change back, so
     * the value survives restarts. uploadRegistration() reports it as ifSwitch.
     */
    var pushEnabled: Boolean = SpUtil.getBoolean("push_switch", false)
        set(value) {
            field = value
            SpUtil.putBoolean("push_switch", value)
        }
    /**
     * Built lazily on the first upload, with a plain OkHttp client and no converter, so responses
     * stay raw ResponseBody.
     */
    private val apiService: PushApi by lazy {
        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClient.Builder().build())
                .build()
        retrofit.create(PushApi::class.java)
    }
}
