/*
 * Shows one team's rank, name, score and logo in the league rank score list, and opens team detail
 * on tap. The click path logs the team id, then passes both the fragment's league id and the team
 * id to the team detail screen.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueRankScore

import android.view.View
import com.netease.lottery.databinding.ItemLegRankScoreInfoBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.RelotteryIndex.TeamDetail.TeamDetailFragment
import com.netease.lottery.model.RelotteryIndexLeagueRankScoreModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class RelotteryIndexRankScoreListViewHolder(
    view: View,
    private val mFragment: RelotteryIndexRankScoreListFragment
) : BaseViewHolder<RelotteryIndexLeagueRankScoreModel>(view) {
    val binding by lazy { ItemLegRankScoreInfoBinding.bind(this.itemView) }

    private fun onItemClick(
        model: RelotteryIndexLeagueRankScoreModel,
        holder: RelotteryIndexRankScoreListViewHolder,
        view: View
    ) {
        DataServiceTracker.openRankDetail(
            "service_league_rank",
            model.teamId
        )
        // The league id is null only when the fragment had no arguments; 0 is sent in that case.
        val l = holder.mFragment.leagueMatchId ?: 0L
        TeamDetailFragment.start(holder.mFragment.activity, l, model.teamId)
    }

    override fun bindData(model: RelotteryIndexLeagueRankScoreModel?) {

        if (model == null) return
        val context = itemView.context
        binding.nameText.text = model.team
        binding.rankText.text = "${model.rank}"
        binding.scoreText.text = "${model.score}"
        GlideUtil.loadCenterCropImageWithError(context, model.teamIcon, binding.logoIcon, R.mipmap.competition_logo_114)
        // Set on every bind so a recycled row opens the team it now shows.
        itemView.setOnClickListener {
            onItemClick(model, this, it)
        }
    }
}
