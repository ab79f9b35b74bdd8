/*
 * Holds one subscription product as an immutable record that subclasses BaseListModel.
 */
package com.netease.lottery.model

/**
 * Every field is nullable and defaults to null, so any of them may be absent when read.
 */
data class SubscribeProduct(
    //苹果支付商品id
    val appleGoodsId: String? = null,
    val creditPresent: Int? = null,  //赠送积分
    val dataCount: Int? = null,
    val freeSign: Int? = null,
    //支付价格
    val price: Float? = null,
    val redCurrency: Double? = null, //红币Value
    val subTitle: String? = null,
    val subscribeProductId: Int? = null,
    //产品介绍
    val title: String? = null,
    val weight: Int? = null
) : BaseListModel()
