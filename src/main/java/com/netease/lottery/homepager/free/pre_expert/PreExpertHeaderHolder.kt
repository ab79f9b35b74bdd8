/*
 * Binds the header item of the pre-expert list from a FreeDataModel: a tips line with fallback
 * text, a hit-rate top row and a popularity top row. Each row is rebuilt on every bind by removing
 * old children and inflating one item view per entry in rank order, so the incoming order does not
 * matter. Rows are drawn only when hitTop holds at least three entries; otherwise both "more"
 * buttons hide and an empty view shows. The "more" and rules buttons each open a page under
 * AppConfig.baseUrl in DefaultWebFragment.
 */
package com.netease.lottery.homepager.free.pre_expert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.LayoutPreExpertHeaderBinding
import com.netease.lottery.databinding.LayoutPreExpertItemBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.FreeDataModel
import com.netease.lottery.model.HitTop
import com.netease.lottery.model.SupportTop
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 预选专家页面抬头视图ViewHolder
 */
class PreExpertHeaderHolder(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {
    private val binding: LayoutPreExpertHeaderBinding by lazy { LayoutPreExpertHeaderBinding.bind(itemView) }

    /**
     * The URL fields below are initialized after this block, but the listeners read them only on
     * click, by which time construction has finished.
     */
    init {
        binding.vHitMore.setOnClickListener { openPrimaryExpertPage(it) }
        binding.vSupportMore.setOnClickListener { openSecondaryExpertPage(it) }
        binding.vRules.setOnClickListener { openRulesPage(it) }
    }

    private val rulesUrl = AppConfig.baseUrl + "html/primaryexpertrules.html"
    private val primaryExpertUrl = AppConfig.baseUrl + "html/primaryexpert.html?type=1&navhidden=1"
    /**
     * The two ranking URLs differ only in the type query value.
     */
    private val secondaryExpertUrl = AppConfig.baseUrl + "html/primaryexpert.html?type=2&navhidden=1"

    /**
     * 专家排行榜入口(type=1)
     */
    private fun openPrimaryExpertPage(view: View) {
        DefaultWebFragment.start(context, "", primaryExpertUrl)
    }

    /**
     * 专家排行榜入口(type=2)
     */
    private fun openSecondaryExpertPage(view: View) {
        DefaultWebFragment.start(context, "", secondaryExpertUrl)
    }

    /**
     * 预选专家规则入口
     */
    private fun openRulesPage(view: View) {
        DefaultWebFragment.start(context, "", rulesUrl)
    }

    /**
     * 创建命中top3视图
     */
    private fun createHitTopView(top: HitTop, container: ViewGroup): View {
        val itemBinding = LayoutPreExpertItemBinding.inflate(LayoutInflater.from(context), container, false)

        // Ranks 1 to 3 get their own badge; any other rank reuses the rank-1 badge.
        val imgRes = when (top.rank) {
            1 -> R.mipmap.ic_pre_expert_1
            2 -> R.mipmap.ic_pre_expert_2
            3 -> R.mipmap.ic_pre_expert_3
            else -> R.mipmap.ic_pre_expert_1
        }
        // Only the rank-3 entry hides its divider; every other rank keeps it.
        if (top.rank == 3) {
            itemBinding.vDivider.setVisibility(View.GONE)
        }
        itemBinding.ivRank.setImageDrawable(ContextCompat.getDrawable(context, imgRes))
        // A missing nickname or hit rate shows "-". A rate of 65 reads "65" followed by the "%"
        // unit.
        itemBinding.tvNickname.setText(top.nickname ?: "-")
        itemBinding.tvValue.setText(top.hitRate?.toString() ?: "-")
        itemBinding.tvValue.setTextColor(context.resources.getColor(R.color.red1))
        itemBinding.tvUnit.setText("%")

        return itemBinding.root
    }

    /**
     * 创建支持top3视图
     */
    private fun createSupportTopView(top: SupportTop, container: ViewGroup): View {
        val itemBinding = LayoutPreExpertItemBinding.inflate(LayoutInflater.from(context), container, false)

        val imgRes = when (top.rank) {
            1 -> R.mipmap.ic_pre_expert_1
            2 -> R.mipmap.ic_pre_expert_2
            3 -> R.mipmap.ic_pre_expert_3
            else -> R.mipmap.ic_pre_expert_1
        }
        if (top.rank == 3) {
            itemBinding.vDivider.setVisibility(View.GONE)
        }
        itemBinding.ivRank.setImageDrawable(ContextCompat.getDrawable(context, imgRes))
        itemBinding.tvNickname.setText(top.nickname ?: "-")
        // Shows popularity with a thumb icon instead of a unit; a null popularity shows "-".
        itemBinding.tvValue.setText(top.popularity?.toString() ?: "-")
        itemBinding.tvValue.setTextColor(context.getColor(R.color.orange))
        itemBinding.ivThumb.setBackgroundResource(R.mipmap.ic_thumb)

        return itemBinding.root
    }

    override fun bind(data: BaseListModel) {
        // Other models are ignored, leaving the views as they were.
        if (data !is FreeDataModel) return

        binding.tvTips.setText(if (data.tips.isNullOrEmpty()) "五湖四海大牛同台竞技\n公开透明全靠实力说话" else data.tips)

        // Fewer than three hit entries counts as empty. For example, two entries hide both buttons
        // and show vEmpty, and the support row is not touched then.
        if (data.hitTop.isNullOrEmpty() || ((data.hitTop?.size ?: 0) < 3)) {
            binding.vHitMore.setVisibility(View.GONE)
            binding.vSupportMore.setVisibility(View.GONE)
            binding.vEmpty.setVisibility(View.VISIBLE)
        } else {
            binding.vHitMore.setVisibility(View.VISIBLE)
            binding.vSupportMore.setVisibility(View.VISIBLE)
            binding.vEmpty.setVisibility(View.GONE)

            //处理命中Top
            binding.vTopLayout.removeAllViews()
            // sortedBy returns a sorted copy, so data.hitTop keeps its order while views are added
            // rank by rank.
            data.hitTop?.sortedBy { it.rank }?.forEach { top ->
                binding.vTopLayout.addView(createHitTopView(top, binding.vTopLayout))
            }

            //支持Top是否为空
            if (data.supportTop.isNullOrEmpty()) {
                // With enough hit entries but no support entries, only the support row is swapped
                // for its empty view.
                binding.vSupportLayout.setVisibility(View.GONE)
                binding.vSupportEmpty.setVisibility(View.VISIBLE)
            } else {
                binding.vSupportLayout.setVisibility(View.VISIBLE)
                binding.vSupportEmpty.setVisibility(View.GONE)

                //处理支持Top
                binding.vSupportLayout.removeAllViews()

                //需要的情况下补充支持Top
                for (i in (data.supportTop?.size ?: 0) + 1 until 4) {
                    // Pads the list to three. With one entry, i runs 2 and 3; with three or more,
                    // the range is empty. Entries are added to the model's own list, so a later
                    // bind of the same model finds three and adds none.
                    data.supportTop?.add(SupportTop(null, null, null, i, null))
                }

                // Padded entries go through createSupportTopView just like real ones.
                data.supportTop?.sortedBy { it.rank }?.forEach { top ->
                    binding.vSupportLayout.addView(createSupportTopView(top, binding.vSupportLayout))
                }
            }
        }
    }

    companion object {
        /**
         * 创建PreExpertHeaderHolder
         */
        fun create(container: ViewGroup): PreExpertHeaderHolder {
            // The view is inflated without attaching, since RecyclerView adds the item view
            // itself.
            val view = LayoutInflater.from(container.context).inflate(R.layout.layout_pre_expert_header, container, false)
            return PreExpertHeaderHolder(view)
        }
    }
}
