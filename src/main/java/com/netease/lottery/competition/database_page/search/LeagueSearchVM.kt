/*
 * A view model that runs a league search and exposes the outcome as Compose state. searchLeague
 * sets the status to Loading and enqueues the request. On success it stores the football and
 * basketball results, sets the status to Normal and selects the football tab again; a failure only
 * sets Error and leaves the earlier results in place. All fields live on one PageState held in a
 * private mutableStateOf that this class never reassigns, so callers read and write through
 * getPageState. resetState clears the status and results but leaves the tab index unchanged.
 */
package com.netease.lottery.competition.database_page.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.LeagueSearchItem
import com.netease.lottery.model.LeagueSearchResult
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

class LeagueSearchVM : ViewModel() {

    private val pageState = mutableStateOf(PageState())

    fun getPageState(): PageState {
        return pageState.value
    }

    fun resetState() {
        getPageState().mLoadStatus = PageStatus.Init
        getPageState().mFootballSearchResult.value = null
        getPageState().mBasketballSearchResult.value = null
    }


    fun searchLeague(queryText: String) {

        getPageState().mLoadStatus = PageStatus.Loading
        RetrofitClient.apiService.searchLeague(queryText)
            .enqueue(object : BaseCallback<ApiBaseKotlin<LeagueSearchResult?>?>() {
                override fun onSuccess(result: ApiBaseKotlin<LeagueSearchResult?>?) {
                    // A response without data clears both result lists, so results from an earlier
                    // search do not remain on screen.
                    if (result?.data != null) {
                        getPageState().mFootballSearchResult.value = result.data?.footballSearch

                        getPageState().mBasketballSearchResult.value = result.data?.basketBallSearch
                    } else {
                        getPageState().mFootballSearchResult.value = null
                        getPageState().mBasketballSearchResult.value = null
                    }
                    getPageState().mLoadStatus = PageStatus.Normal

                    // 搜索成功，重置tab选中状态到默认位置（足球）
                    updateTypeIndex(0)
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    getPageState().mLoadStatus = PageStatus.Error
                }
            })
    }


    /**
     * Writes the index only when it differs, which avoids a state write when that tab is already
     * selected.
     */
    fun updateTypeIndex(index: Int) {
        if (getPageState().mTypeIndex.value != index) {
            getPageState().mTypeIndex.value = index
        }
    }

    /**
     * An inner class, so each PageState instance is tied to the view model that created it.
     */
    inner class PageState() : BaseModel() {

        //用于处理网络变化的
        var mLoadStatus by mutableStateOf(PageStatus.Init)

        /**
         * 足球搜索结果
         */
        var mFootballSearchResult = mutableStateOf<LeagueSearchItem?>(null)

        /**
         * 篮球搜索结果
         */
        var mBasketballSearchResult = mutableStateOf<LeagueSearchItem?>(null)

        /**
         * tab的类型 分为足球（index=0）和篮球类型(index= 1)
         */
        var mTypeIndex = mutableStateOf(0)
    }
}
