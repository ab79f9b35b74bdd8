package com.netease.lottery.model

import java.io.Serializable

/**
 * 方案购买类型
 */
data class BuySchemeTypeItem(
    val typeId: Int = 0
) : Serializable
