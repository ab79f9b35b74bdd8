/*
 * Shows a plan's bottom bar with its publish time, group-buy price, purchase marker and price or
 * free labels. Callers fill params and then call updateViews, which reads only params and sets
 * each child's text and visibility from showType and grouponVo.priceType.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.databinding.SchemeGroupBuyBottomBarBinding
import com.netease.lottery.model.AppGrouponVo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * 拼团底部bar
 */
class SchemeGroupBuyBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the layout's children are added to this bar and the returned view
     * is the bar itself.
     */
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.scheme_group_buy_bottom_bar, this, true)

    private val binding: SchemeGroupBuyBottomBarBinding by lazy {
        SchemeGroupBuyBottomBarBinding.bind(view)
    }

    val params = GroupBuyParams()

    @SuppressLint("SetTextI18n")
    fun updateViews() {
        binding.publishTime.text = params.title
        // With no group price the previous describe text is kept; visibility is decided separately
        // below.
        params.grouponVo?.price?.let {
            binding.groupBuyDescribe.text = "拼团价" + UserUtil.formatNumber(it.toString()) + "红豆"
        }
        // Shown only for priceType 1 when showType is neither 1 nor 5; e.g. priceType 1 with
        // showType 3 shows it.
        binding.groupBuyDescribe.visibility =
            if (params.grouponVo?.priceType == 1 && params.showType != 1 && params.showType != 5) View.VISIBLE else View.GONE
        binding.purchased.visibility =
            if (params.grouponVo?.priceType == 2 || params.grouponVo?.priceType == 3) View.VISIBLE else View.GONE
        // A null price clears the text; e.g. 20 becomes 20红豆.
        binding.price.text = params.price?.let { "$it" + "红豆" } ?: ""
        // showType 5 shows both the price and the private-free label, 3 only the price, 1 only the
        // check mark.
        binding.price.visibility =
            if (params.showType == 3 || params.showType == 5) View.VISIBLE else View.GONE
        binding.check.visibility =
            if (params.showType == 1) View.VISIBLE else View.GONE
        binding.privateFree.visibility =
            if (params.showType == 5) View.VISIBLE else View.GONE
    }


    class GroupBuyParams {
        var grouponVo: AppGrouponVo? = null
        var showType: Int? = null
        var price: Int? = null
        var title: String? = null
    }
}
