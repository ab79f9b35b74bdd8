/*
 * Holds one prize level row as strings, extending BaseListModel rather than BaseModel.
 */
package com.netease.lottery.model

data class PrizeInfoItemModel(
        var level: String? = null,
        var betNum: String? = null,
        var amount: String? = null,
        var order: String? = null,
        var hitNum: String? = null
) : BaseListModel()
