/*
 * Binds one match row in the any-nine or winning-lottery part of a scheme detail list. `bindData`
 * accepts only a MatchModel and stores it in `match`. It then runs `bindMatchInfo`, `bindTeams`
 * and `updatePlayInfo` in that order, and all three read that shared field. Only the first play
 * entry of the match is shown, through `betView`. Tapping the row logs two tracking events and
 * opens the competition page for the match's matchInfoId.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.View
import app.analytics2.GalaxyTracker
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ItemSchemeAnynineOrWinninglotteryBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NewAnyNineOrWinningLotteryViewHolder(private val fragment: NewSchemeDetailFragment, itemView: View) :
    BaseViewHolder<BaseListModel>(itemView), View.OnClickListener {

    private val binding by lazy { ItemSchemeAnynineOrWinninglotteryBinding.bind(itemView) }
    private val context = itemView.context
    private var match: MatchModel? = null

    init {
        // sItemWidth lives in the companion object, so it is computed once for all instances: half
        // of the screen width minus 188dp. For example, a 1080px screen at density 3 gives (1080 −
        // 564) / 2 = 258.
        if (sItemWidth == 0) {
            sItemWidth = (DeviceUtil.getScreenWidth(context) - DeviceUtil.dpToPx(context, 188f)) / 2
        }
    }

    private fun updatePlayInfo() {
        // Any exception is logged and swallowed, so a bad play entry cannot break list binding;
        // the views keep whatever visibility was set before the failure.
        try {
            val playCount = match?.playVoList?.size ?: 0
            if (playCount > 0) {
                val betModel = match?.playVoList?.get(0)
                binding.betView.visibility = View.VISIBLE
                binding.betView.bindBetModel(betModel, match)
                binding.hitFlag.apply {
                    // A null betModel or an isTarget other than 0 or 1 hides the flag with GONE.
                    when (betModel?.isTarget) {
                        0 -> {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.hit_false)
                        }
                        1 -> {
                            visibility = View.VISIBLE
                            setImageResource(R.drawable.hit_true)
                            setImageResource(R.drawable.hit_true)
                        }
                        else -> visibility = View.GONE
                    }
                }
            } else {
                binding.hitFlag.visibility = View.GONE
                binding.betView.visibility = View.GONE
            }
        } catch (e: Exception) {
            LogUtil.logError("MatchViewHolder", "updatePlayInfo", e)
        }
    }

    private fun bindTeams() = with(binding) {
        val context = leftName.context
        // Status 2 (in progress) and 3 (finished) show the score; every other status shows "vs".
        val isStart = match?.matchStatus == 2
        val isFinished = match?.matchStatus == 3
        val scoreText: String
        // For categoryId 2 the guest team is on the left, and the score uses the same order, so
        // each number sits next to its team; guest 1 and home 2 gives "1:2".
        when (match?.categoryId) {
            2 -> {
                // 客队在左，主队在右
                scoreText = if (isStart || isFinished) {
                    "${match?.guestScore}:${match?.homeScore}"
                } else {
                    "vs"
                }
                leftName.text = match?.guestTeam?.teamName
                rightName.text = match?.homeTeam?.teamName
            }
            else -> {
                // 主队在左，客队在右
                scoreText = if (isStart || isFinished) {
                    "${match?.homeScore}:${match?.guestScore}"
                } else {
                    "vs"
                }
                leftName.text = match?.homeTeam?.teamName
                rightName.text = match?.guestTeam?.teamName
            }
        }
        matchScore.text = scoreText
        // The listener is set again on every bind, and the click reads `match` when it happens, so
        // it always targets the most recently bound match.
        itemView.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(v: View) {
        GalaxyTracker.logEvent("Contentpage", "赛事详情页入口（任九胜负彩）")
        ThreadDetailTracker.trackOpenMatchDetail(match?.matchInfoId)
        // A missing matchInfoId is passed on as 0.
        CompetitionMainFragment.openCompetition(fragment.activity, fragment.pageInfo.createLinkInfo("内容区", ""), match?.matchInfoId ?: 0, 0)
    }

    private fun bindMatchInfo() = with(binding) {
        league.text = match?.leagueName
        matchTime.text = match?.matchTime
        seqNum.text = match?.seqNum.toString()

        if (match?.isOptionalNine == 1) {
            isAnyNine.visibility = View.VISIBLE
        } else {
            isAnyNine.visibility = View.GONE
        }

        // Statuses 1 to 5 each get a label and colour; any other value, including null, hides the
        // status text.
        when(match?.matchStatus){
            1 ->{
                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "未开始"
                matchStatus.setTextColor(context.resources.getColor(R.color.text_blue))
            }
            2 ->{
                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "进行中"
                matchStatus.setTextColor(context.resources.getColor(R.color.text_orange))
            }
            3 -> {
                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "已结束"
                matchStatus.setTextColor(context.resources.getColor(R.color.text4))
            }
            4 -> {
                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "已延期"
                matchStatus.setTextColor(context.resources.getColor(R.color.text4))
            }
            5 -> {
                matchStatus.visibility = View.VISIBLE
                matchStatus.text = "已取消"
                matchStatus.setTextColor(context.resources.getColor(R.color.text4))
            }
            else -> {
                matchStatus.visibility = View.GONE
            }
        }
    }

    override fun bindData(listModel: BaseListModel) {
        // Other model types are ignored, and the row keeps its earlier content.
        if (listModel !is MatchModel) return
        match = listModel
        bindMatchInfo()
        bindTeams()
        updatePlayInfo()
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    companion object {
        private var sItemWidth = 0
    }
}
