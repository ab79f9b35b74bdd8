package com.netease.lottery.model

//选择支付方式的数据bean
data class PayDialogModel(
        var goodsId: String? = null,
        var appleGoodsId: String? = null,
        var goodsName: String? = null,
        var goodsPrice: Double? = null,//单价
        var redCurrency: Double? = null,//可用的红珠数量
        var typeId: Int? = null
) : BaseModel()
