/*
 * Requests the competition page for one match and routes the reply into the view model's LiveData.
 * refresh posts a loading flag only on a full refresh, and the callback clears that flag and
 * reports errors (1 for a failed load, 2 for missing data) only on a full refresh; a partial
 * refresh only updates pageData.
 */
package com.netease.lottery.main.before.competition

import com.netease.lottery.model.ApiCompetitionPage
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import retrofit2.Call

class CompetitionPageLoader(private val viewModel: BeforeCompetitionMainVM, private val matchId: Long) {
    class CompetitionPageCallback(
        private val isAllRefresh: Boolean,
        private val loader: CompetitionPageLoader
    ) : BaseCallback<ApiCompetitionPage>() {
        override fun onFailureMessage(msg: String?) {
            if (isAllRefresh) {
                loader.viewModel.loadingStatus.postValue(false)
                // 加载失败
                loader.viewModel.errorStatus.postValue(1)
            }
        }

        override fun onSuccess(result: ApiCompetitionPage?) {
            val data = result?.data
            if (isAllRefresh) {
                loader.viewModel.loadingStatus.postValue(false)
                if (null == data) {
                    // 无数据
                    loader.viewModel.errorStatus.postValue(2)
                    return
                }
                loader.viewModel.competitionData.postValue(data)
            }
            // On a partial refresh pageData is posted even when data is null, while a full refresh
            // returns early on null and so posts only non-null data here.
            loader.viewModel.pageData.postValue(data)

        }

    }

    fun refresh(isAllRefresh: Boolean) {
        if (isAllRefresh) {
            viewModel.loadingStatus.postValue(true)
        }
        val call: Call<ApiCompetitionPage>? = RetrofitClient.getApiService().getCompetitionPage(matchId)
        call?.enqueue(CompetitionPageCallback(isAllRefresh, this))
    }
}
