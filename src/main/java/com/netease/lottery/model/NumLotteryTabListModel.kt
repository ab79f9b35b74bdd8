/*
 * Holds nullable lists of filter parameters and thread items, both defaulting to null.
 */
package com.netease.lottery.model

data class NumLotteryTabListModel(
    var filterParam: List<FilterParamItem>? = null,
    var threadList: List<SelectProjectModel>? = null,
)
