/*
 * Shows one bet play with its name, a cell for each option and a hit or miss flag. bindBetResult
 * fills the header and rebuilds the option cells. It hides the option area when there are no items
 * and picks the flag image from isTarget. createPlayItemView styles each cell with the same odds
 * formatting and text colour rules as the any-nine row. It uses one background per recommend state
 * and keeps the recommend badges hidden.
 */
package com.netease.lottery.new_scheme.view.bet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.netease.lottery.databinding.ItemSchemeBetOtherBinding
import com.netease.lottery.databinding.ItemSchemeBetPlayViewBinding
import com.netease.lottery.model.BetItemModel
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class BetResultOtherView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.item_scheme_bet_other, this, true)

    private val binding: ItemSchemeBetOtherBinding by lazy {
        ItemSchemeBetOtherBinding.bind(rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun createPlayItemView(betItemModel: BetItemModel, matchModel: MatchModel): View {
        // Inflated unattached into itemVoList's context so bindBetResult adds cells in list order.
        val playItemViewBinding =
            ItemSchemeBetPlayViewBinding.inflate(LayoutInflater.from(context), binding.itemVoList, false)
        if (betItemModel.isMatchResult == 1) {
            playItemViewBinding.betResult.isVisible = true
        } else {
            playItemViewBinding.betResult.isVisible = false
        }
        // Odds above zero get two decimals, for example 2 becomes "2.00"; anything else shows a
        // placeholder character.
        val odds = if (betItemModel.odds.toFloat() > 0) String.format(
            "%.2f",
            betItemModel.odds
        ) else "一"
        playItemViewBinding.betName.text = "${betItemModel.playItemName}\n$odds"
        playItemViewBinding.betName.setTextColor(
            ContextCompat.getColor(
                context,
                if (betItemModel.isRecommend == 1) R.color.text_white1 else if (betItemModel.isMatchResult == 1 || matchModel.matchStatus != 3) R.color.text1 else R.color.text4
            )
        )
        // The recommend flag only swaps the background between the true and false drawables; rec
        // ends up hidden in both branches.
        if (betItemModel.isRecommend != 1) {
            playItemViewBinding.betLayout.setBackgroundResource(R.drawable.bg_bet_false)
            playItemViewBinding.rec.isVisible = false
        } else {
            playItemViewBinding.betLayout.setBackgroundResource(R.drawable.bg_bet_true)
            playItemViewBinding.rec.isVisible = false
        }

        // mainRec is hidden for every cell this view creates.
        playItemViewBinding.mainRec.isVisible = false

        return playItemViewBinding.root
    }

    fun bindBetResult(betModel: BetModel?, matchModel: MatchModel?) {
        // On null input this returns before clearing, so whatever was bound earlier stays on
        // screen.
        if (betModel == null || matchModel == null) return
        binding.playName.text = betModel.playName
        // Removing old cells first means repeated binds replace the list instead of appending to
        // it.
        binding.itemVoList.removeAllViews()
        betModel.itemVoList?.forEach {
            binding.itemVoList.addView(createPlayItemView(it, matchModel))
        }
        // For a null or empty item list the whole play area is gone, so it takes no layout space.
        binding.playItem.isGone = betModel.itemVoList.isNullOrEmpty()
        // 1 shows the hit image and 0 shows the miss image; null or any other value falls to the
        // else branch.
        when (betModel.isTarget) {
            1 -> {
                binding.hitFlag.isVisible = true
                binding.hitFlag.setImageResource(R.drawable.hit_true)
            }

            0 -> {
                binding.hitFlag.isVisible = true
                binding.hitFlag.setImageResource(R.drawable.hit_false)
            }

            else -> {
                // Invisible rather than gone, so the flag's space is kept and the surrounding
                // layout does not shift.
                binding.hitFlag.isInvisible = true
            }
        }

    }
}
