/*
 * Renders one bet of a scheme as a ConstraintLayout that inflates item_scheme_bet into itself.
 * `bindBet` fills in the play name, an optional concede label, one child view per bet item and a
 * hit/miss flag. It clears the item container first, so binding again replaces the items instead
 * of appending to them. Each child comes from `createPlayItemView`, which reads the item's
 * recommend and result flags plus the match status to choose text colour, background and badges.
 */
package com.netease.lottery.new_scheme.view.bet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.ItemSchemeBetBinding
import com.netease.lottery.databinding.ItemSchemeBetPlayViewBinding
import com.netease.lottery.model.BetItemModel
import com.netease.lottery.model.BetModel
import com.netease.lottery.model.MatchModel
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

class BetResultView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this layout
     * and the lazy binding below binds to them on first access.
     */
    private val inflatedView: View = LayoutInflater.from(context).inflate(R.layout.item_scheme_bet, this, true)
    private val binding by lazy { ItemSchemeBetBinding.bind(inflatedView) }

    @SuppressLint("SetTextI18n")
    private fun createPlayItemView(model: BetItemModel, matchModel: MatchModel): View {
        // The parent is passed only so the row gets proper layout params; attachToRoot is false
        // because `bindBet` adds the row itself.
        val itemBetPlayBinding = ItemSchemeBetPlayViewBinding.inflate(LayoutInflater.from(context), binding.vItemVoList, false)
        itemBetPlayBinding.betResult.visibility = if (model.isMatchResult == 1) View.VISIBLE else View.GONE
        // Positive odds are shown with two decimals (1.5 becomes "1.50"); zero or negative odds
        // show the placeholder "一" instead.
        val odds = if (model.odds > 0) String.format("%.2f", model.odds) else "一"
        itemBetPlayBinding.betName.text = "${model.playItemName}\n$odds"
        // 玩法颜色：推荐的选项为白色；比赛结束后，既非推荐也非赛果的选项用 scheme_bet_light，其余用 scheme_text_light
        val textColor = when {
            // The branches are checked in order, so an item that is both recommended and the match
            // result takes the recommended colour.
            model.isRecommend == 1 -> ContextCompat.getColor(context, R.color.text_white1)//如果方案内玩法时推荐的，选择就是白色
            model.isMatchResult == 1 -> ThemeHelper.getAttrData(context, R.attr.scheme_text_light)
            matchModel.matchStatus == 3 -> ThemeHelper.getAttrData(context, R.attr.scheme_bet_light)
            else -> ThemeHelper.getAttrData(context, R.attr.scheme_text_light)
        }
        itemBetPlayBinding.betName.setTextColor(textColor)

        // Background and the rec badge switch together on isRecommend, while the mainRec badge
        // below depends only on isMRecommend.
        if (model.isRecommend != 1) {
            itemBetPlayBinding.betLayout.setBackgroundResource(R.drawable.bg_bet_false)
            itemBetPlayBinding.rec.visibility = View.GONE
        } else {
            itemBetPlayBinding.betLayout.setBackgroundResource(R.drawable.bg_bet_true)
            itemBetPlayBinding.rec.visibility = View.VISIBLE
        }

        itemBetPlayBinding.mainRec.visibility = if (model.isMRecommend == 1) View.VISIBLE else View.GONE
        return itemBetPlayBinding.root
    }

    /**
     * 绑定单个投注
     * @param betModel 投注项数据
     * @param matchModel 比赛详情数据
     */
    fun bindBet(betModel: BetModel?, matchModel: MatchModel?) {
        // If either argument is null, the view keeps whatever it showed from the previous bind.
        if (betModel == null || matchModel == null) return
        binding.playName.text = betModel.playName
        binding.playConcede.text = betModel.concede
        binding.playConcede.visibility = if (betModel.concede.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vItemVoList.removeAllViews()
        betModel.itemVoList?.forEach {
            binding.vItemVoList.addView(createPlayItemView(it, matchModel))
        }
        // isTarget 1 shows the hit image and 0 the miss image; any other value, including null,
        // makes the flag INVISIBLE so it still keeps its space.
        if (betModel.isTarget == 1) {
            binding.hitFlag.visibility = View.VISIBLE
            binding.hitFlag.setImageResource(R.drawable.hit_true)
        } else if (betModel.isTarget == 0) {
            binding.hitFlag.visibility = View.VISIBLE
            binding.hitFlag.setImageResource(R.drawable.hit_false)
        } else {
            binding.hitFlag.visibility = View.INVISIBLE
        }
    }
}
