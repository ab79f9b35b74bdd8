/*
 * Shows a mixed scheme list whose rows are chosen by the runtime class of each model: in-sale
 * plans, out-of-sale plans, title rows, and an empty holder for anything else. getItemViewType
 * turns a model into a type code, onCreateViewHolder builds the matching holder from that code,
 * and onBindViewHolder hands the model to the holder. Data arrives through ListAdapter's
 * submitList, so updates are diffed with the companion callback: rows match by id and rebind when
 * their models are not equal.
 */
package com.netease.lottery.expert.ai_exp_info.scheme

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.AiSchemeListTitleModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpPlanModelInSale
import com.netease.lottery.model.ExpPlanModelOutSale
import com.netease.lottery.normal.ArticleIntroItemViewHolder
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * 方案列表
 */
class AiSchemeListAdapter(private val mFragment: BaseFragment) :
    ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull gives null for a position outside the list, and the holder receives that null
        // instead of the adapter throwing.
        val item = currentList.getOrNull(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            // Codes 1 and 2 build the same holder kind with the same click reporting; only the
            // link label passed to createLinkInfo differs.
            1 -> {
                // 最新方案
                ArticleIntroItemViewHolder.createWithCallbacks(
                    parent,
                    mFragment.activity,
                    mFragment.pageInfo,
                    mFragment.pageInfo.createLinkInfo("最新方案", ""),
                    { model -> ExpertEventReporter.openThreadDetailAiSchemeList(model?.threadId) },
                    { model -> ExpertEventReporter.clickMatchInfoAiExpertDetail(model?.earliestMatch?.matchInfoId) },
                )
            }

            2 -> {
                // 历史方案
                ArticleIntroItemViewHolder.createWithCallbacks(
                    parent,
                    mFragment.activity,
                    mFragment.pageInfo,
                    mFragment.pageInfo.createLinkInfo("历史方案", ""),
                    { model -> ExpertEventReporter.openThreadDetailAiSchemeList(model?.threadId) },
                    { model -> ExpertEventReporter.clickMatchInfoAiExpertDetail(model?.earliestMatch?.matchInfoId) },
                )
            }

            3 -> {
                // 标题
                AiSchemeListTitleVH.create(parent)
            }

            else -> {
                // 空
                NullViewHolder.create(parent, mFragment.activity)
            }
        }
    }

    /**
     * These codes must match onCreateViewHolder: for example an ExpPlanModelOutSale maps to 2 and
     * gets the 历史方案 holder, while an unknown model or null maps to 100 and falls to the empty
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList.getOrNull(position)) {
            is ExpPlanModelInSale -> 1
            is ExpPlanModelOutSale -> 2
            is AiSchemeListTitleModel -> 3
            else -> 100
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListModel>() {
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // Identity is the id alone, so two items of different classes with the same id are
                // treated as one row and only their contents are compared.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BaseListModel,
                newItem: BaseListModel,
            ): Boolean {
                // Relies on the models' equals; if they keep identity equality, only the same
                // instance counts as unchanged and every other item rebinds.
                return oldItem == newItem
            }
        }
    }
}
