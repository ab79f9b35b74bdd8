/*
 * Adapts Retrofit's Callback to the ApiBase envelope. A body whose code equals
 * ErrorCodes.successCode goes to onSuccess. A transport failure, a missing body or any other code
 * ends in the same three failure hooks. A session error code also logs the user out and opens the
 * login screen, except for request paths containing getUserFocusMatch. Each hook does nothing by
 * default, so subclasses override only the ones they need.
 */
package com.netease.lottery.network

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.ApiBase
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

abstract class BaseCallback<T : ApiBase?> : ResultCallback<T>() {

    /**
     * 请求失败回调，返回码
     *
     * @param code Int
     */
    open fun onFailureCode(code: Int) {}

    /**
     * 请求失败回调，v返回消息
     *
     * @param message String?
     */
    open fun onFailureMessage(message: String?) {}

    /**
     * 请求失败回调，返回码和消息
     *
     * @param code Int
     * @param message String?
     */
    open fun onFailureDetail(code: Int, message: String?) {}

    /**
     * Any transport error, such as a timeout or a refused connection, is reported as
     * ErrorCodes.failCode with the throwable's localized message.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        val isConnectionIssue = t is SocketTimeoutException || t is ConnectException
        val isException = t is RuntimeException
        t.printStackTrace()
        handleFailure(ErrorCodes.failCode, t.localizedMessage)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // 处理请求响应的回调
        var dataBody = response.body()
        // Retrofit's body() is null for non-2xx responses, so an HTTP 500, for example, lands here
        // with the generic network error text rather than a server message.
        if (dataBody == null) {
            handleFailure(
                ErrorCodes.failCode,
                Lottery.instance.getString(R.string.default_network_error)
            )
        } else {
            if (dataBody.code == ErrorCodes.successCode) {
                onSuccess(dataBody)
            } else if (dataBody.code == ErrorCodes.errorCodeSession) {
                //如果接口是判断是否是关注，不需要登录，不需要操作
                val isGetFocus: Boolean =
                    call.request().url.encodedPath.contains("getUserFocusMatch")
                // The logout runs before the login screen opens. The screen is started from the
                // application instance, so it does not depend on any open activity.
                if (!isGetFocus) {
                    val linkInfo = LinkInfo()
                    linkInfo._rec_column = ""
                    linkInfo._rec_pm = ""
                    linkInfo._rec_pt = "BaseCallBack"
                    linkInfo.plat = "10"
                    UserUtil.logout()
                    LoginActivity.startActivity(Lottery.instance, linkInfo)
                }
                // The session failure is reported with an empty message in both branches, whether
                // or not the login flow was started.
                handleFailure(dataBody.code, "")
            } else {
                handleFailure(dataBody.code, dataBody.message)
            }
        }
    }

    /**
     * The hooks fire in a fixed order: code first, then message, then both together.
     */
    private fun handleFailure(code: Int, message: String?) {
        onFailureCode(code)
        onFailureMessage(message)
        onFailureDetail(code, message)
    }
}
