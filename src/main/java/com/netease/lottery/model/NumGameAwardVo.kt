/*
 * List model with optional prize items and pool money; sales is required and non-null.
 */
package com.netease.lottery.model

data class NumGameAwardVo(
        var items: List<PrizeInfoItemModel>? = null,
        var poolMoney: PoolMoney? = null,
        var sales: PoolMoney,
        ): BaseListModel()
