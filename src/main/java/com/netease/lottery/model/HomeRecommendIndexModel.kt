/*
 * Pairs an optional match list with an optional count, both defaulting to null.
 */
package com.netease.lottery.model

data class HomeRecommendIndexModel(
        var matchList: MutableList<AppMatchInfoModel>? = null,
        var num: Int? = null
) : BaseListModel()
