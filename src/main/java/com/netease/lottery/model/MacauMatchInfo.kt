package com.netease.lottery.model

/**
 * macauStarDetail.macauMatchInfo
 */
data class MacauMatchInfo(
    var handicapList: List<HandicapModel>? = null,
    var matchInfo: MacauStarListModel? = null,
) : BaseModel()
