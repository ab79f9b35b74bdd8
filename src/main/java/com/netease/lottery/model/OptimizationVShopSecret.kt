/*
 * Holds the same nullable count as OptimizationVShopInfo, but as a separate list item type.
 */
package com.netease.lottery.model

data class OptimizationVShopSecret(
        var matchInfoCounts: Int? = null
) : BaseListModel()
