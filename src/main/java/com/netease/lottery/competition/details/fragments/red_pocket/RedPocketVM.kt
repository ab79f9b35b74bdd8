/*
 * Holds the red pocket screen state and turns repository responses into it. loadRedPocketDetail
 * maps each detail response into page state updates and a rebuilt detail model, and writes that
 * model into detailLiveData. sendRedPocket passes the send response through unchanged. Whether a
 * failure changes the page state or only shows a toast depends on whether a detail is already
 * shown.
 */
package com.netease.lottery.competition.details.fragments.red_pocket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BasePageStateLiveData
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.RedPocketDetailModel
import com.netease.lottery.model.RedPocketModel

class RedPocketVM : ViewModel() {
    // region LiveData

    /** 页面状态 */
    val pageState = BasePageStateLiveData()

    /** 发了哪些红包 */
    val redPocketList by lazy {
        // Starts as an empty list rather than null, so readers can add to it without a null check.
        MutableLiveData<MutableList<RedPocketModel>>(arrayListOf())
    }

    /** 获取红包详情 */
    val detailLiveData by lazy {
        MutableLiveData<RedPocketDetailModel?>()
    }

    /** 仓库 */
    private val repository by lazy {
        RedPocketRepository()
    }

    // endregion

    /** 加载红包详情 */
    fun loadRedPocketDetail(redBizId: String) {
        // Page state 3 is set only when no detail is shown yet. Later reloads leave the page state
        // alone until a response arrives.
        if (detailLiveData.value == null) {
            pageState.updateNetworkState(3)
        }
        // map runs only while its result has an active observer, and observeForever below supplies
        // one. Each response is processed and its output written to detailLiveData, including null
        // on every error path.
        repository.requestRedPocketDetail(redBizId).map {
            if (it == null) {
                pageState.updateNetworkState(2)
                return@map null
            }
            // A non-success code sets page state 1 only when nothing is shown. When a detail is
            // shown it only toasts, yet the null returned still clears detailLiveData, so the next
            // load counts as a first load.
            if (it.code != ErrorCodes.successCode) {
                if (detailLiveData.value == null) {
                    pageState.updateNetworkState(1)
                } else {
                    ToastHelper.showToast("")
                }
                return@map null
            }

            if (it.data == null) {
                pageState.updateNetworkState(2)
                return@map null
            } else {
                pageState.updateNetworkState(5)
            }
            // Copies the fields into a new model instead of reusing the response object, and gives
            // the model its own grabList filled from the response items.
            val redPocketModel = RedPocketDetailModel()
            redPocketModel.userId = it.data?.userId
            redPocketModel.nickname = it.data?.nickname
            redPocketModel.tip = it.data?.tip
            redPocketModel.grabInfo = it.data?.grabInfo
            redPocketModel.desc = it.data?.desc
            if (redPocketModel.grabList == null) {
                redPocketModel.grabList = arrayListOf()
            }
            redPocketModel.grabList?.clear()
            it.data?.grabList?.forEach { item ->
                if (item.isSelf == true) {
                    // An entry flagged isSelf sets userReward from its red value through toInt, or
                    // 0 if red is null. If several entries are flagged the last one wins, and if
                    // none is flagged userReward keeps its default.
                    redPocketModel.userReward = item.red?.toInt() ?: 0
                }
                redPocketModel.grabList?.add(item)
            }
            return@map redPocketModel
        }.observeForever {
            detailLiveData.value = it
        }
    }

    /** 发红包 */
    fun sendRedPocket(chatId: Long, red: Int, total: Int): LiveData<ApiBase?> {
        // The mapping returns each value unchanged, so the caller observes the send outcome
        // exactly as the repository posts it, null included.
        return repository.sendRedPocket(chatId, red, total).map {
            return@map it
        }
    }
}
