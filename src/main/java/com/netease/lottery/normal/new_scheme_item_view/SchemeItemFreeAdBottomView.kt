/*
 * Bottom bar of a scheme item. It shows one of four layouts: a "查看" button, a plain price, a price
 * with a free or AI label, or a live-room entry. Callers set fields on params and then call
 * updateView. updateView chooses the visible children from statusType and then writes the title
 * and price text.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.databinding.FreeSchemeBottomBinding
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R

/**
 * 免费观看广告条
 */
class SchemeItemFreeAdBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With attachToRoot true, the inflated children become children of this view.
     */
    private val binding = FreeSchemeBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One mutable holder for the life of the view; it must be filled before updateView is called.
     */
    val params = FreeAdParams()


    /**
     * 1：查看
     * 3:收费,显示几红豆
     * 8：AI定制获得
     * 9：显示直播入口
     */
    @SuppressLint("SetTextI18n")
    fun updateView() {
        // Each branch sets the visibility of every child it controls, so switching statusType on a
        // reused view leaves nothing from the last state. Null, and any unlisted value such as 2,
        // fall to the else branch.
        when (params.statusType) {
            1 -> {
                binding.priceLine.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.free.visibility = View.GONE
                binding.check.visibility = View.VISIBLE
                binding.check.text = "查看"
                binding.enterLive.visibility = View.GONE
            }

            3 -> {
                binding.priceLine.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.free.visibility = View.GONE
                binding.check.visibility = View.GONE
                binding.enterLive.visibility = View.GONE
            }

            8 -> {
                binding.priceLine.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                // The free label is shared by status 8 and the default branch, so each branch
                // rewrites both its text and its color rather than relying on what was set before.
                binding.free.setText("AI定制获得")
                binding.free.setTextColor(
                    ThemeHelper.getAttrData(
                        context,
                        R.attr.scheme_list_status
                    )
                )
                binding.free.visibility = View.VISIBLE
                binding.check.visibility = View.GONE
                binding.enterLive.visibility = View.GONE
            }

            9 -> {
                binding.priceLine.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.free.visibility = View.GONE
                binding.check.visibility = View.GONE
                binding.enterLive.visibility = View.VISIBLE
            }

            else -> {
                binding.priceLine.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.free.setText("免费")
                // The hex string has eight digits, so the leading FF is the alpha channel and
                // gives a fully opaque color.
                binding.free.setTextColor(Color.parseColor("#FF65afff"))
                binding.free.visibility = View.VISIBLE
                binding.check.visibility = View.GONE
                binding.enterLive.visibility = View.GONE
            }
        }
        // These two lines run after every branch, even when the price is hidden. A null beanCount
        // goes through the string template as "null红豆".
        binding.publishTime.text = params.title
        binding.price.text = "${params.beanCount}红豆"
    }

    class FreeAdParams {
        var beanCount: Int? = null //几红豆
        /**
         * updateView also gives 8 its own layout; every other value uses the default
         * price-and-free layout.
         */
        var statusType: Int? = null //1:查看 3:收费 9：直播
        var title: String? = null
    }


}
