/*
 * Starts a payment in two steps: a server call creates the order for payType, then its pay data
 * goes to the matching NEPAggregatePay channel. WeChat and JD orders use their own endpoints, and
 * every other payType uses spPayInfo. Server errors, missing order data and failed channel results
 * all end in fail, which shows one toast.
 */
package com.netease.lottery.pay

import android.app.Activity
import com.google.gson.Gson
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.manager.ToastUtil
import com.netease.lottery.model.ApiGoodInfo
import com.netease.lottery.model.ApiJingdongGoodInfo
import com.netease.lottery.model.ApiWeixinGoodInfo
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.nepaggregate.sdk.open.NEPAggregatePay
import com.netease.nepaggregate.sdk.open.NEPAggregatePayCallback
import com.netease.nepaggregate.sdk.open.NEPAggregatePayResult
import org.greenrobot.eventbus.EventBus

/**
 * Places an order for a goods item (POST front/pay) and hands the pay data to the pay channel.
 * payType: 2 Alipay, 3 WeChat Pay, 4 NetEase Pay, 5 JD Pay, 6 UnionPay.
 * The order's trade id goes out as NotificationEvent "pay_tradeId" so callers can poll its status;
 * only a channel result of SUCCESS posts [PayEvent].
 */
class PayManager(private val activity: Activity?) {

    fun pay(payType: Int, goodsId: Long, amount: Int, goodsType: Int) {
        // A missing or finishing activity ends the call silently, with no request and no toast.
        val act = activity ?: return
        if (act.isFinishing) return
        val params = hashMapOf<String, Any>(
            "payType" to payType,
            "goodsId" to goodsId,
            "amount" to amount,
            "goodsType" to goodsType
        )
        val api = RetrofitClient.getApiService()
        when (payType) {
            3 -> api.spWxPay(params).enqueue(object : ApiCallback<ApiWeixinGoodInfo>() {
                override fun onSuccess(result: ApiWeixinGoodInfo) {
                    // fail returns Unit, so this elvis shows the default failure toast and leaves
                    // onSuccess when the order has no data.
                    val data = result.data ?: return fail(null)
                    // The trade id is posted before the channel starts, so it goes out whether or
                    // not the payment succeeds.
                    postTradeId(data.platformTradeId)
                    // The WeChat channel gets the whole order data as a JSON string built by Gson.
                    NEPAggregatePay(act).wxPay(Gson().toJson(data), callback(payType))
                }

                override fun onFailure(message: String?) = fail(message)
            })

            5 -> api.spJingdongPay(params).enqueue(object : ApiCallback<ApiJingdongGoodInfo>() {
                override fun onSuccess(result: ApiJingdongGoodInfo) {
                    val data = result.data ?: return fail(null)
                    postTradeId(data.orderId)
                    // No JD channel is packaged with the aggregate SDK: the order stays unpaid.
                    fail(NEPAggregatePayResult.PayCode.ERROR_FAIL.payDesc)
                }

                override fun onFailure(message: String?) = fail(message)
            })

            else -> api.spPayInfo(params).enqueue(object : ApiCallback<ApiGoodInfo>() {
                override fun onSuccess(result: ApiGoodInfo) {
                    val data = result.data
                    if (data.isNullOrEmpty()) return fail(null)
                    val pay = NEPAggregatePay(act)
                    // Any payType other than 2 or 4 reaches unionPay, e.g. 6 but also an unlisted
                    // 1; this branch posts no trade id.
                    when (payType) {
                        2 -> pay.aliPay(data, callback(payType))
                        4 -> pay.ePay(data, callback(payType), null)
                        else -> pay.unionPay(data, callback(payType))
                    }
                }

                override fun onFailure(message: String?) = fail(message)
            })
        }
    }

    private fun callback(payType: Int) = NEPAggregatePayCallback { result ->
        if (result?.code == NEPAggregatePayResult.PayCode.SUCCESS) {
            EventBus.getDefault().post(PayEvent(payType))
        } else {
            fail(result?.code?.payDesc)
        }
    }

    private fun postTradeId(tradeId: String?) {
        // Null or empty ids are not posted.
        if (!tradeId.isNullOrEmpty()) {
            EventBus.getDefault().post(NotificationEvent(NotificationEvent.PAY_EVENT_PAY_TRADEID, tradeId))
        }
    }

    private fun fail(message: String?) {
        ToastUtil.showText(message ?: NEPAggregatePayResult.PayCode.ERROR_FAIL.payDesc)
    }
}
