package com.netease.lottery.homepager.worldcup

import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel

/**
 * Holds the matches of the homepage world-cup card, so the pager and the header read the same list.
 */
object WorldCupDataManager {
    private val matchList = mutableListOf<BaseListModel>()

    fun getMatchList(): List<BaseListModel> = matchList

    fun setMatchList(list: List<AppMatchInfoModel>?) {
        matchList.clear()
        list?.let { matchList.addAll(it) }
    }
}
