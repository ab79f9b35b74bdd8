/*
 * Loads the followed-experts list page by page through Retrofit and publishes its state to the
 * view model. loadFollows sets the loading flags, cancels any request still in flight and enqueues
 * a new one. Its success callback hands the body to handleResult, which either rebuilds or extends
 * the shared items list and pushes it to listData along with a pageNo code. Paging takes its
 * offset from the size of items, so each later call continues from whatever handleResult last
 * appended. followExperts is a separate one-shot request that reports through its own LiveData.
 */
package com.netease.lottery.expert.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ApiOnceFollowExp
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertCareListModel
import com.netease.lottery.model.ExpertNoDataModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.model.RecommendModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

class ExpertFollowLoader(
    val mVM: ExpertFollowVM,
) {

    private var pageSize = 10
    private var offset = 0
    /**
     * Rows shown in the list, marker rows included. A refresh replaces it with a fresh list and a
     * later page appends to it, and its size is the offset of the next load.
     */
    private var items = CopyOnWriteArrayList<BaseListModel>()
    private var currentCall: Call<ApiBaseKotlin<ExpertCareListModel>>? = null

    fun loadFollows(
        isRefreshing: Boolean,
    ) {
        // A refresh with nothing loaded yet sets pageNo to 3, while any other call only clears
        // isLoading.
        if (isRefreshing && items.isEmpty()) {
            mVM.pageNo.value = 3
        } else {
            mVM.isLoading.value = false
        }

        offset = if (isRefreshing) 0 else items.size

        // Cancelling the earlier call keeps an older page from arriving after a newer request has
        // been made.
        currentCall?.cancel()
        currentCall = RetrofitClient.getApiService().getExpertCareList(offset, pageSize)?.also {
            it.enqueue(object : BaseCallback<ApiBaseKotlin<ExpertCareListModel>>() {
                override fun onSuccess(result: ApiBaseKotlin<ExpertCareListModel>?) {
                    mVM.isLoading.value = true
                    // A success without data sets isLoading back but leaves items and the shown
                    // list unchanged.
                    val followModel = result?.data ?: return
                    handleResult(isRefreshing, followModel)
                }

                override fun onFailureMessage(message: String?) {
                    mVM.isLoading.value = true
                    // With no rows loaded, the failure is reported through pageNo 1. Otherwise the
                    // loaded list stays and only a toast is shown.
                    if (items.isEmpty()) {
                        mVM.pageNo.value = 1
                    } else {
                        ToastHelper.showToastById(R.string.default_network_error)
                    }
                }
            })
        }
    }

    private fun handleResult(isRefreshing: Boolean, followModel: ExpertCareListModel) {
        if (isRefreshing) {
            mVM.isRefreshing.value = true
            mVM.isEmpty.value = true
            items = CopyOnWriteArrayList()
        }

        // A refresh that returns no followed experts shows a placeholder row plus the
        // recommendation block with pageNo 5. With no recommendations either, it shows an empty
        // list with pageNo 2.
        if (isRefreshing && followModel.follow.isNullOrEmpty()) {
            mVM.isRefreshing.value = false
            mVM.isEmpty.value = false
            val recommendList = followModel.recommend
            if (!recommendList.isNullOrEmpty()) {
                items.add(ExpertNoDataModel())
                for (recommendModel in recommendList) {
                    // Experts not yet followed start checked, so follow-all acts on them unless
                    // the user unticks them.
                    recommendModel.isCheck = !recommendModel.hasFollowed
                }
                items.add(RecommendModel(followModel.recommend))
                mVM.pageNo.value = 5
                mVM.listData.value = items
                return
            } else {
                mVM.pageNo.value = 2
                mVM.listData.value = items
                return
            }
        }

        followModel.follow?.let {
            items.addAll(it)
        }

        // A short page ends paging: for example 7 rows with pageSize 10 add a NoMoreDataModel row
        // and clear isRefreshing.
        if ((followModel.follow?.size ?: 0) < pageSize) {
            items.add(NoMoreDataModel())
            mVM.isRefreshing.value = false
        }
        mVM.pageNo.value = 5
        mVM.listData.value = items
    }

    fun getCount(): Int {
        return items.size
    }

    fun followExperts(expertIds: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        RetrofitClient.getApiService().onceFollowExperts(expertIds).enqueue(object : BaseCallback<ApiOnceFollowExp>() {
            override fun onSuccess(result: ApiOnceFollowExp?) {
                // A success whose data is null posts nothing, so observers receive no value for
                // that call.
                if (result?.data != null) {
                    data.value = true
                }
            }

            override fun onFailureMessage(message: String?) {
                data.value = false
            }
        })

        return data
    }
}
