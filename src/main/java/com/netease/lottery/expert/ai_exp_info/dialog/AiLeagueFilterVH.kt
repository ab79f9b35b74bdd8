/*
 * Holds one row of the league filter. It inflates item_ai_league_filter and shows "name(count)"
 * for an AiLeagueMatchModel, while any other item, or null, hides the row. A click writes the
 * row's model into selectedMatch on the viewModel of the hosting AiChooseCompetitionDialog.
 */
package com.netease.lottery.expert.ai_exp_info.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netease.lottery.databinding.ItemAiLeagueFilterBinding
import com.netease.lottery.model.AiLeagueMatchModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class AiLeagueFilterVH(mFragment: Fragment, view: View) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(mFragment: Fragment, parent: ViewGroup): AiLeagueFilterVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ai_league_filter, parent, false)
            return AiLeagueFilterVH(mFragment, view)
        }

        /**
         * Does nothing when the fragment is not an AiChooseCompetitionDialog or its viewModel is
         * null.
         */
        private fun Fragment.handleClick(holder: AiLeagueFilterVH, view: View) {
            (this as? AiChooseCompetitionDialog)?.viewModel?.selectedMatch?.value =
                holder.matchModel
        }
    }

    init {
        // The listener is set once per holder, and matchModel is read at click time, so a recycled
        // holder reports the item it currently shows.
        itemView.setOnClickListener { mFragment.handleClick(this, it) }
    }

    private var matchModel: AiLeagueMatchModel? = null
    private val binding by lazy { ItemAiLeagueFilterBinding.bind(itemView) }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel?) {
        // Non-matching items are set to GONE and the method returns before matchModel is touched.
        m as? AiLeagueMatchModel ?: let {
            itemView.visibility = View.GONE
            return
        }

        matchModel = m as AiLeagueMatchModel
        itemView.visibility = View.VISIBLE

        val leagueName = matchModel?.leagueMatchName
        val matchNum = matchModel?.matchNum ?: 0
        // For example, a league named Premier with 12 matches shows "Premier(12)", and a missing
        // matchNum shows 0.
        binding.name.text = "$leagueName($matchNum)"
    }
}
