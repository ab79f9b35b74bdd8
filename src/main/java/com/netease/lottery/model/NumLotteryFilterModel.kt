package com.netease.lottery.model

/**
 * 爆料-数字彩类：选号筛选器
 */
data class NumLotteryFilterModel(
    var filter: Int? = 0,  // 0代表不显示Filter、1代表显示Filter
    var filterParam: List<FilterParamItem>? = null
) : BaseListModel()
