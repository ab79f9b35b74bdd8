/*
 * Sizes a blank row from how far its adapter position is from the fragment's targetPosition. Every
 * bind works the height out again and writes it into the root view's layout params.
 */
package com.netease.lottery.homepager.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemHomepagerPlaceBinding
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HomePagerPlaceModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class HomePagerPlaceViewHolder(private val fragment: HomePagerFragment, view: View?) :
    BaseViewHolder<BaseListModel>(view) {
    private val binding by lazy { ItemHomepagerPlaceBinding.bind(itemView) }
    private var placeModel: HomePagerPlaceModel? = null

    override fun bindData(m: BaseListModel?) {
        if (m !is HomePagerPlaceModel) {
            return
        }

        placeModel = m
        // Screen height minus 40dp, minus 166dp for each row between targetPosition and this one.
        // For example, at density 3 on a 2000px screen, position targetPosition+3 gives
        // 2000-120-2*498 = 884px.
        var height = DeviceUtil.getScreenHeight(itemView.context) - DeviceUtil.dpToPx(itemView.context, 40F) - DeviceUtil.dpToPx(itemView.context, 166F) * (bindingAdapterPosition - fragment.targetPosition - 1)
        // The height has a floor of 50dp. At targetPosition+5 the formula gives 1880-4*498 =
        // -112px, so the height becomes 150px.
        if (height < DeviceUtil.dpToPx(itemView.context, 50F)) {
            height = DeviceUtil.dpToPx(itemView.context, 50F)
        }
        binding.root.layoutParams.height = height
        // Changing the existing params does not trigger a new layout by itself, so a layout is
        // requested here.
        binding.root.requestLayout()
    }

    companion object Factory {
        fun createViewHolder(
            fragment: HomePagerFragment,
            parent: ViewGroup
        ): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(fragment.activity)
                .inflate(R.layout.item_homepager_place, parent, false)
            return HomePagerPlaceViewHolder(fragment, view)
        }
    }
}
