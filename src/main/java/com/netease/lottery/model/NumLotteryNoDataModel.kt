/*
 * List item model whose only field is a nullable index defaulting to 0.
 */
package com.netease.lottery.model

data class NumLotteryNoDataModel(
    var index: Int? = 0
) : BaseListModel()
