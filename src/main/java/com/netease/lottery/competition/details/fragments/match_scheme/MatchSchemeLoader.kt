/*
 * Builds the one list the match-scheme screen shows, with header items first (one combined header
 * model, the filter model and the AI plan items) and paged plan items after them. Each update is
 * pushed, together with a load state and a load-more flag, into the view model's LiveData through
 * MainThreadLiveData. resetAndLoad clears everything, fetches the first page and rebuilds the
 * headers from that response. requestPage then refreshes or appends pages and reuses the headers
 * already built. Both methods share one in-flight Call and cancel it before each new request, and
 * both publish the same displayList object each time.
 */
package com.netease.lottery.competition.details.fragments.match_scheme

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiCompetitionProject
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.MatchSchemeFilterModel
import com.netease.lottery.model.MatchSchemeHeaderModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lotterynews.R
import retrofit2.Call

class MatchSchemeLoader(
    val mVM: MatchSchemeVM,
    private val mMatchID: Long
) {
    /**
     * The same list instance is mutated and republished to listData on every update, so observers
     * get one shared object rather than a fresh copy.
     */
    private val displayList = arrayListOf<BaseListModel>()
    /**
     * Survives requestPage calls; only buildHeaderList and resetAndLoad clear it, so a plain
     * refresh keeps the last headers.
     */
    private val headerList = arrayListOf<BaseListModel>()
    /**
     * Also acts as the load-more threshold: a page shorter than this turns load-more off.
     */
    private val pageSize = 100
    /**
     * Counts the pages appended after the first; a refresh sets it back to 0 and the load-more
     * callback raises it.
     */
    private var pageIndex = 0
    /**
     * A single marker object: requestPage appends it after the headers, and a failed refresh
     * changes its status in place so the row already in the list switches from loading to error.
     */
    private var errorStatusModel = ErrorStatusModel()

    /**
     * The last request sent by either loader method; the next request cancels it so a late reply
     * cannot overwrite newer data.
     */
    private var currentCall: Call<ApiCompetitionProject>? = null

    // 构建 Header（analyze + orderStat + aiPack + matchInfo + filterModel + aiPlan）
    private fun buildHeaderList(api: ApiCompetitionProject?) {
        try {
            // With null data, only the current header is published, so the load state leaves loading.
            val data = api?.data ?: return updateList(null, refresh = true)

            headerList.clear()

            var headerModel: MatchSchemeHeaderModel? = null

            // 分析（如果有）
            val analyze = data.analyzeData
            if (analyze?.hasAnalyze == true && analyze != null) {
                headerModel = MatchSchemeHeaderModel().apply {
                    this.analyzeData = analyze
                    // The analysis unlock flag is copied onto orderStat here, before orderStat is
                    // attached to the header below, so that header item carries it.
                    data.orderStat?.unlockAnalyzeData = analyze.unlock
                }
            }

            // 订单统计（orderStat）
            if (data.orderStat != null) {
                // The header is created lazily, so analysis, orderStat or an unlocked AI pack can
                // each start it; if none of them is present there is no header item.
                if (headerModel == null) {
                    headerModel = MatchSchemeHeaderModel()
                }
                headerModel.orderStat = data.orderStat
            }

            // AI 套餐（仅在已解锁时加入）
            val aiPackInfo = data.aiPackInfo
            if (aiPackInfo != null && aiPackInfo.unLockStatus == true) {
                if (headerModel == null) {
                    headerModel = MatchSchemeHeaderModel()
                }
                headerModel.aiPackInfo = aiPackInfo
            }

            // 比赛信息（仅在已有 header 时加入）
            data.matchInfo?.let { mi ->
                if(headerModel != null) {
                    // matchInfo alone never creates a header; it is attached only when one of the
                    // earlier sections already made one.
                    headerModel.matchInfo = mi
                }
            }

            // header 存在时补充 aiPackInfo 并加入列表
            if (headerModel != null) {
                // Once a header exists, the pack is attached even when it is locked. For example,
                // orderStat present with a locked pack gives a header that carries that pack.
                if (data.aiPackInfo != null) {
                    headerModel.aiPackInfo = data.aiPackInfo
                }
                // At most one combined header model is added, and always ahead of the filter and
                // AI plan items.
                headerList.add(headerModel)
            }

            // planList 或 aiPlan 非空时加入筛选项
            if (!data.planList.isNullOrEmpty() || !data.aiPlan.isNullOrEmpty()) {
                (mVM.filterData.value as MatchSchemeFilterModel?)?.let { headerList.add(it) }
            }

            // aiPlan 也作为 header
            data.aiPlan?.let { headerList.addAll(it) }

            // 更新列表（会将 headerList 放在列表首部）
            updateList(data.planList, refresh = true)

        } catch (e: Exception) {
            // When an exception lands here, updateList is not reached, so nothing new is published
            // and loadState stays at what resetAndLoad set.
            e.printStackTrace()
        }
    }

    // 更新 displayList 并通知 viewModel，refresh=true 时清空其余内容（但保留 headerList）
    private fun updateList(list: List<SelectProjectModel>?, refresh: Boolean) {
        // A refresh rebuilds the list from the headers, which also removes the loading marker that
        // requestPage appended.
        if (refresh) {
            displayList.clear()
            displayList.addAll(headerList) // 保证 header 在最前
        }

        if (list != null) {
            displayList.addAll(list)
        }

        // The state is 5 when anything is shown, including headers only, and 2 only when the list
        // is fully empty.
        MainThreadLiveData.setValueSafely(mVM.loadState, if (displayList.isNotEmpty()) 5 else 2)
        // Load-more is enabled only when this page came back full. With pageSize 100, 100 items
        // leaves it on and 37 turns it off; a null list counts as 0.
        MainThreadLiveData.setValueSafely(mVM.loadMoreEnabled, displayList.isNotEmpty() && (list?.size
            ?: 0) >= pageSize)
        MainThreadLiveData.setValueSafely(mVM.listData, displayList)
    }

    // 发起请求（refresh==true 表示刷新）
    fun requestPage(refresh: Boolean) {
        // On a refresh, the headers plus a loading marker are shown at once, while the request is
        // still running.
        if (refresh) {
            pageIndex = 0
            displayList.clear()
            displayList.addAll(headerList) // 刷新时先保留 header，并在其后放置加载状态
            errorStatusModel.errorStatus = ErrorStatusModel.STATUS_LOADING
            displayList.add(errorStatusModel)
            MainThreadLiveData.setValueSafely(mVM.listData, displayList)
        } else {
            // pageIndex advances only when a load-more succeeds.
        }

        // 取消上一次请求（若有）
        currentCall?.cancel()

        // The filter id is read at request time, so a filter change before this call affects the
        // page being fetched.
        val filter = (mVM.filterData.value as MatchSchemeFilterModel?)?.filter ?: 0
        // Offset is the requested page times pageSize, so page 2 asks from 200. The view's filter ids 0..2
        // are sent as 1..3, and a missing filter model counts as 0.
        currentCall = RetrofitClient.getApiService().getMatchThreadList(mMatchID, filter + 1, (if (refresh) pageIndex else pageIndex + 1) * pageSize, pageSize)
        // The callback captures refresh, so replies are handled as refresh or load-more according
        // to the call that sent them.
        currentCall?.enqueue(MatchSchemeLoadCallback(refresh, this))
    }

    // 重置并重新加载
    fun resetAndLoad() {
        // Unlike requestPage, headers are dropped too; they come back only from buildHeaderList on
        // success.
        displayList.clear()
        headerList.clear()
        pageIndex = 0
        // 3 is set only here, before the first page arrives.
        MainThreadLiveData.setValueSafely(mVM.loadState, 3)

        // 取消上一次请求（若有）
        currentCall?.cancel()

        val filter = (mVM.filterData.value as MatchSchemeFilterModel?)?.filter ?: 0
        // pageIndex was just reset, so this always asks from offset 0.
        currentCall = RetrofitClient.getApiService().getMatchThreadList(mMatchID, filter + 1, pageIndex * pageSize, pageSize)
        currentCall?.enqueue(object : BaseCallback<ApiCompetitionProject>() {
            override fun onFailureMessage(message: String?) {
                // displayList was cleared above, so this reaches the toast only if something
                // refilled the list before the failure arrived; otherwise the state becomes 1.
                if (displayList.isNotEmpty()) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    MainThreadLiveData.setValueSafely(mVM.loadState, 1)
                }
            }

            override fun onSuccess(result: ApiCompetitionProject?) {
                // On success the headers are rebuilt, and buildHeaderList ends with
                // updateList(refresh = true).
                buildHeaderList(result)
            }
        })
    }

    /**
     * 返回真实 plan item 数量（不包括 headerList）
     */
    fun getPlanItemCount(): Int {
        // displayList 包含 headerList + plan items (+ errorstatus)
        val planCount = (displayList.size - headerList.size)
        // The loading marker is counted as a plan item. For example, 3 headers plus the marker
        // gives 4 − 3 = 1. The clamp covers a list shorter than headerList, such as right after
        // resetAndLoad when both are empty.
        return if (planCount < 0) 0 else planCount
    }

    // requestPage 使用的加载 callback
    private class MatchSchemeLoadCallback(
        private val refresh: Boolean,
        private val loader: MatchSchemeLoader
    ) : BaseCallback<ApiCompetitionProject>() {

        /**
         * A failed refresh turns the shared marker into a network error, and republishing shows it
         * with retry. A failed load-more only toasts and republishes the list unchanged.
         */
        override fun onFailureMessage(message: String?) {
            if (refresh) {
                loader.errorStatusModel.errorStatus = ErrorStatusModel.STATUS_NETWORK_ERROR
            } else {
                ToastHelper.showToastById(R.string.default_network_error)
            }
            MainThreadLiveData.setValueSafely(loader.mVM.listData, loader.displayList)
        }

        /**
         * pageIndex advances before updateList and only on success, so a failed load-more retries
         * the same offset.
         */
        override fun onSuccess(result: ApiCompetitionProject?) {
            // 使用 callback 的 refresh 决定是否清空
            if (!refresh) loader.pageIndex++
            loader.updateList(result?.data?.planList, refresh)
        }
    }
}
