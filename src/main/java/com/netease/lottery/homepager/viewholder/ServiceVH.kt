/*
 * A home-page list row of service entries (free zone, grand council, AI expert, number lottery,
 * betting assistant, VIP). The constructor wires clicks and picks which entries show for the
 * current channel. bindData keeps the HomePagerServiceModel and toggles red dots and the AI badge
 * by comparing model timestamps with click times stored in SpUtil. onClick opens the destination,
 * logs events and writes the matching stored time, so the next bind hides that dot. Each dot's
 * exposure is reported at most once per holder instance.
 */
package com.netease.lottery.homepager.viewholder

import app.analytics.EventReporter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.HomeServiceLayoutBinding
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HomePagerServiceModel
import com.netease.lottery.numLottery.main_tab.NumLotteryFragment
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

class ServiceVH(mFragment: BaseFragment, itemView: View) : BaseViewHolder<BaseListModel>(itemView), View.OnClickListener {
    companion object {
        /**
         * Inflates without attaching to parent, since the RecyclerView attaches the row itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): ServiceVH {
            return ServiceVH(mFragment, LayoutInflater.from(parent.context).inflate(R.layout.home_service_layout, parent, false))
        }
    }

    private var mFragment: BaseFragment
    /**
     * Lazy, but first touched in init, so the binding exists before any click or bind.
     */
    val binding by lazy { HomeServiceLayoutBinding.bind(itemView) }

    init {
        this.mFragment = mFragment
        binding.freeView.setOnClickListener(this)
        binding.shopView.setOnClickListener(this)
        binding.aiView.setOnClickListener(this)
        // Number lottery and VIP use their own lambdas, so onClick never sees these two views.
        binding.numLayout.setOnClickListener { v ->
            GalaxyTracker.logEvent("IndexV2", "数字彩")
            HomeEventTracker.openService("num_lottery")
            NumLotteryFragment.start(this.mFragment.activity)
        }
        binding.bettingAssistantView.setOnClickListener(this)
        binding.vipLayout.setOnClickListener { v ->
            GalaxyTracker.logEvent("IndexV2", "VIP会员")
            HomeEventTracker.openService("vip")
            DefaultWebFragment.launch(context, null, "", "${AppConfig.hostUrl}offline/vip.html?navhidden=1")
        }
        // Number lottery is hidden on any of the three listed channels.
        binding.numLayout.visibility = if (!SwitchManager.isMiliaoChannel && !SwitchManager.isHuaweiOrHonorChannel && !SwitchManager.isVivoOrOtherChannel) View.VISIBLE else View.GONE
        // VIP and betting assistant use opposite conditions, so exactly one of them is visible.
        binding.vipLayout.visibility = if (SwitchManager.isChannelIndexOff) View.VISIBLE else View.GONE
        binding.bettingAssistantView.visibility = if (!SwitchManager.isChannelIndexOff) View.VISIBLE else View.GONE
    }

    private var model: HomePagerServiceModel? = null
    /**
     * Tags whose red-dot exposure was already reported; kept across rebinds of this holder.
     */
    private val reportedTags = mutableSetOf<String>()
    override fun onClick(v: View) {
        if (v == binding.shopView) {
            // Stores the server's red-point time rather than now, so the dot returns only when the
            // model carries a later time; nothing is saved before a model is bound.
            saveInfoClickTime(if (model != null) model!!.vShopRedPointTime else null)
            DefaultWebFragment.launchWithoutLink(context, "红彩军机处", AppConfig.hostUrl + "offline/grandcouncil.html")
            GalaxyTracker.logEvent("index", "红彩军机处")
            GalaxyTracker.logEvent("IndexV2", "红彩军机处")
            HomeEventTracker.openService("grand_council")
        } else if (v == binding.aiView) {
            // Clicks on the AI entry do nothing until a model with aiIndex has been bound.
            if (model != null && model!!.aiIndex != null) {
                var expertId = model!!.aiIndex!!.aiExpertId.toLong()
                saveAiClickTime(model!!.aiIndex!!.aiLastTime)
                // Storing now places the update time inside the current mark window, so
                // isAiMarkActive turns false for that window.
                saveAiUpdateTime(System.currentTimeMillis())
                AiExpInfoFragment.start(context, expertId, mFragment.getLinkInfo())
                GalaxyTracker.logEvent("index", "AI专家")
                GalaxyTracker.logEvent("IndexV2", "AI专家")
                HomeEventTracker.openService("ai_expert")
            }
        } else if (v == binding.freeView) {
            // Hidden at once, and the saved time keeps it hidden for the rest of the calendar day.
            binding.freeDot.visibility = View.GONE
            SpUtil.put("click_time_free", System.currentTimeMillis())
            EventReporter.sendEntryEventWithExtras(
                mFragment.pageInfo, null, null, "免费专区", "数据服务区域"
            )
            GalaxyTracker.logEvent("index", "免费专区")
            GalaxyTracker.logEvent("IndexV2", "免费专区")
            HomeEventTracker.openService("free_zone")
            FreeFragment.start(mFragment.activity, mFragment.pageInfo.createLinkInfo("数据服务区域", null))
        } else if (v == binding.bettingAssistantView) {
            DefaultWebFragment.launch(
                context,
                mFragment.pageInfo.createLinkInfo("数据服务区域", ""),
                "投注助手",
                "${AppConfig.hostUrl}offline/betassistantlist.html?lotteryCategoryId=1&navhidden=1")
            EventReporter.sendEntryEvent(mFragment.pageInfo, "投注助手", "数据服务区域")
            GalaxyTracker.logEvent("index", "投注助手")
            GalaxyTracker.logEvent("IndexV2", "投注助手")
            HomeEventTracker.openService("betting_assistant")
        }
    }

    override fun bindData(data: BaseListModel?) {
        // Other model types return early and leave the previous state and views as they were.
        if (data !is HomePagerServiceModel) return
        model = data

        val hasFreeNew = isCountNewToday(data.freeThreadCount, "click_time_free")
        binding.freeDot.visibility = if (hasFreeNew) View.VISIBLE else View.GONE
        
        val hasInfoNew = isInfoNewer(model?.vShopRedPointTime)
        binding.infoDot.visibility = if (hasInfoNew) View.VISIBLE else View.GONE
        
        val hasAiClickRedDot = isAiClickNewer(model?.aiIndex?.aiLastTime)
        binding.aiDot.visibility = if (hasAiClickRedDot) View.VISIBLE else View.GONE
        
        // Missing marks become 0..0, a range the current time never falls in, so the badge stays
        // hidden.
        val aiMarkStart = model?.aiIndex?.aiMarkStart ?: 0L
        val aiMarkEnd = model?.aiIndex?.aiMarkEnd ?: 0L
        val hasAiMark = isAiMarkActive(aiMarkStart, aiMarkEnd)
        binding.aiUpdate.visibility = if (hasAiMark) View.VISIBLE else View.GONE
        
        // home_bet_time acts as a future deadline: the dot shows until the clock passes it.
        val hasBettingNew = SpUtil.getLong("home_bet_time", 0) > System.currentTimeMillis()
            && !SwitchManager.isVivoOrOtherChannel
        binding.bettingAssistantDot.visibility = if (hasBettingNew) View.VISIBLE else View.GONE
        
        reportExposure("free_zone", hasFreeNew)
        reportExposure("grand_council", hasInfoNew)
        // The AI tag is reported if either the click dot or the update badge is showing.
        reportExposure("ai_expert", hasAiClickRedDot || hasAiMark)
        reportExposure("betting_assistant", hasBettingNew)
    }

    /**
     * 数量大于 0 且当天尚未点击过时显示红点
     */
    private fun isCountNewToday(count: Int?, tag: String): Boolean {
        // Example: count 3 with the free zone last clicked yesterday gives true; a null or 0 count
        // gives false, whatever the click time.
        return (count ?: 0) > 0 && !DateFormatUtil.isSameDay(System.currentTimeMillis(), SpUtil.getLong(tag, 0))
    }

    private fun isInfoNewer(timeStamp: Long?): Boolean {
        // A null time counts as 0 and is never newer than any stored time.
        return (timeStamp ?: 0L) > SpUtil.getLong("click_time_info", 0)
    }

    /**
     * 保存 红彩军机处 的点击时间戳
     */
    private fun saveInfoClickTime(timeStamp: Long?) {
        if (timeStamp == null) return
        SpUtil.put("click_time_info", timeStamp)
    }

    private fun isAiClickNewer(timeStamp: Long?): Boolean {
        return (timeStamp ?: 0L) > SpUtil.getLong("click_time_ai", 0)
    }

    /**
     * 保存 Ai 专家 的点击时间戳
     */
    private fun saveAiClickTime(timeStamp: Long?) {
        if (timeStamp == null) return
        SpUtil.put("click_time_ai", timeStamp)
    }

    private fun isAiMarkActive(startTime: Long, endTime: Long): Boolean {
        val lastUpdateTime = SpUtil.getLong("click_time_ai_update", 0)
        val now = System.currentTimeMillis()
        // Example: start 100, end 200, now 150. A stored update time of 50 shows the badge; 120
        // hides it, because that click happened inside this window.
        return now in startTime..endTime && (startTime > lastUpdateTime || lastUpdateTime > endTime)
    }

    private fun saveAiUpdateTime(timeStamp: Long?) {
        if (timeStamp == null) return
        SpUtil.put("click_time_ai_update", timeStamp)
    }
    private fun reportExposure(tag: String, showing: Boolean) {
        if (!showing) return
        // add returns false for a tag already present, so repeat binds send nothing.
        if (reportedTags.add(tag)) {
            HomeEventTracker.showRedPoint(tag)
        }
    }
}
