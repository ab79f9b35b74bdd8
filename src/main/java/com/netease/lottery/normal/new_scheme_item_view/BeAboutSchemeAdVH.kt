/*
 * Shows a list card that advertises upcoming-match plans. The factory inflates the card layout.
 * bindData accepts only a BeAboutThreadAdvertising and sets the "more" label from its free thread
 * count. It binds the selected expert plan into the scheme item view and copies many plan fields
 * into the article status view. A tap logs analytics and opens the upcoming matches page, whatever
 * plan the card shows.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.BeAboutSchemeAdVhBinding
import com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BeAboutThreadAdvertising
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class BeAboutSchemeAdVH(
    val mFragment: BaseFragment,
    view: View,
    private val mPage: String?
) : BaseViewHolder<BaseListModel>(view) {

    val binding by lazy { BeAboutSchemeAdVhBinding.bind(itemView) }

    /**
     * Last accepted model; read only inside bindData.
     */
    private var advertising: BeAboutThreadAdvertising? = null

    /**
     * Supplies the status passed to the article status view on every bind.
     */
    private val counter = Counter()

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup, mPage: String?): BeAboutSchemeAdVH {
            val viewHolder = BeAboutSchemeAdVH(
                mFragment,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.be_about_scheme_ad_vh, parent, false),
                mPage
            )
            return viewHolder
        }
    }

    private val linkInfo by lazy {
        // Built once per holder on first use and reused by every later bind of the scheme item
        // view.
        mFragment.pageInfo.createLinkInfo(getPM(), null)
    }

    private fun bindProject(selectProject: SelectProjectModel) {
        // Writes into the status view's own params object, so any field not set here keeps what it
        // held before; updateStatus must run afterwards for the view to redraw.
        val params = binding.vArticleStatusView.params
        params.activity = mFragment.activity
        params.type = selectProject.lotteryCategoryId
        params.subtitle = selectProject.lotteryCategoryName
        params.status = counter.value
        params.title = selectProject.publishTime
        params.subType = selectProject.reviewStatus
        params.mark = selectProject.showType
        params.amount = selectProject.price
        params.price = selectProject.couponPrice
        params.groupon = selectProject.appGrouponVo
        params.flag = selectProject.plock
        params.extra = selectProject.isWin
        params.label = selectProject.hitRateValue
        params.quantity = selectProject.previousPrice
        params.desc = selectProject.guideBuy
        params.viewCount = selectProject.viewCount
        params.extraCode = selectProject.threadAiType
        params.footer = selectProject.threadGiftTips
        binding.vArticleStatusView.updateStatus()
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel?) {
        // Other model types return here and leave the previous content and click listener in
        // place.
        if (model !is BeAboutThreadAdvertising) {
            return
        }
        advertising = model
        // A null count counts as 0, and only counts above 1 are shown: 5 adds (5) to the label,
        // while 0 or 1 leaves it bare.
        if ((advertising?.freeThreadNum ?: 0) > 1) {
            binding.vMore.text = "更多方案(${advertising?.freeThreadNum})"
        } else {
            binding.vMore.text = "更多方案"
        }

        advertising?.selectExpertPlan?.let {
            binding.vSchemeItemView.params.activity = mFragment.activity
            binding.vSchemeItemView.params.page = mPage
            binding.vSchemeItemView.params.linkInfo = linkInfo
            binding.vSchemeItemView.bind(it)
            bindProject(it)
        }
        // Opens the upcoming matches page
        binding.root.setOnClickListener {
            // Each tap logs the page click and a Galaxy event. The home feed entry event is logged
            // only when the page tag equals the home plan list value.
            clickGalaxyRcc(mFragment.pageInfo)
            GalaxyTracker.logEvent("IndexV2", "信息流临场")
            if (mPage == "首页方案列表-") {
                HomeEventTracker.openFeedEntry("incoming_list")
            }
            // Opens with a new link info for the data service area, not the cached one used by the
            // item view.
            BeAboutToMatchFragment.start(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo("数据服务区域", null)
            )
        }
    }

    /**
     * Holds an Int that starts at 1; its setter is private, so only Counter itself can change it.
     */
    class Counter {
        var value: Int = 1
            private set
    }
}
