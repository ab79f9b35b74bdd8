/*
 * Carries MacauStarLeagueInfoModel entries grouped by league and returns that list as-is, null
 * included, whatever refresh is.
 */
package com.netease.lottery.model

/**
 * <br>ClassName:   ApiMacauStarLeagueList
 * <br>Description: 达人统计按赛事分类
 */
data class ApiMacauStarLeagueList(var data: List<MacauStarLeagueInfoModel>? = null) : ApiListBase<MacauStarLeagueInfoModel>() {
    override fun getListData(refresh: Boolean) = data
}
