/*
 * Bundles a current and a history list of match rows plus a top item, and any of the three may be
 * null.
 */
package com.netease.lottery.model

data class RelotteryIndexModel(
    var appEloMatchListTopVo: AppEloMatchListTopVo? = null,
    var historyIndexList: List<RelotteryIndexListModel>? = null,
    var indexList: List<RelotteryIndexListModel>? = null
) : BaseModel()
