/*
 * Binds one game-history entry into a list row: match time, league and team names, a vote-state
 * label, the question with its stake, the chosen option and cost, and a hit/miss result badge.
 * Each convert call rebinds the binding field to the holder's view, so the field refers only to
 * the row currently being bound. Null item data falls back to empty text or zero throughout.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemGameHistoryBinding
import com.netease.lottery.model.GameHistoryModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class GameHistoryAdapter : BaseQuickAdapter<GameHistoryModel?, BaseViewHolder>(R.layout.item_game_history) {

    /**
     * Overwritten on every convert call, so it is only meaningful within one bind.
     */
    private var binding: ItemGameHistoryBinding? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: GameHistoryModel?) {
        binding = ItemGameHistoryBinding.bind(holder.itemView)

        // A null item, match info or matchTime becomes 0L before formatting.
        val matchTime = DateFormatUtil.formatTime(
            item?.matchInfo?.let { it.matchTime ?: 0L } ?: 0L,
            "MM.dd  HH:mm"
        )

        // When lotteryCategoryId is 2 the team order is swapped, so home A and guest B render as
        // "BVSA".
        val homeName = if (item?.matchInfo?.lotteryCategoryId == 2) {
            item?.matchInfo?.guestTeam?.teamName ?: ""
        } else {
            item?.matchInfo?.homeTeam?.teamName ?: ""
        }

        val guestName = if (item?.matchInfo?.lotteryCategoryId == 2) {
            item?.matchInfo?.homeTeam?.teamName ?: ""
        } else {
            item?.matchInfo?.guestTeam?.teamName ?: ""
        }

        binding?.info?.text = "$matchTime [${item?.matchInfo?.leagueMatch?.leagueName
            ?: ""}] ${homeName}VS$guestName"

        // States 0 and 1 share the orange label. Any other value, including null, leaves the state
        // view as it was last bound.
        when (item?.pointVote?.gameState) {
            0, 1 -> {
                binding?.state?.apply {
                    text = "进行中"
                    setTextColor(this@GameHistoryAdapter.context.getColor(R.color.text_orange2))
                }
            }
            3 -> {
                binding?.state?.apply {
                    text = "已取消"
                    setTextColor(this@GameHistoryAdapter.context.getColor(R.color.text4))
                }
            }
            2 -> {
                binding?.state?.apply {
                    text = "已结束"
                    setTextColor(this@GameHistoryAdapter.context.getColor(R.color.text4))
                }
            }
        }

        // The stake is appended only when betPrice is non-null, so "Q" with 10 gives "Q(10积分)".
        binding?.question?.text = (item?.pointVote?.voteQuestion ?: "") +
                (item?.pointVote?.betPrice?.let { "(${it}积分)" } ?: "")

        // Takes the first option flagged isVote. If none is flagged, nothing follows the prefix.
        binding?.selected?.text = "我猜：" +
                (item?.pointVote?.optionInfo?.firstOrNull { it?.isVote == true }?.optionTitle ?: "")

        binding?.coast?.text = "消耗：" +
                (item?.pointVote?.userOptionVo?.betPrice ?: "") +
                "积分"

        val isFinish = item?.pointVote?.voteStatus == 2
        // The result badge shows only when voteStatus is 2 and clearing is true. Otherwise it is
        // hidden, whatever hit is.
        binding?.articleResultLayout?.visibility = if (isFinish && item?.pointVote?.clearing == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val isHit = item?.pointVote?.hit == true
        if (isHit) {
            binding?.reward?.apply {
                val color = ThemeHelper.getColorHex(this@GameHistoryAdapter.context, "text_red1")
                // The theme colour's hex value is placed inside a font tag around winPrice, which
                // defaults to 0.
                text = Html.fromHtml(
                    "奖励：<font color='${color}'>${item?.pointVote?.userOptionVo?.winPrice
                        ?: 0L}</font>积分"
                )
            }
            binding?.reward?.visibility = if (item?.pointVote?.clearing == true) View.VISIBLE else View.GONE

            binding?.articleResultLayout?.setBackgroundResource(R.drawable.article_result_red)
            binding?.articleReward?.text = "命中"
            binding?.articleReward?.setTextColor(context.getColor(R.color.text_red1))
        } else {
            // This branch hides the reward explicitly so that a recycled row does not keep a
            // previous hit's reward.
            binding?.reward?.visibility = View.GONE
            binding?.articleResultLayout?.setBackgroundResource(R.drawable.article_result_grey)
            binding?.articleReward?.text = "未中"
            binding?.articleReward?.setTextColor(context.getColor(R.color.text_grey1))
        }
    }

}
