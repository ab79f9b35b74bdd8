/*
 * Groups match entries into start and end lists; both lists default to null.
 */
package com.netease.lottery.model

data class OptimizationMatchModel(
        var startList: List<OptimizationMatchInfoModel>? = null,
        var endList: List<OptimizationMatchInfoModel>? = null
) : BaseListModel()
