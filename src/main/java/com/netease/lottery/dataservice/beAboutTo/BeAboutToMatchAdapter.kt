/*
 * Feeds a RecyclerView a mixed list of BaseListModel items and picks a view holder for each item
 * by its runtime class. getItemViewType maps each model class to a number, and onCreateViewHolder
 * maps that number back to a holder, so the two tables must stay in step. setItems replaces the
 * whole list and refreshes every row. Selectable project rows get a click handler that runs the
 * base click action and then records a tracking event for the area tapped.
 */
package com.netease.lottery.dataservice.beAboutTo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.freeproject.viewholder.FreeProjectDividersViewHolder2
import com.netease.lottery.homepager.free.freeproject.viewholder.NoFreeProjectViewHolder
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DividersFreeProjectModel2
import com.netease.lottery.model.NoFreeProjectModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
class BeAboutToMatchAdapter(private var fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    companion object

    /**
     * The property's own setter would compile to setItems(List) on the JVM and clash with the
     * public setItems function, so the setter is renamed.
     */
    @set:JvmName("assignItems")
    private var items: List<BaseListModel>? = ArrayList()
    private var inflater: LayoutInflater = LayoutInflater.from(fragment.context)

    fun isEmpty(): Boolean {
        return items.isNullOrEmpty()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // With a null list the model is null and the holder is left unbound.
        val model = items?.get(position)
        if (model != null) {
            holder.bindData(model)
        }
    }

    /**
     * Type numbers come from getItemViewType; 4, or any other unknown number, falls through to a
     * NullViewHolder built with the fragment's activity.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return when (viewType) {
            0 -> NoFreeProjectViewHolder.create(parent)
            1 -> FreeProjectDividersViewHolder2.create(parent, fragment)
            // Each created holder gets the page name "page_free_project" and its own new callback
            // instance.
            2 -> SelectProjectViewHolder.create(
                parent,
                fragment,
                "page_free_project",
                SelectProjectActionCallback()
            )
            else -> NullViewHolder.create(parent, fragment.activity)
        }
    }

    /**
     * Keeps the given list as it is, null allowed, and calls notifyDataSetChanged so every visible
     * row is rebound.
     */
    fun setItems(items: List<BaseListModel>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Null and empty lists both report zero rows.
     */
    override fun getItemCount(): Int {
        if (isEmpty()) {
            return 0
        }
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Anything not matched, including a null item, gets type 4 and so a NullViewHolder.
        return when (items?.get(position)) {
            is SelectProjectModel -> 2
            is NoFreeProjectModel -> 0
            is DividersFreeProjectModel2 -> 1
            else -> 4
        }
    }

    /**
     * Each override runs the base behaviour from SelectProjectClickHandler and then logs an event
     * keyed by an id from the model; a null model or nested object passes null to the tracker.
     */
    class SelectProjectActionCallback : SelectProjectClickHandler() {
        override fun clickItemArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickItemArea(vh, mFragment, mModel, mPage, mLinkInfo)
            HomeEventTracker.openSchemeDetail(mModel?.threadId)
        }

        override fun clickMatchArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickMatchArea(vh, mFragment, mModel, mPage, mLinkInfo)
            // The match area logs the earliest match's id instead of the thread id.
            HomeEventTracker.openIncomingMatchDetail(mModel?.earliestMatch?.matchInfoId)
        }

        override fun clickAvatarArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickAvatarArea(vh, mFragment, mModel, mPage, mLinkInfo)
            HomeEventTracker.openExpertDetailFromScheme(mModel?.expert?.userId)
        }

        /**
         * Unlike the other overrides this one does not call super, so tapping this area only logs
         * the expand event with the expert's user id.
         */
        override fun clickDefaultArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            HomeEventTracker.clickIncomingSchemeExpand(mModel?.expert?.userId)
        }

        override fun clickSchemeArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
            // The scheme area logs the same event as the item area, keyed by the thread id.
            HomeEventTracker.openSchemeDetail(mModel?.threadId)
        }

        override fun clickHitRateArea(
            vh: SelectProjectViewHolder,
            mFragment: BaseFragment,
            mModel: SelectProjectModel?,
            mPage: String?,
            mLinkInfo: LinkInfo
        ) {
            super.clickHitRateArea(vh, mFragment, mModel, mPage, mLinkInfo)
            //近期战绩详情
            HomeEventTracker.clickHitRate(mModel?.threadId)
        }
    }

}
