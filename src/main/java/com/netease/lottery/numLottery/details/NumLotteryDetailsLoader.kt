/*
 * Loads the detail data for one lottery type and publishes it to NumLotteryDetailsVM. requestData
 * sets a pre-request state, cancels any earlier call and enqueues a new one. A successful response
 * goes through onResult, which rebuilds the shared items list (the model first, then its
 * selection's threads) and posts status and list. A failed call shows a toast if items are already
 * on screen, or the failed status if none are.
 */
package com.netease.lottery.numLottery.details

import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NumLotteryDetailModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lotterynews.R
import retrofit2.Call

class NumLotteryDetailsLoader(val vm: NumLotteryDetailsVM, private val typeId: Int) {
    private var page = 0
    private val items = ArrayList<BaseListModel>()

    private val pageSize = 10
    private var request: Call<ApiBaseKotlin<NumLotteryDetailModel>>? = null

    /**
     * A null payload returns early, so status and dataList keep whatever requestData last set.
     */
    private fun onResult(apiModel: NumLotteryDetailModel?) {
        if (apiModel == null) {
            return
        }
        try {
            // The list is cleared before refilling, so each response replaces the previous rows
            // instead of adding to them.
            items.clear()
            items.add(apiModel)
            val selection = apiModel.selection
            if (selection != null) {
                val threadVos = selection.threadVos
                if (threadVos != null) {
                    items.addAll(threadVos)
                }
            }
            // 5: 有数据, 2: 无数据
            MainThreadLiveData.setValueSafely(
                vm.status,
                if (items.isNotEmpty()) 5 else 2
            )
            MainThreadLiveData.setValueSafely(vm.dataList, items)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestData() {
        page = 0
        // When rows already exist, the loading flag goes false instead of switching status to 3,
        // so the current content stays on screen during a refresh.
        if (items.isNotEmpty()) {
            vm.loading.value = false
        } else {
            // 3: 加载中
            vm.status.value = 3
        }
        // Cancelling first leaves only the newest request in flight when calls overlap.
        request?.cancel()
        request = RetrofitClient.getApiService().getNumLotteryDetail(typeId)
        request?.enqueue(object : BaseCallback<ApiBaseKotlin<NumLotteryDetailModel>>() {
            override fun onSuccess(response: ApiBaseKotlin<NumLotteryDetailModel>?) {
                vm.loading.value = true
                onResult(response?.data)
            }

            override fun onFailureMessage(errorMessage: String?) {
                vm.loading.value = true
                if (items.isNotEmpty()) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    // 1: 加载失败
                    MainThreadLiveData.setValueSafely(vm.status, 1)
                }
            }
        })
    }
}
