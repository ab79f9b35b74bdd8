/*
 * Renders expert scheme rows from the item_expert_scheme layout. convert skips anything that is
 * not an ExpPlanModel, copies the plan's fields into the article intro view's params, renders that
 * view, and then restyles its title. The row count comes from setSpanCount rather than from the
 * data list, so no rows show until a count is set.
 */
package com.netease.lottery.expert.follow

import android.graphics.Color
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemExpertSchemeBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

class ExpertFollowSchemeAdapter(
    private val mFragment: BaseFragment
) : BaseQuickAdapter<BaseListModel, BaseQuickViewHolder>
    (R.layout.item_expert_scheme) {
    /**
     * Stays null until setSpanCount is called, and getDefItemCount reads null as zero rows.
     */
    private var spanCount: Int? = null
    /**
     * Overwritten on every holder creation and every convert, so it only refers to the most
     * recently touched row. convert rebinds it from holder.itemView before using it.
     */
    private var binding: ItemExpertSchemeBinding? = null
    private var expPlan: ExpPlanModel? = null

    // 条目数由外部指定，未指定时为 0
    override fun getDefItemCount(): Int {
        return spanCount ?: 0
    }

    override fun convert(holder: BaseQuickViewHolder, item: BaseListModel) {
        // Other model types leave the recycled row showing whatever it was last bound to.
        if (item !is ExpPlanModel) return
        expPlan = item
        binding = ItemExpertSchemeBinding.bind(holder.itemView)
        binding?.vArticleIntroView?.apply {
            params.apply {
                activity = mFragment.activity
                latestMatch = item.earliestMatch
                lotteryCategoryId = item.lotteryCategoryId
                businessTypeId = item.businessTypeId
                lotteryCategoryName = item.lotteryCategoryName
                refund = item.refund
                threadId = item.threadId
                title = item.title
                latestMatch = item.earliestMatch
                winningColours = item.winningColours
                // Fixed for every row, unlike the neighbouring fields copied from the item.
                resultFlag = 1
                xStringOne = item.xStringOne
                appGrouponVo = item.appGrouponVo
                mediaType = item.mediaType
                eType = item.eType
                liveRoom = item.liveRoomVo
                // Also a fixed value, the same for every row.
                pageType = 1
                publishTime = item.publishTime
                reviewStatus = item.reviewStatus
                showType = item.showType
                threadAiType = item.threadAiType
                price = item.price
                couponPrice = item.couponPrice
                plock = item.plock
                isWin = item.isWin
                hitRateValue = item.hitRateValue
                guideBuy = item.guideBuy
                threadGiftTips = item.threadGiftTips
            }
        }
        // Must run after params are filled, since render works from them.
        binding?.vArticleIntroView?.render()
        // Set after render, so any title size that render applies is replaced with 15dp.
        binding?.vArticleIntroView?.binding?.vSchemeItemTitleView?.binding?.title?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // Falls back to black when the fragment has no context.
        binding?.vArticleIntroView?.binding?.vSchemeItemTitleView?.binding?.title?.setTextColor(mFragment.context?.getColor(R.color.text1) ?: Color.BLACK)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseQuickViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Replaced again by the next convert call.
        binding = ItemExpertSchemeBinding.bind(viewHolder.itemView)
    }

    /**
     * Triggers no redraw itself, so the new count shows only when the adapter next refreshes.
     */
    fun setSpanCount(integer: Int?) {
        spanCount = integer
    }
}
