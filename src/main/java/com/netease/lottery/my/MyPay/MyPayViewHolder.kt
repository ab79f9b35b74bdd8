/*
 * Binds one goods item in a pay-amount list, showing a promo tag, name and formatted price, and
 * highlights the row when its position equals the adapter's selected index. A click asks the
 * adapter to select that position and reports the item's price and id to the page tracker.
 */
package com.netease.lottery.my.MyPay

import android.view.View
import com.netease.lottery.databinding.PayNumberItemBinding
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.GoodModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class MyPayViewHolder(view: View, private val adapter: MyPayAdapter) : BaseViewHolder<BaseModel>(view) {

    private var currentModel: GoodModel? = null

    private val bindingLazy = lazy { PayNumberItemBinding.bind(itemView) }
    private val binding: PayNumberItemBinding get() = bindingLazy.value

    override fun bindData(m: BaseModel) {
        if (m !is GoodModel) {
            return
        }
        currentModel = m
        // A value of 1 shows "HOT" and 2 shows a first-recharge offer tag. Any other value, or
        // null, hides the tag and clears its text so a reused row keeps no old label.
        when (currentModel?.displayHot) {
            1 -> {
                binding.tips.visibility = View.VISIBLE
                binding.tips.text = "HOT"
            }
            2 -> {
                binding.tips.visibility = View.VISIBLE
                binding.tips.text = "首充特惠"
            }
            else -> {
                binding.tips.visibility = View.GONE
                binding.tips.text = ""
            }
        }
        binding.number.text = currentModel?.goodsName
        // A null price is formatted as 0.0.
        val priceStr = String.format("售价%s元", UserUtil.formatPrice(currentModel?.goodsPrice ?: 0.0f))
        binding.price.text = priceStr
        // Both branches set the background and both text colors, so a reused holder never keeps
        // the previous row's selection styling.
        if (adapter.getSelectedIndex() == adapterPosition) {
            binding.background.setBackgroundResource(R.drawable.shape_pay_actvity_select_number_bg)
            binding.price.setTextColor(itemView.resources.getColor(R.color.red1))
            binding.number.setTextColor(itemView.resources.getColor(R.color.red1))
        } else {
            binding.background.setBackgroundResource(R.drawable.shape_normal_pay_number)
            binding.number.setTextColor(itemView.resources.getColor(R.color.text1))
            binding.price.setTextColor(itemView.resources.getColor(R.color.text2))
        }
    }

    private fun onItemClicked(holder: MyPayViewHolder, view: View) {
        // If the last bound model was not a GoodModel, currentModel is still null, so the tracker
        // receives null price and id.
        holder.adapter.selectIndex(holder.adapterPosition)
        MyPageTracker.trackSelectAmount(holder.currentModel?.goodsPrice, holder.currentModel?.goodsId)
    }

    init {
        itemView.setOnClickListener { onItemClicked(this, it) }
    }
}
