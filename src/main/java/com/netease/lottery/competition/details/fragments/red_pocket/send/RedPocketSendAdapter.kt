/*
 * Binds each RedPocketModel into a recycled item view. isDefault picks the background drawable and
 * the text colour of the price and unit, and price picks between a numeric amount and a fixed text
 * label. BaseQuickAdapter calls convert once per bind, and convert rebinds the view binding from
 * the holder's itemView every time.
 */
package com.netease.lottery.competition.details.fragments.red_pocket.send

import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.databinding.ItemRedPocketSendBinding
import com.netease.lottery.model.RedPocketModel
import com.netease.lottery.widget.recycleview.BaseQuickViewHolder
import com.netease.lotterynews.R

class RedPocketSendAdapter :
    BaseQuickAdapter<RedPocketModel, BaseQuickViewHolder>(R.layout.item_red_pocket_send) {
    /**
     * Holds the binding of the most recently bound item only; convert overwrites it on every call,
     * so afterwards it does not refer to any particular row.
     */
    private var binding: ItemRedPocketSendBinding? = null

    override fun convert(holder: BaseQuickViewHolder, item: RedPocketModel) {
        binding = ItemRedPocketSendBinding.bind(holder.itemView)
        // Both branches set the background and both text colours because holders are recycled;
        // leaving one out would keep a previous item's styling.
        if (item.isDefault) {
            binding?.pocketBack?.background = ContextCompat.getDrawable(context, R.mipmap.red_pocket)
            binding?.pocketPrice?.setTextColor(context.getColor(R.color.chat_room_grab_dot))
            binding?.pocketUnit?.setTextColor(context.getColor(R.color.chat_room_grab_dot))
        } else {
            binding?.pocketBack?.background = ContextCompat.getDrawable(context, R.mipmap.red_pocket_dark)
            binding?.pocketPrice?.setTextColor(context.getColor(R.color.text_white1))
            binding?.pocketUnit?.setTextColor(context.getColor(R.color.text_white1))
        }
        // A price of -1 is shown as the fixed label at 13dp, and any other value, e.g. 50, is
        // shown as "50" at 32dp. The size is reset in both branches for the same recycling reason.
        if (item.price == -1) {
            binding?.pocketPrice?.text = "自定义"
            binding?.pocketPrice?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        } else {
            binding?.pocketPrice?.text = item.price.toString()
            binding?.pocketPrice?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
        }
    }
}
