/*
 * Handles a tap on a league row by reporting it to SearchTracker, then passing the league's
 * competition id and sport type to the callback.
 */
package com.netease.lottery.competition.database_page.search

import com.netease.lottery.model.LeagueResult

/**
 * 联赛item点击事件
 */
class LeagueItemClickAction(
    private val dataList: List<LeagueResult>?,
    private val index: Int,
    private val onLeagueItemClick: (Int, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null list or an out-of-range index gives a null item, so tracking receives nulls and
        // the callback receives 0, 0.
        val item = dataList?.getOrNull(index)
        SearchTracker.trackOpenLeagueDetail(item?.sportType, item?.nameZh, item?.competitionId)
        onLeagueItemClick.invoke(item?.competitionId ?: 0, item?.sportType ?: 0)
    }

}
