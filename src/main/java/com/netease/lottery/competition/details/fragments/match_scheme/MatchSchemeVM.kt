package com.netease.lottery.competition.details.fragments.match_scheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchSchemeFilterModel

/**
 * State of the match plans tab. loadState: 1 error, 2 empty, 3 loading, 5 content.
 */
class MatchSchemeVM : ViewModel() {
    val listData = MutableLiveData<List<BaseListModel>>()
    val loadState = MutableLiveData<Int>()
    val loadMoreEnabled = MutableLiveData<Boolean>()
    val filterData = MutableLiveData<BaseListModel?>(MatchSchemeFilterModel())

    private var loader: MatchSchemeLoader? = null

    fun init(matchId: Long) {
        if (loader == null) loader = MatchSchemeLoader(this, matchId)
    }

    /** Full reload (header and plans), or with [refresh] false the next page of plans. */
    fun load(reset: Boolean, refresh: Boolean = true) {
        if (reset) loader?.resetAndLoad() else loader?.requestPage(refresh)
    }
}
