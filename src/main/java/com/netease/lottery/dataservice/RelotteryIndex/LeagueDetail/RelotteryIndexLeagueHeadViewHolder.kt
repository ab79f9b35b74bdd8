/*
 * Shows the league summary row at the top of the detail list. It copies the head model's name, hit
 * rate and total count texts, with their descriptions and units, into the ItemExpLegHeadBinding
 * views.
 */
package com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail

import android.view.View
import com.netease.lottery.databinding.ItemExpLegHeadBinding
import com.netease.lottery.dataservice.RelotteryIndex.RelotteryIndexItemViewHolder
import com.netease.lottery.model.RelotteryIndexLeagueMatchHeadModel
import com.netease.lottery.model.RelotteryIndexListModel

class RelotteryIndexLeagueHeadViewHolder(
    view: View,
) : RelotteryIndexItemViewHolder(view) {

    private var headModel: RelotteryIndexLeagueMatchHeadModel? = null

    /**
     * The binding is created on the first bind rather than in the constructor, then reused for
     * later binds.
     */
    private val bindingLazy = lazy {
        ItemExpLegHeadBinding.bind(itemView)
    }

    private val binding get() = bindingLazy.value

    override fun bind(model: RelotteryIndexListModel?) {
        // A null model leaves the views unchanged. A model of another type makes headModel null,
        // so every text below is set to null.
        model ?: return
        headModel = model as? RelotteryIndexLeagueMatchHeadModel
        binding.legName.text = headModel?.leagueMatchName
        binding.hitRadioNumber.text = headModel?.hitRate
        binding.hitRadioDesc.text = headModel?.hitRateDesc
        binding.hitRadioNumberUnit.text = headModel?.hitRateUnit
        binding.winText.text = headModel?.hitRateUnitDesc
        binding.leagueCount.text = headModel?.totalNum
        binding.legCountDesc.text = headModel?.totalNumDesc
        binding.leagueCountUnit.text = headModel?.totalNumUnit
        binding.titleText.text = headModel?.totalNumUnitDesc
    }
}
