/*
 * Holds the Compose-observable state of one community tab list and fetches its pages.
 * loadData(true) replaces the topics and copies tips and notices into the parent page state.
 * loadData(false) appends the next page, using the last topic's typeCombineId as the cursor. The
 * network callbacks update ListState, which the UI reads.
 */
package com.netease.lottery.community.tab

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.CommunityTabModel
import com.netease.lottery.model.TopicListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class CommunityTabListPageVM(
    val type: String,
    val parentPageState: CommunityTabVM.PageState?,
) : ViewModel() {
    /**
     * Inner class, so it reads type straight from the owning view model.
     */
    inner class ListState {
        val type = this@CommunityTabListPageVM.type
        val lazyListState = LazyListState()
        var pageStatus by mutableStateOf(PageStatus.Init)
        var isRefreshing by mutableStateOf(false)
        var model by mutableStateOf<CommunityTabModel?>(null)
        val topicList = mutableStateListOf<TopicListModel>()
        var loadMoreStatus by mutableStateOf(LoadMoreStatus.CanLoad)
        var lastLoadTime by mutableStateOf(0L)
        /**
         * Sent unchanged as the tab argument of every request.
         */
        var tabId by mutableStateOf("1")
        var isIndexAd by mutableStateOf(false)
    }

    val listState = ListState()

    init {
        if (type == "1") {
            viewModelScope.launch {
                // Only the list created with type "1" listens. Each later emission reloads page
                // one.
                UserManager.getLoginFlow().drop(1).collect {
                    // 忽略初始值
                    loadData(true)
                }
            }
        }
    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            listState.isRefreshing = true
            // Stamped when the request starts, so the observer's 30-minute check counts from the
            // last attempt, whether or not it succeeded.
            listState.lastLoadTime = System.currentTimeMillis()
        } else {
            listState.loadMoreStatus = LoadMoreStatus.Loading
        }
        // A refresh sends a null cursor. Loading more sends the last topic's typeCombineId; on an
        // empty list that is also null, but the results are appended.
        RetrofitClient.apiService.getCommunityTabPage(
            type,
            if (refresh) null else listState.topicList.lastOrNull()?.typeCombineId,
            listState.tabId,
            if (listState.isIndexAd) "indexad" else null
        )
            .enqueue(object : BaseCallback<ApiBaseKotlin<CommunityTabModel>>() {
                override fun onFailureDetail(code: Int, msg: String?) {
                    listState.isRefreshing = false
                    if (refresh) {
                        listState.pageStatus = PageStatus.Error
                    } else {
                        listState.loadMoreStatus = LoadMoreStatus.Error
                    }
                }

                override fun onSuccess(body: ApiBaseKotlin<CommunityTabModel>?) {
                    listState.isRefreshing = false
                    if (refresh) {
                        body?.data?.let {
                            listState.model = it
                            // Overwritten on every refresh that returns data, even with null
                            // values.
                            parentPageState?.commentTips = it.commentTips
                            parentPageState?.pubTips = it.pubTips
                            if (type == "2") {
                                // Notices are copied only for type "2" and only when non-empty, so
                                // an empty reply keeps the earlier notices.
                                if (it.noticeList?.isNotEmpty() == true) {
                                    parentPageState?.noticeList = it.noticeList
                                }
                            }
                            CommunityTabVM.setCachedTab(it.commentTips)
                        }
                        // Topics are cleared only once the reply arrives, so the old list stays
                        // visible while refreshing.
                        listState.topicList.clear()
                    }
                    listState.topicList.addAll(body?.data?.topicList.orEmpty())
                    if (refresh) {
                        // Only a null topicList gives NoData. An empty, non-null list still gives
                        // Normal.
                        listState.pageStatus =
                            if (listState.model?.topicList == null) PageStatus.NoData else PageStatus.Normal
                    }
                    // Any empty page stops further loading, after a refresh as well.
                    listState.loadMoreStatus =
                        if (body?.data?.topicList.orEmpty().isNotEmpty()) LoadMoreStatus.CanLoad else LoadMoreStatus.NoData
                }
            })
    }
}
