package com.netease.lottery.model

//Ai方案-全部方案
data class AiSchemeListModel(
        var inSaleList: List<ExpPlanModelInSale>? = null,//在售
        var outSaleList: List<ExpPlanModelOutSale>? = null,//已结束
) : BaseListModel()
