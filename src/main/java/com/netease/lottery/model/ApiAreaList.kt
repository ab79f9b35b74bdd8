package com.netease.lottery.model

// 国家区域列表
data class ApiAreaList(
    @JvmField var data: List<AreaModel>? = null
): ApiBase()
