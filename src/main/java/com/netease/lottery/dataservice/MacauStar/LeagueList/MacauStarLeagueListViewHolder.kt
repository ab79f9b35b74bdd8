/*
 * Binds one league row. The name, hit description and two rates go into text views, a tap opens
 * the league detail screen, and the row's background and divider depend on whether it is the last
 * item counted by the adapter's getListSize.
 */
package com.netease.lottery.dataservice.MacauStar.LeagueList

import android.view.View

import com.netease.lotterynews.R
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.databinding.ItemLegListInfoBinding
import com.netease.lottery.dataservice.MacauStar.LeagueDetail.MacauStarLeagueFragment
import com.netease.lottery.model.MacauStarLeagueInfoModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MacauStarLeagueListViewHolder(view: View, private val mFragment: MacauStarLeagueListFragment, private val mController: MacauStarLeagueListAdapter) : BaseViewHolder<MacauStarLeagueInfoModel>(view) {
    private val binding: ItemLegListInfoBinding by lazy {
        ItemLegListInfoBinding.bind(itemView)
    }

    /**
     * With a leagueMatchId of 0 a tap does nothing; otherwise the open is tracked before the
     * detail screen is launched from the list fragment's activity.
     */
    private fun openLeagueDetail(model: MacauStarLeagueInfoModel, viewHolder: MacauStarLeagueListViewHolder, view: View){
        if(model.leagueMatchId!=0L){
            DataServiceTracker.openMacauLeagueDetail(model.leagueMatchId)
            MacauStarLeagueFragment.launch(viewHolder.mFragment.activity, model.leagueMatchId)
        }
    }

    override fun bindData(model: MacauStarLeagueInfoModel?) {
        if (model == null) {
            return
        }

        binding.legNameText.text = model.leagueMatchName
        binding.leagueCountText.text = model.totalHitDesc
        binding.hitText.text = model.totalHitRate
        binding.recentRitText.text = model.bestHitRate

        itemView.setOnClickListener { view -> openLeagueDetail(model, this@MacauStarLeagueListViewHolder, view) }
        // the last item gets the card's rounded bottom and no divider
        if (bindingAdapterPosition == mController.getListSize() - 1) {
            binding.root.setBackgroundResource(R.drawable.card_white_bottom_bg)
            binding.divider.visibility = View.GONE
        } else {
            binding.root.setBackgroundResource(R.color.card_bg2)
            binding.divider.visibility = View.VISIBLE
        }
    }
}
