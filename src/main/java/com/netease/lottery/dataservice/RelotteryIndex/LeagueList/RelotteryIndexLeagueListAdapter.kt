/*
 * Supplies the rows of the league list: it inflates one row layout per item, builds each list
 * request from the fragment's current sort type, and reports retry taps to the tracker. Every view
 * holder it creates gets both the fragment and this adapter, so a row can open league detail and
 * ask how many rows exist.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueList

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.model.ApiRelotteryIndexLeagueList
import com.netease.lottery.model.RelotteryIndexLeagueInfoModel
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import retrofit2.Call

class RelotteryIndexLeagueListAdapter(fragment: RelotteryIndexLeagueListFragment) :
    BaseListFragment<
            RelotteryIndexLeagueInfoModel,
            ApiRelotteryIndexLeagueList,
            RelotteryIndexLeagueListViewHolder>(fragment, false, false, 100) {

    private val fragment = fragment

    /**
     * Built on first use rather than at construction, so fragment.activity is read only when the
     * first row is inflated.
     */
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(fragment.activity) }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelotteryIndexLeagueListViewHolder {
        return RelotteryIndexLeagueListViewHolder(
            mInflater.inflate(
                R.layout.item_leg_list_info,
                parent,
                false
            ),
            fragment,
            this
        )
    }

    /**
     * Read by each view holder to find the last row; it counts whatever the base class's adapter
     * currently holds.
     */
    val dataCount: Int
        get() = adapter.itemCount

    override fun getItemViewType(model: RelotteryIndexLeagueInfoModel?): Int = 0


    /**
     * Only the sort type shapes the request; refresh, offset and limit are not passed on.
     */
    override fun requestPage(refresh: Boolean, offset: Int, limit: Int): Call<ApiRelotteryIndexLeagueList> {

        return RetrofitClient.apiService.getRelotteryLeagueList(fragment.getSortType())
    }


    override fun onErrorRetry() {
        DataServiceTracker.clickRetry("relottery_index_rank", "rank_data")
    }
}
