/*
 * Wraps the WatchMan SDK in a lazily created singleton: init starts SDK setup, and requestToken
 * fetches a token through it. initLiveData links the two. It starts false and turns true on the
 * main thread once the SDK's init callback fires, whatever code that callback reports. Until then,
 * requestToken answers failCode without calling the SDK.
 */
package com.netease.lottery.manager.yiDun

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.MainThreadLiveData
import com.netease.mobsec.WatchMan
import com.netease.mobsec.WatchManConf
import kotlin.LazyThreadSafetyMode

/**
 * 易盾 Android SDK 集成的主要目的是生成 tokenId。
 */


class YiDunManager {

    companion object {

        val instance: YiDunManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YiDunManager() }
    }

    private val appId = "YIDUN_APP_ID_PLACEHOLDER"

    var token: String? = null
        private set

    val initLiveData by lazy {
        MutableLiveData<Boolean>(false)
    }

    fun requestToken(callback: ResultCallback) {
        // A null value also counts as not initialised.
        if (initLiveData.value != true) {
            callback.onResult(ErrorCodes.failCode)
            return
        }
        LogUtil.e("YiDun", "get token...")
        WatchMan.getToken { code, msg, token ->
            LogUtil.e("YiDun", "Token: $token")
            if (code == ErrorCodes.failCode) {
                LogReporter.logError("SDKYiDun", null, null, null, "YiDunManager.getTokenId", null, null, "code = $code  msg = $msg failed to get YiDun tokenId")
            }
            // The token is stored even when code is failCode, so it can hold a failed fetch's
            // result.
            this@YiDunManager.token = token
            callback.onResult(code)
        }
    }


    fun init(context: Context) {
        LogUtil.e("YiDun", "isInit： ${initLiveData.value}")
        // Only a finished init stops a repeat, so a second call made while the first is still
        // pending gets through.
        if (initLiveData.value == true) {
            return
        }
        LogUtil.e("YiDun", "Init...")
        val watchManConf = WatchManConf()
        watchManConf.isCollectApk = false
        watchManConf.isCollectSensor = false
        WatchMan.init(context, appId, watchManConf) { code, msg ->
            LogUtil.e("YiDun", "init OnResult , code = $code msg = $msg")
            MainThreadLiveData.instance.setValueSafely(initLiveData, true)
        }
    }
}
