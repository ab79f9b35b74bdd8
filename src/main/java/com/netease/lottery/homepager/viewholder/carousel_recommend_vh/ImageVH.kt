/*
 * Binds a head-picture list item to a banner image in a RecyclerView. The companion create
 * inflates the banner layout, and bindData, once given a HeadPictureModel, loads its littleImgUrl
 * center-cropped through GlideUtil. The same default banner drawable serves as both placeholder
 * and error image. A model of any other type is ignored, so the view keeps whatever image it
 * showed before.
 */
package com.netease.lottery.homepager.viewholder.carousel_recommend_vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.HomeTopBannerImageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ImageVH(private val fragment: BaseFragment, view: View) : BaseViewHolder<BaseListModel>(view) {

    /**
     * Created lazily from itemView, so the binding is first built when bindData runs.
     */
    private val binding by lazy { HomeTopBannerImageBinding.bind(itemView) }
    private var headPicture: HeadPictureModel? = null

    override fun bindData(m: BaseListModel?) {
        if (m !is HeadPictureModel) return
        headPicture = m

        GlideUtil.loadCenterCropImageWithPlaceholderAndError(
            context,
            headPicture?.littleImgUrl,
            binding.bannerImage,
            R.drawable.bg_home_banner_default_new,
            R.drawable.bg_home_banner_default_new
        )
    }

    companion object Factory {
        fun create(fragment: BaseFragment, parent: ViewGroup): ImageVH {
            return ImageVH(
                fragment,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_top_banner_image, parent, false)
            )
        }
    }

}
