/*
 * Drives a login through the URS SDK and then the app server. Each public login call records or
 * clears the invite code and starts a URS request whose callback carries the login type; success
 * goes to onUrsSuccess, errors go to fail. onUrsSuccess reports an SMS-code request at once;
 * otherwise it takes the token from the URS result, stores it with the login type name, posts both
 * and any invite code to postUserInit, then saves and reports the returned user. fail maps the
 * error code through a per-type message table before calling back.
 */
package com.netease.lottery.login

import android.app.Activity
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.OauthToken
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.URSAPIs
import com.netease.loginapi.expose.vo.LoginOptions
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.model.ApiUserInit
import com.netease.lottery.model.UserModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import com.netease.urs.model.LoginResult

/**
 * Runs a login through the URS SDK (mail, phone + SMS code, third-party authorization), then signs
 * in to the app server with the URS token and hands the user to the callback.
 *
 * Login types given to the callback: 0 email, 1 WeChat, 2 QQ, 3 Weibo, 4 phone, 5 SMS code sent.
 */
class LoginHelper(private val activity: Activity?, private val callback: LoginCallback?) {

    /**
     * Failure methods chain by default, onLoginFailed to onLoginError to onLoginFailure, which
     * does nothing; fail calls onLoginFailed, so overriding any one level receives every failure.
     */
    interface LoginCallback {
        fun onLoginSuccess(loginType: Int, userModel: UserModel?)

        fun onLoginFailed(loginType: Int, code: Int, msg: String?, errorDescription: Any?) =
            onLoginError(loginType, code, msg, errorDescription)

        fun onLoginError(type: Int, code: Int, message: String?, result: Any?) =
            onLoginFailure(type, code, message, result)

        fun onLoginFailure(type: Int, code: Int, msg: String?, obj: Any?) {}
    }

    /**
     * Only loginByPhone sets this; email and third-party logins clear it, and sendSmsCode leaves
     * it as it is.
     */
    private var inviteCode: String? = null

    /**
     * Each request attaches a new callback bound to its type, so the type travels from the request
     * to onUrsSuccess or fail.
     */
    private fun urs(type: Int): URSAPIs = URSdk.attach(PRODUCT, object : URSAPICallback {
        override fun onSuccess(api: URSAPI?, result: Any?, tag: Any?) {
            onUrsSuccess(type, result)
        }

        override fun onError(api: URSAPI?, errorType: Int, code: Int, subCode: Int, msg: String?, exception: Any?, tag: Any?) {
            fail(type, code, msg, exception)
        }
    })

    fun loginByEmail(account: String, password: String) {
        inviteCode = null
        urs(TYPE_EMAIL).requestURSLogin(account, password, null)
    }

    fun sendSmsCode(phone: String) {
        // Success here only means the code was sent; onUrsSuccess reports it with a null user.
        urs(TYPE_SMS).aquireSmsCode(phone, null)
    }

    fun loginByPhone(phone: String, code: String, inviteCode: String?) {
        this.inviteCode = inviteCode
        urs(TYPE_PHONE).vertifySmsCode(phone, code, LoginOptions(LoginOptions.AccountType.MOBILE))
    }

    fun loginByThirdParty(channel: AuthConfig.AuthChannel?) {
        channel ?: return
        inviteCode = null
        // QQ and QQ_UNIONID both count as QQ; every other channel is reported as Weibo.
        val type = when (channel) {
            AuthConfig.AuthChannel.WEIXIN -> TYPE_WEIXIN
            AuthConfig.AuthChannel.QQ, AuthConfig.AuthChannel.QQ_UNIONID -> TYPE_QQ
            else -> TYPE_WEIBO
        }
        val act = activity
        // Authorization needs an activity, so without one the failure is reported at once with
        // failCode.
        if (act == null) {
            fail(type, ErrorCodes.failCode, null, null)
            return
        }
        URSOauth.obtain(PRODUCT).authorize(act, channel, object : URSAPICallback {
            override fun onSuccess(api: URSAPI?, result: Any?, tag: Any?) {
                onUrsSuccess(type, result)
            }

            override fun onError(api: URSAPI?, errorType: Int, code: Int, subCode: Int, msg: String?, exception: Any?, tag: Any?) {
                fail(type, code, msg, exception)
            }
        })
    }

    fun login(channel: AuthConfig.AuthChannel?) = loginByThirdParty(channel)

    fun thirdPartyLogin(channel: AuthConfig.AuthChannel?) = loginByThirdParty(channel)

    private fun onUrsSuccess(type: Int, result: Any?) {
        if (type == TYPE_SMS) {
            callback?.onLoginSuccess(type, null)
            return
        }
        // Only LoginResult and OauthToken carry a token; any other result, or an empty token,
        // fails with failCode and the result as the error object.
        val token = when (result) {
            is LoginResult -> result.token
            is OauthToken -> result.token
            else -> null
        }
        if (token.isNullOrEmpty()) {
            fail(type, ErrorCodes.failCode, null, result)
            return
        }
        // Kept where UserUtil reads the token and login type for the request headers once the
        // user is saved; the sign-in call itself carries them as parameters.
        val typeName = when (type) {
            TYPE_EMAIL -> "mail"
            TYPE_WEIXIN -> "weixin"
            TYPE_QQ -> "qq"
            TYPE_WEIBO -> "weibo"
            else -> UserUtil.LOGIN_TYPE_PHONE
        }
        SpUtil.putString(UserUtil.KEY_USER_TOKEN, token)
        SpUtil.putString(UserUtil.KEY_LOGIN_TYPE, typeName)
        val params = HashMap<String, Any>()
        params["token"] = token
        params["loginType"] = typeName
        // A blank invite code is left out; any other code is trimmed, e.g. " AB12 " is sent as
        // "AB12".
        inviteCode?.takeIf { it.isNotBlank() }?.let { params["inviteCode"] = it.trim() }
        RetrofitClient.getApiService().postUserInit(params).enqueue(object : BaseCallback<ApiUserInit>() {
            override fun onSuccess(result: ApiUserInit) {
                val user = result.data
                UserUtil.saveUser(user)
                callback?.onLoginSuccess(type, user)
            }

            override fun onFailureDetail(code: Int, message: String?) {
                // The URS step succeeded but the server sign-in did not, so the user is logged out
                // before the failure is reported with the server's code and message.
                UserUtil.logout()
                fail(type, code, message, null)
            }
        })
    }

    private fun fail(type: Int, code: Int, msg: String?, error: Any?) {
        val errors = when (type) {
            TYPE_EMAIL -> ErrorCodes.passwordLoginErrors
            TYPE_PHONE, TYPE_SMS -> ErrorCodes.smsLoginErrors
            else -> ErrorCodes.otherLoginErrors
        }
        // A code missing from the type's table falls back to the SDK or server message.
        val text = errors[code] ?: msg
        callback?.onLoginFailed(type, code, text, error)
    }

    companion object {
        const val PRODUCT = "YOUR_URS_PRODUCT"
        const val TYPE_EMAIL = 0
        const val TYPE_WEIXIN = 1
        const val TYPE_QQ = 2
        const val TYPE_WEIBO = 3
        const val TYPE_PHONE = 4
        const val TYPE_SMS = 5
    }
}
