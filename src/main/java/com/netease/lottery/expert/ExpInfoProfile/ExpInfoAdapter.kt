/*
 * Shows an expert's profile page as one list: a header, optional chart, recent-win and Q&A
 * entries, an empty-plan status row, section dividers and the plan items of two sections.
 * getItemViewType maps each model class to an int, and onCreateViewHolder turns that int back into
 * a matching holder, so the two tables must stay in step. While binding, plan items from either
 * section also get an exposure record that holds their index within their own section. That index
 * comes from inSaleOffset and outSaleOffset, which callers set to each section's divider position.
 */
package com.netease.lottery.expert.ExpInfoProfile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ExpInfoProfile.viewholder.ExpInfoChartViewHolder
import com.netease.lottery.expert.ExpInfoProfile.viewholder.ExpInfoDividersViewHolder
import com.netease.lottery.expert.ExpInfoProfile.viewholder.ExpInfoErrorPageViewHolder
import com.netease.lottery.expert.ExpInfoProfile.viewholder.ExpInfoRecentWinViewHolder
import com.netease.lottery.expert.ExpInfoProfile.viewholder.ExpPersonHeadView
import com.netease.lottery.expert.ExpInfoProfile.viewholder.WishReplyVH
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.logreport.ItemExposureScene
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.ExpChartHeaderModel
import com.netease.lottery.model.ExpPlanHeaderModel
import com.netease.lottery.model.ExpPlanModelInSale
import com.netease.lottery.model.ExpPlanModelOutSale
import com.netease.lottery.model.QuestionAnsweringTopicVo
import com.netease.lottery.model.RecentThreadWinModel
import com.netease.lottery.normal.ArticleIntroItemViewHolder
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ExpInfoAdapter(
    private val mFragment: ExpInfoProfileFragment,
    private val expId: Long
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    companion object

    /**
     * Null and empty both give a zero-length list. Positions outside it are ignored when binding
     * and typed as 100.
     */
    var items: List<BaseListModel>? = ArrayList()
    /**
     * Adapter position of each section's divider. A plan's in-section index is its position minus
     * this minus one.
     */
    var inSaleOffset = 0
    var outSaleOffset = 0

    /** Position of the latest-plans divider, where a page opened at the plan list scrolls to. */
    fun getScrollPosition(): Int = inSaleOffset
    private val inflater by lazy { LayoutInflater.from(mFragment.activity) }


    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // getOrNull returns null for a stale or out-of-range position, so the bind step is skipped
        // rather than throwing.
        val item = items?.getOrNull(position) ?: return
        when (item) {
            is ExpPlanModelInSale -> {
                // Index example: with the divider at 3, the plan at position 4 records index 4 - 3
                // - 1 = 0. If the offset is left at 0, indexes start at -1 for the first item.
                val exposureItem = ExposureItem(
                    "最新方案",
                    item.refreshId,
                    item.id,
                    "doc",
                    position - inSaleOffset - 1,
                    "S",
                    ItemExposureScene.EXPERT_PROFILE_SCHEME_RECORD
                )
                // The exposure record is attached to the item view under the R.id.divider tag key,
                // so any code reading that key gets the record.
                holder.itemView.setTag(R.id.divider, exposureItem)
            }
            is ExpPlanModelOutSale -> {
                val exposureItem = ExposureItem(
                    "历史方案",
                    item.refreshId,
                    item.id,
                    "doc",
                    position - outSaleOffset - 1,
                    "S",
                    ItemExposureScene.EXPERT_PROFILE_SCHEME_RECORD
                )
                holder.itemView.setTag(R.id.divider, exposureItem)
            }
        }

        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        val holder = when (viewType) {
            0 -> ExpPersonHeadView.create(parent, mFragment, expId)
            // Types 1 and 6 build the same article holder and differ only in the link label they
            // pass. Each click reports the thread id, which may be null, to ExpertEventReporter.
            1 -> ArticleIntroItemViewHolder.createWithCallbacks(parent, mFragment.activity, mFragment.pageInfo,
                mFragment.pageInfo.createLinkInfo("最新方案", ""), {
                ExpertEventReporter.openThreadDetailProfile(it?.threadId)
            })
            2 -> ExpInfoErrorPageViewHolder.create(parent, mFragment)
            3 -> ExpInfoDividersViewHolder.create(parent)
            4 -> ExpInfoRecentWinViewHolder.create(parent, mFragment)
            5 -> ExpInfoChartViewHolder.create(parent, mFragment)
            6 -> ArticleIntroItemViewHolder.createWithCallbacks(parent, mFragment.activity,
                mFragment.pageInfo, mFragment.pageInfo.createLinkInfo("历史方案", ""), {
                ExpertEventReporter.openThreadDetailProfile(it?.threadId)
            })
            7 -> WishReplyVH.create(parent, mFragment)
            else -> NullViewHolder.factory.create(parent, mFragment.activity)
        }
        // Unchecked cast: each holder must accept the model class that getItemViewType pairs with
        // its type number.
        return holder as BaseViewHolder<BaseListModel>
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // 100 matches no case in onCreateViewHolder, so missing or unrecognised models get a
        // NullViewHolder.
        val item = items?.getOrNull(position) ?: return 100
        return when (item) {
            is ExpPlanHeaderModel -> 0
            is ExpPlanModelInSale -> 1
            is ErrorStatusModel -> 2
            is DividersModel -> 3
            is RecentThreadWinModel -> 4
            is ExpChartHeaderModel -> 5
            is ExpPlanModelOutSale -> 6
            is QuestionAnsweringTopicVo -> 7
            else -> 100
        }
    }
}
