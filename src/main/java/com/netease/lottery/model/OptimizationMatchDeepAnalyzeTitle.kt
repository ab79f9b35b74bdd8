package com.netease.lottery.model

//深度分析
data class OptimizationMatchDeepAnalyzeTitle(
    var isTop: Boolean? = false
) : BaseListModel()
