/*
 * Renders a row of bet options inside a LinearLayout that inflates its own layout. bindBet clears
 * the row container, then inflates one child per entry of itemVoList and appends it in list order,
 * but only when both models are present. Each child shows a hit mark when isMatchResult is 1, and
 * the item name above its odds. Its text color and background are picked from isRecommend,
 * matchStatus and the item's position. Rebinding is possible because each call first removes the
 * earlier children.
 */
package com.netease.lottery.scheme.view.bet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.R
import com.netease.lottery.model.BetItemModel
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel

/**
 *  任9
 */
class AnyNineBetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_anynine_betview, this, true)
    }

    fun bindBet(betModel: BetModel?, matchModel: MatchModel?) {
        // Clearing happens before the null check, so binding null leaves the row empty instead of
        // showing the previous models.
        findViewById<LinearLayout>(R.id.vBetLayout)!!.removeAllViews()
        if (betModel == null || matchModel == null) {
            return
        }
        betModel.itemVoList?.let {
            // The index is passed on so that the first and third items can get left and right end
            // backgrounds.
            for ((index, itemModel) in it.withIndex()) {
                val itemView = createBetItemView(index, itemModel, matchModel)
                findViewById<LinearLayout>(R.id.vBetLayout)!!.addView(itemView)
            }
        }
    }

    private fun createBetItemView(index: Int, itemModel: BetItemModel, matchModel: MatchModel): View {
        // The item is inflated with the container as parent for layout params but not attached;
        // bindBet adds it afterwards.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_anynine_bet, findViewById<LinearLayout>(R.id.vBetLayout), false)
        // 是否命中
        val vBetResult = itemView.findViewById<ImageView>(R.id.vBetResult)
        if (itemModel.isMatchResult == 1) {
            vBetResult!!.visibility = View.VISIBLE
        } else {
            vBetResult!!.visibility = View.GONE
        }
        // 玩法文案
        val oddStr = if (itemModel.odds > 0) String.format("%.2f", itemModel.odds) else "一"
        val vBetOdd = itemView.findViewById<TextView>(R.id.vBetOdd)
        vBetOdd!!.text = itemModel.playItemName + "\n" + oddStr
        // 文案颜色
        val colorResId: Int = if (itemModel.isRecommend == 1) {
            R.color.white
        } else if (itemModel.isMatchResult == 1 || matchModel.matchStatus != 3) {
            R.color._333333
        } else {
            R.color._999999
        }
        vBetOdd!!.setTextColor(ContextCompat.getColor(context, colorResId))
        // 背景
        val bgResId = if (itemModel.isRecommend == 1) {
            // Only indices 0 and 2 get edge variants; index 1 and any index of 3 or more use the
            // plain drawable.
            if (index == 0) {
                R.drawable.bg_bet_true_left
            } else if (index == 2) {
                R.drawable.bg_bet_true_right
            } else {
                R.drawable.bg_bet_true
            }
        } else {
            if (index == 0) {
                R.drawable.bg_bet_false_left
            } else if (index == 2) {
                R.drawable.bg_bet_false_right
            } else {
                R.drawable.bg_bet_false
            }
        }
        vBetOdd!!.setBackgroundResource(bgResId)
        return itemView
    }
}
