/*
 * Sizes an empty-state row so it fills the screen height left below the rows above it, with the
 * height worked out again on every bind.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.DimensionUtils
import com.netease.lottery.util.ScreenUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import kotlin.math.max

class NoDataNumLotteryVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    override fun bind(model: BaseListModel?) {
        val params = itemView.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, at density 1 on an 800px screen, position 3 gives 800 - 165*1 - 50 = 585.
        // Position 2 gives 750. Far-down positions are held at the 50dp floor.
        params.height = max(ScreenUtils.getScreenHeight(context) - DimensionUtils.dp2px(165) * (bindingAdapterPosition - 2) - DimensionUtils.dp2px(50), DimensionUtils.dp2px(50))
        itemView.layoutParams = params
    }

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): NoDataNumLotteryVH {
            // The view is inflated without being attached, using parent only for its layout
            // params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nodata_num_lottery_viewholder, parent, false)
            return NoDataNumLotteryVH(view)
        }
    }

}
