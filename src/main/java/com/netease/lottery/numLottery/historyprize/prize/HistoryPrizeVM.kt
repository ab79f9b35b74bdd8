/*
 * Loads the prize history for one lottery type and exposes it through two LiveData fields:
 * prizeLiveData holds the list and stateLiveData an Int state code. loadPrizeHistory posts 3
 * before the request. On success it marks the first entry expanded, then posts the list followed
 * by 2 or 5; on failure it posts 1.
 */
package com.netease.lottery.numLottery.historyprize.prize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.HistoryPrizeModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

class HistoryPrizeVM : ViewModel() {

    val prizeLiveData = MutableLiveData<HistoryPrizeModel>()

    val stateLiveData = MutableLiveData<Int>()

    fun loadPrizeHistory(typeId: String) {
        stateLiveData.value = 3
        RetrofitClient.apiService.getHistoryPrize(typeId).enqueue(object : BaseCallback<ApiBaseKotlin<HistoryPrizeModel>>() {

            override fun onSuccess(result: ApiBaseKotlin<HistoryPrizeModel>?) {
                // A null result posts nothing, so the state stays at 3.
                result?.let {
                    // 默认展开第一个
                    it.data?.getOrNull(0)?.isExpend = true

                    prizeLiveData.value = it.data
                    // With null data, isEmpty() yields null, and null != false is true, so a
                    // missing list counts as empty and gives 2.
                    stateLiveData.value = if (it.data?.isEmpty() != false) 2
                    else 5
                }
            }

            override fun onFailureDetail(code: Int, message: String?) {
                super.onFailureDetail(code, message)
                stateLiveData.value = 1
            }
        })
    }
}
