/*
 * Wraps the red pocket detail and send network calls so each returns a fresh LiveData that its
 * callback fills once the enqueued request completes. Each request method creates the holder and
 * passes it to a nested BaseCallback subclass. It then enqueues the call and returns the holder at
 * once, so observers see a value only later. Failures become a new response object that carries
 * the failure code and message, so a consumer reads both outcomes from one stream. The send path
 * logs the request, the success and the failure.
 */
package com.netease.lottery.competition.details.fragments.red_pocket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.RedPocketDetailModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

public class RedPocketRepository {
    /** 请求红包详情 */
    fun requestRedPocketDetail(redBizId: String): LiveData<ApiBaseKotlin<RedPocketDetailModel>?> {
        // Each call gets a new holder that starts with no value, so a caller observes only the
        // outcome of its own request.
        val responseLiveData = MutableLiveData<ApiBaseKotlin<RedPocketDetailModel>?>()
        RetrofitClient.getApiService().getRedPocketDetail(redBizId)
            .enqueue(DetailCallback(responseLiveData))
        return responseLiveData
    }

    /** 发红包 */
    fun sendRedPocket(chatId: Long, red: Int, total: Int): LiveData<ApiBase?> {
        val responseLiveData = MutableLiveData<ApiBase?>()
        // Logs the request parameters before enqueuing, so the attempt is recorded before any
        // callback runs.
        LogReporter.logInfo(
            "SendRedPocket",
            null,
            "Android",
            "赛事详情-聊天室-发红包",
            "RedPocketModule.sendRedPocket",
            "/api/front/redPackage/send",
            "",
            "chatId:${chatId}, red:${red}, total:${total}"
        )
        RetrofitClient.getApiService().sendRedPocket(chatId, red, total)
            .enqueue(SendCallback(responseLiveData))
        return responseLiveData
    }

    // region 回调

    class DetailCallback(private val data: MutableLiveData<ApiBaseKotlin<RedPocketDetailModel>?>) :
        BaseCallback<ApiBaseKotlin<RedPocketDetailModel>>() {
        /**
         * Builds a response from the failure code and message and posts it, so the consumer learns
         * of the failure by checking code instead of getting no value.
         */
        override fun onFailureDetail(code: Int, message: String?) {
            super.onFailureDetail(code, message)
            ToastHelper.showToast("")
            val responseData = ApiBaseKotlin<RedPocketDetailModel>()
            responseData.code = code
            responseData.message = message
            data.value = responseData
        }

        override fun onSuccess(result: ApiBaseKotlin<RedPocketDetailModel>?) {
            // A null result, or a result with null data, posts nothing and leaves the holder
            // empty. Otherwise the code is overwritten with the success code, so any response that
            // carries data counts as success downstream.
            if (result?.data == null) return
            result.code = ErrorCodes.successCode
            data.value = result
        }
    }

    /**
     * Unlike DetailCallback, this posts every success result, even a null one, so each completed
     * send produces a value.
     */
    class SendCallback(private val data: MutableLiveData<ApiBase?>) :
        BaseCallback<ApiBase>() {
        /**
         * Logs the failure code and message before the base handling runs.
         */
        override fun onFailureDetail(code: Int, message: String?) {
            LogReporter.logInfo(
                "SendRedPocket",
                null,
                "Android",
                "赛事详情-聊天室-发红包",
                "RedPocketModule.sendRedPocket.onFailure",
                "/api/front/redPackage/send",
                "发红包调用-失败回调",
                "code:${code}, message:${message}"
            )
            super.onFailureDetail(code, message)
            val responseData = ApiBase()
            responseData.code = code
            responseData.message = message
            data.value = responseData
        }

        override fun onSuccess(result: ApiBase?) {
            LogReporter.logInfo(
                "SendRedPocket",
                null,
                "Android",
                "赛事详情-聊天室-发红包",
                "RedPocketModule.sendRedPocket.onSuccess",
                "/api/front/redPackage/send",
                "发红包调用-成功回调",
                "code:${result?.code}, message:${result?.message}"
            )
            // Posts the server response as it is, so the caller must check it for null and read
            // its code to judge the outcome.
            data.value = result
        }
    }

    // endregion
}
