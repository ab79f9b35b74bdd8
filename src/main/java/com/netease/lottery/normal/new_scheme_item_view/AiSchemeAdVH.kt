/*
 * Shows a list card that advertises an AI plan. The factory inflates the card layout. bindData
 * takes an AiThreadAdvertising, sets the "more" label from its free thread count and fills the
 * scheme item view and the bottom strip from the selected expert plan. A tap on the card opens the
 * info page of that plan's expert.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.AiSchemeVhBinding
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.AiThreadAdvertising
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class AiSchemeAdVH(
    val mFragment: BaseFragment,
    view: View,
    private val mPage: String?
) : BaseViewHolder<BaseListModel>(view) {

    /**
     * Bound from itemView on first access and then reused, so each rebind of this holder skips the
     * view lookup.
     */
    val binding by lazy { AiSchemeVhBinding.bind(itemView) }

    /**
     * Keeps the last model that passed the type check; the click listener reads it when tapped
     * rather than capturing it at bind time.
     */
    private var advertising: AiThreadAdvertising? = null

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup, mPage: String?): AiSchemeAdVH {
            val viewHolder = AiSchemeAdVH(
                mFragment,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_scheme_vh, parent, false),
                mPage
            )
            return viewHolder
        }
    }

    private val linkInfo by lazy {
        // Built on first use and kept for the holder's lifetime, so every later bind hands the
        // same link info to the scheme item view.
        mFragment.pageInfo.createLinkInfo(getPM(), null)
    }

    /**
     * Copies publish time, display type and price into the bottom strip's params; updateView has
     * to follow for them to show.
     */
    private fun bindProject(selectProject: SelectProjectModel) {
        binding.vSchemeItemFreeAdBottomView.params.title = selectProject.publishTime
        binding.vSchemeItemFreeAdBottomView.params.statusType = selectProject.showType
        binding.vSchemeItemFreeAdBottomView.params.beanCount = selectProject.price
        binding.vSchemeItemFreeAdBottomView.updateView()
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel?) {
        // Any other model type returns here and leaves the card's earlier text, child views and
        // click listener untouched.
        if (model !is AiThreadAdvertising) {
            return
        }
        advertising = model
        // A null count counts as 0, and the number is shown only above 1: a count of 3 adds (3) to
        // the label, while 0 or 1 gives the bare label.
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
        // Opens the info page of the plan's expert
        binding.root.setOnClickListener {
            // With no expert user id, a tap does nothing, and no feed event is logged either.
            advertising?.selectExpertPlan?.expert?.userId?.let { id ->
                HomeEventTracker.openFeedEntry("ai", id)
                AiExpInfoFragment.start(
                    mFragment.activity,
                    id,
                    mFragment.pageInfo.createLinkInfo()
                )
            }
        }
    }
}
