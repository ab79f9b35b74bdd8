/*
 * Shows one banner slide as an image. create inflates the slide layout without attaching it to the
 * parent, and bindData loads the slide's image URL into that layout and keeps the model on the
 * holder.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.topbanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.HomeTopBannerImageBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HeadPictureModel
import com.netease.lottery.util.ImageLoader
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class ImageVH(private val fragment: BaseFragment, view: View) :
    BaseViewHolder<BaseListModel>(view) {
    companion object {
        fun create(fragment: BaseFragment, parent: ViewGroup): ImageVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.home_top_banner_image, parent, false)
            return ImageVH(fragment, view)
        }
    }

    /**
     * Lazy, so the binding is made from itemView on first use rather than during construction.
     */
    private val binding by lazy {
        HomeTopBannerImageBinding.bind(itemView)
    }
    private var model: HeadPictureModel? = null
    /**
     * Models other than HeadPictureModel are ignored, which leaves the previous image and model in
     * place.
     */
    override fun bindData(model: BaseListModel?) {
        // 显示图片
        if (model is HeadPictureModel) {
            this.model = model
            // Both trailing resource arguments get the same default banner drawable.
            ImageLoader.loadImage(
                context,
                this.model?.imgUrl,
                binding.bannerImage,
                R.mipmap.bg_home_banner_default,
                R.mipmap.bg_home_banner_default,
            )
        }
    }
}
