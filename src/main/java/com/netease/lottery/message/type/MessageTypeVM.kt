/*
 * Pages through one message type from the server into Compose state. load(true) asks from offset 0
 * and replaces the list, while load(false) asks from the current size and appends. Both write the
 * loading flags, total count, page status and load-more status that the page reads. readAll and
 * deleteAll act on mType and then reload from the start, while delete removes one item locally and
 * adjusts the count without a reload.
 */
package com.netease.lottery.message.type

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.netease.lottery.compose.LoadMoreStatus
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.MessageInfo
import com.netease.lottery.model.MessageModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * 单类消息列表（1 系统，2 助手，3 账户），分页加载
 */
class MessageTypeVM : ViewModel() {
    /**
     * mType must be set before the first load, because every request sends it.
     */
    class PageState {
        var mType by mutableStateOf(0)
        val mData = mutableStateListOf<MessageModel>()
        var mDataNum by mutableStateOf(0)
        var mLoading by mutableStateOf(false)
        var mLoadMore by mutableStateOf(LoadMoreStatus.NoData)
        var mPageState by mutableStateOf(PageStatus.Init)
    }

    val state = PageState()

    fun load(refresh: Boolean) {
        // A refresh shows the pull indicator; a load more shows only the footer state.
        if (refresh) state.mLoading = true else state.mLoadMore = LoadMoreStatus.Loading
        // The offset counts the items already held: two full pages give offset 40 for the third
        // request.
        val offset = if (refresh) 0 else state.mData.size
        RetrofitClient.apiService.getMessageInfo(offset, PAGE_SIZE, state.mType)
            .enqueue(object : BaseCallback<ApiBaseKotlin<MessageInfo>>() {
                override fun onFailureMessage(message: String?) {
                    state.mLoading = false
                    // A failed refresh keeps the old list, and the page shows the Error view only
                    // while that list is empty.
                    if (refresh) state.mPageState = PageStatus.Error else state.mLoadMore = LoadMoreStatus.Error
                }

                override fun onSuccess(result: ApiBaseKotlin<MessageInfo>?) {
                    state.mLoading = false
                    // Null data gives an empty page.
                    val list = result?.data?.allMsg.orEmpty()
                    if (refresh) state.mData.clear()
                    state.mData.addAll(list)
                    // Uses the server's total when it is present; otherwise the number of items
                    // held stands in for it.
                    state.mDataNum = result?.data?.allMsgCount ?: state.mData.size
                    state.mPageState = if (state.mData.isEmpty()) PageStatus.NoData else PageStatus.Normal
                    // A short page ends paging: 20 items keep CanLoad, while 19 or fewer give
                    // NoData. A full last page therefore needs one more request, which comes back
                    // empty.
                    state.mLoadMore = if (list.size < PAGE_SIZE) LoadMoreStatus.NoData else LoadMoreStatus.CanLoad
                }
            })
    }

    fun readAll() {
        RetrofitClient.apiService.updateAllMessageRead(state.mType).enqueue(reloadCallback())
    }

    fun deleteAll() {
        RetrofitClient.apiService.delAllMessage(state.mType).enqueue(reloadCallback())
    }

    fun delete(list: SnapshotStateList<MessageModel>, model: MessageModel) {
        RetrofitClient.apiService.delMessage(model.msgLogId ?: 0L).enqueue(object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase?) {
                list.remove(model)
                // Never drops below zero, so a count already at 0 stays 0.
                state.mDataNum = (state.mDataNum - 1).coerceAtLeast(0)
                // A list that still has items keeps its status, and no reload follows.
                if (list.isEmpty()) state.mPageState = PageStatus.NoData
            }
        })
    }

    private fun reloadCallback() = object : BaseCallback<ApiBase>() {
        override fun onSuccess(result: ApiBase?) {
            load(true)
        }
    }

    companion object {
        /**
         * Size of each request and the threshold for the end of paging.
         */
        const val PAGE_SIZE = 20
    }
}
