/*
 * Feeds one league's match list into a paged list: the head model renders through the head holder,
 * and every other model renders through the shared index item holder. Pages come from the
 * league-match-detail API keyed by the fragment's leagueMatchId. The same id also separates the
 * cache key per league. The refresh, retry and load-more hooks report to DataServiceTracker.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.RelotteryIndex.RelotteryIndexItemViewHolder
import com.netease.lottery.model.ApiRelotteryIndexLeagueMatchDetail
import com.netease.lottery.model.RelotteryIndexLeagueMatchHeadModel
import com.netease.lottery.model.RelotteryIndexListModel
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import retrofit2.Call

class RelotteryIndexLeagueAdapter(
    private val fragment: RelotteryIndexLeagueFragment
) :
    BaseListFragment<RelotteryIndexListModel, ApiRelotteryIndexLeagueMatchDetail, RelotteryIndexItemViewHolder>(
        fragment,
        true,
        true
    ) {

    companion object

    /**
     * Built on first use from the fragment's activity, so it needs the fragment to be attached
     * before any holder is created.
     */
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(fragment.activity) }

    /**
     * Type 1 inflates the head layout, and type 2 inflates the item layout with this adapter and
     * the fragment passed in. Any other type yields null.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelotteryIndexItemViewHolder? {
        val holder: RelotteryIndexItemViewHolder?
        when (viewType) {
            1 -> {
                holder = RelotteryIndexLeagueHeadViewHolder(
                    mInflater.inflate(
                        R.layout.item_exp_leg_head,
                        parent,
                        false
                    ),
                )
            }
            2 -> {
                holder = RelotteryIndexItemViewHolder(
                    this,
                    fragment,
                    mInflater.inflate(
                        R.layout.relottery_index_item,
                        parent,
                        false
                    )
                )
            }
            else -> {
                holder = null
            }
        }
        return holder

    }

    /**
     * A RelotteryIndexLeagueMatchHeadModel maps to 1, and every other model, null included, maps
     * to 2. These two codes must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(model: RelotteryIndexListModel?): Int {
        return when (model) {
            is RelotteryIndexLeagueMatchHeadModel -> {
                1
            }
            else -> {
                2
            }
        }

    }

    /**
     * Appending the league id keeps each league's cache apart. With id 7 the key is the base key
     * followed by 7, and a null id appends the text null.
     */
    override fun getCacheKey(): String? {
        return super.getCacheKey() + fragment.leagueMatchId
    }

    override fun onRefresh() {
        DataServiceTracker.loadMore("service_league_detail", "match_list", adapter.itemCount)
    }

    override fun onErrorRetry() {
        DataServiceTracker.clickRetry("service_league_detail", "league_data")
    }

    override fun onLoadMore() {
        DataServiceTracker.pullRefresh("service_league_detail")

    }

    override fun requestPage(refresh: Boolean, offset: Int, count: Int): Call<ApiRelotteryIndexLeagueMatchDetail> {
        // A positive offset is reduced by one before the request, so offset 20 asks from 19 while
        // 0 stays 0. A missing league id is sent as 0.
        var nextOffset = offset
        if (nextOffset > 0){
            nextOffset -= 1
        }
        return RetrofitClient.getApiService()
            .getRelotteryLeagueMatchInfo(count, nextOffset, fragment.leagueMatchId ?: 0L)
    }

}
