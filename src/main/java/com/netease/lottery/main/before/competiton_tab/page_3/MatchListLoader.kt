/*
 * Loads one category's matches for one day through Retrofit and publishes them to
 * BeforeCompetitionListVM. fetch cancels any earlier call, updates the loading and page-state
 * LiveData, and on success applyData either replaces or appends to one shared items list. It adds
 * a NoDataModel after non-empty data and can post the index of the first live, else upcoming,
 * match for scrolling. Callbacks from superseded calls are ignored by an identity check against
 * the current request. setDay should be called before fetch to load another day, since it updates
 * both mDay and the filter.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import com.netease.lottery.event.MatchFilter
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

// 数据加载
class MatchListLoader(val mViewModel: BeforeCompetitionListVM, val mCategory: Int, var mDay: String) {
    /**
     * jcType is restored per category from SpUtil under a key ending in mCategory, defaulting to
     * 0.
     */
    val filter = MatchFilter(
        mCategory, mDay, SpUtil.getInt("match_filter_jctype_$mCategory", 0), null
    )


    private var request: Call<ApiBaseKotlin<List<AppMatchInfoModel>>>? = null
    /**
     * One list instance is posted to matchList both at init and after every load, so observers
     * always receive this same mutated object.
     */
    private val items = CopyOnWriteArrayList<BaseListModel>()// 用于数据处理

    // 自动跳到直播的比赛位置
    private var scrollToPosition = false

    init {
        mViewModel.matchList.value = items
    }

    private fun applyData(refresh: Boolean, list: List<BaseListModel>?) {
        if (refresh) {
            // Refresh replaces the contents; otherwise new data is appended after what is already
            // loaded.
            items.clear()
        }
        AppMatchInfoModel.processAtMeMsgWarn(list)
        if (!list.isNullOrEmpty()) {
            BaseListModel.addRefreshId(list)
            items.addAll(list)
            val noData = NoDataModel()
            // Added only when the response carried data, so an empty response adds no trailing
            // item.
            items.add(noData)
        }

        // 页面状态
        if (refresh) {
            // After a refresh an empty list posts 2 and a non-empty one posts 5; an append always
            // posts 5.
            mViewModel.positionLiveData.value = if (items.isEmpty()) 2 else 5
        } else {
            mViewModel.positionLiveData.value = 5
        }

        // 更新完毕后进行滚动，滚动到第一个直播的比赛
        if (scrollToPosition) {
            // Cleared first so only the fetch that asked for it triggers a scroll, not later
            // loads.
            scrollToPosition = false
            // Statuses [3, 1, 2] give index 2; [3, 1] falls back to index 1; with neither status
            // present, -1 is posted.
            var pos = items.indexOfFirst {
                it is AppMatchInfoModel && it.matchStatus == 2
            }
            //如果没有找到正在进行中，则找未开始的
            if (pos < 0) {
                val i = items.indexOfFirst {
                    it is AppMatchInfoModel && it.matchStatus == 1
                }
                pos = i
            }
            mViewModel.pageLiveData.value = pos
        }
        mViewModel.matchList.value = items
    }

    fun fetch(refresh: Boolean, isPosition: Boolean) {
        // Stored before the call starts, so a newer fetch overwrites the flag of an unfinished
        // one.
        scrollToPosition = isPosition
        request?.cancel()
        request = RetrofitClient.getApi().getBeforeCompetitionList(
            mCategory, filter.jcType.toString(), mDay, filter.leagueMatchIds
        )
        // Captured so each callback can tell whether its call is still the latest one.
        val call = request
        if (request != null) {
            // With rows already shown, only loadingLiveData goes false; an empty list instead
            // posts page state 3.
            if (items.isNotEmpty()) {
                mViewModel.loadingLiveData.value = false
            } else {
                mViewModel.positionLiveData.value = 3
            }
            request?.enqueue(object : BaseCallback<ApiBaseKotlin<List<AppMatchInfoModel>>>() {
                override fun onFailureMessage(message: String?) {
                    if (call !== request) return
                    mViewModel.loadingLiveData.value = true
                    // A failure with existing data keeps the list and shows a toast; with no data,
                    // page state 1 is posted.
                    if (items.isNotEmpty()) {
                        ToastHelper.showToastById(R.string.default_network_error)
                    } else {
                        mViewModel.positionLiveData.value = 1
                    }
                }

                override fun onSuccess(result: ApiBaseKotlin<List<AppMatchInfoModel>>?) {
                    if (call !== request) return
                    mViewModel.loadingLiveData.value = true
                    applyData(refresh, result?.data)
                }
            })
        }
    }

    fun setDay(mDay: String) {
        this.mDay = mDay
        filter.setMDay(mDay)
    }

}
