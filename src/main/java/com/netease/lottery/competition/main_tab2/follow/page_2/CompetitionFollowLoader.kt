/*
 * Loads the followed-competitions list page by page and publishes it through the view model's
 * LiveData. loadData chooses an offset, cancels any request still in flight and enqueues a new
 * one. A successful response goes to handleResult, which rebuilds or extends the copy-on-write
 * items list from followList. When followList is empty, it adds an error-status header row and
 * then the hot list. Status, refresh, paging and list-type LiveData are all updated along this
 * path.
 */
package com.netease.lottery.competition.main_tab2.follow.page_2

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiCompetitionFollowList
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionFollowListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

@StabilityInferred(parameters = 0)
class CompetitionFollowLoader(
    val mViewModel: CompetitionFollowViewModel,
    private val mCategory: Int
) {
    /**
     * Sent to the API as the page size and compared with the returned followList size to detect
     * the last page.
     */
    private val pageSize = 20
    private var offset = 0
    /**
     * Held so that a newer load can cancel this one; a cancelled call reports the message
     * "Canceled", which onFailureMessage ignores.
     */
    private var currentCall: Call<ApiCompetitionFollowList?>? = null
    /**
     * This same instance is given to listLiveData, so load-more appends change the list observers
     * already hold; a refresh swaps in a new instance.
     */
    private var items: CopyOnWriteArrayList<BaseListModel> = CopyOnWriteArrayList()
    /**
     * Single instances reused across loads; errorModel gets its status set each time before it is
     * inserted.
     */
    private val errorModel = ErrorStatusModel()
    private val noDataModel = NoDataModel()

    val itemCount: Int
        get() = items.size

    val competitionCategory: Int
        get() = mCategory

    /**
     * Publishes the empty list at construction, so observers see a list before the first response
     * arrives.
     */
    init {
        mViewModel.listLiveData
            .value = items
    }

    fun loadData(refresh: Boolean) {
        // A refresh with nothing shown sets status 3; otherwise refreshLiveData is set false until
        // the response lands.
        if (refresh) {
            if (items == null || items.isEmpty()) {
                mViewModel
                    .statusLiveData.setValue(3)
            } else {
                mViewModel
                    .refreshLiveData.setValue(false)
            }
        } else {
            mViewModel
                .refreshLiveData.setValue(false)
        }
        // With 40 items held, a load-more requests offset 40 and 20 rows; a refresh always starts
        // at 0.
        offset = if (refresh) 0 else items.size
        // Cancelling first means only the latest request's result is applied to the list.
        currentCall?.cancel()
        currentCall = RetrofitClient.getApiService().getCompetitionFollowList(offset, pageSize, mCategory.toString())
        currentCall?.let {
            it.enqueue(object : BaseCallback<ApiCompetitionFollowList?>() {
                override fun onSuccess(result: ApiCompetitionFollowList?) {
                    mViewModel
                        .refreshLiveData.setValue(true)
                    handleResult(
                        refresh,
                        result?.data
                    )
                }

                override fun onFailureMessage(message: String?) {
                    // Returns early so a superseded request does not touch refresh or status
                    // state.
                    if ("Canceled" == message) {
                        return
                    }
                    mViewModel
                        .refreshLiveData.setValue(true)
                    // With nothing on screen the status becomes 1; with existing content it stays
                    // visible and only a toast is shown.
                    if (items == null || items.isEmpty()) {
                        mViewModel
                            .statusLiveData.setValue(1)
                    } else {
                        ToastHelper.showToastById(R.string.default_network_error)
                    }
                }
            })
        }
    }

    private fun handleResult(
        refresh: Boolean,
        userFocusCompetitionListData: CompetitionFollowListModel?
    ) {
        // A refresh resets both paging flags and starts a new list instance instead of clearing
        // the published one.
        if (refresh) {
            mViewModel.hasMoreData.value = true
            mViewModel.loadMoreEnabled.value = true
            items = CopyOnWriteArrayList()
        }
        AppMatchInfoModel.processAtMeMsgWarn(userFocusCompetitionListData?.followList)
        AppMatchInfoModel.processAtMeMsgWarn(userFocusCompetitionListData?.hotList)
        // Followed matches exist: listType 0, and the wrapped items are appended after any earlier
        // pages.
        if (userFocusCompetitionListData?.followList != null && !userFocusCompetitionListData.followList.isEmpty()) {
            mViewModel.listType.value = 0
            val refreshItems = ArrayList<BaseListModel>()
            userFocusCompetitionListData.followList.forEach {
                refreshItems.add(CompetitionListItemModel(it))
            }
            BaseListModel.addRefreshId(refreshItems)
            items.addAll(refreshItems)
            if (userFocusCompetitionListData.followList == null || userFocusCompetitionListData.followList.isEmpty()) {
                items.add(noDataModel)
                mViewModel.hasMoreData.value = false
            } else {
                // A short page ends paging, so 13 rows add the end marker; exactly 20 rows leave
                // hasMoreData true for another request.
                if ((userFocusCompetitionListData?.followList?.size ?: 0) < pageSize) {
                    items.add(noDataModel)
                    mViewModel.hasMoreData.value = false
                }
            }
        } else {
            // no followed matches: show the hint followed by the hot list
            if (userFocusCompetitionListData?.hotList != null && !userFocusCompetitionListData.hotList.isEmpty()) {
                // No followed matches but hot items: listType 1, a STATUS_NO_DATA header row, then
                // the hot list, with loading more switched off.
                mViewModel.listType.value = 1
                errorModel.errorStatus = ErrorStatusModel.STATUS_NO_DATA
                items.add(errorModel)
                mViewModel.hasMoreData.value = false
                mViewModel.loadMoreEnabled.value = false
                val refreshItems = ArrayList<BaseListModel>()
                userFocusCompetitionListData.hotList.forEach {
                    refreshItems.add(CompetitionListItemModel(it))
                }
                BaseListModel.addRefreshId(refreshItems)
                items.addAll(refreshItems)
            } else {
                // Neither list has data: a refresh leaves the list empty, while a load-more
                // appends the end marker.
                if (!refresh) {
                    items.add(noDataModel)
                }
                mViewModel.hasMoreData.value = false
            }
        }

        // Reassigning the value notifies observers even when the same instance was only mutated.
        mViewModel
            .listLiveData.value = items
        // Only a refresh that produced no rows sets status 2; every other outcome sets 5.
        if ((refresh && (items == null || items.isEmpty()))) {
            mViewModel
                .statusLiveData.setValue(2)
        } else {
            mViewModel
                .statusLiveData.setValue(5)
        }
    }
}
