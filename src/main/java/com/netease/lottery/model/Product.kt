package com.netease.lottery.model

/**
 * 商品类
 */
data class Product(
    val vShopStatus: Boolean? = null,
    val status: Int? = null,
    val subscribeProductList: List<SubscribeProduct>? = null

) : BaseListModel()
