/*
 * League-list response for paged lists; getListData returns data unchanged, null included,
 * whatever refresh is.
 */
package com.netease.lottery.model

data class ApiRelotteryIndexLeagueList(var data: List<RelotteryIndexLeagueInfoModel>? = null) :
    ApiListBase<RelotteryIndexLeagueInfoModel>() {

    override fun getListData(refresh: Boolean): List<RelotteryIndexLeagueInfoModel>? {
        return data
    }
}
