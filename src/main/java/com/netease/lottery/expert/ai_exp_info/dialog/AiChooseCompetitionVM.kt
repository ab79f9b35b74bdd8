/*
 * Fetches an expert's personal league and match data for the competition-choosing dialog and
 * publishes it through state flows that the UI collects. The first request starts when the view
 * model is built, and requestData can be called again to refresh. Each request sets loadFinished
 * to false, and the callback sets it back to true on success or failure, so observers can tell a
 * response has arrived. selectedMatchId is written from outside, by the match rows through the
 * dialog.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import androidx.lifecycle.ViewModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AiLeagueMatchModel
import com.netease.lottery.model.AiPersonalLeagueMatchModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.MutableStateFlow

class AiChooseCompetitionVM(private val expId: Long) : ViewModel() {
    /**
     * Set to 3 before a first load, 5 once data arrives and 1 after a failure. A refresh after
     * data already exists keeps the current value until the response comes back.
     */
    val loadState = MutableStateFlow(0)
    val personalLeagueMatch = MutableStateFlow<AiPersonalLeagueMatchModel?>(null)
    val loadFinished = MutableStateFlow(false)
    val leagueList = MutableStateFlow<List<AiLeagueMatchModel>?>(null)
    val selectedMatch = MutableStateFlow<AiLeagueMatchModel?>(null)
    val selectedMatchId = MutableStateFlow<Long?>(null)

    init {
        requestData()
    }

    fun requestData() {
        // Only show the loading state when nothing has been loaded yet
        if (personalLeagueMatch.value == null) {
            loadState.value = 3
        }
        loadFinished.value = false
        RetrofitClient.getApi().getAiPersonalLeagueMatch(expId)
            .enqueue(object : BaseCallback<ApiBaseKotlin<AiPersonalLeagueMatchModel>?>() {
                override fun onSuccess(result: ApiBaseKotlin<AiPersonalLeagueMatchModel>?) {
                    loadFinished.value = true
                    // A success without data leaves the state, match and league list as they were,
                    // so a first load stays in the loading state. The leagues shown are those of the
                    // first tab, in the dialog's tab order.
                    result?.data?.let { data ->
                        loadState.value = 5
                        personalLeagueMatch.value = data
                        // Flags are compared with == true, so null counts as false. For example,
                        // soccerShow null and basketballShow true picks basketballLeagueList, and
                        // with every flag false or null the soccer list is used.
                        leagueList.value = when {
                            data.soccerShow == true -> data.soccerLeagueList
                            data.basketballShow == true -> data.basketballLeagueList
                            data.singleMarket == true -> data.singleMarketLeagueList
                            data.singleMarketBasketballShow == true -> data.singleMarketBasketballLeagueList
                            else -> data.soccerLeagueList
                        }
                    }
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    loadFinished.value = true
                    loadState.value = 1
                    // Only failCode maps to the generic network error string; any other code shows
                    // the server's message.
                    if (code == ErrorCodes.failCode) {
                        ToastHelper.showToastById(R.string.default_network_error)
                    } else {
                        ToastHelper.showToast(message)
                    }
                }
            })
    }

}
