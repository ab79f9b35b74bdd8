/*
 * Drives a two-layer gift effect: a PAG composition on pagView underneath and an optional property
 * animation on animationView above, which subclasses supply through createComposition and their
 * start overrides. bindAnimation stores the views, then start loads, plays and fits the
 * composition by the view's tag. pagFinished and animatorFinished are set by the PAG listener and
 * the shared animatorListener, and postEndCallback notifies only once both are true. The companion
 * factory maps a gift code and combo to a subclass.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Matrix
import android.view.View
import android.widget.FrameLayout
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.GiftModel
import com.netease.lottery.util.LogUtil
import org.libpag.PAGComposition
import org.libpag.PAGScaleMode
import org.libpag.PAGView
import kotlin.math.max

abstract class GiftAnimation2(private val giftModel: GiftModel) : GiftAnimation {

    private var baseFragment: BaseFragment? = null
    private var position: Int? = null

    //礼物动效底层(view和pag)
    var pagView: PAGView? = null
        private set
    var giftMask: FrameLayout? = null
        private set

    //礼物动效上层
    var animationView: View? = null
        private set
    private var listener: OnAnimationEndListener? = null

    /**
     * Both flags start true, so a gift without a view animation counts that half as done;
     * subclasses clear animatorFinished in start.
     */
    var pagFinished: Boolean = true
    var animatorFinished: Boolean = true

    private val pagListener = object : PAGView.PAGViewListener {
        override fun onAnimationRepeat(view: PAGView) {
        }

        // The view is rewound, detached, stopped and its cache freed before the flag is set, so a
        // later start begins from a clean view.
        override fun onAnimationEnd(view: PAGView) {
            pagView?.setProgress(0.0)
            pagView?.removeListener(this)
            pagView?.stop()
            pagView?.freeCache()
            pagFinished = true
            postEndCallback()
        }

        override fun onAnimationCancel(view: PAGView) {
        }

        override fun onAnimationStart(view: PAGView) {
        }

        override fun onAnimationUpdate(view: PAGView) {
        }
    }

    /**
     * Public so that subclasses can attach it to the AnimatorSet they build; it removes itself on
     * end, so it fires once per set.
     */
    val animatorListener = object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            animatorFinished = true
            animation.removeListener(this)
            postEndCallback()
        }
    }

    /**
     * Notifies only when both halves are done, and posts through pagView so the listener runs
     * later on the UI thread; with pagView null, nothing is delivered.
     */
    fun postEndCallback() {
        if (animatorFinished && pagFinished) {
            pagView?.post {
                listener?.onAnimationEnd()
            }
        }
    }

    open fun isFinished(): Boolean {
        return pagFinished && animatorFinished
    }

    /**
     * Covers the view by taking the larger ratio: a 1080x600 view and a 540x400 file give scaleX
     * 2, scaleY 1.5 and scale 2. A missing view or file, or an unknown tag, yields null.
     */
    private fun buildMatrix(pagView: PAGView?, pagFile: PAGComposition?): Matrix? {
        if (pagView == null || pagFile == null) {
            return null
        }
        val scaleX = pagView.width.toFloat() / pagFile.width()
        val scaleY = pagView.height.toFloat() / pagFile.height()
        val scale = max(scaleX, scaleY)
        val matrix = Matrix()
        when (pagView.tag) {
            "LeftPAG" -> {
                // Mirrors horizontally about the file's centre x, then scales uniformly, giving
                // the RightPAG fit flipped left to right.
                matrix.setScale(-1.0f, 1.0f, pagFile.width().toFloat() / 2, 0f)
                matrix.postScale(scale, scale)
            }
            "RightPAG" -> {
                matrix.setScale(scale, scale)
            }
            "AllPAG" -> {
                // Fits the height only and centres horizontally; with the sizes above, the offset
                // is (1080 - 540*1.5)/2 = 135 px.
                matrix.setScale(scaleY, scaleY)
                matrix.postTranslate((pagView.width - pagFile.width() * scaleY) / 2, 0f)
            }
            else -> {
                return null
            }
        }

        LogUtil.log(
            "GiftManager",
            "scaleX = $scaleX" + "  scaleY = $scaleY" + "   pagFile.width() = ${pagFile.width()}" +
                    "  view.width = ${pagView?.width}" + "   matrix = $matrix"
        )
        return matrix
    }

    abstract fun createComposition(): PAGComposition?

    override fun setAnimationListener(listener: OnAnimationEndListener) {
        this.listener = listener
    }

    /**
     * Yields 0 when manyClickCount is 1 or less and 1 otherwise; it is a two-value result, not a
     * computed time.
     */
    override fun getDuration(): Int {
        return if (giftModel.manyClickCount <= 1) 0 else 1
    }

    /**
     * Must run before start, since start and the subclass runnables read pagView and
     * animationView; null views make those calls no-ops.
     */
    override fun bindAnimation(
        mFragment: BaseFragment?,
        where: Int?,
        vPagView: PAGView?,
        giftMask: FrameLayout?,
        animationView: View?
    ) {
        this.baseFragment = mFragment
        this.position = where
        this.pagView = vPagView
        this.giftMask = giftMask
        this.animationView = animationView
    }

    /**
     * A null composition, as when loading fails, counts the PAG half as finished at once, but the
     * callback still waits for animatorFinished if a subclass cleared it.
     */
    override fun start() {
        val file = createComposition()
        if (file == null) {
            pagFinished = true
            postEndCallback()
        } else {
            pagFinished = false
            pagView?.setComposition(file)
            pagView?.addListener(pagListener)
            pagView?.setProgress(0.0)
            pagView?.play()
            pagView?.setScaleMode(PAGScaleMode.Zoom)
            // The matrix is applied after play and Zoom mode, and only when one was built;
            // otherwise Zoom alone fits the composition.
            val matrix = buildMatrix(pagView, file)
            if (matrix != null) {
                pagView?.matrix()?.reset()
                pagView?.setMatrix(matrix)
            }
        }
    }

    override fun getWhere(): Int? {
        return giftModel.playZone
    }

    /**
     * Marks both halves finished and detaches the PAG listener, but posts no end callback itself.
     * A subclass that then cancels a running AnimatorSet still gets onAnimationEnd through
     * animatorListener, which may post it.
     */
    override fun stop() {
        pagFinished = true
        animatorFinished = true
        pagView?.removeListener(pagListener)
        pagView?.stop()
    }

    override fun toString(): String {
        return "\nGiftAnimation(name = ${giftModel.name}, comboCount = ${giftModel.manyClickCount}"
    }

    companion object Factory {
        /**
         * Codes 1002, 1003, 1005, 2009 and 2010 are split into three combo tiers: 5 or more, 2 to
         * 4 ("until" excludes 5), and anything else, including 0. For example, code 2010 with
         * combo 3 gives Corner2GiftAnimation. Unknown codes return null.
         */
        fun create(giftModel: GiftModel, combo: Int): GiftAnimation2? {
            return when (giftModel.giftCode) {
                1001 -> {
                    EggGiftAnimation(giftModel)
                }
                1002 -> {
                    if (combo >= 5) {
                        Boom5PagGift(giftModel)
                    } else if (combo in 2 until 5) {
                        BoomPagGift(giftModel)
                    } else {
                        BoomGiftAnimation(giftModel)
                    }
                }
                1005 -> {
                    if (combo >= 5) {
                        RedLipsFiveGiftAnimation(giftModel)
                    } else if (combo in 2 until 5) {
                        RedLipsTwoGiftAnimation(giftModel)
                    } else {
                        RedLipsGiftAnimation(giftModel)
                    }
                }
                2006 -> {
                    PearBlossomGiftAnimation(giftModel)
                }
                1003 -> {
                    if (combo >= 5) {
                        Dalian5GiftAnimation(giftModel)
                    } else if (combo in 2 until 5) {
                        Dalian2GiftAnimation(giftModel)
                    } else {
                        DalianGiftAnimation(giftModel)
                    }
                }
                1004 -> {
                    CleaverGiftAnimation(giftModel)
                }
                2001 -> {
                    CarGiftAnimation(giftModel)
                }
                2002 -> {
                    HousePagGift(giftModel)
                }
                2007 -> {
                    BeersPagGift(giftModel)
                }
                2008 -> {
                    LeavesGiftAnimation(giftModel)
                }
                2009 -> {
                    if (combo >= 5) {
                        GoalMorePagGift(giftModel)
                    } else if (combo in 2 until 5) {
                        GoalGiftPagAnimation(giftModel)
                    } else {
                        GoalPagGift(giftModel)
                    }
                }
                2010 -> {
                    if (combo >= 5) {
                        CornerMoreGiftAnimation(giftModel)
                    } else if (combo in 2 until 5) {
                        Corner2GiftAnimation(giftModel)
                    } else {
                        Corner1GiftAnimation(giftModel)
                    }
                }
                2011 -> {
                    ShootGiftAnimation(giftModel)
                }
                2012 -> {
                    Gift2012GiftAnimation(giftModel)
                }
                2013 -> {
                    Gift2013GiftAnimation(giftModel)
                }
                else -> {
                    null
                }
            }
        }
    }
}
