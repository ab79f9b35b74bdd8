/*
 * Holds the plan list and page state for the screen and runs each load through
 * WonderfulSchemeRepository. Every response is mapped into a page-state change plus the same
 * MutableList instance, cleared and refilled only when plans arrive. When the list already has
 * content, a failed or empty response leaves it on screen instead of switching to an error state.
 */
package com.netease.lottery.new_scheme.wonderful_scheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BasePageStateLiveData
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ExpPlanModel

class WonderfulSchemeVM : ViewModel() {

    val planList: MutableLiveData<MutableList<ExpPlanModel>?> = MutableLiveData()
    val pageState = BasePageStateLiveData()

    private val repositoryLazy = lazy { WonderfulSchemeRepository() }
    private val repository by repositoryLazy

    init {
        // Starts empty rather than null, because every isEmpty() == true check below is false for
        // null and would skip the loading and error states.
        planList.value = mutableListOf()
    }

    fun loadPlans(expert: Long, expertWonderfulLeagueId: Long) {
        // show loading only when nothing is displayed yet
        if (planList.value?.isEmpty() == true) pageState.updateNetworkState(
            3
        )
        // map runs only while its result is observed. The observeForever call below supplies that
        // observer.
        val liveData = repository.fetchExpPlans(expert, expertWonderfulLeagueId).map {
            if (it == null) {
                if (planList.value?.isEmpty() == true) pageState.updateNetworkState(
                    2
                )
                planList.value
            } else {
                if (it.code == ErrorCodes.successCode) {
                    if (it.data.isNullOrEmpty()) {
                        if (planList.value?.isEmpty() == true) pageState.updateNetworkState(
                            2
                        )
                    } else {
                        pageState.updateNetworkState(5)
                        // Refills in place rather than assigning a new list, because the adapter
                        // holds this instance.
                        planList.value?.clear()
                        it.data?.forEach { item -> planList.value?.add(item) }
                    }
                    planList.value
                } else {
                    if (planList.value?.isEmpty() == true) pageState.updateNetworkState(
                        1
                    )
                    else ToastHelper.showToast("")
                    planList.value
                }
            }
        }

        // Writing the mapped value back re-emits planList even though it is the same instance,
        // which triggers the fragment's redraw and ends its refresh spinner.
        liveData.observeForever {
            planList.value = it
        }
    }
}
