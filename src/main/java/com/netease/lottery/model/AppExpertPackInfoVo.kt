/*
 * Describes an expert's pack service: purchase status, remaining service time, price, purchasable
 * match count and buy tip.
 */
package com.netease.lottery.model

/**
 * Every field defaults to null, so callers handle absent values; price and remaining time arrive
 * as text, not numbers.
 */
data class AppExpertPackInfoVo(
    var expertId: Int? = null,
    var isShowBuyButton: Boolean? = null,
    /**
     * 剩余服务时间
     */
    var lessServiceTime: String? = null,
    /**
     * 是否买过套餐
     */
    var packServiceStatus: Boolean? = null,
    var status: Int? = null,
    var unReadCount: Int? = null,
    /**
     * 价格
     */
    var price: String? = null,
    /**
     * 可购买比赛数
     */
    var canBuyNum: Int? = null,

    /**
     * 购买信息
     */
    var buyTip: String? = null,

    ) : BaseModel()
