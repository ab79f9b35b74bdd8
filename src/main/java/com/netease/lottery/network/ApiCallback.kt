/*
 * Turns Retrofit results into one success path and six failure hooks. onResponse reports a null or
 * non-ApiBase body, like a transport error, as failCode with the default network error text.
 * successCode goes to onSuccess, and other codes go out with the server message, or an empty
 * string when it is null. handleFailure fires every hook, so overriding several repeats one
 * failure.
 */
package com.netease.lottery.network

import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.app.Lottery
import com.netease.lottery.model.ApiBase
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit 回调：返回码为成功时走 [onSuccess]，否则把返回码和消息交给各个失败回调；
 * 子类只覆写需要的那一个。登录失效时先退出登录。
 */
abstract class ApiCallback<T> : Callback<T> {

    open fun onSuccess(result: T) {
        // Passes null to onNewSuccess when the result is not an ApiBase.
        onNewSuccess(result as? ApiBase)
    }

    open fun onNewSuccess(obj: ApiBase?) {}

    open fun onFailure(message: String?) {}

    open fun onFailure(code: Int, message: String) {}

    open fun onError(message: String?) {}

    open fun onError(code: Int, message: String?) {}

    open fun onFail(message: String) {}

    open fun onFail(code: Int, message: String?) {}

    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
        handleFailure(ErrorCodes.failCode, Lottery.getContext().getString(R.string.default_network_error))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        val base = body as? ApiBase
        if (body == null || base == null) {
            handleFailure(ErrorCodes.failCode, Lottery.getContext().getString(R.string.default_network_error))
        } else if (base.code == ErrorCodes.successCode) {
            onSuccess(body)
        } else {
            // A session error logs the user out before any failure hook runs.
            if (base.code == ErrorCodes.errorCodeSession) UserUtil.logout()
            handleFailure(base.code, base.message ?: "")
        }
    }

    private fun handleFailure(code: Int, message: String) {
        onFailure(message)
        onFailure(code, message)
        onError(message)
        onError(code, message)
        onFail(message)
        onFail(code, message)
    }
}
