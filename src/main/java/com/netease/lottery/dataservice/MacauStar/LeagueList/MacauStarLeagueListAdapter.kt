/*
 * Drives the league list screen. It requests the whole league list over the network in the
 * fragment's current sort mode, creates one row holder per item and reports retry taps to the
 * tracker. Row holders call getListSize on this object to find and style the last entry.
 */
package com.netease.lottery.dataservice.MacauStar.LeagueList

import android.view.LayoutInflater
import android.view.ViewGroup

import com.netease.lotterynews.R
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.model.ApiMacauStarLeagueList
import com.netease.lottery.model.MacauStarLeagueInfoModel
import com.netease.lottery.network.RetrofitClient

import app.list.BaseListFragment

import retrofit2.Call

class MacauStarLeagueListAdapter(private val fragment: MacauStarLeagueListFragment) : BaseListFragment<MacauStarLeagueInfoModel, ApiMacauStarLeagueList, MacauStarLeagueListViewHolder>(fragment, false, false, 100) {

    override fun onErrorRetry() {
        DataServiceTracker.clickRetry("macau_league_distribute", "distribute_data")
    }

    override fun getItemViewType(model: MacauStarLeagueInfoModel?): Int {
        return 0
    }

    /**
     * Ignores refresh, offset and limit, so each request depends only on getSortMode.
     */
    override fun requestPage(refresh: Boolean, offset: Int, limit: Int): Call<ApiMacauStarLeagueList> {
        return RetrofitClient.getInstance().getMacauStarLeagueList(fragment.getSortMode())
    }




    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(fragment.activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MacauStarLeagueListViewHolder =
        MacauStarLeagueListViewHolder(
            mInflater.inflate(R.layout.item_leg_list_info, parent, false),
            fragment,this
        )

    /**
     * Returns the inherited adapter's item count, which row holders compare with their own
     * position.
     */
    fun getListSize(): Int {
        return adapter.itemCount
    }
}
