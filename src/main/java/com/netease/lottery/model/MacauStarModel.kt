package com.netease.lottery.model

/**
 * 澳门明星主model
 */
data class MacauStarModel(
    var matchlist: List<MacauStarListModel>? = null,
    var endMatchList: List<MacauStarListModel>? = null,
    var topInfo: TopInfo? = null
) : BaseModel()
