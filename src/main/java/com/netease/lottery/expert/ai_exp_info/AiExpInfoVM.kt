package com.netease.lottery.expert.ai_exp_info

import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AiGoodsPriceVo
import com.netease.lottery.model.ApiExpProfile
import com.netease.lottery.model.ExpPlanListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the AI expert's profile (the expert page's first 10 plans, with the AI card info) when
 * created and on each loadExpProfile. statusFlow: 1 network error, 3 server error, 4 loading,
 * 5 loaded.
 */
class AiExpInfoVM(private val mExpId: Long) : ViewModel() {
    val statusFlow = MutableStateFlow(0)
    val expPlanFlow = MutableStateFlow<ExpPlanListModel?>(null)
    val finishedFlow = MutableStateFlow(false)
    /** The card the user picked; cleared whenever the profile is shown again. */
    val aiGoodsPriceFlow = MutableStateFlow<AiGoodsPriceVo?>(null)

    init {
        loadExpProfile()
    }

    fun loadExpProfile() {
        // The loading state is shown only before the first profile arrives.
        if (expPlanFlow.value == null) {
            statusFlow.value = 4
        }
        finishedFlow.value = false
        RetrofitClient.getApiService().getExpProfile(mExpId, 0, 10).enqueue(object : BaseCallback<ApiExpProfile>() {
            override fun onFailureDetail(code: Int, message: String?) {
                finishedFlow.value = true
                if (code == ErrorCodes.errorCodeServer) {
                    statusFlow.value = 3
                } else if (code == ErrorCodes.failCode && expPlanFlow.value != null) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    statusFlow.value = 1
                }
            }

            override fun onSuccess(result: ApiExpProfile?) {
                finishedFlow.value = true
                result?.data?.let {
                    expPlanFlow.value = it
                    statusFlow.value = 5
                } ?: run {
                    if (expPlanFlow.value == null) {
                        statusFlow.value = 3
                    }
                }
            }
        })
    }
}
