/*
 * Requests match-top data for the match id in CompetitionMainFragment.matchIdLiveData, with a
 * second argument of 1, and spreads the response over the three LiveData of the TopSurpriseVM
 * passed in. Both callbacks shown end in publishData, so a failed request publishes null to all
 * three targets.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchTopModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import java.util.concurrent.CopyOnWriteArrayList

class TopSurpriseLoader(mVM: TopSurpriseVM) {

    private val viewModel = mVM

    private var surpriseList: CopyOnWriteArrayList<BaseListModel>? = null

    private var startingList: CopyOnWriteArrayList<BaseListModel>? = null

    private var lastMatchVo: AppMatchInfoModel? = null

    fun fetch() {
        // Falls back to match id 0 when matchIdLiveData has no value.
        RetrofitClient.getApiService().getMatchTop(CompetitionMainFragment.matchIdLiveData.value
            ?: 0, 1)
            ?.enqueue(object : BaseCallback<ApiBaseKotlin<MatchTopModel>>() {
                override fun onSuccess(result: ApiBaseKotlin<MatchTopModel>?) {
                    publishData(result?.data)
                }

                override fun onFailureDetail(code: Int, msg: String?) {
                    super.onFailureDetail(code, msg)
                    publishData(null)
                }
            })
    }

    /**
     * Clearing all three fields first keeps a failed call from republishing the previous response.
     * With a non-null response, both lists are created even when the response's list is null, so
     * observers get an empty list rather than null. lastMatchVo stays null unless the response
     * carries one.
     */
    private fun publishData(data: MatchTopModel?) {
        surpriseList = null
        startingList = null
        lastMatchVo = null
        if (data != null) {
            surpriseList = CopyOnWriteArrayList()
            data.surpriseList?.let {
                surpriseList?.addAll(it)
            }
            startingList = CopyOnWriteArrayList()
            data.startingList?.let {
                startingList?.addAll(it)
            }
            data.lastMatchVo?.let {
                lastMatchVo = it
            }
        }
        MainThreadLiveData.setValueSafely(viewModel.surpriseLiveData, surpriseList)
        MainThreadLiveData.setValueSafely(viewModel.startingLiveData, startingList)
        MainThreadLiveData.setValueSafely(viewModel.lastMatchLiveData, lastMatchVo)
    }

}
