/*
 * Renders one match row and highlights it when its matchInfoId equals the view model's
 * selectedMatchId. A click stores the row's id there and redraws the whole list, so the old
 * selection is cleared in the same pass. Both reading and writing go through the fragment cast to
 * AiChooseCompetitionDialog. With any other fragment, clicks do nothing and selectedMatchId reads
 * as null.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.netease.lottery.databinding.ItemAiCompetitionFilterBinding
import com.netease.lottery.model.AiMatchModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class AiCompetitionFilterVH(private val fragment: Fragment, view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(fragment: Fragment, parent: ViewGroup): AiCompetitionFilterVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ai_competition_filter, parent, false)
            return AiCompetitionFilterVH(fragment, itemView)
        }

        private fun onItemClick(vh: AiCompetitionFilterVH, view: View) {
            val dialog = vh.fragment as? AiChooseCompetitionDialog
                ?: return
            dialog.viewModel.selectedMatchId.value = vh.matchModel?.matchInfoId
            // Selection lives in the view model, not in the list items, so a submitted list would
            // show no difference. A full redraw rebinds every row against the new id.
            dialog.competitionFilterAdapter.notifyDataSetChanged()
        }
    }

    private val binding by lazy { ItemAiCompetitionFilterBinding.bind(itemView) }
    /**
     * Kept from the last bind so that a click knows which id to store.
     */
    private var matchModel: AiMatchModel? = null

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    override fun bindData(model: BaseListModel?) {
        // Any other model, including null, hides the row instead of binding it.
        if (model !is AiMatchModel) {
            itemView.isVisible = false
            return
        }
        matchModel = model
        itemView.isVisible = true
        val dialog = fragment as? AiChooseCompetitionDialog
        val selectedMatchId = dialog?.viewModel?.selectedMatchId?.value
        val isSelected = selectedMatchId == model.matchInfoId
        binding.time.text = model.matchTime
        // Category 1 swaps the order of home and guest teams
        binding.homeName.text = (if (model.lotteryCategoryId == 1) model.homeMatchTeam else model.guestMatchTeam)?.teamName
        // For lotteryCategoryId 1 the homeName view shows the home team. For any other id it shows
        // the guest team, and guestName shows the home team.
        binding.guestName.text = (if (model.lotteryCategoryId == 1) model.guestMatchTeam else model.homeMatchTeam)?.teamName
        binding.selectedIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        // Selected rows use one red for all texts. Unselected, the time uses a different color
        // from the vs label and the names.
        binding.time.setTextColor(itemView.resources.getColor(if (isSelected) R.color._FFFE4144 else R.color._80FFFFFF, null))
        binding.vs.setTextColor(itemView.resources.getColor(if (isSelected) R.color._FFFE4144 else R.color._CCFFFFFF, null))
        binding.homeName.setTextColor(itemView.resources.getColor(if (isSelected) R.color._FFFE4144 else R.color._CCFFFFFF, null))
        binding.guestName.setTextColor(itemView.resources.getColor(if (isSelected) R.color._FFFE4144 else R.color._CCFFFFFF, null))
    }
}
