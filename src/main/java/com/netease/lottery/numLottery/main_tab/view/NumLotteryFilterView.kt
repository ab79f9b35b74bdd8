/*
 * Builds a two-tab filter bar, with an "all" tab at index 0 and a "play" tab at index 1, plus an
 * arrow that rotates when its expanded state flips. A tap only reports its index through listener.
 * The tab styling changes only when the owner then calls setSelectedTab, or calls resetTabStyle to
 * grey out "all" and collapse the arrow. Both styling methods go through setExpanded, which keeps
 * the single expanded flag and animates only on an actual change.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.netease.lottery.app.LotteryConstants
import com.netease.lottery.databinding.ItemNumLotteryFilterViewBinding
import com.netease.lotterynews.R

class NumLotteryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Receives 0 from the all tab or 1 from the play tab; the view does not restyle itself on a
     * tap.
     */
    interface OnTabClickListener {
        fun onTabSelected(index: Int)
    }

    var listener: OnTabClickListener? = null

    /**
     * Inflating with attachToRoot true adds the layout's children to this LinearLayout and returns
     * this view, so the binding below binds against the view itself.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.item_num_lottery_filter_view, this, true)
    private val binding: ItemNumLotteryFilterViewBinding by lazy {
        ItemNumLotteryFilterViewBinding.bind(rootView)
    }

    /**
     * Index last passed to setSelectedTab; 0 means the all tab, and any other value is also passed
     * to LotteryConstants.getLotteryName to label the play tab.
     */
    private var selectedTab = 0
    /**
     * Starts true, so the setSelectedTab call in init runs no arrow animation.
     */
    private var expanded = true

    private fun onTabZeroClick(filterView: NumLotteryFilterView, v: View) {
        filterView.setTabClick(0)
    }

    private fun onTabOneClick(filterView: NumLotteryFilterView, v: View) {
        filterView.setTabClick(1)
    }

    /**
     * The early return stops repeated calls from restarting the rotation; for example, two
     * resetTabStyle calls in a row animate only once.
     */
    private fun setExpanded(expand: Boolean) {
        if (expanded == expand) {
            return
        }
        expanded = expand
        if (expanded) {
            animateArrowUp(binding.playArrow)
        } else {
            animateArrowDown(binding.playArrow)
        }
    }

    private fun animateArrowUp(iv: ImageView?) {
        if (iv == null) return
        // Rotates from 180 to 0 degrees about the image centre over 200 ms; fillAfter keeps the
        // final angle after the animation ends, since the view's own rotation property is never
        // changed.
        val an = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        an.duration = 200
        an.fillAfter = true
        iv.startAnimation(an)
    }

    private fun animateArrowDown(iv: ImageView?) {
        if (iv == null) return
        // Same as animateArrowUp but from 0 to 180 degrees, leaving the arrow turned half a
        // circle.
        val an = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        an.duration = 200
        an.fillAfter = true
        iv.startAnimation(an)
    }

    private fun setTabClick(position: Int) {
        listener?.onTabSelected(position)
    }

    /**
     * Puts the play tab in text1 with the black arrow while greying the all tab, then collapses
     * the arrow.
     */
    fun resetTabStyle() {
        binding.allText.setTextColor(ContextCompat.getColor(context, R.color.text4))
        binding.playText.setTextColor(ContextCompat.getColor(context, R.color.text1))
        binding.playArrow.setImageResource(R.mipmap.home_down_arrow_black)
        binding.playArrow.setColorFilter(ContextCompat.getColor(context, R.color.text1))
        setExpanded(false)
    }

    fun setSelectedTab(index: Int) {
        selectedTab = index
        // 更新all标签样式
        binding.allText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab == 0) R.color.text1 else R.color.text4
            )
        )
        // 更新play标签样式
        binding.playText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selectedTab != 0) R.color.text1 else R.color.text4
            )
        )
        // For example, index 0 shows the fixed label with the home_down_arrow image tinted text4,
        // while any other index shows that lottery's name with the black arrow tinted text1.
        binding.playText.text = if (selectedTab == 0) "玩法" else LotteryConstants.getLotteryName(selectedTab)
        binding.playArrow.setImageResource(if (selectedTab == 0) R.mipmap.home_down_arrow else R.mipmap.home_down_arrow_black)
        binding.playArrow.setColorFilter(
            ContextCompat.getColor(
                context,
                if (selectedTab != 0) R.color.text1 else R.color.text4
            )
        )
        // 展开箭头
        setExpanded(true)
    }

    fun setBg(@DrawableRes res: Int) {
        binding.container.setBackgroundResource(res)
    }

    fun setLineVisibility(visibility: Int) {
        binding.line.visibility = visibility
    }

    /**
     * Placed after the property declarations because Kotlin runs initializers in textual order;
     * rootView, selectedTab and expanded must already be set when setSelectedTab(0) runs here.
     */
    init {
        binding.allLayout.setOnClickListener { v -> onTabZeroClick(this, v) }
        binding.playLayout.setOnClickListener { v -> onTabOneClick(this, v) }
        setSelectedTab(selectedTab)
    }

    companion object
}
