/*
 * Pages one league's matches and shows them under a league summary row. getItemViewType gives
 * MacauStarLeagueMatchHeadModel type 1 and everything else type 2. onCreateViewHolder then
 * inflates the head layout or the match-item layout for that type. requestPage turns the list
 * offset into the second argument of getMacauStarLeagueMatchInfo, and the cache key includes the
 * league id so each league has its own cache entry.
 */
package com.netease.lottery.dataservice.MacauStar.LeagueDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.list.BaseListFragment
import com.netease.lottery.databinding.ItemExpLegHeadBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.MacauStar.MacauStarItemViewHolder
import com.netease.lottery.model.ApiMacauStarLeagueMatchDetail
import com.netease.lottery.model.MacauStarLeagueMatchHeadModel
import com.netease.lottery.model.MacauStarListModel
import com.netease.lottery.network.RetrofitClient
import com.netease.lotterynews.R
import retrofit2.Call

/**
 * League head (type 1) followed by the league's matches (type 2), paged from the server.
 */
class MacauStarLeagueDetailAdapter(private val fragment: MacauStarLeagueFragment) :
    BaseListFragment<MacauStarListModel, ApiMacauStarLeagueMatchDetail, MacauStarItemViewHolder>(
        fragment, true, true
    ) {

    /**
     * The inflater is lazy, so fragment.activity is first read when a view is created, while the
     * fragment is attached.
     */
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(fragment.activity) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MacauStarItemViewHolder =
        if (viewType == 1) {
            HeadViewHolder(mInflater.inflate(R.layout.item_exp_leg_head, parent, false))
        } else {
            MacauStarItemViewHolder(this, fragment, mInflater.inflate(R.layout.macau_star_item, parent, false))
        }

    /**
     * Any model that is not a head model, null included, gets type 2.
     */
    override fun getItemViewType(data: MacauStarListModel?): Int =
        if (data is MacauStarLeagueMatchHeadModel) 1 else 2

    /**
     * The league id is appended to the base key, so two leagues never share cached pages.
     */
    override fun getCacheKey(): String? = super.getCacheKey() + fragment.leagueMatchId

    override fun onErrorRetry() {
        // A retry tap is recorded with DataServiceTracker under the service_league_detail page and
        // the league_data area.
        DataServiceTracker.clickRetry("service_league_detail", "league_data")
    }

    /**
     * An offset above 0 is lowered by one, and 0 stays 0. For example, offset 0 gives 0, 1 gives 0
     * and 3 gives 2. A missing league id is sent as 0.
     */
    override fun requestPage(reload: Boolean, offset: Int, limit: Int): Call<ApiMacauStarLeagueMatchDetail> =
        RetrofitClient.getApiService()
            .getMacauStarLeagueMatchInfo(limit, if (offset > 0) offset - 1 else 0, fragment.leagueMatchId ?: 0L)

    private class HeadViewHolder(view: View) : MacauStarItemViewHolder(view) {
        // The binding is created on the first bindData, from the view this holder was built with.
        private val binding by lazy { ItemExpLegHeadBinding.bind(itemView) }

        override fun bindData(model: MacauStarListModel?) {
            // Any model that is not a head model leaves the views as they are.
            val head = model as? MacauStarLeagueMatchHeadModel ?: return
            binding.legName.text = head.leagueMatchName
            binding.hitRadioNumber.text = head.hitRate
            binding.hitRadioDesc.text = head.hitRateDesc
            binding.hitRadioNumberUnit.text = head.hitRateUnit
            binding.winText.text = head.hitRateUnitDesc
            binding.leagueCount.text = head.totalNum
            binding.legCountDesc.text = head.totalNumDesc
            binding.leagueCountUnit.text = head.totalNumUnit
            binding.titleText.text = head.totalNumUnitDesc
        }
    }
}
