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
    private var spanCount: Int? = null
    private var binding: ItemExpertSchemeBinding? = null
    private var expPlan: ExpPlanModel? = null

    // 条目数由外部指定，未指定时为 0
    override fun getDefItemCount(): Int {
        return spanCount ?: 0
    }

    override fun convert(holder: BaseQuickViewHolder, item: BaseListModel) {
        if (item !is ExpPlanModel) return
        expPlan = item
        binding = ItemExpertSchemeBinding.bind(holder.itemView)
        binding?.articleIntroView?.apply {
            params.apply {
                setActivity(mFragment.activity)
                setLatestMatch(item.earliestMatch)
                setLotteryCategoryId(item.lotteryCategoryId)
                setBusinessTypeId(item.businessTypeId)
                setLotteryCategoryName(item.lotteryCategoryName)
                setRefund(item.refund)
                setThreadId(item.threadId)
                setTitle(item.title)
                setLatestMatch(item.earliestMatch)
                setWinningColours(item.winningColours)
                setResultFlag(1)
                setXStringOne(item.xStringOne)
                setAppGrouponVo(item.appGrouponVo)
                setMediaType(item.mediaType)
                setEType(item.eType)
                setLiveRoom(item.liveRoomVo)
                setSourceType(1)
                setPublishTime(item.publishTime)
                setReviewStatus(item.reviewStatus)
                setShowType(item.showType)
                setThreadAiType(item.threadAiType)
                setPrice(item.price)
                setCouponPrice(item.couponPrice)
                setPlock(item.plock)
                setIsWin(item.isWin)
                setHitRateValue(item.hitRateValue)
                setGuideBuy(item.guideBuy)
                setThreadGiftTips(item.threadGiftTips)
            }
        }
        binding?.articleIntroView?.render()
        binding?.articleIntroView?.binding?.schemeItemTitle?.binding?.title?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        binding?.articleIntroView?.binding?.schemeItemTitle?.binding?.title?.setTextColor(mFragment.context?.getColor(R.color.text1) ?: Color.BLACK)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseQuickViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        binding = ItemExpertSchemeBinding.bind(viewHolder.itemView)
    }

    fun setSpanCount(integer: Int?) {
        spanCount = integer
    }
}
