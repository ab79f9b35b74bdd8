/*
 * Keeps the state of a match's in-chat guessing game as LiveData for the screen to observe.
 * History is paged from the server with an offset that grows by 20 after each successful page, and
 * the load state codes tell the list which footer or empty view to show. loadGame fetches the
 * match's vote list and split vote, works out each vote's gameState, point sufficiency and
 * per-option percentages, and replaces the shown lists. refreshGame does the same work but merges
 * the results into the list objects already shown. submitVote sends a vote and, on success, calls
 * refreshGame with the matchId stored by the last load or refresh; before either has run, that id
 * is 0.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import math.MathUtil
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ChatGameModel
import com.netease.lottery.model.GameHistoryModel
import com.netease.lottery.model.OptionInfo
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.event.UserInfoEvent
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class GameVM : ViewModel() {

    /**
     * Holds an item offset sent to getGameHistory, not a page index: it starts at 0, a refresh
     * resets it, and each successful history response adds pageSize, e.g. 0, 20, 40.
     */
    var page = 0
        private set
    /**
     * Set by loadGame and refreshGame; VoteCallback reads it to refresh the game after a vote.
     */
    var matchId = 0L
        private set
    /**
     * loadGame and refreshGame post the whole response model here last, after the vote and option
     * lists have been posted.
     */
    val gameLiveData = MutableLiveData<ChatGameModel>()
    /**
     * These lists are changed in place and then reassigned to themselves so observers are
     * notified; refreshGame merges into the instance kept here.
     */
    val voteListLiveData = MutableLiveData<MutableList<VoteInfo?>?>(mutableListOf())
    val historyLiveData = MutableLiveData<MutableList<GameHistoryModel?>?>(mutableListOf())
    /**
     * Holds the options of the split vote, not those of voteInfo.
     */
    val optionListLiveData = MutableLiveData<MutableList<OptionInfo?>?>(mutableListOf())
    //投票提交是否成功
    val voteSubmitLiveData = MutableLiveData<Boolean?>(false)
    /**
     * 加载状态  1-加载失败  2-加载无数据 5-可加载更多  6-已经加载全部   3-加载中
     */
    val loadStateLiveData = MutableLiveData<Int>()
    /**
     * Used as the history page size, as the step for page, and as the threshold for telling
     * whether more history remains.
     */
    private val pageSize = 20
    /**
     * gameCall and refreshCall are separate, so a refresh does not cancel a pending load and a
     * load does not cancel a refresh; each call cancels only its own earlier request.
     */
    private var gameCall: Call<ApiBaseKotlin<ChatGameModel>>? = null
    private var refreshCall: Call<ApiBaseKotlin<ChatGameModel>>? = null

    /**
     * Appends one page of history. With isRefresh it clears the list and starts over from offset
     * 0, and any history request still pending is cancelled first.
     */
    fun loadHistory(isRefresh: Boolean = false) {
        if (isRefresh) {
            historyLiveData.value?.clear()
            page = 0
        }
        // After the clear above this is true on every refresh, so each refresh shows state 3; a
        // plain load-more never sets it.
        if (isRefresh && historyLiveData.value.isNullOrEmpty()) {
            loadStateLiveData.value = 3
        }
        historyCall?.cancel()
        historyCall = RetrofitClient.apiService().getGameHistory(page, pageSize)
        historyCall?.enqueue(object : BaseCallback<ApiBaseKotlin<MutableList<GameHistoryModel?>?>?>() {
            override fun onSuccess(result: ApiBaseKotlin<MutableList<GameHistoryModel?>?>?) {
                // Empty data with an empty list means there is no history at all (2). Empty data
                // with items already shown falls through and ends as 6 below.
                if (result?.data.isNullOrEmpty() && historyLiveData.value.isNullOrEmpty()) {
                    loadStateLiveData.value = 2
                    return
                }
                result?.data?.forEach {
                    // Maps the server voteStatus to gameState: 0 or 1 gives 0; 2 gives 2 when
                    // clearing is true and 1 otherwise; 3 gives 3. Any other status, or a null
                    // pointVote, leaves gameState unchanged.
                    when (it?.pointVote?.voteStatus) {
                        0, 1 -> it?.pointVote?.gameState = 0
                        2 -> {
                            if (it?.pointVote?.clearing == true) {
                                it.pointVote?.gameState = 2
                            } else {
                                it?.pointVote?.gameState = 1
                            }
                        }
                        3 -> it?.pointVote?.gameState = 3
                    }
                }
                historyLiveData.value?.addAll(result?.data ?: mutableListOf())
                page += pageSize
                // Reassigning the same list notifies observers, because addAll on the list alone
                // does not.
                historyLiveData.value = historyLiveData.value
                // A short page marks the end: 20 items gives 5 (more to load), while 7 or 0 items
                // gives 6.
                if ((result?.data?.size ?: 0) < pageSize) {
                    loadStateLiveData.value = 6
                } else {
                    loadStateLiveData.value = 5
                }
            }

            override fun onFailureDetail(code: Int, message: String?) {
                // When items are already shown, a failure leaves the state unchanged, so the
                // existing list stays up without an error view.
                if (historyLiveData.value.isNullOrEmpty()) {
                    loadStateLiveData.value = 1
                }
            }
        })
    }

    /**
     * Fetches the game for a match and replaces the vote list and split-option list with the
     * response.
     */
    fun loadGame(matchId: Long) {
        this.matchId = matchId
        gameCall?.cancel()
        gameCall = RetrofitClient.apiService().getChatGame(matchId)
        gameCall?.enqueue(object : BaseCallback<ApiBaseKotlin<ChatGameModel>?>() {
            override fun onSuccess(result: ApiBaseKotlin<ChatGameModel>?) {
                result?.data?.apply model@{
                    voteInfo?.forEach {
                        // isRefresh is false here and true in refreshGame, which marks the path
                        // that produced each item.
                        it?.isRefresh = false
                        when (it?.voteStatus) {
                            0, 1 -> it.gameState = 0
                            2 -> {
                                if (it.clearing == true) {
                                    it.gameState = 2
                                } else {
                                    it.gameState = 1
                                }
                            }
                            3 -> it.gameState = 3
                        }
                        //竞猜列表
                        it?.optionInfo?.forEach { option ->
                            option?.gameState = it?.gameState
                            // Each option copies its vote's gameState, total user count and
                            // whether the user has voted, so an option row can be drawn from the
                            // option alone.
                            option?.userCountAll = it?.userCount
                            option?.isVoteQuestion = it?.isVote ?: false
                        }
                        //积分是否充足
                        it?.matchId = this.matchId
                        it?.pointList = this.pointList
                        it?.point = this.point
                        // isEnough compares the user's point with the first pointList entry, and a
                        // missing point or empty list counts as 0. For example, point 50 with
                        // pointList [100, 500] gives false.
                        it?.isEnough = (it?.point ?: 0) >= (this.pointList?.firstOrNull() ?: 0)
                        //计算百分比
                        var sort = 100
                        // Every option except the last gets its rounded share of userCountAll, and
                        // that share is subtracted from sort. The last option gets what remains of
                        // 100, so the rates add up to 100 whatever MathUtil.round returns. For
                        // example, counts 1 and 3 out of 4 give the first MathUtil.round(25.0) and
                        // the last 100 minus that.
                        it?.optionInfo?.forEachIndexed { index, optionInfo ->
                            optionInfo?.isEnough = (it?.point ?: 0) >= (this.pointList?.firstOrNull() ?: 0)
                            // A total of 0 gives every option rate 0. A null total is not 0, so it
                            // takes the division branch with a divisor of 1.
                            if (optionInfo?.userCountAll == 0) {
                                optionInfo?.rate = 0
                            } else {
                                if (index < (it?.optionInfo?.size ?: 0) - 1) {
                                    optionInfo?.rate = MathUtil.round(((optionInfo?.userCount ?: 0).toDouble() / (optionInfo?.userCountAll ?: 1).toDouble()) * 100)
                                    sort -= optionInfo?.rate ?: 0
                                } else {
                                    optionInfo?.rate = sort
                                }
                            }
                        }
                    }
                    // If voteInfo is null the old list is kept, but it is still reposted below.
                    result?.data?.voteInfo?.let {
                        voteListLiveData.value?.clear()
                        voteListLiveData.value?.addAll(it)
                    }
                    voteListLiveData.value = voteListLiveData.value
                    // The split vote goes through the same steps as each voteInfo entry, but its
                    // point sufficiency is checked against splitPointList instead of pointList.
                    result?.data?.splitVoteInfo?.apply {
                        isRefresh = false
                        when (voteStatus) {
                            0, 1 -> gameState = 0
                            2 -> {
                                if (clearing == true) {
                                    gameState = 2
                                } else {
                                    gameState = 1
                                }
                            }
                            3 -> gameState = 3
                        }
                        //竞猜列表
                        optionInfo?.forEach {
                            it?.gameState = gameState
                            it?.userCountAll = userCount
                            it?.isVoteQuestion = isVote ?: false
                        }
                        //积分是否充足
                        this.matchId = this@model.matchId
                        pointList = this@model.splitPointList
                        point = this@model.point
                        isEnough = (point ?: 0) >= (this@model.splitPointList?.firstOrNull() ?: 0)
                        //计算百分比
                        var sort = 100
                        optionInfo?.forEachIndexed { index, optionInfo ->
                            optionInfo?.isEnough = (point ?: 0) >= (this@model.splitPointList?.firstOrNull()
                                    ?: 0)
                            if (optionInfo?.userCountAll == 0) {
                                optionInfo?.rate = 0
                            } else {
                                if (index < (this.optionInfo?.size ?: 0) - 1) {
                                    optionInfo?.rate = MathUtil.round(((optionInfo?.userCount
                                            ?: 0).toDouble() / (optionInfo?.userCountAll
                                            ?: 1).toDouble()) * 100)
                                    sort -= optionInfo?.rate ?: 0
                                } else {
                                    optionInfo?.rate = sort
                                }
                            }
                        }
                    }
                    // Only the split vote's options go to optionListLiveData; the split vote
                    // itself reaches observers through gameLiveData.
                    result?.data?.splitVoteInfo?.optionInfo?.let {
                        optionListLiveData.value?.clear()
                        optionListLiveData.value?.addAll(it)
                    }
                    optionListLiveData.value = optionListLiveData.value
                    gameLiveData.value = this
                }
            }

            // Failures are ignored, and every LiveData keeps its previous value.
            override fun onFailureDetail(code: Int, message: String?) {

            }
        })
    }

    private var voteCall: Call<ApiBase?>? = null

    /**
     * Cancels any vote request still in flight before sending the new one.
     */
    fun submitVote(voteId: Long, voteOptionId: Long, point: Int, tips: String? = null) {
        voteCall?.cancel()
        voteCall = RetrofitClient.apiService().gameVote(voteId, voteOptionId, point)
        voteCall?.enqueue(VoteCallback(tips, this))
    }

    private var historyCall: Call<ApiBaseKotlin<MutableList<GameHistoryModel?>?>?>? = null

    /**
     * Refetches the game and merges it into the current lists instead of replacing them. Items
     * already shown keep their object identity and only take new field values through copyModel.
     */
    fun refreshGame(matchId: Long) {
        this.matchId = matchId
        refreshCall?.cancel()
        refreshCall = RetrofitClient.apiService().getChatGame(matchId)
        refreshCall?.enqueue(object : BaseCallback<ApiBaseKotlin<ChatGameModel>?>() {
            override fun onSuccess(result: ApiBaseKotlin<ChatGameModel>?) {
                result?.data?.apply model@{
                    voteInfo?.forEach {
                        it?.isRefresh = true
                        when (it?.voteStatus) {
                            0, 1 -> it.gameState = 0
                            2 -> {
                                if (it.clearing == true) {
                                    it.gameState = 2
                                } else {
                                    it.gameState = 1
                                }
                            }
                            3 -> it.gameState = 3
                        }
                        //竞猜列表
                        it?.optionInfo?.forEach { option ->
                            option?.gameState = it?.gameState
                            option?.userCountAll = it?.userCount
                            option?.isVoteQuestion = it?.isVote ?: false
                        }
                        //积分是否充足
                        it?.matchId = this.matchId
                        it?.pointList = this.pointList
                        it?.point = this.point
                        it?.isEnough = (it?.point ?: 0) >= (this.pointList?.firstOrNull() ?: 0)
                        //计算百分比
                        var sort = 100
                        it?.optionInfo?.forEachIndexed { index, optionInfo ->
                            optionInfo?.isEnough = (it?.point ?: 0) >= (this.pointList?.firstOrNull() ?: 0)
                            if (optionInfo?.userCountAll == 0) {
                                optionInfo?.rate = 0
                            } else {
                                if (index < (it?.optionInfo?.size ?: 0) - 1) {
                                    optionInfo?.rate = MathUtil.round(((optionInfo?.userCount ?: 0).toDouble() / (optionInfo?.userCountAll ?: 1).toDouble()) * 100)
                                    sort -= optionInfo?.rate ?: 0
                                } else {
                                    optionInfo?.rate = sort
                                }
                            }
                        }
                    }
                    //替换option竞猜
                    val tmpNewList = mutableListOf<VoteInfo?>()
                    // tmpNewList starts with every returned vote. Matched votes are removed as
                    // they are merged, so only votes not yet shown remain.
                    tmpNewList.addAll(result?.data?.voteInfo ?: mutableListOf())
                    // Votes are matched by voteId. A shown vote that is missing from the response
                    // stays in the list unchanged.
                    voteListLiveData.value?.forEach { oldVoteInfo ->
                        val newVoteInfo = tmpNewList.firstOrNull { it?.voteId == oldVoteInfo?.voteId }
                        if (newVoteInfo != null) {
                            oldVoteInfo?.copyModel(newVoteInfo)
                            //vote option
                            oldVoteInfo?.optionInfo?.forEachIndexed { index, oldInfo ->
                                newVoteInfo.optionInfo?.getOrNull(index)?.apply {
                                    oldInfo?.copyModel(this)
                                }
                            }
                            tmpNewList.remove(newVoteInfo)
                        }
                    }

                    // New votes that matched nothing are appended after the existing ones.
                    voteListLiveData.value?.addAll(tmpNewList)
                    voteListLiveData.value = voteListLiveData.value
                    result?.data?.splitVoteInfo?.apply {
                        isRefresh = true
                        when (voteStatus) {
                            0, 1 -> gameState = 0
                            2 -> {
                                if (clearing == true) {
                                    gameState = 2
                                } else {
                                    gameState = 1
                                }
                            }
                            3 -> gameState = 3
                        }
                        //竞猜列表
                        optionInfo?.forEach {
                            it?.gameState = gameState
                            it?.userCountAll = userCount
                            it?.isVoteQuestion = isVote ?: false
                        }
                        //积分是否充足
                        this.matchId = this@model.matchId
                        pointList = this@model.splitPointList
                        point = this@model.point
                        isEnough = (point ?: 0) >= (this@model.splitPointList?.firstOrNull() ?: 0)
                        //计算百分比
                        var sort = 100
                        optionInfo?.forEachIndexed { index, optionInfo ->
                            optionInfo?.isEnough = (point ?: 0) >= (this@model.splitPointList?.firstOrNull()
                                    ?: 0)
                            if (optionInfo?.userCountAll == 0) {
                                optionInfo?.rate = 0
                            } else {
                                if (index < (this.optionInfo?.size ?: 0) - 1) {
                                    optionInfo?.rate = MathUtil.round(((optionInfo?.userCount
                                            ?: 0).toDouble() / (optionInfo?.userCountAll
                                            ?: 1).toDouble()) * 100)
                                    sort -= optionInfo?.rate ?: 0
                                } else {
                                    optionInfo?.rate = sort
                                }
                            }
                        }
                    }
                    //替换option竞猜
                    val tmpNewSplitList = mutableListOf<OptionInfo?>()
                    // Split options are matched by voteOptionId rather than by position, using the
                    // same remove-then-append scheme as the votes.
                    tmpNewSplitList.addAll(result?.data?.splitVoteInfo?.optionInfo
                            ?: mutableListOf())
                    optionListLiveData.value?.forEach { oldOptionInfo ->
                        val newOptionInfo = tmpNewSplitList.firstOrNull { it?.voteOptionId == oldOptionInfo?.voteOptionId }
                        if (newOptionInfo != null) {
                            oldOptionInfo?.copyModel(newOptionInfo)
                            tmpNewSplitList.remove(newOptionInfo)
                        }
                    }
                    optionListLiveData.value?.addAll(tmpNewSplitList)
                    optionListLiveData.value = optionListLiveData.value
                    // As in loadGame, the model is posted only after both lists.
                    gameLiveData.value = this
                }
            }

            override fun onFailureDetail(code: Int, message: String?) {

            }
        })
    }

    /**
     * Reports a vote result back into the GameVM that sent it.
     */
    private class VoteCallback(val tips: String? = null,
                               val impl: GameVM) : BaseCallback<ApiBase?>() {

        override fun onSuccess(result: ApiBase?) {
            // A null tips shows the default success text.
            ToastHelper.showToast(tips ?: "参与竞猜成功")
            // Refreshes with the VM's stored matchId, which merges the updated counts into the
            // current lists instead of rebuilding them.
            impl.refreshGame(impl.matchId)
            impl.voteSubmitLiveData.value = true
            EventBus.getDefault().post(UserInfoEvent())
        }

        override fun onFailureDetail(code: Int, message: String?) {
            // Shows the server message after a leading space and posts false, so observers can
            // tell a failure from a success.
            ToastHelper.showToast(" $message")
            impl.voteSubmitLiveData.value = false
        }
    }

}
