/*
 * Renders one betting play as a header (play name plus an optional concede label) and two rows of
 * option cells, one from the single list and one from the double list. bindModel fills the header,
 * then addItemViews clears each row and inflates one cell per non-null item through
 * createItemView, so binding again replaces the old cells instead of adding to them. Each cell's
 * look depends only on its own item: a non-empty threadCountStr switches it to the highlighted
 * background with a count label, and isMatchResult decides between the result marker and the hot
 * marker.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.netease.lottery.databinding.ItemBetviewBinding
import com.netease.lottery.databinding.ItemBetviewListBinding
import com.netease.lottery.model.AnalyzePlayData
import com.netease.lottery.model.PlayItemVo
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class ItemBetViewList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the binding is made on first use in bindModel, after the rootView initializer below
     * has already inflated the layout into this view.
     */
    private val binding
            by lazy { ItemBetviewListBinding.bind(rootView) }

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_betview_list, this, true)

    fun bindModel(model: AnalyzePlayData) {
        binding.playName.text = model.playName
        binding.playConcede.text = model.concede
        binding.playConcede.visibility = if (model.concede.isNullOrEmpty()) GONE else VISIBLE

        //单注 itemVoList
        addItemViews(binding.vItemVoList, model.itemVoList)

        //双注 doubleItemVoList
        addItemViews(binding.vDoubleItemVoList, model.doubleItemVoList)

    }

    private fun addItemViews(layout: LinearLayout, list: List<PlayItemVo?>?) {
        layout.removeAllViews()
        list?.forEach { itemVo ->
            itemVo?.let {
                layout.addView(createItemView(layout, it))
            }
        }
    }

    private fun createItemView(layout: LinearLayout, itemVo: PlayItemVo): View {
        val itemBinding = ItemBetviewBinding.inflate(
            LayoutInflater.from(context), layout, false
        )

        // 布局填充文本
        itemBinding.betName.text = itemVo.playItemName
        // Uses the same threadCountStr test as the background below, so a cell showing the count
        // label always has white text; without a count, isMatchResult picks between the other two
        // colors.
        itemBinding.betName.setTextColor(
            ContextCompat.getColor(
                context,
                if (itemVo.threadCountStr.isNullOrEmpty()) {
                    if (itemVo.isMatchResult == 1) R.color._333333 else R.color._999999
                } else {
                    com.netease.loginapi.R.color.white
                }
            )
        )

        //背景
        if (itemVo.threadCountStr.isNullOrEmpty()) {
            itemBinding.root.setBackgroundResource(R.drawable.bg_bet_false)
            itemBinding.betRecommendCount.visibility = GONE
        } else {
            itemBinding.root.setBackgroundResource(R.drawable.bg_bet_true)
            itemBinding.betRecommendCount.visibility = VISIBLE // 推荐人数显示
            itemBinding.betRecommendCount.text = itemVo.threadCountStr
        }

        // 比赛结果
        if (itemVo.isMatchResult == 1) {
            itemBinding.betResult.visibility = VISIBLE
            itemBinding.betHot.visibility = GONE
        } else {
            itemBinding.betResult.visibility = GONE
            itemBinding.betHot.visibility = if (itemVo.hot == 1) VISIBLE else GONE
        }


        return itemBinding.root

    }

}
