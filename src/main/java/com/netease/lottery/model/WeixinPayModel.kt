package com.netease.lottery.model

import com.google.gson.annotations.SerializedName

/**
 * 调起支付请求参数
 */
data class WeixinPayModel(
    var appid: String? = null, // 应用APPID
    var partnerid: String? = null, // 商户号
    var prepayid: String? = null, // 支付交易会话ID
    var noncestr: String? = null, // 随机字符串
    var timestamp: String? = null, // 时间戳
    @SerializedName("package")
    var packageValue: String? = null, // 扩展字段
    var sign: String? = null, // 签名
    var platformTradeId: String? = null // 交易单ID
) : BaseModel()
