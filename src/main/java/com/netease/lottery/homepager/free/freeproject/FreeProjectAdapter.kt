/*
 * Drives a RecyclerView that shows a mixed list of BaseListModel entries, picking a row layout
 * from each entry's runtime class. getItemViewType turns the class into a number and
 * onCreateViewHolder turns that number into a holder, so the two tables must stay in step: 3 and 2
 * go to SelectProjectViewHolder, 0, 1 and 7 go to divider or empty-state rows, 5 to match rows and
 * 6 to news rows. The two SelectProjectViewHolder variants differ only in their click handlers,
 * which run the base click handling and then report an event through HomeEventTracker. setItems
 * swaps the whole list without notifying observers, so the caller must ask for a refresh.
 */
package com.netease.lottery.homepager.free.freeproject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.main_tab2.page_2.CompetitionListViewHolder
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.freeproject.viewholder.FreeProjectDividersViewHolder
import com.netease.lottery.homepager.free.freeproject.viewholder.FreeProjectDividersViewHolder2
import com.netease.lottery.homepager.free.freeproject.viewholder.NoFreeProjectViewHolder
import com.netease.lottery.homepager.free.plan.FreeNewsViewHolder
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionMatchModel
import com.netease.lottery.model.DividersFreeProjectModel
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.model.FreeProjectModel
import com.netease.lottery.model.NewsModel
import com.netease.lottery.model.NoFreeProjectModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class FreeProjectAdapter(private val fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * Nullable on purpose: a null list is treated the same as an empty one by isEmpty and
     * getItemCount.
     */
    private var items: List<BaseListModel>? = ArrayList()
    /**
     * Only the type-1 divider row inflates through this; the other holders inflate through their
     * own create methods.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(fragment.context)

    /**
     * True for both a null list and an empty list, so callers never need to check items for null.
     */
    val isEmpty: Boolean
        get() = items?.isEmpty() ?: true

    /**
     * A null entry is skipped, so a recycled holder keeps whatever it showed before rather than
     * being cleared.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        if (items?.get(position) != null) {
            holder.bindData(items?.get(position))
        }
    }

    /**
     * Each number here must match the value getItemViewType returns for the model that holder
     * expects, because bindData receives the item at that position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            5 -> {
                CompetitionListViewHolder.create(fragment, parent, false, false)
            }
            6 -> {
                FreeNewsViewHolder.create(fragment, parent)
            }
            7 -> {
                FreeProjectDividersViewHolder2.create(parent, fragment)
            }
            // Type 3 is a FreeProjectModel row; item and scheme clicks log "history" or "free"
            // through freeStatus, match clicks log the earliest match id, and avatar clicks log
            // the expert's userId.
            3 -> {
                SelectProjectViewHolder.create(
                    parent,
                    fragment,
                    "page_free_project",
                    object : SelectProjectClickHandler() {
                        override fun clickItemArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickItemArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.openThreadDetail(freeStatus(mModel), mModel?.getThreadId())
                        }

                        override fun clickMatchArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickMatchArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            val matchId = mModel?.getEarliestMatch()?.matchInfoId
                            HomeEventTracker.openFreePlanMatchDetail(matchId)
                        }

                        override fun clickAvatarArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickAvatarArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            val accid = mModel?.getExpert()?.userId
                            // For example, an expert with a non-null liveThreadId and
                            // liveRoomStatus 2 logs "live_room"; status 1, a null liveThreadId or
                            // a null expert all log "expert_profile".
                            val src = mModel?.getExpert()?.let {
                                if (it.liveThreadId != null && it.liveRoomStatus == 2) "live_room" else "expert_profile"
                            } ?: "expert_profile"
                            HomeEventTracker.clickExpertAvatar(src, accid)
                        }

                        // Unlike the other overrides, this one does not call super, so the base
                        // handler's default-area behaviour is not run here and only the expand
                        // event is logged.
                        override fun clickDefaultArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            val accid = mModel?.getExpert()?.userId
                            HomeEventTracker.clickExpandMore(accid)
                        }

                        override fun clickSchemeArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.openThreadDetail(freeStatus(mModel), mModel?.getThreadId())
                        }

                        // Returns "history" only for a FreeProjectModel whose isHistoryFree is
                        // true; a plain SelectProjectModel or a null model gives "free".
                        private fun freeStatus(mModel: SelectProjectModel?): String {
                            val free = mModel as? FreeProjectModel
                            return if (free != null && free.isHistoryFree) "history" else "free"
                        }
                    }
                ).apply {
                    // Only the type-3 holder sets positionHolder.index, to 2; the type-2 holder
                    // keeps whatever create gave it.
                    positionHolder.index = 2
                }
            }
            1 -> {
                FreeProjectDividersViewHolder(fragment, inflater?.inflate(R.layout.item_div_free, parent, false))
            }
            // Type 2 is any SelectProjectModel not caught earlier as a FreeProjectModel; only item
            // and scheme clicks are overridden to log a one-yuan thread open, and the other click
            // areas use the base handler unchanged.
            2 -> {
                SelectProjectViewHolder.create(
                    parent,
                    fragment,
                    "page_free_project",
                    object : SelectProjectClickHandler() {
                        override fun clickItemArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickItemArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.openOneYuanThreadDetail(mModel?.getThreadId())
                        }

                        override fun clickSchemeArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.openOneYuanThreadDetail(mModel?.getThreadId())
                        }
                    }
                )
            }
            0 -> {
                NoFreeProjectViewHolder.create(parent)
            }
            else -> {
                NullViewHolder.create(parent, fragment.activity)
            }
        }
    }

    /**
     * Keeps the given list by reference and does not call notifyDataSetChanged, so the list is not
     * redrawn until the caller triggers a refresh.
     */
    fun setItems(items: List<BaseListModel>?) {
        this.items = items
    }

    /**
     * Returns 0 for a null or empty list; otherwise the list size.
     */
    override fun getItemCount(): Int {
        return if (isEmpty) {
            0
        } else {
            items?.size ?: 0
        }
    }

    /**
     * The first matching branch wins, so a FreeProjectModel gets 3 even if it would also pass the
     * SelectProjectModel check; a null entry falls to 4.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        return when (item) {
            is FreeProjectModel -> 3
            is SelectProjectModel -> 2
            is NoFreeProjectModel -> 0
            is DividersFreeProjectModel -> 1
            is DividersFreeProjectModel2 -> 7
            is CompetitionMatchModel -> 5
            is NewsModel -> 6
            else -> 4
        }
    }

    companion object
}
