package com.netease.lottery.model

import java.io.Serializable

/**
 * 购买方案类型查询结果
 */
data class BuySchemeResult(
    val code: Int = 0,
    val message: String? = null,
    val data: List<BuySchemeTypeItem>? = null
) : Serializable
