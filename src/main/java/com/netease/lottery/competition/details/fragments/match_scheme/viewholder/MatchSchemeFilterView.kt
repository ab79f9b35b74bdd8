/*
 * A three-option selector with ids 0, 1 and 2 (default, follow, performance). The chosen text is
 * colored text1 and the other two text4. Taps update the highlight and then report the id to
 * listener. updateCheckedColors also serves as the public setter, and it does not notify the
 * listener, so an update from binding does not loop back as a tap.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.ItemMatchSchemeFilterViewBinding
import com.netease.lotterynews.R

class MatchSchemeFilterView : LinearLayout {
    var listener: OnCheckedChangeListener? = null

    // 通过 view binding 持有引用
    private val rootView: View
    private val binding: ItemMatchSchemeFilterViewBinding by lazy { ItemMatchSchemeFilterViewBinding.bind(rootView) }

    /**
     * Starts at 0, so the default option is highlighted right after construction.
     */
    private var checkedId = 0

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is attached to this view, and the lazy binding is bound from the returned
        // root on first use just below.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_match_scheme_filter_view, this, true)

        // 设置点击监听，内部按 checkedId 分发
        binding.defaultText.setOnClickListener { onDefaultClick(it) }
        binding.followText.setOnClickListener { onFollowClick(it) }
        binding.resultText.setOnClickListener { onPerformanceClick(it) }

        // Sets the initial colors without calling the listener, which is still null at this point.
        updateCheckedColors(checkedId)
    }

    private fun onDefaultClick(_v: View) {
        setCheckedId(0)
    }

    private fun onFollowClick(_v: View) {
        setCheckedId(1)
    }

    private fun onPerformanceClick(_v: View) {
        setCheckedId(2)
    }

    /**
     * The colors are updated first because that also sets checkedId, so the listener receives the
     * new id.
     */
    private fun setCheckedId(id: Int) {
        updateCheckedColors(id)
        // 回调传递当前 checkedId 字段
        listener?.onCheckedChanged(checkedId)
    }

    /**
     * The only place that writes checkedId; it sets all three colors on every call, so any stale
     * highlight is cleared.
     */
    fun updateCheckedColors(id: Int) {
        checkedId = id
        binding.defaultText.setTextColor(
            ContextCompat.getColor(context, if (checkedId == 0) R.color.text1 else R.color.text4)
        )
        binding.followText.setTextColor(
            ContextCompat.getColor(context, if (checkedId == 1) R.color.text1 else R.color.text4)
        )
        binding.resultText.setTextColor(
            ContextCompat.getColor(context, if (checkedId == 2) R.color.text1 else R.color.text4)
        )
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedId: Int)
    }
}
