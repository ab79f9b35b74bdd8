/*
 * A list row that shows a league name as a section header, taken from the leagueMatchName of an
 * ExpertAllInfo model.
 */
package com.netease.lottery.expert.ball.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemLayoutLeagueNameVhBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class LeagueNameDividerVH(
    view: View,
) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(
            parent: ViewGroup,
        ) = LeagueNameDividerVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_layout_league_name_vh, parent, false),
        )
    }

    private val binding: ItemLayoutLeagueNameVhBinding by lazy {
        ItemLayoutLeagueNameVhBinding.bind(view)
    }

    /**
     * Other model types and a null or empty name return early without clearing vLeagueName, so a
     * recycled holder keeps its previous text.
     */
    override fun bindData(model: BaseListModel) {
        if (model !is ExpertAllInfo) {
            return
        }
        if (model.leagueMatchName.isNullOrEmpty()) {
            return
        }
        model.leagueMatchName?.let {
            binding.vLeagueName.text = it
        }
    }

}
