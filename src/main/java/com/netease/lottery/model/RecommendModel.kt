/*
 * Wraps an optional list of recommended items, defaulting to null, as one list model.
 */
package com.netease.lottery.model

data class RecommendModel(
    var recommendList: List<ExpRecommendItemModel>? = null
) : BaseListModel()
