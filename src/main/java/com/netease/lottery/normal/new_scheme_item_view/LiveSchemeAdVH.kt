/*
 * Renders a feed item that promotes live rooms: a "more live" link, an expert plan preview and
 * that plan's purchase status, and a tap opens the live list. bindData accepts only
 * LiveRoomThreadAdvertising items, fills the embedded scheme item view and, through
 * bindStatusParams, the status view, then attaches the click handler. The link info is built once
 * per holder and shared by every later bind.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.LiveSchemeAdVhBinding
import com.netease.lottery.expert.live.live_list.LiveListFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.LiveRoomThreadAdvertising
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 信息流中直播
 */

class LiveSchemeAdVH(val mFragment: BaseFragment, view: View, private val mPage: String?) :
    BaseViewHolder<BaseListModel>(view) {
    /**
     * The setter is private to this class and nothing in it writes value, so the status handed to
     * the status view stays 1.
     */
    class SourceHolder {
        var value = 1
            private set
    }

    val binding: LiveSchemeAdVhBinding by lazy { LiveSchemeAdVhBinding.bind(itemView) }
    private var advertising: LiveRoomThreadAdvertising? = null
    /**
     * Built from the fragment's page info on first access and then reused, so every rebind of this
     * holder passes the same link info to the scheme item view.
     */
    private val linkInfoLazy: LinkInfo by lazy { mFragment.pageInfo.createLinkInfo(getPM(), null) }
    private fun getLinkInfo(): LinkInfo {
        return linkInfoLazy
    }

    private val sourceHolder = SourceHolder()

    companion object {
        // Inflates with attachToRoot false so the parent list adds the item view itself.
        fun create(mFragment: BaseFragment, parent: ViewGroup, mPage: String?): LiveSchemeAdVH {
            return LiveSchemeAdVH(
                mFragment,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.live_scheme_ad_vh, parent, false)
                	, mPage)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(m: BaseListModel?) {
        // Any other model type leaves the holder untouched, including content from an earlier
        // bind.
        if (m !is LiveRoomThreadAdvertising) return
        advertising = m
        // A null count counts as 0; e.g. freeThreadNum 3 shows 更多直播(3), while 1 or null shows the
        // bare label, and both cases keep the link visible.
        if ((advertising?.freeThreadNum ?: 0) > 1) {
            binding.more.text = "更多直播(${advertising?.freeThreadNum})"
            binding.more.visibility = View.VISIBLE
        } else {
            binding.more.text = "更多直播"
            binding.more.visibility = View.VISIBLE
        }
        // With no plan attached, the scheme and status views are not rebound.
        m.selectExpertPlan?.let { b ->
            binding.schemeItemView.params.activity = mFragment.activity
            binding.schemeItemView.params.page = mPage
            binding.schemeItemView.params.linkInfo = getLinkInfo()
            binding.schemeItemView.bind(b)
            bindStatusParams(b)
        }
        // Set on every bind, replacing the previous listener on the reused root view.
        binding.root.setOnClickListener { onViewClick(it) }
    }

    private fun bindStatusParams(planModel: SelectProjectModel) {
        // Params are plain fields on the status view and nothing redraws until updateStatus at the
        // end, so all assignments must come before that call.
        binding.articleStatusView.params.activity = mFragment.activity
        binding.articleStatusView.params.type = planModel.lotteryCategoryId
        binding.articleStatusView.params.subtitle = planModel.lotteryCategoryName
        binding.articleStatusView.params.status = sourceHolder.value
        binding.articleStatusView.params.title = planModel.publishTime
        binding.articleStatusView.params.subType = planModel.reviewStatus
        binding.articleStatusView.params.mark = planModel.showType
        binding.articleStatusView.params.amount = planModel.price
        binding.articleStatusView.params.price = planModel.couponPrice
        //拼团信息
        binding.articleStatusView.params.groupon = planModel.appGrouponVo
        binding.articleStatusView.params.flag = planModel.plock
        binding.articleStatusView.params.extra = planModel.isWin
        binding.articleStatusView.params.label = planModel.hitRateValue
        binding.articleStatusView.params.quantity = planModel.previousPrice
        binding.articleStatusView.params.desc = planModel.guideBuy
        //方案浏览数量
        binding.articleStatusView.params.viewCount = planModel.viewCount
        binding.articleStatusView.params.extraCode = planModel.threadAiType
        binding.articleStatusView.params.liveRoom = planModel.liveRoomVo
        binding.articleStatusView.params.footer = planModel.threadGiftTips
        binding.articleStatusView.updateStatus()
    }

    private fun onViewClick(v: View) {
        clickGalaxyRcc(mFragment.pageInfo)
        GalaxyTracker.logEvent("broadcast", "首页直播入口")
        GalaxyTracker.logEvent("IndexV2", "信息流直播")
        //来自首页方案列表时才上报
        if (mPage == "首页方案列表-") {
            HomeEventTracker.openFeedEntry("live")
        }
        LiveListFragment.start(context)
    }
}
