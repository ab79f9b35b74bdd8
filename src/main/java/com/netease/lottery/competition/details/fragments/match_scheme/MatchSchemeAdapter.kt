/*
 * Shows a match's scheme tab as a RecyclerView list of mixed rows. submitList replaces the whole
 * backing list, and getItemViewType maps each model's class to a view type id. onCreateViewHolder
 * builds the holder for that id, and onBindViewHolder fills it with the model at the same
 * position. Project rows use a click handler that also logs tracking events.
 */
package com.netease.lottery.competition.details.fragments.match_scheme

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeErrorViewHolder
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeFilterVH
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeHeaderVH
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.MatchSchemeFilterModel
import com.netease.lottery.model.MatchSchemeHeaderModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.normal.new_scheme_item_view.SchemeGroupBuyVH
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
class MatchSchemeAdapter(
    private val fragment: BaseFragment
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * View type ids. A model of any other class gets 0, which matches none of these and so falls
     * to the else branch of onCreateViewHolder.
     */
    private val headerType = 1
    private val filterType = 3
    private val projectType = 4
    private val errorType = 5
    private val placeholderType = 6
    private val groupBuyType = 7
    /**
     * Only submitList changes this list, so positions stay valid between notifications.
     */
    private val list = arrayListOf<BaseListModel>()

    fun getItem(position: Int) = list[position]

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> = when (viewType) {
        headerType -> MatchSchemeHeaderVH.create(fragment, parent)
        filterType -> MatchSchemeFilterVH.create(
            fragment,
            parent
        )
        // Each project holder gets its own DetailClickHandler and is tagged with this tab's page
        // name.
        projectType -> SelectProjectViewHolder.create(
            parent,
            fragment,
            "PAGE_MATCH_SCHEME_TAB",
            DetailClickHandler()
        )
        errorType -> MatchSchemeErrorViewHolder.create(fragment, parent)
        groupBuyType -> SchemeGroupBuyVH.factory.create(
            fragment,
            parent
        )
        else -> NullViewHolder.factory.create(parent, fragment.activity)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matching a filter model also reports its position to a MatchSchemeFragment host. This
        // happens each time RecyclerView asks for the type, so the fragment holds the position
        // from the latest layout pass.
        getItem(position).run {
            return when (this) {
                is MatchSchemeHeaderModel -> headerType
                is MatchSchemeFilterModel -> run {
                    (fragment as? MatchSchemeFragment)?.setFilterIndex(position)
                    filterType

                }
                // showStyle 1 is shown with the group-buy layout
                is SelectProjectModel -> if (this.appGrouponVo?.showStyle == 1) {
                    groupBuyType
                } else {
                    // A null appGrouponVo or any other showStyle, such as 0 or 2, gives the plain
                    // project row.
                    projectType
                }
                is ErrorStatusModel -> errorType
                else -> 0
            }
        }
    }

    fun submitList(items: List<BaseListModel>?) {
        list.clear()
        // A null list leaves the adapter empty, the same as an empty list.
        if (items != null)
            list.addAll(items)
        // Every row is rebound, because no per-item diff is computed.
        notifyDataSetChanged()
    }

    /**
     * Runs the base click handling first, then logs a detail-open event. The threadId passed is
     * null when the model is null.
     */
    private class DetailClickHandler : SelectProjectClickHandler() {
        override fun clickSchemeArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
            GalaxyTracker.logEvent("MatchDetailV2", "方案详情")
            MatchEventTracker.trackOpenThreadDetail(mModel?.threadId)
        }
    }
}
