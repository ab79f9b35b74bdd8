/*
 * Fetches a match list over Retrofit, turns it into list rows (match rows, an optional "more"
 * header with its matches, and a trailing NoDataModelK) and publishes them to the
 * CompetitionListVM LiveData. The instance keeps three pieces of state: the in-flight call, the
 * current row list and a one-shot scroll flag. loadData sends the request, and its callbacks drop
 * any reply whose request is no longer the current call. A successful reply goes to updateList,
 * which builds or extends the list, sets highlightLimit and pageState, and can publish a focus
 * index. refresh() cancels the request and publishes an empty list.
 */
package com.netease.lottery.competition.main_tab2.page_2

import com.netease.lottery.event.MatchFilter
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiAppMatchListModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.MoreMatchModelK
import com.netease.lottery.model.NoDataModelK
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import java.util.concurrent.CopyOnWriteArrayList
import retrofit2.Call

class MatchListPresenter(
    private val mViewModel: CompetitionListVM,
    private val mCategory: Int,
    mDay: String,
    private val isSFC: Boolean
) {
    /**
     * The initial jcType is read from SpUtil under a per-category key, with 0 as the default, so
     * each category restores its own saved value.
     */
    var filter: MatchFilter = MatchFilter(mCategory, mDay, SpUtil.getInt("match_filter_jctype_$mCategory", 0), null)
    /**
     * Changing the day also writes it into the filter and clears filter.list, so the next loadData
     * sends the new day.
     */
    var day: String = mDay
        set(value) {
            field = value
            filter.mDay = value
            filter.list = null
        }

    private var call: Call<ApiBaseKotlin<ApiAppMatchListModel>>? = null
    /**
     * Refreshes assign a new instance here instead of clearing this one, so the LiveData always
     * receives a different list object.
     */
    private var mList: CopyOnWriteArrayList<BaseListModel> = CopyOnWriteArrayList()
    private var scrollToPosition: Boolean = false

    init {
        // Publishes the empty list at construction, so observers have a non-null list before the
        // first load.
        mViewModel.listLiveData.value = mList
    }

    private fun updateList(refresh: Boolean, data: ApiAppMatchListModel?) {
        // On refresh the rows start over. Otherwise the trailing NoDataModelK is removed first, so
        // the new rows go before a single trailer that is added again at the end.
        if (refresh) {
            mList = CopyOnWriteArrayList()
        } else if (mList.lastOrNull() is NoDataModelK) {
            mList.removeAt(mList.size - 1)
        }
        data?.matchList?.forEach { competition ->
            mList.add(
                CompetitionListItemModel(competition)
            )
        }

        val matchListMore = data?.matchListMore
        // A non-null matchListMore, even an empty one, adds a header row. highlightLimit becomes
        // that header's index: with 3 regular matches the header sits at index 3, so the limit is
        // 3.
        matchListMore?.let {
            mList.add(
                MoreMatchModelK("更多赛事")
            )
            mViewModel.highlightLimit = mList.size - 1

            it.forEach { competition ->
                mList.add(
                    CompetitionListItemModel(competition)
                )
            }
        } ?: run {
            mViewModel.highlightLimit = Int.MAX_VALUE
        }


        // The trailer is added only to a non-empty list, so an empty reply leaves the list empty.
        if (mList.isNotEmpty()) {
            mList.add(NoDataModelK())
        }
        AppMatchInfoModel.processAtMeMsgWarn(mList)
        // pageState becomes 2 only when a refresh yields no rows. Appends and non-empty refreshes
        // set 5.
        if (refresh) {
            if (mList.isEmpty()) {
                mViewModel.pageState.value = 2
            } else {
                mViewModel.pageState.value = 5
            }
        } else {
            mViewModel.pageState.value = 5
        }
        mViewModel.reset()

        // Refresh ids are attached before the list is published, so bound rows see them.
        BaseListModel.addRefreshId(mList)
        mViewModel.listLiveData.value = mList

        // The flag is cleared right away, so only the load that asked for positioning moves the
        // focus.
        if (scrollToPosition) {
            scrollToPosition = false
            // First match in status 2; if none lies within the limit, the first match in status 1
            var index = mList.indexOfFirst {
                if (it is CompetitionListItemModel) {
                    return@indexOfFirst it.competition?.matchStatus == 2
                }
                return@indexOfFirst false
            }
            // A status-2 match after the header is rejected. For example, with limit 3 and the
            // only status-2 match at index 5, the first status-1 match is used instead. If neither
            // search matches anything, -1 is published.
            if (index < 0 || index > mViewModel.highlightLimit) {
                index = mList.indexOfFirst {
                    if (it is CompetitionListItemModel) {
                        return@indexOfFirst it.competition?.matchStatus == 1
                    }
                    return@indexOfFirst false
                }
            }
            mViewModel.focusCountLiveData.value = index
        }
    }

    fun refresh() {
        // Nulling the call makes a late callback from the cancelled request fail the identity
        // check and be ignored.
        call?.cancel()
        call = null
        mList = CopyOnWriteArrayList()
        mViewModel.reset()
        mViewModel.listLiveData.value = mList
    }

    fun loadData(refresh: Boolean, isPosition: Boolean) {
        scrollToPosition = isPosition
        call?.cancel()
        this.call = if (isSFC) {
            RetrofitClient.getApiService().getSfcMatchList()
        } else {
            RetrofitClient.getApiService().getMatchList(
                mCategory, filter.getJcType().toString(), day, filter.getLeagueMatchIds()
            )
        }
        // If the service returns no call, nothing is sent and no loading state changes.
        val request = call ?: return
        // When rows are already shown, only loadingLiveData is changed. The page state goes to 3
        // only for an empty list.
        if (mList.isNotEmpty()) {
            mViewModel.loadingLiveData.value = false
        } else {
            mViewModel.pageState.value = 3
        }
        request.enqueue(object : BaseCallback<ApiBaseKotlin<ApiAppMatchListModel>>() {
            override fun onSuccess(model: ApiBaseKotlin<ApiAppMatchListModel>?) {
                // Identity comparison with the current call drops replies from requests that were
                // replaced or cancelled.
                if (call !== request) return
                mViewModel.loadingLiveData.value = true
                updateList(refresh, model?.data)
            }

            override fun onFailureMessage(message: String?) {
                if (call !== request) return
                mViewModel.loadingLiveData.value = true
                // With rows on screen the error is shown as a toast and the rows are kept. An
                // empty list switches pageState to 1.
                if (mList.isNotEmpty()) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    mViewModel.pageState.value = 1
                }
            }
        })
    }

    fun getCategory(): Int {
        return mCategory
    }

    fun getViewModel(): CompetitionListVM {
        return mViewModel
    }
}
