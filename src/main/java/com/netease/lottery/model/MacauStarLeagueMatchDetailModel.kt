package com.netease.lottery.model

/**
 * macauStarLeagueMatchDetail
 */
data class MacauStarLeagueMatchDetailModel(
    var topInfo: MacauStarLeagueMatchHeadModel? = null,
    var matchlist: List<MacauStarListModel>? = null,
) : BaseModel()
