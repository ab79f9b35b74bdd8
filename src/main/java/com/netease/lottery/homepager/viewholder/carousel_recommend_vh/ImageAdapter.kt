/*
 * Supplies the home banner's pages: each page holder comes from ImageVH.create, and each
 * HeadPictureModel is bound into it. Before binding, the adapter tags the page view with an
 * ExposureItem looked up in holderMap by the model's id.
 */
package com.netease.lottery.homepager.viewholder.carousel_recommend_vh

import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import com.youth.banner.adapter.BannerAdapter
import java.util.concurrent.ConcurrentHashMap

/**
 * 首页轮播图的adapter
 */
class ImageAdapter(private val mFragment: BaseFragment) :
    BannerAdapter<HeadPictureModel, BaseViewHolder<BaseListModel>>(null) {
    private val holderMap = ConcurrentHashMap<String?, ExposureItem>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        return ImageVH.create(mFragment, parent)
    }

    override fun onBindView(
        holder: BaseViewHolder<BaseListModel>?,
        data: HeadPictureModel?,
        position: Int,
        size: Int
    ) {
        // The tag is stored under the R.id.divider key and is null when the id is null or has no
        // entry. It is set before bindData, so the holder can read it while binding.
        holder?.itemView?.setTag(R.id.divider, data?.id?.let { holderMap[it] })
        holder?.bindData(data)
    }
}
