/*
 * Shows one league row with its name, hit description and two hit rates, and opens that league's
 * detail screen on tap. bindData fills the row and sets the click listener again on every bind, so
 * the listener captures the model now shown. It also asks the adapter for the row count so it can
 * style the final row differently from the rest.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueList

import android.view.View
import com.netease.lottery.databinding.ItemLegListInfoBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueFragment
import com.netease.lottery.model.RelotteryIndexLeagueInfoModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class RelotteryIndexLeagueListViewHolder(
    view: View?,
    private val mFragment: RelotteryIndexLeagueListFragment,
    private val mController: RelotteryIndexLeagueListAdapter
) : BaseViewHolder<RelotteryIndexLeagueInfoModel>(view) {

    private val binding by lazy { ItemLegListInfoBinding.bind(this.itemView) }

    private fun onItemClick(
        model: RelotteryIndexLeagueInfoModel,
        holder: RelotteryIndexLeagueListViewHolder,
        view: View
    ) {

        // An id of 0 means there is no league to open, so the tap neither logs nor navigates.
        if (model.leagueMatchId != 0L) {
            DataServiceTracker.openRankDetail(
                "relottery_index_rank",
                model.leagueMatchId
            )
            MacauStarLeagueFragment.launch(holder.mFragment.activity, model.leagueMatchId)
        }

    }

    override fun bindData(model: RelotteryIndexLeagueInfoModel?) {
        if (model == null) return

        binding.legNameText.text = model.leagueMatchName

        binding.leagueCountText.text = model.totalHitDesc

        binding.hitText.text = model.totalHitRate

        binding.recentRitText.text = model.bestHitRate

        // Set on every bind so a recycled row opens the league it now shows, not the one it showed
        // before.
        itemView.setOnClickListener {
            onItemClick(model, this@RelotteryIndexLeagueListViewHolder, it)
        }

        // With 5 rows, position 4 gets the rounded bottom card and no divider. The else branch has
        // to restore the plain background and divider, because a recycled holder may have been the
        // last row before.
        if (bindingAdapterPosition == mController.dataCount - 1) {
            binding.root.setBackgroundResource(R.drawable.card_white_bottom_bg)
            binding.divider.visibility = View.GONE
        } else {
            binding.root.setBackgroundResource(R.color.color_background_2)
            binding.divider.visibility = View.VISIBLE
        }
    }
}
