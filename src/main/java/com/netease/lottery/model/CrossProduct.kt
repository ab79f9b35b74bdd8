/*
 * Mutable data holder for one entry, the element type of CrossTradeModel's subscribeProductVoList;
 * every field has a default, so no-argument construction works.
 */
package com.netease.lottery.model

data class CrossProduct(
    var appleGoodsId: String? = null,

    var creditPresent: Int = 0,

    var dataCount: Int = 0,

    var expirationDate: String? = null,

    var goodsId: String? = null,

    var price: Float = 0f,

    var redCurrency: Float? = null,

    var subTitle: String? = null,

    var subscribeProductId: Long = 0,

    var teamId: Long = 0,

    var title: String? = null,

    var weight: Int = 0
) : BaseModel()
