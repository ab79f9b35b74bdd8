/*
 * Drives the home page feed list. getItemViewType maps each model's class to a view type id,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder tags scheme-like rows with
 * exposure data before binding. The hosting fragment is passed to every holder and also stores
 * targetPosition, the position of the filter row. The adapter writes targetPosition while typing
 * rows and reads it while binding. Information holders are kept in a weak set so the fragment can
 * pause, resume, query or release them as a group.
 */
package com.netease.lottery.homepager

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.homepager.information.HomeInformationViewHolder
import com.netease.lottery.homepager.viewholder.AdBigImageVH
import com.netease.lottery.homepager.viewholder.HomePagerErrorPageViewHolder
import com.netease.lottery.homepager.viewholder.HomePagerPlaceViewHolder
import com.netease.lottery.homepager.viewholder.ServiceTipsImageVH
import com.netease.lottery.homepager.viewholder.ServiceVH
import com.netease.lottery.homepager.viewholder.carousel_recommend_vh.CarouselRecommendVH
import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.SelectProjectItemViewHolder
import com.netease.lottery.homepager.viewholder.tab_expert_vh.TabExpertViewHolder
import com.netease.lottery.logreport.ItemExposureScene
import com.netease.lottery.model.AdvertisingModel
import com.netease.lottery.model.AiThreadAdvertising
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BeAboutThreadAdvertising
import com.netease.lottery.model.ChangeItemFilterModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.HomeCarouselAndRecommendModel
import com.netease.lottery.model.HomeInformationModel
import com.netease.lottery.model.HomePagerPlaceModel
import com.netease.lottery.model.HomePagerRecommendExpertTabModel
import com.netease.lottery.model.HomePagerServiceModel
import com.netease.lottery.model.LiveRoomThreadAdvertising
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.model.ServiceTipsAdvertisingModel
import com.netease.lottery.model.ThreadAdvertisingVo
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.normal.new_scheme_item_view.AiSchemeAdVH
import com.netease.lottery.normal.new_scheme_item_view.BeAboutSchemeAdVH
import com.netease.lottery.normal.new_scheme_item_view.FreeSchemeAdVH
import com.netease.lottery.normal.new_scheme_item_view.LiveSchemeAdVH
import com.netease.lottery.normal.new_scheme_item_view.SchemeGroupBuyVH
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import java.util.Collections
import java.util.WeakHashMap

@StabilityInferred(parameters = 0)
class HomePagerAdapter(
    private val fragment: HomePagerFragment
) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    /**
     * The setter is renamed on the JVM because the generated property setter would otherwise share
     * the signature setModels(List) with the function below.
     */
    @set:JvmName("assignModels")
    var models: List<BaseListModel>? = null
    /**
     * This is a weak-keyed set: a holder drops out once nothing else references it, so tracking it
     * here does not keep recycled views alive.
     */
    private val informationViewHolders = Collections.newSetFromMap(WeakHashMap<HomeInformationViewHolder, Boolean>())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // Each branch must match an id returned by getItemViewType. Any id not listed, including
        // viewType_null, falls through to NullViewHolder.
        return when (viewType) {
            viewType_change_filter -> {
                return SelectProjectItemViewHolder.Factory.create(fragment, parent)
            }

            viewType_error -> {
                return HomePagerErrorPageViewHolder.createViewHolder(fragment, parent)
            }

            // Plain scheme rows keep the base click handling and add one home-page tracking call
            // for each tapped area.
            viewType_selectproject -> {
                return SelectProjectViewHolder.create(
                    parent,
                    fragment,
                    "首页方案列表-",
                    object : SelectProjectClickHandler() {
                        override fun clickAvatarArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            // super runs first so the base behavior is kept; each override only
                            // adds tracking events afterwards.
                            super.clickAvatarArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.clickHomeSchemeArea("avatar", mModel?.expert?.userId)
                        }

                        override fun clickHitRateArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickHitRateArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.clickHomeSchemeArea("hit_rate", mModel?.expert?.userId)
                        }

                        override fun clickSchemeArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            // Scheme and match taps also log a GalaxyTracker event and an
                            // open-detail event. The scheme area reports threadId, while avatar
                            // and hit-rate taps report the expert's userId.
                            super.clickSchemeArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            GalaxyTracker.logEvent("IndexV2", "方案详情")
                            HomeEventTracker.openDetailThread(mModel?.threadId)
                            HomeEventTracker.clickHomeSchemeArea("scheme", mModel?.threadId)
                        }

                        override fun clickMatchArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickMatchArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            GalaxyTracker.logEvent("IndexV2", "赛事详情")
                            HomeEventTracker.openDetailMatch(mModel?.earliestMatch?.matchInfoId)
                            // The match tap reports the earliest match's matchInfoId for the open
                            // event, but the threadId for the area click.
                            HomeEventTracker.clickHomeSchemeArea("match", mModel?.threadId)
                        }

                        override fun clickItemArea(
                            vh: SelectProjectViewHolder,
                            mFragment: BaseFragment,
                            mModel: SelectProjectModel?,
                            mPage: String?,
                            mLinkInfo: LinkInfo
                        ) {
                            super.clickItemArea(vh, mFragment, mModel, mPage, mLinkInfo)
                            HomeEventTracker.clickHomeSchemeArea("scheme", mModel?.threadId)
                        }
                    }
                )
            }

            viewType_place -> {
                return HomePagerPlaceViewHolder.createViewHolder(fragment, parent)
            }

            viewType_ad -> {
                return AdBigImageVH.createViewHolder(parent, fragment)
            }

            viewType_recommend_tab_expert -> {
                return TabExpertViewHolder.create(parent, fragment)
            }

            viewType_thread_service -> {
                return ServiceVH.create(fragment, parent)
            }

            viewType_carousel_recommend -> {
                return CarouselRecommendVH.create(parent, fragment)
            }

            viewType_tips -> {
                return ServiceTipsImageVH.createViewHolder(parent, fragment)
            }

            viewType_information -> {
                // Only information holders are recorded at creation, because they are the only
                // ones that the pause, resume and release methods reach.
                return HomeInformationViewHolder.create(parent, fragment).also {
                    informationViewHolders.add(it)
                }
            }

            viewType_free_scheme_ad -> {
                return FreeSchemeAdVH.create(fragment, parent, "首页方案列表-")
            }

            viewType_be_about_scheme_ad -> {
                return BeAboutSchemeAdVH.create(fragment, parent, "首页方案列表-")
            }

            viewType_ai_scheme_ad -> {
                return AiSchemeAdVH.create(fragment, parent, "首页方案列表-")
            }

            viewType_live_room_ad -> {
                return LiveSchemeAdVH.create(fragment, parent, "首页方案列表-")
            }

            viewType_group_buying -> {
                return SchemeGroupBuyVH.factory.create(fragment, parent, "首页方案列表-")
            }

            else -> {
                return NullViewHolder.create(parent, fragment.activity)
            }
        }
    }

    /**
     * Attaching a tracked information holder calls onShow; every other holder gets only the
     * default behavior.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<BaseListModel>) {
        super.onViewAttachedToWindow(holder)
        (holder as? HomeInformationViewHolder)?.onShow()
    }

    /**
     * The information holder is paused before super detaches it, which reverses the order used on
     * attach.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<BaseListModel>) {
        (holder as? HomeInformationViewHolder)?.onPause(true)
        super.onViewDetachedFromWindow(holder)
    }

    fun hasInformationLoading(): Boolean {
        // Iterates over a copy so the live weak set is not walked while it may change. Returns
        // true if any holder's canGoBack reports true, and false when no holders are tracked.
        return informationViewHolders.toList().any { it.canGoBack() }
    }

    /**
     * Each holder first cancels its snapshot and then pauses, calling onPause without the argument
     * that the detach path passes.
     */
    fun pauseInformation() {
        informationViewHolders.toList().forEach {
            it.cancelSnapshot()
            it.onPause()
        }
    }

    fun resumeInformation() {
        informationViewHolders.toList().forEach { it.onResume() }
    }

    /**
     * Releases every tracked holder and then empties the set, so later pause or resume calls reach
     * no holders until new ones are created.
     */
    fun releaseInformation() {
        informationViewHolders.toList().forEach { it.release() }
        informationViewHolders.clear()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<BaseListModel>,
        position: Int
    ) {
        // getOrNull yields null for a missing list or an out-of-range position. A null model skips
        // the tagging and is passed to bindData as is.
        val model = models?.getOrNull(position)
        when (model) {
            is SelectProjectModel -> {
                // The exposure index counts from the row after the filter row. With the filter at
                // position 4, the row at position 7 gets 7 - 4 - 1 = 2. targetPosition holds
                // whatever getItemViewType last stored, so the index depends on the filter row
                // having been typed.
                holder.itemView.setTag(
                    R.id.divider, ExposureItem(
                        "精选方案区域",
                        model.refreshId,
                        model.id,
                        "scheme",
                        position - fragment.targetPosition - 1,
                        "S",
                        if (model.appGrouponVo != null && model.appGrouponVo?.showStyle == 1) {
                            // Group-buy style rows, where appGrouponVo is present with showStyle
                            // 1, get no exposure scene. This test matches the one in
                            // getItemViewType that routes them to viewType_group_buying, so change
                            // both together.
                            null
                        } else {
                            ItemExposureScene.HOME_CONTENT_FEED
                        }
                    )
                )
            }
            is ThreadAdvertisingVo -> {
                holder.itemView.setTag(
                    R.id.divider, ExposureItem(
                        "精选方案区域",
                        model.refreshId,
                        model.id,
                        "scheme",
                        position - fragment.targetPosition - 1,
                        "S",
                        ItemExposureScene.HOME_CONTENT_FEED
                    )
                )
            }
            is BeAboutThreadAdvertising -> {
                // Free and be-about scheme ads are tagged like plain schemes and always get the
                // feed scene. AI ads and live room ads get no tag.
                holder.itemView.setTag(
                    R.id.divider, ExposureItem(
                        "精选方案区域",
                        model.refreshId,
                        model.id,
                        "scheme",
                        position - fragment.targetPosition - 1,
                        "S",
                        ItemExposureScene.HOME_CONTENT_FEED
                    )
                )
            }
            else -> {
            }
        }
        // Every row is bound, whether or not it was tagged.
        holder.bindData(model)
    }

    /**
     * This only swaps the reference; callers must notify the adapter of any changes themselves.
     */
    fun setModels(models: List<BaseListModel>?) {
        this.models = models
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return models?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val model = models?.getOrNull(position)
        return when (model) {
            is HomePagerRecommendExpertTabModel -> viewType_recommend_tab_expert
            is HomeCarouselAndRecommendModel -> viewType_carousel_recommend
            is HomePagerServiceModel -> viewType_thread_service
            is ChangeItemFilterModel -> {
                // Typing the filter row has a side effect: it records this position in the
                // fragment, where onBindViewHolder reads it for the exposure index.
                fragment.targetPosition = position
                return viewType_change_filter
            }
            is ErrorStatusModel -> viewType_error
            is SelectProjectModel -> {
                // A scheme whose appGrouponVo has showStyle 1 becomes a group-buy row. Any other
                // scheme, including one with a null showStyle, stays a plain scheme row.
                if (model.appGrouponVo != null && model.appGrouponVo?.showStyle == 1) {
                    return viewType_group_buying
                }
                return viewType_selectproject
            }
            is HomePagerPlaceModel -> viewType_place
            is AdvertisingModel -> viewType_ad
            is ThreadAdvertisingVo -> viewType_free_scheme_ad
            is AiThreadAdvertising -> viewType_ai_scheme_ad
            is BeAboutThreadAdvertising -> viewType_be_about_scheme_ad
            is LiveRoomThreadAdvertising -> viewType_live_room_ad
            is ServiceTipsAdvertisingModel -> viewType_tips
            is HomeInformationModel -> viewType_information
            else -> {
                // Unknown model types and null entries map to 0, which onCreateViewHolder turns
                // into a NullViewHolder.
                viewType_null
            }
        }
    }

    /**
     * These are the view type ids. Each must be unique, and they are not declared in numeric
     * order, so check the whole list before adding one.
     */
    companion object {
        const val viewType_selectproject = 3
        const val viewType_place = 4
        const val viewType_error = 2
        const val viewType_change_filter = 1
        const val viewType_recommend_tab_expert = 6
        const val viewType_ad = 10
        const val viewType_carousel_recommend = 17
        const val viewType_thread_service = 8
        const val viewType_information = 20
        const val viewType_free_scheme_ad = 12
        const val viewType_group_buying = 13
        const val viewType_be_about_scheme_ad = 14
        const val viewType_ai_scheme_ad = 16
        const val viewType_live_room_ad = 18
        const val viewType_tips = 19
        const val viewType_null = 0
    }
}
