/*
 * Supplies slide views to the banner widget: each slide becomes an ImageVH, and each bound view is
 * tagged with its tracking cell from itemEventCells, which TopBannerVH refills before passing in
 * the slides.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.topbanner

import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.huawei.updatesdk.R
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.galaxy2.list.GalaxyItemTrack
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter

import java.util.concurrent.ConcurrentHashMap

@StabilityInferred(parameters = 0)
class ImageAdapter(
    private val fragment: LazyLoadBaseFragment
) : BannerAdapter<HeadPictureModel, BaseViewHolder<BaseListModel>>(null) {
    /**
     * Written only by TopBannerVH, which clears and refills it on each bind.
     */
    val itemEventCells = ConcurrentHashMap<String, GalaxyItemTrack>()

    override fun onBindView(
        holder: BaseViewHolder<BaseListModel>?,
        data: HeadPictureModel?,
        position: Int,
        size: Int
    ) {
        // The lookup uses the slide's id, and a slide with no entry gets a null tag.
        holder?.itemView?.setTag(R.id.divider, itemEventCells[data?.id])
        holder?.bindData(data)
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return ImageVH.create(fragment, parent)
    }
}
