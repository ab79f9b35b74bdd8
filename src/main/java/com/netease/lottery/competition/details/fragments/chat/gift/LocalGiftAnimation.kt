/*
 * Drives a locally sent gift as a chain of GiftAnimation2 stages. Each stage is built by
 * GiftAnimation2.create with a combo number, bound to the same views, and reports to endListener.
 * start plays stage 1. For combo gifts, two coroutines watch comboCount and isCountdown so they
 * can act once the current stage has already ended. finishAnimation cancels both watchers and then
 * calls the outer listener.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.LocalSendGift
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.libpag.PAGView

class LocalGiftAnimation(private val localSendGift: LocalSendGift) : GiftAnimation {
    private var fragment: BaseFragment? = null

    private var playZone: Int? = null

    private var pagView: PAGView? = null

    private var giftMask: FrameLayout? = null

    private var animationView: View? = null

    private var currentAnimation: GiftAnimation2? = null

    private var listener: OnAnimationEndListener? = null

    private var stopped = false

    private var fragmentJob: Job? = null

    private var countdownJob: Job? = null

    /**
     * Picks what follows a finished stage. A non-combo gift finishes. A combo gift still counting
     * down replays stage 2 when comboCount > 1, or otherwise waits for the watchers. Once the
     * countdown is over, the first end plays a final stage numbered by comboCount if it is 5 or
     * more (7 gives create(gift, 7)), or else finishes. Any later end finishes.
     */
    private val endListener = object : OnAnimationEndListener {
        override fun onAnimationEnd() {
            if (!localSendGift.gift.isCombo()) {
                finishAnimation()
            } else if (localSendGift.isCountdown) {
                if (localSendGift.comboCount > 1) {
                    playCombo(2)
                }
            } else if (!stopped) {
                stopped = true
                if (localSendGift.comboCount >= 5) {
                    playCombo(localSendGift.comboCount)
                } else {
                    finishAnimation()
                }
            } else {
                finishAnimation()
            }
        }
    }

    override fun setAnimationListener(listener: OnAnimationEndListener) {
        this.listener = listener
    }

    /**
     * Gives no fixed length, since the end is reported only through the listener.
     */
    override fun getDuration(): Int = Int.MAX_VALUE

    /**
     * where：礼物展示区域
     */
    override fun bindAnimation(
        mFragment: BaseFragment?,
        where: Int?,
        vPagView: PAGView?,
        giftMask: FrameLayout?,
        animationView: View?
    ) {
        this.fragment = mFragment
        this.playZone = where
        this.pagView = vPagView
        this.giftMask = giftMask
        this.animationView = animationView
    }

    /**
     * Returns localSendGift.playZone, not the where given to bindAnimation; that value is stored
     * in playZone and passed to each stage.
     */
    override fun getWhere(): Int? = localSendGift.playZone

    override fun start() {
        playCombo(1)
        if (!localSendGift.gift.isCombo()) {
            return
        }
        // snapshotFlow emits the condition's current value and then each later distinct value.
        // While a stage is still running, the next step is left to endListener. With no fragment,
        // neither watcher is created.
        fragmentJob = fragment?.lifecycleScope?.launch {
            snapshotFlow { localSendGift.comboCount > 1 }
                .collect { hasCombo ->
                    if (!hasCombo) return@collect
                    if (currentAnimation?.isFinished() == true) {
                        playCombo(2)
                    }
                }
        }
        countdownJob = fragment?.lifecycleScope?.launch {
            snapshotFlow { localSendGift.isCountdown }
                .collect { isCountdown ->
                    if (isCountdown) return@collect
                    if (currentAnimation?.isFinished() == true) {
                        finishAnimation()
                    }
                }
        }
    }

    override fun stop() {
        stopped = true
        fragmentJob?.cancel()
        fragmentJob = null
        countdownJob?.cancel()
        countdownJob = null
        currentAnimation?.stop()
    }

    fun finishAnimation() {
        stopped = true
        fragmentJob?.cancel()
        fragmentJob = null

        countdownJob?.cancel()
        countdownJob = null

        listener?.onAnimationEnd()
    }

    fun playCombo(comboCount: Int) {
        currentAnimation = GiftAnimation2.create(localSendGift.gift, comboCount)
        currentAnimation?.bindAnimation(fragment, playZone, pagView, giftMask, animationView)
        currentAnimation?.setAnimationListener(endListener)
        currentAnimation?.start()
    }

    override fun toString(): String {
        return "\nLocalGiftAnimation(name = ${localSendGift.gift.name}, isInCombo = ${localSendGift.isCountdown}, comboCount = ${localSendGift.comboCount})"
    }
}
