/*
 * Turns several fragment lifecycle signals into one visibility flag and runs page hooks and
 * reporting when that flag changes. onActivityCreated, onResume/onPause, onHiddenChanged and
 * setUserVisibleHint all lead to updateUserVisible. When the fragment becomes visible it runs the
 * subclass hooks, reports entry and a page view, starts duration logging and then posts a pass
 * that makes child LazyLoadBaseFragments visible. When it becomes invisible, the children are made
 * invisible first, and then onInvisible reports leaving and stops logging. In the hosts matched by
 * shouldSkipVisibility, these checks are skipped and only onResume/onPause drive visibility.
 */
package com.netease.lottery.base

import app.analytics.EventReporter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.logreport.PageTracker
import com.netease.lottery.main.MainActivity
import com.netease.lottery.manager.SwitchManager

abstract class LazyLoadBaseFragment : BaseFragment() {

    /**
     * Set only in onActivityCreated; setUserVisibleHint ignores hints that arrive before it is
     * set.
     */
    private var viewCreated = false

    /**
     * The single visibility state; updateUserVisible leaves early when the value is unchanged, so
     * each transition runs its hooks once.
     */
    private var userVisible = false

    private var logPageId: String? = null

    /**
     * Zero means no duration session is open; a nonzero value is the time the session started.
     */
    private var logStartTime: Long = 0

    private var logExtra: Any? = null

    private var logParam: String? = null

    /**
     * Stays true until the first visible transition, and onDestroyView sets it back so a recreated
     * view counts as first again.
     */
    private var firstResume = true

    /**
     * When false, reportEnter/reportLeave are skipped, but page views and duration logging still
     * run.
     */
    @JvmField
    protected var reportOnResume = true

    /**
     * Controls only EventReporter.sendPageView in onFragmentResume.
     */
    private var statEnabled = true

    protected val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Posting to the main looper lets the children become visible on a later message, after this
     * fragment's own visible work has finished.
     */
    private fun scheduleShow() {
        handler.post { dispatchVisibleToChildren(true) }
    }

    /**
     * True for fragments in MainActivity while SwitchManager.isChannelBlocked is false, for any
     * fragment under CompetitionMainFragment, and for a FreeFragment or its direct child.
     */
    private fun shouldSkipVisibility(): Boolean {
        // 主界面中（开关未开启时）不使用懒加载
        val inMainActivity = (activity is MainActivity) && !SwitchManager.isChannelBlocked

        // 在比分直播中
        val inScore = isInCompetitionMain()

        // 在免费
        val inFree = (this is FreeFragment) || (parentFragment is FreeFragment)

        return inMainActivity || inScore || inFree
    }


    /**
     * The walk starts at this fragment itself, so a CompetitionMainFragment also matches itself.
     */
    private fun isInCompetitionMain(): Boolean {
        var f: Fragment? = this
        while (f != null) {
            if (f is CompetitionMainFragment) return true
            f = f.parentFragment
        }
        return false
    }

    /**
     * Only a LazyLoadBaseFragment parent can block visibility; no parent, or a parent of another
     * type, gives false.
     */
    private fun isParentHidden(): Boolean {
        val pf = parentFragment ?: return false
        return if (pf is LazyLoadBaseFragment) !pf.isUserVisible() else false
    }

    private fun startLogging() {
        // A session that is already open keeps its original start time.
        if (logStartTime > 0) return
        logPageId = PageTracker.resolvePageName(this, getPageInfo())
        logExtra = PageTracker.getThreadDetailId(logPageId, getPageInfo())
        logParam = PageTracker.getWebViewKey(this, logPageId)
        // If no page name resolves, the start time stays 0, so stopLogging reports nothing.
        logStartTime = if (logPageId != null) System.currentTimeMillis() else 0
    }

    private fun stopLogging() {
        // Reports only an open session; all fields are then cleared, so a second call in a row
        // reports nothing.
        if (logStartTime > 0) {
            PageTracker.trackPageDuration(
                logPageId,
                logStartTime,
                System.currentTimeMillis(),
                logExtra,
                logParam
            )
        }
        logPageId = null
        logStartTime = 0
        logExtra = null
        logParam = null
    }

    /**
     * 分发可见/不可见事件到子Fragment
     * @param visible true 可见，false 不可见
     */
    fun dispatchVisibleToChildren(visible: Boolean) {
        if (shouldSkipVisibility()) return

        // 未添加时不处理
        if (!isAdded) return
        val children = childFragmentManager.fragments
        if (children.isNotEmpty()) {
            for (child in children) {
                // Only children that are added, not hidden and whose userVisibleHint is true are
                // changed; for example, an unselected pager tab with hint false is left alone.
                if (child is LazyLoadBaseFragment && child.isAdded && !child.isHidden && child.userVisibleHint) {
                    child.updateUserVisible(visible)
                }
            }
        }
    }

    /**
     * 设置用户是否可见。
     * @param visible
     */
    open fun updateUserVisible(visible: Boolean) {
        // A child cannot become visible while its LazyLoadBaseFragment parent is not visible; the
        // parent's later dispatch reaches it.
        if (visible && isParentHidden()) return

        if (userVisible == visible) return
        userVisible = visible

        if (visible) {
            // 在fragment被添加之前，已经被提前回调，这里过滤这种情况
            if (!isAdded) return

            // The order on first visibility is onFirstVisible, onVisible(true), onFragmentResume,
            // then the children; later transitions skip onFirstVisible.
            if (firstResume) {
                onFirstVisible()
                onVisible(true)
                firstResume = false
            } else {
                onVisible(false)
            }
            onFragmentResume()
            scheduleShow()
        } else {
            // Children become invisible before this fragment's own onInvisible runs.
            dispatchVisibleToChildren(false)
            onInvisible()
        }
    }

    open fun isUserVisible(): Boolean {
        return userVisible
    }

    open fun onFirstVisible() {}

    open fun onVisible(isFirst: Boolean) {}

    /**
     * Overrides need to call super, or the leave report and the duration session are skipped.
     */
    open fun onInvisible() {
        if (reportOnResume) {
            reportLeave(null)
        }
        stopLogging()
    }

    /**
     * 用于区分fragment是否需要统计
     */
    protected fun setStatEnabled(statEnabled: Boolean) {
        this.statEnabled = statEnabled
    }

    fun reportEnter() {
        // 开始埋点计时
        EventReporter.startDuration(getPageInfo())
    }

    fun reportLeave(extMap: Map<String, Any>?) {
        // 结束埋点计时
        EventReporter.stopDuration(getPageInfo(), extMap)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (shouldSkipVisibility()) return
        viewCreated = true
        // Initial check: a fragment that is shown and has its hint set becomes visible here.
        if (!isHidden && userVisibleHint) {
            updateUserVisible(true)
        }
    }

    override fun onDestroyView() {
        // Closes any open duration session before the view goes away.
        stopLogging()

        super.onDestroyView()
        // 视图销毁后重置状态，再次可见时按首次可见处理
        viewCreated = false
        firstResume = true
    }

    open fun onFragmentResume() {
        if (reportOnResume) {
            reportEnter()
        }

        // 页面浏览上报
        if (statEnabled) {
            EventReporter.sendPageView(getPageInfo())
        }

        startLogging()

        // The page name is resolved again here, apart from the one startLogging stored.
        val pageId = PageTracker.resolvePageName(this, getPageInfo())
        PageTracker.trackPageViewWithUrl(
            pageId,
            PageTracker.getWebViewKey(this, pageId)
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (shouldSkipVisibility()) return
        if (hidden) {
            updateUserVisible(false)
        } else {
            updateUserVisible(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // In bypassed hosts every pause marks the fragment invisible.
        if (shouldSkipVisibility()) {
            updateUserVisible(false)
            return
        }
        if (userVisible && userVisibleHint) {
            updateUserVisible(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldSkipVisibility()) {
            updateUserVisible(true)
            return
        }
        // The first visibility comes from onActivityCreated or setUserVisibleHint, not from
        // onResume, because firstResume is excluded here.
        if (!firstResume && !isHidden && !userVisible && userVisibleHint) {
            updateUserVisible(true)
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (shouldSkipVisibility()) return
        if (viewCreated) {
            if (isVisibleToUser && !userVisible) {
                updateUserVisible(true)
            } else if (!isVisibleToUser && userVisible) {
                updateUserVisible(false)
            }
        }
    }

    override fun toString(): String {
        return javaClass.simpleName
    }

}
