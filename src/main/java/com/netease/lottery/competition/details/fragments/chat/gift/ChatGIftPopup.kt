/*
 * Shows a popup over a fragment that plays queued gift animations through a GiftQueueManager and,
 * separately, shows combo tips one at a time from a weight-ordered queue. Tips enter through
 * addComboTip, which posts giftRunnable, and showNextTip takes the head of the queue only when no
 * tip is current. A tip with a giftModel shows its final count and ends after 3000 ms via
 * tipFinishRunnable. A tip with localSendGift follows its comboCount and isCountdown through
 * snapshotFlow until the countdown stops. Each ending clears currentTip and posts another
 * showNextTip, and release cancels pending callbacks, the animator and both jobs.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.graphics.drawable.Drawable
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import com.netease.lotterynews.R
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ChatGiftPagBinding
import com.netease.lottery.util.GlideUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class ChatGIftPopup : BasePopupWindow {

    /**
     * Binds contentView, so it is only valid after the constructor has called setContentView.
     */
    private val bindingLazy = lazy { ChatGiftPagBinding.bind(contentView) }
    /**
     * Built on first use, which is the first call to playGiftAnimation, clearGiftQueue or release.
     */
    private val animationLazy = lazy {
        GiftQueueManager(fragment, 3, binding.vPAGView)
    }
    /**
     * Non-null while a tip is on screen, and showNextTip refuses to start another until it is
     * cleared.
     */
    private var currentTip: GiftMessageItem? = null
    /**
     * Kept ordered by descending orderWeight by addComboTip, and showNextTip always takes index 0.
     */
    private val tipQueue = mutableListOf<GiftMessageItem>()
    private var scaleAnimator: AnimatorSet? = null
    private var comboJob: Job? = null
    private var countdownJob: Job? = null
    private val binding get() = bindingLazy.value
    private val animation get() = animationLazy.value
    private val giftRunnable = Runnable {
        showNextTip()
    }
    private val tipFinishRunnable = Runnable {
        onTipDisplayFinished()
    }
    val fragment: BaseFragment

    constructor(mFragment: BaseFragment, mMaskHeight: Int) : super(mFragment) {
        this.fragment = mFragment
        setContentView(R.layout.chat_gift_pag)
        setHeight(mMaskHeight)
    }

    @SuppressLint("SetTextI18n")
    private fun showNextTip() {
        if (tipQueue.isEmpty()) {
            binding.vGiftComboTipsLayout.visibility = View.GONE
            currentTip = null
            return
        }
        // A tip is still showing, so the newly added one waits until the current tip ends and
        // posts giftRunnable again.
        if (currentTip != null) return

        val wrapper = binding.vGiftComboTipsLayout
        wrapper.visibility = View.VISIBLE
        currentTip = tipQueue.removeAt(0)
        GlideUtil.loadImageWithPlaceholder(
            binding.vAvatar.context,
            currentTip?.avatar,
            binding.vAvatar,
            R.mipmap.default_avatar_150
        )
        binding.vName.text = currentTip?.nickname ?: ""
        binding.vGiftTips.text = currentTip?.buildDisplayText()
        GlideUtil.loadImageWithPlaceholder(
            binding.vGiftIcon.context,
            currentTip?.resolveImgUrl(),
            binding.vGiftIcon,
            R.mipmap.chat_gift_place
        )

        // mixed tip：直接显示最终数量 + 停留一段时间后自动出队
        if (currentTip?.giftModel != null) {
            // A missing count is shown as 0.
            val currentCount: Int = currentTip?.giftModel?.manyClickCount ?: 0
            binding.vGiftNum.text = currentCount.toString()
            startScaleAnimation()
            binding.vGiftNum.postDelayed(tipFinishRunnable, 3000)
        }
        //普通tip
        else if (currentTip?.localSendGift != null) {
            // snapshotFlow re-reads the Compose state, so each change of comboCount rewrites the
            // number and pulses it again.
            comboJob = fragment.lifecycleScope.launch {
                snapshotFlow {
                    currentTip?.localSendGift?.comboCount
                }.collect { value ->
                    binding.vGiftNum.text = value.toString()
                    startScaleAnimation()
                }
            }
            // Any value other than true, including null, ends the tip, so a tip whose countdown is
            // already off ends on its first emission.
            countdownJob = fragment.lifecycleScope.launch {
                snapshotFlow {
                    currentTip?.localSendGift?.isCountdown
                }.collect { value ->
                    if (value != true) {
                        // Posted, so the clearing and the next showNextTip run on a later
                        // main-thread pass, after both jobs below are cancelled.
                        binding.vGiftNum.post {
                            currentTip = null
                            postTipUpdate()
                        }
                        comboJob?.cancel()
                        comboJob = null
                        countdownJob?.cancel()
                        countdownJob = null
                    }
                }
            }

        }

    }

    /**
     * Scales vGiftNumLayout from 1.0 up to 1.3 and back on both axes over 500 ms.
     */
    private fun startScaleAnimation() {

        scaleAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.vGiftNumLayout, "scaleX", 1.0f, 1.3f, 1.0f),
                ObjectAnimator.ofFloat(binding.vGiftNumLayout, "scaleY", 1.0f, 1.3f, 1.0f)
            )
            duration = 500
        }
        scaleAnimator?.start()
    }

    private fun onTipDisplayFinished() {
        currentTip = null
        postTipUpdate()
    }

    private fun postTipUpdate() {
        binding.vGiftComboTipsLayout.post(giftRunnable)
    }

    fun playGiftAnimation(giftAnimation: GiftAnimation) {
        animation.enqueue(giftAnimation)
    }

    /**
     * Inserts before the first item with a lower weight, so equal weights keep arrival order: with
     * weights [5,3,3], a new 3 is appended and a new 4 goes to index 1.
     */
    fun addComboTip(giftComboTips: GiftMessageItem) {
        val index = tipQueue.indexOfFirst {
            giftComboTips.orderWeight > it.orderWeight
        }
        if (index < 0) {
            tipQueue.add(giftComboTips)
        } else {
            tipQueue.add(index, giftComboTips)
        }
        postTipUpdate()
    }

    /**
     * Leaves currentTip, its jobs and its timer alone, so the tip already on screen still finishes
     * normally.
     */
    fun clearGiftQueue() {
        animation.clearQueue()
        tipQueue.clear()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackground(null as Drawable?)
    }

    /**
     * Cancels every pending callback, animation and collector so nothing touches the views after
     * teardown.
     */
    fun release() {
        animation.cancel()
        currentTip = null
        binding.vGiftComboTipsLayout.removeCallbacks(giftRunnable)
        binding.vGiftNum.removeCallbacks(tipFinishRunnable)
        scaleAnimator?.cancel()
        scaleAnimator = null
        comboJob?.cancel()
        comboJob = null
        countdownJob?.cancel()
        countdownJob = null
        binding.vGiftComboTipsLayout.visibility = View.GONE

    }

}
