/*
 * Feeds the league rank score list. Each request logs a column event and asks for the team rating
 * scores of the league held by the owning fragment. The cached result is stored under a key tied
 * to that league. The fragment must set its leagueMatchId before the first reload, since both the
 * request and the cache key read it.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueRankScore

import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import app.list.BaseListFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.model.ApiRelotteryIndexLeagueRankScoreList
import com.netease.lottery.model.RelotteryIndexLeagueRankScoreModel
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import retrofit2.Call

class RelotteryIndexRankScoreListAdapter(fragment: RelotteryIndexRankScoreListFragment) : BaseListFragment<
        RelotteryIndexLeagueRankScoreModel,
        ApiRelotteryIndexLeagueRankScoreList,
        RelotteryIndexRankScoreListViewHolder>(fragment, false, false, 100) {

    private val fragment = fragment
    private val mInflater: LayoutInflater = LayoutInflater.from(fragment.activity)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelotteryIndexRankScoreListViewHolder {
        return RelotteryIndexRankScoreListViewHolder(mInflater.inflate(R.layout.item_leg_rank_score_info, parent, false), fragment)
    }

    override fun getItemViewType(model: RelotteryIndexLeagueRankScoreModel?) = 0

    /**
     * Appending the league id keeps each league's cached list apart; if the id is still null, the
     * text "null" is appended instead.
     */
    override fun getCacheKey(): String {
        return super.getCacheKey() + fragment.leagueMatchId
    }


    override fun requestPage(
        refresh: Boolean,
        offset: Int,
        limit: Int
    ): Call<ApiRelotteryIndexLeagueRankScoreList> {
        GalaxyTracker.logEvent("Column", "红彩指数联赛等级分列表页")
        // A null league id is sent as 0.
        return RetrofitClient.apiService.getTeamRatingScoreList(fragment.leagueMatchId ?: 0L)
    }

    override fun onErrorRetry() {
        DataServiceTracker.clickRetry("service_league_rank", "rank_data")
    }
}
