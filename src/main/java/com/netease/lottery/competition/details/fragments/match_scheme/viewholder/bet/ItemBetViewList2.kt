/*
 * Renders one betting play as a header and one row of option cells whose widths, dividers and
 * progress bars follow how many threads back each option. addItemViews orders the single and
 * double items with collectItems, then computeWeights sums thread counts into totalThreadCount and
 * sets weights, and only then does createItemView build cells that read that total. Both helpers
 * write into the model's own PlayItemVo objects. isEndMatch, set only by the two-argument
 * constructor, makes coloring follow match results and skips the weight step.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.netease.lottery.databinding.ItemBetview2Binding
import com.netease.lottery.databinding.ItemBetviewList2Binding
import com.netease.lottery.model.AnalyzePlayData
import com.netease.lottery.model.PlayItemVo
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class ItemBetViewList2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Runs the primary constructor first, which inflates the layout, then stores the flag; views
     * built from XML keep isEndMatch false, so it has to be given here before bindModel is called.
     */
    constructor(context: Context, isEndMatch:Boolean) : this(context, null) {
        this.isEndMatch = isEndMatch
    }

    companion object {
        const val MAX_ITEM_COUNT = 8
    }

    /**
     * Lazy so it is created on first use in bindModel, after rootView's initializer has inflated
     * the layout into this view.
     */
    private val binding
            by lazy { ItemBetviewList2Binding.bind(rootView) }

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.item_betview_list2, this, true)

    /**
     * Sum of threadCount over the collected items, rewritten by computeWeights on every bind and
     * read by createItemView as the progress bar maximum, so it must be computed before any cell
     * is created.
     */
    private var totalThreadCount = 0
    private var isEndMatch =  false

    fun bindModel(model: AnalyzePlayData) {
        binding.playName.text = model.playName
        binding.playConcede.text = model.concede
        binding.playConcede.visibility = if (model.concede.isNullOrEmpty()) GONE else VISIBLE

        //单注 itemVoList
        addItemViews(binding.vItemVoList, model)

    }

    private fun addItemViews(layout: LinearLayout, model: AnalyzePlayData) {
        layout.removeAllViews()
        model.let {
            // A play whose playCode starts with DoublePing gets no progress bar and, for codes
            // outside 100 to 104, blue coloring.
            val isDoublePing = model.playCode?.startsWith("DoublePing") == true
            val list = collectItems(it.itemVoList, it.doubleItemVoList)
            computeWeights(list).forEachIndexed { index, itemVo ->
                itemVo?.let {
                    // Counts items whose weight is not 0 (null entries count too); a cell shows
                    // its divider when its index is below that count. Example: five items with one
                    // weight 0 give a count of 4, so indices 0 to 3 show a divider and index 4
                    // does not.
                    val filterList = list.filter { it?.weight != 0 }
                    val showDiv = index < filterList.size
                    layout.addView(createItemView(layout, itemVo, isDoublePing, showDiv))
                }
            }
        }
    }

    @SuppressLint("KtWarning", "SetTextI18n")
    private fun createItemView(layout: LinearLayout, playItemVo: PlayItemVo, isDoublePing : Boolean, isShowDiv: Boolean): View {
        val itemBinding = ItemBetview2Binding.inflate(
            LayoutInflater.from(context), layout, false
        )

        // The params come from inflating with the row as parent, so they are LinearLayout params
        // and can carry the weight chosen by computeWeights.
        val layoutParams = itemBinding.root.layoutParams
        (layoutParams as? LinearLayout.LayoutParams)?.let {
            it.weight = playItemVo.weight.toFloat()
        }
        itemBinding.root.layoutParams = layoutParams

        // 布局填充文本
        itemBinding.betName.text = playItemVo.playItemName
        itemBinding.betRecommendCount.text = "${playItemVo.threadCount}"
        if (isDoublePing){
            itemBinding.chatPourLevelProgress.visibility = GONE
        } else {
            itemBinding.chatPourLevelProgress.visibility = VISIBLE
            // Bar fill is this item's share of all threads: with a total of 10 and threadCount 4
            // the bar is 40 percent full.
            itemBinding.chatPourLevelProgress.max = totalThreadCount
            itemBinding.chatPourLevelProgress.progress = playItemVo.threadCount
        }

        // After a finished match, colors follow which option was the result; before it, they
        // follow the option code unless nobody backed the item.
        if (isEndMatch) {
            applyMatchResultColors(itemBinding, playItemVo, isDoublePing)
        } else {
            applyThreadCountColors(itemBinding, playItemVo, isDoublePing)
        }

        itemBinding.div.visibility = if (isShowDiv) VISIBLE else GONE
        return itemBinding.root

    }

    /**
     * Fills totalThreadCount, then, only before the match ends, rebalances two pairs of cells:
     * 100/101 at positions 0 and 1, and 103/104 at positions 3 and 4. If only one side of a pair
     * has threads it gets weight 2 and the other 0, so it takes the pair's whole share; otherwise
     * both get 1. Example: 100 with 5 threads and 101 with 0 give weights 2 and 0.
     */
    @SuppressLint("KtWarning")
    private fun computeWeights(list: List<PlayItemVo?>): List<PlayItemVo?> {
        totalThreadCount = 0
        list.forEach {
            totalThreadCount += it?.threadCount ?: 0
        }
        // Finished matches return here with totalThreadCount set but weights untouched, so cells
        // use whatever weight the items already carry.
        if (isEndMatch) return list
        val switchingItem1 = list.getOrNull(0)
        val switchingItem2 = list.getOrNull(1)
        // Position and code must both match; collectItems puts 101 at index 1 and 103 at index 3
        // only when it returns five items, so these pairs are adjusted only in that layout.
        if (switchingItem1?.playItemCode == 100 && switchingItem2?.playItemCode == 101) {
            if (switchingItem1.threadCount > 0 && switchingItem2.threadCount <= 0){
                switchingItem1.weight = 2
                switchingItem2.weight = 0
            } else if (switchingItem2.threadCount > 0 && switchingItem1.threadCount <= 0){
                switchingItem1.weight = 0
                switchingItem2.weight = 2
            } else {
                switchingItem1.weight = 1
                switchingItem2.weight = 1
            }
        }
        val switchingItem3 = list.getOrNull(3)
        val switchingItem4 = list.getOrNull(4)
        if (switchingItem3?.playItemCode == 103 && switchingItem4?.playItemCode == 104) {
            if (switchingItem3.threadCount > 0 && switchingItem4.threadCount <= 0){
                switchingItem3.weight = 2
                switchingItem4.weight = 0
            } else if (switchingItem4.threadCount > 0 && switchingItem3.threadCount <= 0){
                switchingItem3.weight = 0
                switchingItem4.weight = 2
            } else {
                switchingItem3.weight = 1
                switchingItem4.weight = 1
            }
        }
        return list
    }

    /**
     * 单注: 3个->100 102 104
     * 单注: 2个->100 104
     * 单注: 1个->102
     * 单注+双注: 5个->单注 100 102 104, 双注 101 103, 交替排列
     */
    private fun collectItems(itemVoList: List<PlayItemVo>?, doubleItemVoList: List<PlayItemVo>?): List<PlayItemVo?> {
        // Builds the display order and assigns playItemCode by position, overwriting codes on the
        // model's items. Only totals of 1, 2, 3 or 5 are handled; any other total, such as 0 or 4,
        // returns an empty list and leaves the row empty. For totals of 1 and 2 only itemVoList is
        // read, so an item in doubleItemVoList is dropped.
        val dataList = mutableListOf<PlayItemVo?>()
        val itemCount = (itemVoList?.size ?: 0) + (doubleItemVoList?.size ?: 0)
        when(itemCount) {
            1 -> {
                itemVoList?.getOrNull(0)?.apply {
                    playItemCode = 102
                    dataList.add(this)
                }
            }
            2 -> {
                for (index in 0 until 2) {
                    itemVoList?.getOrNull(index)?.let {
                        it.playItemCode = when(index) {
                            0 -> 100
                            1 -> 104
                            else -> 0
                        }
                        dataList.add(it)
                    }
                }
            }
            3 -> {
                for (index in 0 until 3) {
                    itemVoList?.getOrNull(index)?.let {
                        it.playItemCode = when(index) {
                            0 -> 100
                            1 -> 102
                            2 -> 104
                            else -> 0
                        }
                        dataList.add(it)
                    }
                }
            }
            // Interleaves the lists: with three single and two double items the order is single
            // 100, double 101, single 102, double 103, single 104. A fourth or fifth single item,
            // or a third double item, gets code 0.
            5 -> {
                for (index in 0 until 5) {
                    itemVoList?.getOrNull(index)?.let {
                        it.playItemCode = when(index) {
                            0 -> 100
                            1 -> 102
                            2 -> 104
                            else -> 0
                        }
                        dataList.add(it)
                    }
                    doubleItemVoList?.getOrNull(index)?.let {
                        it.playItemCode = when(index) {
                            0 -> 101
                            1 -> 103
                            else -> 0
                        }
                        dataList.add(it)
                    }
                }
            }

        }
        return dataList
    }

    /**
     * Used after the match ends. Only items with isMatchResult 1 get a color, chosen by code, or
     * blue for a DoublePing play with any other code; every other item gets grey text and a white
     * bar. The result branches leave betName at its layout color.
     */
    @SuppressLint("KtWarning")
    private fun applyMatchResultColors(view: ItemBetview2Binding, playItemVo: PlayItemVo, isDoublePing: Boolean) {
        when  {
            playItemVo.isMatchResult == 1 && playItemVo.playItemCode == 100 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_red))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_red))
            }
            playItemVo.isMatchResult == 1 && playItemVo.playItemCode == 101 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_orange))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_orange))
            }
            playItemVo.isMatchResult == 1 && playItemVo.playItemCode == 102 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_blue))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_blue))
            }
            playItemVo.isMatchResult == 1 && playItemVo.playItemCode == 103 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_green))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_green))
            }
            playItemVo.isMatchResult == 1 && playItemVo.playItemCode == 104 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_green_dark))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_green_dark))
            }
            playItemVo.isMatchResult == 1 && isDoublePing -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_blue))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_blue))
            }
            else -> {
                view.betName.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_white))
            }
        }
    }

    /**
     * Used before the match ends. An item with no threads is grey with a white bar whatever its
     * code, since that check comes first; otherwise the code picks the color, DoublePing plays
     * with other codes get blue, and the rest fall to grey.
     */
    @SuppressLint("KtWarning")
    private fun applyThreadCountColors(view: ItemBetview2Binding, playItemVo: PlayItemVo, isDoublePing: Boolean) {
        when  {
            playItemVo.threadCount <= 0 -> {
                view.betName.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_white))
            }
            playItemVo.playItemCode == 100 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_red))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_red))
            }
            playItemVo.playItemCode == 101 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_orange))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_orange))
            }
            playItemVo.playItemCode == 102 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_blue))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_blue))
            }
            playItemVo.playItemCode == 103 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_green))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_green))
            }
            playItemVo.playItemCode == 104 -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_green_dark))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_green_dark))
            }
            isDoublePing -> {
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_blue))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_blue))
            }
            else -> {
                view.betName.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.betRecommendCount.setTextColor(resources.getColor(R.color.bet_color_grey))
                view.chatPourLevelProgress.progressTintList = ColorStateList.valueOf(resources.getColor(R.color.bet_color_white))
            }
        }
    }

}
