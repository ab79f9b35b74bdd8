package com.netease.lottery.model

//直播间列表
data class LiveListModel(
    val hasBuyPlanList: List<SelectProjectModel>? = null,
    val recommendPlanList: List<SelectProjectModel>? = null,
) : BaseListModel()
