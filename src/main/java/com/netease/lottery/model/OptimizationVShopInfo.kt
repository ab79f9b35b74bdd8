/*
 * A list item holding only a match count, which defaults to null.
 */
package com.netease.lottery.model

data class OptimizationVShopInfo(
        var matchInfoCounts: Int? = null
) : BaseListModel()
