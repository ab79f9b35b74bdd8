/*
 * Wraps a match-detail response and flattens its top info and match list into one list for a paged
 * view.
 */
package com.netease.lottery.model

/**
 * 头部列表数据
 */
data class ApiMacauStarLeagueMatchDetail(var data: MacauStarLeagueMatchDetailModel? = null) :
    ApiListBase<MacauStarListModel>() {

    override fun getListData(refresh: Boolean): List<MacauStarListModel> {
        val macauStarListModelList = ArrayList<MacauStarListModel>()
        // Only a refresh puts the top item at index 0, so later pages hold matches alone.
        if (refresh) {
            //刷新时添加头部数据
            if (data?.topInfo != null) {
                data?.topInfo?.let { macauStarListModelList.add(0, it) }
            }
        }
        data?.matchlist?.let { macauStarListModelList.addAll(it) }
        return macauStarListModelList
    }
}
