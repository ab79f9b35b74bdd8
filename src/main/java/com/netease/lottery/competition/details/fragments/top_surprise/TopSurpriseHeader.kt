/*
 * Serves as a pull-down header for a SmartRefreshLayout. It inflates its own layout into itself
 * and only changes a hint text and icon as the state moves between pulling and being past the
 * release point. It moves along with the content (Translate), ignores drag progress and horizontal
 * drag, and refuses auto-open. On finish it asks the layout to hold for 500 ms.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.netease.lottery.databinding.LayoutTopSurpriseHeaderBinding
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class TopSurpriseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * lazy defers bind until its first use in onStateChanged. A plain initializer here would run
     * before view below is assigned, because properties initialize in declaration order.
     */
    private val binding: LayoutTopSurpriseHeaderBinding by lazy {
        LayoutTopSurpriseHeaderBinding.bind(view)
    }

    /**
     * With attachToRoot set to true, inflate returns the root passed in, so view is this layout
     * itself, now holding the inflated children.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_top_surprise_header, this, true)

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The refresh layout reads this as the milliseconds to wait before collapsing the header,
        // whether or not the refresh succeeded.
        return 500
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    /**
     * Only the two pull states change the hint, and the icon is drawn at the left of the text; in
     * every other state the text and icon stay as they were last set.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                binding.headerTips.text = "下拉查看冷门预警"
                binding.headerTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hand_down, 0, 0, 0)
            }

            RefreshState.ReleaseToRefresh -> {
                binding.headerTips.text = "释放查看冷门预警"
                binding.headerTips.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.hand_up, 0, 0, 0)
            }

            else -> {

            }
        }
    }
}
