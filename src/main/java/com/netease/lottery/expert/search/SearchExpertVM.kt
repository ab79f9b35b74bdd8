/*
 * Runs expert-name searches for one category and exposes the outcome through LiveData: pageState
 * carries the phase and expertList carries the results. From construction until onCleared it is
 * registered on the default EventBus. When a FollowEvent arrives it patches the follow flag of the
 * listed experts and stamps lastUpdateTime so observers can redraw.
 */
package com.netease.lottery.expert.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.model.AllExpertInfoModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
class SearchExpertVM(private val categoryType: Int): ViewModel() {

    val pageState = MutableLiveData<Int>()//页面状态(1请求失败，2无数据，3数据请求中，5页面数据请求成功)
    val expertList = MutableLiveData<List<ExpertAllInfo>>()
    val lastUpdateTime = MutableLiveData<Long>()
    /**
     * Counts the searches started. Each request keeps its own number, so callbacks from an older
     * search can tell that they are stale.
     */
    private var searchSeq = 0

    init {
        EventBus.getDefault().register(this)
    }

    fun searchExperts(name: String) {
        val seq = ++searchSeq
        pageState.value = 3

        // Old results are cleared before the request, so observers see no list while state 3 is
        // shown.
        expertList.value = null
        RetrofitClient.getApiService().searchExpert(categoryType, name).enqueue(object : BaseCallback<ApiBaseKotlin<AllExpertInfoModel>>() {
            override fun onSuccess(result: ApiBaseKotlin<AllExpertInfoModel>?) {
                // Example: searching a and then ab makes seqs 1 and 2. When the reply for a lands,
                // searchSeq is 2, so that reply is ignored and cannot overwrite the newer results.
                if (seq != searchSeq) return
                // A null result, null data or an empty list all count as no data, which is state
                // 2.
                if (!result?.data?.expertList.isNullOrEmpty()) {
                    pageState.value = 5
                    expertList.value = result?.data?.expertList
                } else {
                    pageState.value = 2
                    expertList.value = null
                }
            }

            override fun onFailureDetail(code: Int, msg: String?) {
                super.onFailureDetail(code, msg)
                // A failed older request is likewise ignored, so it cannot flip a newer search to
                // the failure state.
                if (seq != searchSeq) return
                pageState.value = 1
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Follow flags are changed in place on the items already held in expertList. No new list is
     * posted, so the timestamp below is what signals observers.
     */
    @Subscribe
    fun onFollowState(event: FollowEvent) {
        viewModelScope.launch {
            expertList.value?.filterNotNull()?.forEach { expert ->
                if (expert.userId == event.id) {
                    expert.hasFollowed = event.hasFollow
                }
            }
        }

        MainThreadLiveData.instance.setValueSafely(lastUpdateTime, System.currentTimeMillis())
    }
}
