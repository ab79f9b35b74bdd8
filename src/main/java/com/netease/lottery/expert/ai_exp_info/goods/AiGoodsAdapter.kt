/*
 * Renders AI goods price options as cards and highlights the one whose cardId equals the stored
 * selection. Callers change the selection through setSelectedCardId, which redraws every row so
 * the new card gains the highlight colours and background and the old one reverts to white.
 */
package com.netease.lottery.expert.ai_exp_info.goods

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemAiExpGoodsBinding
import com.netease.lottery.model.AiGoodsPriceVo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class AiGoodsAdapter : BaseQuickAdapter<AiGoodsPriceVo?, BaseViewHolder>(R.layout.item_ai_exp_goods) {

    private var selectedCardId: Long? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedCardId(cardId: Long?) {
        selectedCardId = cardId
        // Every row is rebound, not just the old and new selected ones, so the previously
        // highlighted card returns to the plain style.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AiGoodsPriceVo?) {
        // binding is reassigned on each bind, so afterwards it refers to whichever row was bound
        // last.
        binding = ItemAiExpGoodsBinding.bind(holder.itemView)
        binding.run {
            price.text = UserUtil.formatPrice(item?.price)
            counts.text = "${item?.count}次"
            // A null item and a null selection also compare equal, so with no selection a row
            // whose cardId is null is drawn as selected.
            if (item?.cardId == selectedCardId) {
                container.setBackgroundResource(R.mipmap.ai_exp_goods_item_bg_true)
                price.setTextColor(ContextCompat.getColor(context, R.color.ai_brand))
                priceUnit.setTextColor(ContextCompat.getColor(context, R.color.ai_brand))
                counts.setTextColor(ContextCompat.getColor(context, R.color.ai_brand))
            } else {
                container.setBackgroundResource(R.mipmap.ai_exp_goods_item_bg_false)
                price.setTextColor(ContextCompat.getColor(context, com.netease.loginapi.R.color.white))
                priceUnit.setTextColor(ContextCompat.getColor(context, com.netease.loginapi.R.color.white))
                counts.setTextColor(ContextCompat.getColor(context, com.netease.loginapi.R.color.white))
            }
        }
    }

    lateinit var binding: ItemAiExpGoodsBinding
}
