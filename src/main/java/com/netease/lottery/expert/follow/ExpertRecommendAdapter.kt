/*
 * Fills recommended-expert cells with an avatar, nickname, slogan and a checkbox. convert rebinds
 * the view binding from each holder and ignores items that are not ExpRecommendItemModel.
 */
package com.netease.lottery.expert.follow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.databinding.ItemExpRecommendCellBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpRecommendItemModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

class ExpertRecommendAdapter : BaseQuickAdapter<BaseListModel, BaseQuickViewHolder>(R.layout.item_exp_recommend_cell) {
    /**
     * Points at whichever cell was bound last.
     */
    private var binding: ItemExpRecommendCellBinding? = null

    override fun convert(holder: BaseQuickViewHolder, item: BaseListModel) {
        if (item !is ExpRecommendItemModel) return
        binding = ItemExpRecommendCellBinding.bind(holder.itemView)
        val url = item.avatar
        // The default avatar is shown as the placeholder while the image from the URL loads.
        GlideUtil.loadImageWithPlaceholder(context, url, binding?.vAvatar, R.mipmap.default_avatar_174)
        binding?.vNickName?.text = item.nickname
        binding?.slogan?.text = item.slogan
        binding?.vSelectCB?.isChecked = item.isCheck
        // Disabled, so tapping the checkbox does not change it; its state comes only from
        // item.isCheck at bind time.
        binding?.vSelectCB?.isEnabled = false
    }
}
