/*
 * Binds one row of the dish-road list, showing a team's current win or loss streak, its three-year
 * record for that streak type and a break possibility. Clicking the row opens the match detail
 * screen. create inflates the layout, and init attaches one click listener per holder. bindData
 * stores the model in currentModel, so a click always acts on the most recently bound row. Fields
 * are cleared before conditional ones are filled, because holders are reused across rows.
 */
package com.netease.lottery.dataservice.dish_road

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.databinding.LayoutDishRoadItemBinding
import com.netease.lottery.model.DishRoadListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class DishRoadViewHolder(private val mFragment: DishRoadFragment, view: View) : BaseViewHolder<DishRoadListModel>(view) {

    /**
     * Bound to itemView lazily, on first access inside bindData.
     */
    private val binding: LayoutDishRoadItemBinding by lazy { LayoutDishRoadItemBinding.bind(itemView) }

    /**
     * Stays null until a non-null model is bound; a later null bind hides the row but keeps the
     * previous model.
     */
    private var currentModel: DishRoadListModel? = null

    init {
        // The listener reads currentModel when the click happens, not when the listener is
        // attached.
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    companion object {
        fun create(mFragment: DishRoadFragment, parent: ViewGroup): DishRoadViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_dish_road_item, parent, false)
            return DishRoadViewHolder(mFragment, view)
        }

        private fun onItemClick(holder: DishRoadViewHolder, view: View) {
            // Nothing happens if the match info or its id is missing; the id is converted with
            // toLong() before use.
            holder.currentModel?.appMatchInfoVo?.matchInfoId?.toLong()?.let {
                DataServiceTracker.openDishRoadDetail(it)
                // The link info labels the source as the dish-road list, for the detail screen.
                CompetitionMainFragment.launch(
                        holder.mFragment.activity,
                        holder.mFragment.pageInfo.createLinkInfo("盘路榜-列表", ""),
                        it,
                        1)
            }
        }
    }

    override fun bindData(model: DishRoadListModel?) {
        try {
            if (model == null) {
                binding.root.visibility = View.GONE
            } else {
                currentModel = model
                binding.root.visibility = View.VISIBLE
                binding.dishRoadTeamName.text = model.teamHistoryGradeStatsVo?.teamName ?: ""
                binding.dishRoadMatchTime.text = model.appMatchInfoVo?.matchTime ?: ""
                binding.dishRoadLeagueName.text = model.appMatchInfoVo?.leagueMatch?.leagueName ?: ""
                binding.dishRoadHomeTeam.text = model.appMatchInfoVo?.homeTeam?.teamName ?: ""
                binding.dishRoadGuestTeam.text = model.appMatchInfoVo?.guestTeam?.teamName ?: ""
                // A missing streak count becomes an empty string, so the field shows blank.
                binding.dishRoadContinuousSpieltagNum.text = (model.teamHistoryGradeStatsVo?.continuousSpieltag ?: "").toString()
                // These resets stop a reused holder from keeping the previous row's streak label
                // and badge when continuousType is neither 0 nor 1.
                binding.dishRoadBeyondHistory.visibility = View.GONE
                binding.dishRoadContinuousSpieltag.text = ""
                binding.dishRoadHistoryNum.text = ""
                binding.dishRoadHistory.text = ""
                if (model.teamHistoryGradeStatsVo?.continuousType == 0) {//连赢 0, 连输 1
                    binding.dishRoadContinuousSpieltag.text = "连赢"
                    binding.dishRoadHistoryNum.text = (model.teamHistoryGradeStatsVo?.historyWin ?: "").toString()
                    binding.dishRoadHistory.text = "近3年"
                    // Elvis binds tighter than >, so missing values count as 0: a streak of 5
                    // against historyWin 4 shows the badge, while equal values keep it hidden.
                    if (model.teamHistoryGradeStatsVo?.continuousSpieltag ?: 0 > model.teamHistoryGradeStatsVo?.historyWin ?: 0) {
                        binding.dishRoadBeyondHistory.visibility = View.VISIBLE
                    }
                } else if (model.teamHistoryGradeStatsVo?.continuousType == 1) {
                    binding.dishRoadContinuousSpieltag.text = "连输"
                    binding.dishRoadHistoryNum.text = (model.teamHistoryGradeStatsVo?.historyLose ?: "").toString()
                    binding.dishRoadHistory.text = "近3年"
                    // Same rule as for wins, compared against historyLose.
                    if (model.teamHistoryGradeStatsVo?.continuousSpieltag ?: 0 > model.teamHistoryGradeStatsVo?.historyLose ?: 0) {
                        binding.dishRoadBeyondHistory.visibility = View.VISIBLE
                    }
                }
                // Null or empty shows "-" and hides the percent sign, so no bare "%" appears.
                if (model.teamHistoryGradeStatsVo?.breakPossibility.isNullOrEmpty()) {
                    binding.dishRoadBreakPossibility.text = "-"
                    binding.dishRoadBreakPossibilityPercent.visibility = View.GONE
                } else {
                    binding.dishRoadBreakPossibility.text = model.teamHistoryGradeStatsVo?.breakPossibility
                    binding.dishRoadBreakPossibilityPercent.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // An exception stops binding partway, so the row may show a mix of new and reset
            // values.
            e.printStackTrace()
        }

    }
}
