/*
 * Loads the user's favorites page by page and publishes them through MyFavorVM's LiveData.
 * MyFavorVM.load calls fetch, which picks an offset, cancels any pending call and enqueues a new
 * one. The callback marks the request finished and passes the page to applyPage, which grows or
 * replaces the shared list and sets status and hasMore.
 */
package com.netease.lottery.my.my_favor

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiMyFavorList
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

class DialogRepository(val mViewModel: MyFavorVM) {

    /**
     * Accumulated rows, published as dataList. A refresh swaps in a new list instead of clearing
     * this one, so a list handed out earlier keeps its old contents.
     */
    private var items: CopyOnWriteArrayList<BaseListModel> = CopyOnWriteArrayList()
    private var offset: Int = 0
    private var pageSize: Int = 10
    private var currentCall: Call<ApiMyFavorList>? = null

    init {
        mViewModel.dataList.value = items
    }

    fun fetch(isRefresh: Boolean){
        // Status 3 is set only when refreshing with nothing shown; otherwise only requestFinished
        // is reset, so existing rows stay visible.
        if (isRefresh && items.isEmpty()){
            mViewModel.status.value = 3
        }else{
            mViewModel.requestFinished.value = false
        }

        // Load-more continues after the rows already held: for example, 20 rows give offset 20,
        // and then 10 more are requested.
        offset = if (isRefresh){
            0
        }else{
            items.size
        }

        // Only the latest call stays active, since the previous one is cancelled before the new
        // one is enqueued.
        currentCall?.cancel()
        currentCall = RetrofitClient.getApiService().getMyFavorList(offset, pageSize)
        currentCall?.enqueue(object : BaseCallback<ApiMyFavorList>() {
            override fun onSuccess(result: ApiMyFavorList?) {
                mViewModel.requestFinished.value = true
                applyPage(isRefresh, result?.data)
            }

            override fun onFailureMessage(message: String?) {
                mViewModel.requestFinished.value = true
                // A failure with nothing loaded sets status 1; with rows already shown, they stay
                // and only a toast appears.
                if (items.isEmpty()) mViewModel.status.value = 1
                else ToastHelper.showToastById(R.string.default_network_error)
            }
        })
    }

    private fun applyPage(isRefresh: Boolean, data: List<SelectProjectModel>?) {
        if (isRefresh) {
            items = CopyOnWriteArrayList()
            mViewModel.hasMore.value = true
        }

        data?.let { items.addAll(it) }

        // An empty refresh gives status 2. Otherwise a page shorter than pageSize is taken as the
        // last one: 4 rows against 10 appends a NoMoreDataModel footer and sets hasMore false. A
        // null page counts as 0 rows.
        if (isRefresh && items.isEmpty()) {
            mViewModel.status.value = 2
        } else {
            mViewModel.status.value = 5
            if ((data?.size ?: 0) < pageSize) {
                items.add(NoMoreDataModel())
                mViewModel.hasMore.value = false
            }
        }
        BaseListModel.addRefreshId(items)
        mViewModel.dataList.value = items
    }
}
