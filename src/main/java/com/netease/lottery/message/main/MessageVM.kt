/*
 * Loads the message center's summary and keeps it in Compose state. refresh fetches the index and
 * fills three per-category lists. readAll, deleteAll and delete change data on the server and then
 * call refresh. All state lives in PageState, which the screen reads directly, so each write a
 * callback makes shows on the next recomposition.
 */
package com.netease.lottery.message.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.MessageIndex
import com.netease.lottery.model.MessageModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * 消息中心：账户、助手、系统三类消息
 */
class MessageVM : ViewModel() {
    /**
     * Compose-observed fields. The expand flags are never written in this class.
     */
    class PageState {
        var mData by mutableStateOf<MessageIndex?>(null)
        var mPageState by mutableStateOf(PageStatus.Init)
        var mLoading by mutableStateOf(false)
        val accountMsg = mutableStateListOf<MessageModel>()
        val evaluateMsg = mutableStateListOf<MessageModel>()
        val systemMsg = mutableStateListOf<MessageModel>()
        var isExpandAccount by mutableStateOf(false)
        var isExpandEvaluate by mutableStateOf(false)
        var isExpandSystem by mutableStateOf(false)
    }

    val state = PageState()

    fun refresh() {
        // Set before the request; both the failure and the success callback clear it.
        state.mLoading = true
        RetrofitClient.apiService.getMessageIndex()
            .enqueue(object : BaseCallback<ApiBaseKotlin<MessageIndex>>() {
                override fun onFailureMessage(message: String?) {
                    state.mLoading = false
                    state.mPageState = PageStatus.Error
                }

                override fun onSuccess(result: ApiBaseKotlin<MessageIndex>?) {
                    state.mLoading = false
                    val data = result?.data
                    state.mData = data
                    // reset clears and then refills each list, so a missing category in the reply
                    // empties that list.
                    state.accountMsg.reset(data?.accountMsg)
                    state.evaluateMsg.reset(data?.evaluateMsg)
                    state.systemMsg.reset(data?.systemMsg)
                    // NoData when allMsgCount is null or 0: null data gives 0 and so NoData, even
                    // if the lists were filled.
                    state.mPageState = if ((data?.allMsgCount ?: 0) > 0) PageStatus.Normal else PageStatus.NoData
                }
            })
    }

    /** type 0 为全部消息 */
    fun readAll() {
        // 0 selects every type. Success reloads; failure changes nothing on screen.
        RetrofitClient.apiService.updateAllMessageRead(0).enqueue(reloadCallback())
    }

    fun deleteAll() {
        RetrofitClient.apiService.delAllMessage(0).enqueue(reloadCallback())
    }

    fun delete(list: SnapshotStateList<MessageModel>, model: MessageModel) {
        // A null msgLogId is sent as 0.
        RetrofitClient.apiService.delMessage(model.msgLogId ?: 0L).enqueue(object : BaseCallback<ApiBase>() {
            override fun onSuccess(result: ApiBase?) {
                // The local remove matches the card by equality, and refresh then refills every
                // list from the server.
                list.remove(model)
                refresh()
            }
        })
    }

    private fun reloadCallback() = object : BaseCallback<ApiBase>() {
        override fun onSuccess(result: ApiBase?) {
            refresh()
        }
    }

    /**
     * Keeps the same list objects, so the screen's references to them stay valid across reloads.
     */
    private fun SnapshotStateList<MessageModel>.reset(items: List<MessageModel>?) {
        clear()
        addAll(items.orEmpty())
    }
}
