/*
 * Plays gift animations on one PAGView one at a time, from a queue sorted by duration. Each drain
 * is a Runnable posted to the view, so it runs later on the view's thread, not inside enqueue or
 * cancel. A drain starts the queue head only when nothing is playing. The end listener clears the
 * current gift and posts another drain, which chains the queue until it is empty.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import org.libpag.PAGView

@StabilityInferred(parameters = 0)
class GiftQueueManager(
    private val mFragment: BaseFragment,
    private val where: Int,
    private val vPAGView: PAGView,
    private val vGiftMask: FrameLayout? = null,
) {
    // 赋值前先把当前（旧）的播放状态同步给 ViewModel
    private var currentGift: GiftAnimation? = null
        set(value) {
            (mFragment as? CompetitionMainFragment)?.viewModel?.isPolling = isPlaying()
            field = value
        }
    private val queue = mutableListOf<GiftAnimation>()

    private fun drainQueue() {
        if (queue.isEmpty() && currentGift == null) {
            // Assigning null although it is already null still runs the setter, which republishes
            // the playing flag to the ViewModel.
            currentGift = null
            return
        }
        if (currentGift != null) return
        currentGift = queue.removeAt(0)
        currentGift?.setAnimationListener(listener)
        // findTargetView reads currentGift, so it must run after the assignment above.
        currentGift?.bindAnimation(mFragment, where, vPAGView, vGiftMask, findTargetView())
        currentGift?.start()
    }

    /**
     * 按当前礼物的 where 找到目标 View：1 为标题区域，2 为内容区域，其它返回 null。
     */
    private fun findTargetView(): View? {
        val targetWhere = currentGift?.getWhere()
        return when (targetWhere) {
            1 -> (mFragment as? CompetitionMainFragment)?.getCurrentHeader()?.getTitleView()
            2 -> (mFragment as? CompetitionMainFragment)?.getCurrentHeader()?.getContentView()
            else -> null
        }
    }

    private fun scheduleDrain() {
        vPAGView.post(drainTask)
    }

    private val drainTask = Runnable { drainQueue() }

    fun enqueue(gift: GiftAnimation) {
        if (gift.getWhere() != this.where) {
            return
        }
        // Inserts before the first shorter gift, so longer gifts play first and equal durations
        // keep arrival order; e.g. durations 5,3 plus a new 4 give 5,4,3.
        val insertIndex = queue.indexOfFirst { gift.getDuration() > it.getDuration() }
        if (insertIndex < 0) {
            queue.add(gift)
        } else {
            queue.add(insertIndex, gift)
        }
        scheduleDrain()
    }

    fun cancel() {
        vPAGView.removeCallbacks(drainTask)
        currentGift?.stop()
        currentGift = null
        // The current gift is gone, so the next queued gift starts; clearQueue alone leaves a
        // running gift playing.
        scheduleDrain()
    }

    fun clearQueue() {
        queue.clear()
    }


    fun isPlaying(): Boolean {
        return currentGift != null
    }

    private val listener = object : OnAnimationEndListener {
        override fun onAnimationEnd() {
            currentGift = null
            scheduleDrain()
        }
    }
}
