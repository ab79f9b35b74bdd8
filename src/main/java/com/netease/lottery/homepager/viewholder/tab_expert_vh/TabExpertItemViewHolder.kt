/*
 * Draws one expert card with avatar, nickname, slogan and a live or trend badge, and opens the
 * expert's live room or profile when tapped. bindData stores the model in item, which the click
 * listener set up once in init reads at tap time, so a tap before any bind does nothing.
 * liveRoomStatus 2 shows the live avatar animation and the live tip, 1 shows the scheduled start
 * time, and any other value shows the slogan.
 */
package com.netease.lottery.homepager.viewholder.tab_expert_vh

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.RecommendExpertBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpItemModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import app.analytics2.GalaxyTracker
import com.netease.lotterynews.R

class TabExpertItemViewHolder private constructor(private val fragment: BaseFragment, view: View, private val adapter: TabExpertAdapter) : BaseViewHolder<BaseListModel>(view) {

    private val binding by lazy { RecommendExpertBinding.bind(itemView) }
    private var item: ExpItemModel? = null

    init {
        itemView.setOnClickListener {

            if (item == null) return@setOnClickListener
            clickGalaxyRcc(fragment.pageInfo)

            val liveStatus = item?.liveRoomStatus

            // Only a card with room status 2 and a thread id opens the live page. Status 1, any
            // other status, or a missing thread id falls back to the profile page.
            if (item?.liveThreadId != null && liveStatus != null && liveStatus == 2) {
                HomeEventTracker.clickExpertCard("live", item?.userId)
                HomeEventTracker.openLiveDetail(item?.liveThreadId)
                LiveFragment.start(context, item?.liveThreadId)
            } else {
                HomeEventTracker.clickExpertCard("profile", item?.userId)
                ExpInfoProfileFragment.start(fragment.activity, fragment.pageInfo.createLinkInfo("专家区域", ""), item?.userId, 0, item?.accountType)
            }

            // This event is logged after both branches, so each tap on a bound card records it
            // once.
            GalaxyTracker.logEvent("Column", "首页")
        }
    }

    override fun bindData(m: BaseListModel?) {
        if (m !is ExpItemModel) return
        item = m

        GlideUtil.loadImageWithPlaceholder(fragment.activity, m.avatar,
                binding.avatar, R.mipmap.default_avatar_150)
        binding.name.text = m.nickname

        // packService equal to 1 puts the service icon to the right of the name. Any other value
        // clears all four drawables, so a recycled card does not keep the icon.
        if (m.packService == 1) {
            binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pack_service, 0)
        } else {
            // 第三个参数0的意思是没有drawable
            binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // An empty or null slogan is written as an empty string, so a recycled card does not show
        // the previous expert's text.
        if (!TextUtils.isEmpty(m.slogan)) {
            binding.slogan.text = m.slogan
        } else {
            binding.slogan.text = ""
        }

        when (m.liveRoomStatus) {
            2 -> {
                binding.lottie.visibility = View.VISIBLE
                binding.lottie.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_avatar_dark.json" else "lottie/live_avatar.json")
                binding.lottie.playAnimation()
                binding.slogan.visibility = View.GONE
                binding.liveTips.visibility = View.VISIBLE
                binding.liveTips.setText(
                        "直播中"
                )
            }
            1 -> {
                binding.lottie.visibility = View.INVISIBLE
                binding.lottie.cancelAnimation()
                binding.slogan.visibility = View.GONE
                binding.liveTips.visibility = View.VISIBLE
                // A null start time falls back to 0L before formatting.
                binding.liveTips.text = DateFormatUtil.formatTime(
                        m.liveStartTime ?: 0L, "HH:mm开播"
                )
            }
            else -> {
                binding.lottie.visibility = View.INVISIBLE
                binding.lottie.cancelAnimation()
                binding.slogan.visibility = View.VISIBLE
                binding.liveTips.visibility = View.GONE
            }
        }

        // 直播间正在直播时优先显示直播图标
        if (m.liveRoomStatus == 2) {
            binding.expTrendGif.visibility = View.VISIBLE
            binding.expTrendGif.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
            binding.expTrendGif.playAnimation()
            return
        }

        // With trend 0 the live icon still appears when liveStatus is 1. Otherwise the badge is
        // hidden and its animation is stopped.
        if (0 == m.trend) {
            if (m.liveStatus != null && m.liveStatus == 1) {
                binding.expTrendGif.visibility = View.VISIBLE
                binding.expTrendGif.setAnimation(if (ThemeHelper.isNightMode(context)) "lottie/live_icon_dark.json" else "lottie/live_icon.json")
                binding.expTrendGif.playAnimation()
            } else {
                binding.expTrendGif.visibility = View.GONE
                binding.expTrendGif.cancelAnimation()
            }
        } else {
            binding.expTrendGif.visibility = View.VISIBLE
            // A non-zero trend picks its asset by number, so trend 3 loads
            // lottie/lottie_trend_3.json, and a matching asset must exist for each trend value
            // received.
            binding.expTrendGif.setAnimation("lottie/lottie_trend_${m.trend}.json")
            binding.expTrendGif.playAnimation()
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, fragment: BaseFragment, adapter: TabExpertAdapter): TabExpertItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.recommend_expert, parent, false)
            return TabExpertItemViewHolder(fragment, view, adapter)
        }
    }
}
