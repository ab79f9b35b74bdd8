/*
 * Flattens a league match-detail response into one list, with the top info first on refresh and
 * then the matches.
 */
package com.netease.lottery.model

/**
 * 头部列表数据
 */
data class ApiRelotteryIndexLeagueMatchDetail(var data: RelotteryIndexLeagueMatchDetailModel? = null) :
    ApiListBase<RelotteryIndexListModel>() {

    override fun getListData(refresh: Boolean): List<RelotteryIndexListModel> {
        val relotteryIndexListModelList = ArrayList<RelotteryIndexListModel>()
        // Without refresh or topInfo, only matches are returned; with no matchlist either, the
        // list is empty.
        if (refresh) {
            //刷新时添加头部数据
            if (data?.topInfo != null) {
                data?.topInfo?.let { relotteryIndexListModelList.add(0, it) }
            }
        }
        data?.matchlist?.let { relotteryIndexListModelList.addAll(it) }
        return relotteryIndexListModelList
    }
}
