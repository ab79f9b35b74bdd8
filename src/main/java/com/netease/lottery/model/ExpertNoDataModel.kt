package com.netease.lottery.model

// 1-关注的专家无数据 2-热门专家无数据
data class ExpertNoDataModel(var nullType: Int? = null) : BaseListModel()
