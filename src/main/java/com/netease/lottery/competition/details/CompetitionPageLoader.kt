/*
 * Fetches the competition page for one match and writes the result into the owning
 * CompetitionMainVM's LiveData from the network callback using postValue. Before publishing, it
 * removes the companion's shared ids from atMeMsgWarn and sets atMeMsgWarnFlag. A full refresh
 * also drives the loading and error states, while a partial refresh only updates
 * competitionLiveData.
 */
package com.netease.lottery.competition.details

import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.model.ApiCompetitionPage
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

@StabilityInferred(parameters = 0)
class CompetitionPageLoader(
    private val mVM: CompetitionMainVM,
    private val mMatchID: Long,
) {
    fun fetchPage(isAllRefresh: Boolean) {
        if (isAllRefresh) {
            mVM.loadingLiveData.postValue(true)
        }

        RetrofitClient.getApiService().getCompetitionPage(mMatchID)?.enqueue(object : BaseCallback<ApiCompetitionPage?>() {
            override fun onFailureMessage(message: String?) {
                // Partial refreshes ignore failures, so a timer poll never raises an error state.
                if (isAllRefresh) {
                    mVM.loadingLiveData.postValue(false)
                    mVM.errorStateLiveData.postValue(1)
                }
            }

            override fun onSuccess(result: ApiCompetitionPage?) {
                val competition: CompetitionModel? = result?.data
                // For example, warnings [5, 7] with a shared list of [7] leave [5], so the flag
                // becomes 1; an empty or null list gives 0.
                competition?.atMeMsgWarn?.removeAll(CompetitionMainVM.getMatchIds())
                if (!competition?.atMeMsgWarn.isNullOrEmpty()) {
                    competition?.atMeMsgWarnFlag = 1;
                } else {
                    competition?.atMeMsgWarnFlag = 0;
                }
                if (isAllRefresh) {
                    mVM.loadingLiveData.postValue(false)
                    // Null data is reported as error 2 only on a full refresh; a partial refresh
                    // posts the null to competitionLiveData.
                    if (competition == null) {
                        mVM.errorStateLiveData.postValue(2) // 加载失败
                        return
                    }
                    mVM.detailLiveData.postValue(competition)
                }
                mVM.competitionLiveData.postValue(competition)
            }
        })
    }
}
