/*
 * Runs one behaviour captcha per verify call and turns its outcome into a single result code for
 * the caller.
 */
package com.netease.lottery.manager.yiDun.captcha

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.manager.yiDun.ResultCallback
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/**
 * 易盾行为验证码：验证通过时回调 ErrorCodes.SUCCESS，出错时回调 SDK 的错误码。
 */
class CaptchaManager {

    companion object {

        @JvmStatic
        val instance: CaptchaManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CaptchaManager() }
    }

    fun verify(callback: ResultCallback) {
        // A fresh configuration is built on each call, so each verify carries its own callback.
        val configuration = CaptchaConfiguration.Builder()
            .listener(object : CaptchaListener {
                override fun onReady() {}

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    // A null or empty validate value calls nothing, and closing the captcha calls
                    // nothing either, so the caller may get no result.
                    if (!validate.isNullOrEmpty()) callback.onResult(ErrorCodes.SUCCESS)
                }

                override fun onError(code: Int, msg: String?) {
                    callback.onResult(code)
                }

                override fun onClose(closeType: Captcha.CloseType?) {}
            })
            .build(Lottery.getContext())
        // init must run before validate, because validate opens the check with the configuration
        // just given.
        Captcha.getInstance().init(configuration).validate()
    }
}
