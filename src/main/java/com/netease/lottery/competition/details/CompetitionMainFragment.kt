package com.netease.lottery.competition.details

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.badge.BadgeAnchorConfig
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.competition.details.adapter.CompetitionMainAdapter
import com.netease.lottery.database.repository.CompetitionHeaderRepository
import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.database.repository.MatchRecordRepository
import com.netease.lottery.databinding.TabTipPopBinding
import com.netease.lottery.util.dpToPx
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import com.netease.lotterynews.R
import graphics.DensityUtils

class CompetitionMainFragment {
    private suspend fun followVisibility() {
        viewModel.competitionModelLiveData().value?.let { model ->
            if (model.hasFollowed) return@let
            // A stored match record for this match suppresses the tip. matchDate writes that
            // record, so the tip shows at most once per match until the record expires.
            // matchInfoId must parse as a Long.
            if (competitionModelOf?.matchInfoId?.let { MatchRecordRepository.getMatchRecord(it.toLong()) } != null) return@let
            // The flag is set even when the tip stays hidden on the chat room tab, so switching
            // tabs later will not show it.
            setFollowedFlag(true)
            // 聊天室页签下不显示关注提示
            binding.followTipsLayout.isVisible = adapter?.getFragmentTag(binding.viewPager.currentItem) != "聊天室"
        }
    }

    private suspend fun matchDate() {
        competitionModelOf?.matchInfoId?.let {
            MatchRecordRepository.insertMatchRecord(it.toLong())
        }
    }

    class TabAdapter(
        val adapter: BaseFragmentStateAdapter,
        private val fragment: CompetitionMainFragment,
        private val pager: ViewPager2
    ) : CommonNavigatorAdapter() {
        /**
         * The tab count follows the pager adapter, so title indices line up with page indices.
         */
        override fun getCount(): Int = adapter.itemCount

        /**
         * Longer tags get wider slots. Lengths 0–2 give 1.0, 3–6 give 1.1, 7–8 give 1.3, and 9 or
         * more give 1.5.
         */
        override fun getTitleWeight(context: Context, index: Int): Float =
            when (adapter.getFragmentTag(index).length) {
                in 3..6 -> 1.1f
                in 7..8 -> 1.3f
                in 9..Int.MAX_VALUE -> 1.5f
                else -> 1.0f
            }

        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView = SimplePagerTitleView(context).run {
            selectedColor = ContextCompat.getColor(pager.context, R.color.text_red1)
            normalColor = ContextCompat.getColor(pager.context, R.color.text2)
            setPadding(0, 0, 0, 0)
            text = adapter.getFragmentTag(index)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setOnClickListener {
                // Passing false jumps straight to the page without the smooth-scroll animation.
                pager.setCurrentItem(index, false)
            }
            val currentTab = (adapter as? CompetitionMainAdapter)?.getCurrentTab()
            val badgePagerTitleView = BadgePagerTitleView(context)
            // Keeps the bubble visible after the tab is selected.
            badgePagerTitleView.setAutoCancelBadge(false)
            badgePagerTitleView.setInnerPagerTitleView(this)
            // 仅在初始页签上显示提示气泡
            if (index == fragment.adapter?.getInitialTab() && currentTab.isNullOrEmpty().not()) {
                val binding = TabTipPopBinding.inflate(LayoutInflater.from(context))
                binding.tip.text = currentTab
                badgePagerTitleView.setBadgeView(binding.root)
                // The bubble is centred horizontally over the title and pinned 2dp from its top.
                badgePagerTitleView.setXBadgeRule(
                    BadgeAnchorConfig(
                        BadgeAnchor.CENTER_X,
                        DensityUtils.dipToPx(context, 0.0)
                    )
                )
                badgePagerTitleView.setYBadgeRule(
                    BadgeAnchorConfig(
                        BadgeAnchor.TOP,
                        DensityUtils.dipToPx(context, 2.0)
                    )
                )
            }
            badgePagerTitleView
        }

        override fun getIndicator(
            context: Context
        ): IPagerIndicator = LinePagerIndicator(context).apply {
            mode = 2
            lineWidth = dpToPx(20f)
            lineHeight = dpToPx(4f)
            setColors(ContextCompat.getColor(pager.context, R.color.text_red1))
        }
    }

    suspend fun onCreateLoadCoroutine() {
        // Expired rows are purged on create. Dropping old match records lets the follow tip show
        // again for those matches.
        HideUserRepository.deleteExpiredHideUsers()
        CompetitionHeaderRepository.deleteExpiredHeaders()

        // 删除过期的记录
        MatchRecordRepository.deleteExpiredRecords()
    }



}
