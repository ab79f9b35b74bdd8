/*
 * Draws league cells for selection and keeps one selected league id. convert colours a cell as
 * selected when its item's leagueMatchId equals selectedLeagueId, and in the unselected colours
 * otherwise. The id is private to set, so it changes only through updateSelectedLeagueId, which
 * then redraws every row.
 */
package com.netease.lottery.expert.ball

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.databinding.ItemExpertLeagueCellBinding
import com.netease.lottery.model.LeagueExpert
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

/**
 * 选择联赛的适配器
 */
class ExpertLeagueAdapter :
    BaseQuickAdapter<LeagueExpert?, BaseQuickViewHolder>(R.layout.item_expert_league_cell) {

    var selectedLeagueId: Int? = null
        private set

    override fun convert(holder: BaseQuickViewHolder, item: LeagueExpert?) {
        binding = ItemExpertLeagueCellBinding.bind(holder.itemView)
        binding?.vLeagueName?.text = item?.leagueMatchName
        // The check also matches when both sides are null, so while nothing is selected, a null
        // item or an item without an id is drawn as selected.
        if (item?.leagueMatchId == selectedLeagueId) {
            binding?.vLeagueName?.setTextColor(
                context.getColor(R.color.red1)
            )
            binding?.cardView?.setCardBackgroundColor(
                context.getColor(R.color.expert_league_select_true_bg)
            )
        } else {
            binding?.vLeagueName?.setTextColor(
                context.getColor(R.color.text2)
            )
            binding?.cardView?.setCardBackgroundColor(
                context.getColor(R.color.expert_league_select_false_bg)
            )
        }
    }

    private var binding: ItemExpertLeagueCellBinding? = null
    /**
     * Returns true only when the id really changes, for example from 3 to 5. Passing the current
     * id does nothing and returns false, which lets a caller tell a real change from a repeat.
     */
    fun updateSelectedLeagueId(id: Int?): Boolean {
        if (selectedLeagueId != id) {
            selectedLeagueId = id
            notifyDataSetChanged()
            return true
        }
        return false
    }

    override fun getDefItemCount() = data.size
}
