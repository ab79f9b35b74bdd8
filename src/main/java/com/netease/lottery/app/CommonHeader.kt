/*
 * Supplies the header view for the SmartRefreshLayout pull-to-refresh layout and drives its Lottie
 * animation and label from the layout's refresh states. The layout calls onStateChanged on each
 * transition, and that method switches frame ranges, repeat count and text. The other callbacks
 * are left empty or return fixed values.
 */
package com.netease.lottery.app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.lottery.databinding.LayoutRefreshHeaderCommonBinding
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * Pull-to-refresh header: loops frames 0–19 of vRefresh while the user pulls, then plays
 * frames 20–28 once when the refresh finishes.
 */
class CommonHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * With attachToRoot true, inflate returns this header itself, so the binding resolves the
     * child views inside it.
     */
    private val inflatedView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_refresh_header_common, this, true)
    /**
     * First touched in the init block, so it is created during construction.
     */
    private val binding by lazy { LayoutRefreshHeaderCommonBinding.bind(inflatedView) }

    init {
        // Animation load failures are logged instead of being left to the view's default handling.
        binding.vRefresh.setFailureListener { error ->
            logRefreshError(error)
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The layout waits this many milliseconds after finishing before it closes the header,
        // which leaves time for the final frames to play.
        return 800
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // The header moves along with the content while pulling instead of staying fixed.
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return binding.root
    }

    /** This header has no open animation of its own. */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        LogUtil.log("refresh", "oldState: $oldState, newState: $newState")
        when (newState) {
            // The frame range and endless repeat are set here, but playback begins only at
            // ReleaseToRefresh.
            RefreshState.PullDownToRefresh -> {
                binding.vRefresh.visibility = VISIBLE
                binding.vRefreshText.text = "下拉刷新"
                binding.vRefresh.setMinAndMaxFrame(0, 19)
                binding.vRefresh.repeatCount = Int.MAX_VALUE
            }
            RefreshState.ReleaseToRefresh -> {
                binding.vRefresh.playAnimation()
                binding.vRefreshText.text = "松开刷新"
            }
            RefreshState.RefreshReleased, RefreshState.RefreshFinish -> {
                if (newState === RefreshState.RefreshReleased) {
                    binding.vRefreshText.text = "正在刷新"
                } else {
                    // Stopping the repeat and switching to the closing range lets the running
                    // animation end after those frames.
                    binding.vRefresh.repeatCount = 0
                    binding.vRefresh.setMinAndMaxFrame(20, 28)
                    binding.vRefreshText.text = "下拉刷新"
                }
            }
            // At rest the animation stops and the view hides while keeping its space.
            RefreshState.None -> {
                binding.vRefresh.cancelAnimation()
                binding.vRefresh.visibility = INVISIBLE
            }
            else -> {

            }
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    companion object {
        private fun logRefreshError(error: Throwable?) {
            // A null error logs the text "null", since calling toString on a null message gives
            // that.
            LogUtil.log("Refresh Lottie Error", error?.localizedMessage.toString())
        }
    }
}
