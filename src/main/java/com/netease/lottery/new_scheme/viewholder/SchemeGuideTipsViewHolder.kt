/*
 * Shows a tip line in a thread detail. When the line is tapped, the holder logs a tracking event
 * and opens a web page that depends on the bound tip's type. bindData stores the latest tip and
 * shows its text. The click listener is set once, in init, and reads the stored tip at the moment
 * of the tap. Type 1 opens the order analysis page with the fragment's link info and a title, type
 * 2 opens the VIP page with an empty title, and any other type does nothing.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.ItemSchemeGuideBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 帖子中处理方案或会员引导提示
 */
class SchemeGuideTipsViewHolder(view: View,private val fragment: NewSchemeDetailFragment) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(parent: ViewGroup,mFragment: NewSchemeDetailFragment): SchemeGuideTipsViewHolder {
            return SchemeGuideTipsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_scheme_guide, parent, false
                ),mFragment
            )
        }
    }

    private val binding by lazy { ItemSchemeGuideBinding.bind(view) }

    /**
     * Stays null until a matching model is bound, so a tap before the first bind does nothing.
     */
    private var guideTips: SchemeDetailModel.ThreadGuideTips? = null

    init {
        binding.schemeOrVipInfo.setOnClickListener {
            handleClick(it)
        }
    }

    /**
     * Checks the type against 1 first and then 2, so a tip that is null or has any other type
     * falls through both branches with no effect.
     */
    private fun handleClick(view: View) {
        if (guideTips != null && guideTips!!.type == 1) {
            // 战绩
            ThreadDetailTracker.trackClickOrderAnalysis()
            DefaultWebFragment.launch(
                fragment.context,
                fragment.pageInfo.createLinkInfo(),
                fragment.getString(R.string.order_stat_text),
                "${AppConfig.hostUrl}/offline/order.html?onlyAnalysis=1"
            )
        } else if (guideTips != null && guideTips!!.type == 2) {
            // 会员
            ThreadDetailTracker.trackClickOpenVip()
            DefaultWebFragment.launchWithoutLink(
                fragment.context,
                "",
                "${AppConfig.hostUrl}offline/vip.html?navhidden=1"
            )
        }
    }

    /**
     * A model of another type returns early, so the old text stays on screen and a tap still acts
     * on the earlier tip.
     */
    override fun bindData(t: BaseListModel) {
        if (t !is SchemeDetailModel.ThreadGuideTips) return
        guideTips = t
        binding.schemeOrVipInfo.text = guideTips?.tips
    }
}
