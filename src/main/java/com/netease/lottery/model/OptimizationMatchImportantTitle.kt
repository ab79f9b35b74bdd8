package com.netease.lottery.model

//重要分析
data class OptimizationMatchImportantTitle(
    var isTop: Boolean? = false
) : BaseListModel()
