/*
 * Binds one recommendation-history row: it fills in match time, home and away teams, and the
 * score, and sets a status badge whose text and background depend on isWin.
 */
package com.netease.lottery.dataservice.RelotteryIndex.TeamDetail

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.TeamDetailItemBinding
import com.netease.lottery.model.RecommendHistoryModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class TeamDetailItemViewHolder(
    private val adapter: TeamDetailAdapter,
    private val fragment: TeamDetailFragment,
    private val view: View
) : BaseViewHolder<RecommendHistoryModel>(view) {
    private val bindingLazy = lazy {
        TeamDetailItemBinding.bind(itemView)
    }

    val binding: TeamDetailItemBinding
        get() {
            return bindingLazy.value
        }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: RecommendHistoryModel?) {
        // A null model leaves the row's previous contents in place.
        model ?: return
        binding.vTeamDetailMatchTime.text = model.matchTime
        binding.vTeamDetailMatchHome.text = model.home
        // The two scores are joined with a colon, so home 2 and away 1 show as "2:1".
        binding.vTeamDetailMatchVsScore.text = "${model.homeScore}:${model.awayScore}"
        binding.vTeamDetailMatchAway.text = model.away

        // Only isWin equal to 0 gives the gray "黑" badge; every other value shows the red "红"
        // badge.
        if(model.isWin == 0) {
            binding.vTeamDetailMatchIsWinStatus.text = "黑"
            binding.vTeamDetailMatchIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_gray)
        } else {
            binding.vTeamDetailMatchIsWinStatus.text = "红"
            binding.vTeamDetailMatchIsWinStatus.setBackgroundResource(R.drawable.shape_competition_project_status_red)
        }
    }

}
