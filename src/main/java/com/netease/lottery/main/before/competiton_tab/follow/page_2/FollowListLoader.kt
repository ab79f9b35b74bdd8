/*
 * Loads one category's followed-match list in pages of 20 and writes the results and status codes
 * back into BeforeCompetitionFollowViewModel. It owns the list that the ViewModel exposes,
 * appending later pages to it and clearing it on refresh. When the user follows nothing, the
 * server's hot list is shown instead, below an error-status header row. A no-data marker closes a
 * list that has no further pages.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_2

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiCompetitionFollowList
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionFollowListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import retrofit2.Call
import java.util.concurrent.CopyOnWriteArrayList

class FollowListLoader(
    val viewModel: BeforeCompetitionFollowViewModel,
    val category: Int
) {
    /**
     * The same instance is the ViewModel's itemsLiveData value, so the ViewModel's timer edits
     * these entries directly.
     */
    private var items = CopyOnWriteArrayList<BaseListModel>()

    /**
     * Single marker instances, added to the list as rows.
     */
    private val errorStatusItem = ErrorStatusModel()
    private val noDataItem = NoDataModel()

    private var offset = 0
    private var pageSize = 20
    private var pendingCall: Call<ApiCompetitionFollowList>? = null

    init {
        // Publishes the shared list at once, so the ViewModel holds an empty list before the first
        // page arrives.
        viewModel.itemsLiveData.value = items
    }

    val itemCount: Int
        get() = items.size

    fun loadPage(refresh: Boolean) {
        // A refresh of an empty list shows the full loading state; in every other case only
        // requestFinished signals the request.
        if (refresh) {
            if (items.isEmpty()) {
                viewModel.loadState.value = 3
            } else {
                viewModel.requestFinished.value = false
            }
        } else {
            viewModel.requestFinished.value = false
        }
        // Later pages start at the current row count, for example offset 20 after a first page of
        // 20 follow entries.
        offset = if (refresh) {
            0
        } else {
            items.size
        }
        pendingCall = RetrofitClient.getApiService().getUserFocusMatchList(
            offset,
            pageSize,
            category.toString()
        )
        pendingCall?.enqueue(object : BaseCallback<ApiCompetitionFollowList>() {
            override fun onSuccess(result: ApiCompetitionFollowList?) {
                viewModel.requestFinished.value = true
                deliverResult(refresh, result?.data)
            }

            override fun onFailureMessage(message: String?) {
                viewModel.requestFinished.value = true
                // With rows already on screen a failure only shows a toast, while an empty list
                // switches to loadState 1.
                if (items.isNotEmpty()) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    viewModel.loadState.value = 1
                }
            }
        })
    }

    private fun deliverResult(refresh: Boolean, model: CompetitionFollowListModel?) {
        // Clearing happens only once data arrives, so a failed refresh keeps the old rows.
        if (refresh) {
            viewModel.refreshing.value = true
            items.clear()
        }

        AppMatchInfoModel.processAtMeMsgWarn(model?.followList)
        AppMatchInfoModel.processAtMeMsgWarn(model?.hotList)

        if (model?.followList.isNullOrEmpty()) {
            if (model?.hotList.isNullOrEmpty()) {
                // On refresh the list stays empty, which loadState 2 reports below; a later page
                // with nothing appends the no-data marker instead.
                if (!refresh) {
                    items.add(noDataItem)
                }
                viewModel.refreshing.value = false
            } else {
                BaseListModel.addRefreshId(model?.hotList)
                // Hot-list fallback: listType 1 and an errorStatus 2 header row above the hot
                // matches.
                viewModel.listType.value = 1
                errorStatusItem.errorStatus = 2
                items.add(errorStatusItem)
                model?.hotList?.let {
                    items.addAll(it)
                }
                viewModel.refreshing.value = false
            }
        } else {
            BaseListModel.addRefreshId(model?.followList)
            viewModel.listType.value = 0
            model?.followList?.let {
                items.addAll(it)
            }
            // A page shorter than 20, for example 7 follow entries, ends with the no-data marker;
            // a full page leaves room for another load.
            if (model?.followList.isNullOrEmpty() || (model?.followList?.size
                    ?: 0) < pageSize
            ) {
                items.add(noDataItem)
                viewModel.refreshing.value = false
            }
        }

        // Re-setting the same list notifies observers of the in-place changes.
        viewModel.itemsLiveData.value = items

        if (refresh) {
            if (items.isEmpty()) {
                viewModel.loadState.value = 2
                return
            }
        }
        // Reached by every non-empty refresh and by every later page.
        viewModel.loadState.value = 5
    }
}
