/*
 * Shows a name and an earning value in a compound ConstraintLayout that inflates its own content
 * into itself when constructed.
 */
package com.netease.lottery.normal.new_scheme_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.databinding.SchemeItemEarningViewBinding
import com.netease.lotterynews.R

class EarningView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is attached to this view when inflated, so binding and getView both work on the
     * inflated content.
     */
    private val contentView: View = LayoutInflater.from(context)
        .inflate(R.layout.scheme_item_earning_view, this, true)

    val binding by lazy {
        SchemeItemEarningViewBinding.bind(contentView)
    }

    /**
     * A null name or earning shows as empty text.
     */
    fun setData(name: String?, earning: String?) {
        binding.earningName.text = name.orEmpty()
        binding.earning.text = earning.orEmpty()
    }

    fun getView() = contentView
}
