/*
 * Shows the recommended-experts block as a grid of experts that can be toggled, with a shuffle
 * button and a follow-all button. bindData loads the RecommendModel's list into the inner
 * ExpertRecommendAdapter and sets whether follow-all is enabled. Tapping a cell flips its isCheck
 * flag and re-evaluates that button. The two buttons go through companion functions that act only
 * when the hosting fragment is an ExpertFollowFragment. They ask its view model to refresh or to
 * follow the comma-joined ids of checked experts, then show its loading dialog.
 */
package com.netease.lottery.expert.follow

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemExpertRecommendBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpRecommendItemModel
import com.netease.lottery.model.RecommendModel
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.LazyThreadSafetyMode

@SuppressLint("KtWarning")
class ExpertRecommendVH(
    private val mFragment: BaseFragment,
    view: View,
) : BaseViewHolder<BaseListModel>(view) {

    companion object Factory {
        fun create(fragment: BaseFragment, parent: ViewGroup): ExpertRecommendVH {
            // Inflated without attaching, since the RecyclerView adds the item view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_expert_recommend, parent, false)
            return ExpertRecommendVH(fragment, view)
        }

        private fun onRefreshClick(holder: ExpertRecommendVH, view: View) {
            val fragment = holder.mFragment
            // With any other host the click does nothing, including the tracking calls.
            if (fragment !is ExpertFollowFragment) {
                return
            }
            GalaxyTracker.logEvent("Follow", "关注-换一换按钮")
            ExpertEventReporter.changeRecommendations()
            fragment.viewModel.refresh()
            fragment.loadingDialog.show()
        }

        private fun onFollowAllClick(holder: ExpertRecommendVH, view: View) {
            val fragment = holder.mFragment
            if (fragment !is ExpertFollowFragment) {
                return
            }
            GalaxyTracker.logEvent("Follow", "关注-一键关注按钮")
            ExpertEventReporter.followAll()
            // Reads the check flags from the adapter's current data, so toggles made since
            // bindData are included.
            fragment.viewModel.followExperts(holder.joinCheckedIds(holder.adapter.data))
            fragment.loadingDialog.show()
        }
    }

    private val binding by lazy {
        ItemExpertRecommendBinding.bind(view)
    }

    private val adapter by lazy {
        ExpertRecommendAdapter()
    }

    private val itemClickListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OnItemClickListener { _, _, position ->
            if (adapter.data[position] !is ExpRecommendItemModel) {
                return@OnItemClickListener
            }

            val expRecommendModel = adapter.data.getOrNull(position) as? ExpRecommendItemModel ?: return@OnItemClickListener
            // row and column of the clicked expert, four experts per row
            val gotoRow = Math.floor(position / 4.0) + 1
            val gotoCell = (position % 4) + 1

            GalaxyTracker.logEvent(
                "Follow",
                "关注-第" + (Math.floor(position / 4.0).toInt() + 1) + "行第" + (position % 4 + 1) + "位专家"
            )
            LogUtil.log("Follow1", "第" + (gotoRow.toInt()) + "行，第" + (gotoCell.toInt()) + "位专家")

            // The flag is changed on the model object itself. Only that cell is then redrawn, and
            // the follow-all button is re-evaluated from the same data.
            expRecommendModel.isCheck = !expRecommendModel.isCheck
            binding.vRecommendAll.isEnabled = hasCheckedItem(adapter.data)
            adapter.notifyItemChanged(position)
        }
    }

    init {
        binding.vRecommendExpertRV.adapter = adapter
        (binding.vRecommendExpertRV.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter.animationEnable = false
        binding.vChange.setOnClickListener { v -> onRefreshClick(this, v) }
        binding.vRecommendAll.setOnClickListener { v -> onFollowAllClick(this, v) }
        adapter.setOnItemClickListener(itemClickListener)
    }

    // true when a recommendation is checked or the list holds other kinds of items
    private fun hasCheckedItem(list: List<BaseListModel>): Boolean {
        // Each unchecked recommendation is subtracted from the count, so two unchecked experts
        // give 0 and false, and an empty list is also false.
        var totalSize = list.size
        for (model in list) {
            if (model is ExpRecommendItemModel) {
                if (model.isCheck) {
                    return true
                } else {
                    totalSize--
                }
            }
        }
        return totalSize != 0
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindData(model: BaseListModel?) {
        val recommendModel = model as? RecommendModel ?: return
        val recommendList = recommendModel.recommendList
        if (recommendList != null) {
            // The enabled state is computed from the incoming list before that list replaces the
            // adapter's data.
            binding.vRecommendAll.isEnabled = hasCheckedItem(recommendList.toList())
            adapter.setList(recommendList.toList())
            adapter.notifyDataSetChanged()
        }
    }

    private fun joinCheckedIds(expIdsList: List<BaseListModel>?): String {
        val buffer = StringBuffer()
        // Each checked expert's userId is followed by a comma, so checked ids 7 and 9 give "7,9,".
        // A null list, or one with nothing checked, gives an empty string.
        return if (expIdsList != null) {
            var i = 0
            val size = expIdsList.size
            while (i < size) {
                val expertModel = expIdsList.getOrNull(i)
                if (expertModel is ExpRecommendItemModel && expertModel.isCheck) {
                    buffer.append(expertModel.userId).append(",")
                }
                i++
            }
            buffer.toString()
        } else {
            buffer.toString()
        }
    }
}
