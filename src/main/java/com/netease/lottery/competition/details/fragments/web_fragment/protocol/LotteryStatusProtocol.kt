/*
 * Answers the page's "lotteryStatus" request with the fragment's current 0/1 flag and lottery
 * count, read at the moment of the call.
 */
package com.netease.lottery.competition.details.fragments.web_fragment.protocol

import com.netease.lottery.competition.details.fragments.web_fragment.LotteryWebFragment
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.model.BaseModel
import app.protocol.ProtocolCallback

class LotteryStatusProtocol(private val mFragment: LotteryWebFragment) : WebProtocol<Any> {

    data class LotteryStatusModel(
        val status: Int? = null,
        val time: Int? = null
    ) : BaseModel()

    override fun getKey(): String {
        return "lotteryStatus"
    }

    override fun handle(params: Any?, callback: ProtocolCallback?) {
        // `params` is ignored. `status` is the 0/1 flag and `time` is the raw count. With a null
        // callback the result is dropped.
        val rspModel = LotteryStatusModel(
            mFragment.getCanLotteryFlag(),
            mFragment.getLotteryCount())
        callback?.onResult(rspModel)
    }

    /**
     * Declaring `Any` lets the page send parameters of any shape.
     */
    override fun getValueClass(): Class<Any> {
        return Any::class.java
    }

}
