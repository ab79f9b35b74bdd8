/*
 * Shows a list card that advertises free expert plans. The factory inflates the card layout.
 * bindData accepts only a ThreadAdvertisingVo, sets the "more" label from its free thread count
 * and fills the scheme item view and the bottom strip from the selected expert plan. It also sets
 * a tap action that logs analytics and opens the free plans page.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.FreeSchemeAdVhBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.model.ThreadAdvertisingVo
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class FreeSchemeAdVH(
    val mFragment: BaseFragment,
    view: View,
    private val mPage: String?
) : BaseViewHolder<BaseListModel>(view) {

    /**
     * Bound from itemView on first access and reused by every rebind of this holder.
     */
    val binding by lazy { FreeSchemeAdVhBinding.bind(itemView) }

    /**
     * Last accepted model; read only inside bindData.
     */
    private var advertising: ThreadAdvertisingVo? = null

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup, mPage: String?): FreeSchemeAdVH {
            val viewHolder = FreeSchemeAdVH(
                mFragment,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.free_scheme_ad_vh, parent, false),
                mPage
            )
            return viewHolder
        }
    }

    private val linkInfo by lazy {
        // Computed once per holder on first use, so each bind passes the same link info to the
        // scheme item view.
        mFragment.pageInfo.createLinkInfo(getPM(), null)
    }

    /**
     * Fills the bottom strip's params with publish time, display type and price, then calls
     * updateView so they appear.
     */
    private fun bindProject(selectProject: SelectProjectModel) {
        binding.schemeItemFreeAdBottomView.params.title = selectProject.publishTime
        binding.schemeItemFreeAdBottomView.params.statusType = selectProject.showType
        binding.schemeItemFreeAdBottomView.params.beanCount = selectProject.price
        binding.schemeItemFreeAdBottomView.updateView()
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel?) {
        // Any other model type returns early and keeps the card's earlier content and click
        // listener.
        if (model !is ThreadAdvertisingVo) {
            return
        }
        advertising = model
        // A null count is treated as 0. The number is shown only above 1, so 4 adds (4) to the
        // label, while 0 or 1 leaves it bare.
        if ((advertising?.freeThreadNum ?: 0) > 1) {
            binding.more.text = "更多方案(${advertising?.freeThreadNum})"
        } else {
            binding.more.text = "更多方案"
        }

        advertising?.selectExpertPlan?.let {
            binding.schemeItemView.params.activity = mFragment.activity
            binding.schemeItemView.params.page = mPage
            binding.schemeItemView.params.linkInfo = linkInfo
            binding.schemeItemView.bind(it)
            bindProject(it)
        }
        // Opens the free plans page
        binding.root.setOnClickListener {
            // Each tap logs the page click and a Galaxy event; the home feed entry event is added
            // only when the page tag equals the home plan list value.
            clickGalaxyRcc(mFragment.pageInfo)
            GalaxyTracker.logEvent("IndexV2", "信息流免费")
            if (mPage == "首页方案列表-") {
                HomeEventTracker.openFeedEntry("free")
            }
            // Starts the page with a new link info from the page info rather than the cached one.
            FreeFragment.start(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo()
            )
        }
    }
}
