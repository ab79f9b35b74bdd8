/*
 * Renders a row of bet options, one inflated cell per BetItemModel, into the vBetView container.
 * bindBetModel clears the row and rebuilds it from the model. createBetItemView styles each cell
 * from its recommend and result flags and the match status. The cell's position in the row chooses
 * its background.
 */
package com.netease.lottery.new_scheme.view.bet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lottery.databinding.ItemAnynineBetBinding
import com.netease.lottery.databinding.LayoutAnynineBetviewBinding
import com.netease.lottery.model.BetItemModel
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class AnyNineBetView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view; binding then binds
     * lazily to that inflated content.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.layout_anynine_betview, this, true)

    private val binding: LayoutAnynineBetviewBinding by lazy {
        LayoutAnynineBetviewBinding.bind(rootView)
    }

    @SuppressLint("SetTextI18n")
    private fun createBetItemView(index: Int, betItemModel: BetItemModel, matchModel: MatchModel): View {
        // Inflated without attaching, so bindBetModel controls when and in what order cells are
        // added.
        val betItemBinding = ItemAnynineBetBinding.inflate(LayoutInflater.from(context), binding.vBetView, false)
        if (betItemModel.isMatchResult == 1) {
            betItemBinding.betResult.isVisible = true
        } else {
            betItemBinding.betResult.isVisible = false
        }

        // Positive odds are shown with two decimals, for example 1.5 becomes "1.50"; zero or
        // negative odds show a placeholder character instead.
        val odds = if (betItemModel.odds.toFloat() > 0) String.format(
            "%.2f",
            betItemModel.odds
        ) else "一"
        // The label puts the play item name over the odds; below, a non-recommended cell that is
        // not the result gets text4 only when matchStatus is 3, otherwise text1.
        betItemBinding.betOdd.text = "${betItemModel.playItemName}\n$odds"
        //当有推荐的时候、不显示特殊颜色
        betItemBinding.betOdd.setTextColor(
            ContextCompat.getColor(
                context,
                if (betItemModel.isRecommend == 1) R.color.text_white1 else if (betItemModel.isMatchResult == 1 || matchModel.matchStatus != 3) R.color.text1 else R.color.text4
            )
        )
        betItemBinding.contentLayout.setBackgroundResource(
            if (betItemModel.isRecommend == 1) {
                // Index 0 gets the left-edge background, index 2 the right-edge one, and every
                // other index the middle one, so a fourth item would also use the middle style.
                when (index) {
                    0 -> R.drawable.bg_bet_true_left
                    2 -> R.drawable.bg_bet_true_right
                    else -> R.drawable.bg_bet_true
                }
            } else {
                when (index) {
                    0 -> R.drawable.bg_bet_false_left
                    2 -> R.drawable.bg_bet_false_right
                    else -> R.drawable.bg_bet_false
                }
            }
        )

        return betItemBinding.root
    }

    fun bindBetModel(betModel: BetModel?, matchModel: MatchModel?) {
        // Clearing first keeps a rebind from stacking cells; when either argument is null the row
        // is left empty.
        binding.vBetView.removeAllViews()
        if (betModel == null || matchModel == null) {
            return
        }
        // A null itemVoList leaves the row empty; cells are added in list order, which fixes their
        // index-based backgrounds.
        betModel.itemVoList?.forEachIndexed { index, betItemModel ->
            binding.vBetView.addView(createBetItemView(index, betItemModel, matchModel))
        }
    }
}
