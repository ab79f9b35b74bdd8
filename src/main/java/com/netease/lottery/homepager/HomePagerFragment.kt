/*
 * Runs the home feed screen: a vertical list filled by HomePagerPresenter and HomePagerAdapter, a
 * filter bar, pull-to-refresh with load-more, and a bottom area that shows one of three things at
 * a time: queued server dialogs, a new-user gift countdown or a top-five-leagues tip. Filter
 * callbacks write filterType, lotteryCategoryId and leagueId, ask the presenter to load, then
 * relabel both the presenter and the filter view through setFilter and updateTabs. EventBus events
 * bring in dialogs, login changes and scroll requests. The subscription is registered in onCreate
 * and removed in onDestroy. Two Handlers drive a five-minute feed refresh and a one-second refresh
 * of the visible rows. binding is assigned in onCreateView, so anything that touches it has to run
 * after that.
 */
package com.netease.lottery.homepager

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.netease.lotterynews.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.LayoutHomePagerFragmentBinding
import com.netease.lottery.event.GuaranteeActivityEvent
import com.netease.lottery.event.HomepageScrollEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.SnappingLinearLayoutManager
import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview.HomeFilterView
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.MainActivity
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.popup.TopFiveLeaguesOneYuanDisplayPolicy
import com.netease.lottery.manager.popup.dialog.NewUserGiftsDialog
import com.netease.lottery.manager.popup.dialog.TopFiveLeaguesOneYuanDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ArticleFilterVo
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.model.FilterEntity
import com.netease.lottery.model.NewOneYuanDialogModel
import com.netease.lottery.model.TopFiveLeaguesBottomTipsConfig
import com.netease.lottery.model.TopFiveLeaguesOneYuanDialogModel
import com.netease.lottery.normal.MergeListCallback
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.analytics2.GalaxyTracker

/**
 * List fragment for the home feed; as a MergeListCallback it receives list chunks and hands them
 * to the presenter for insertion.
 */
@StabilityInferred(parameters = 0)
class HomePagerFragment : ListBaseFragment(), MergeListCallback {

    /**
     * Assigned from the inflated layout in onCreateView; as a lateinit, reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutHomePagerFragmentBinding

    // 适配器
    private val adapter by lazy { HomePagerAdapter(this) }

    // 网络请求
    private val presenter by lazy { HomePagerPresenter(this, adapter) }

    // LayoutManager
    private val layoutManager by lazy {
        // Built on first access from the RecyclerView's context, so it can only be touched after
        // binding exists; initViews installs it on the list.
        SnappingLinearLayoutManager(
            binding.vRecyclerView.context,
            RecyclerView.VERTICAL,
            false
        )
    }

    // 弹窗管理
    private val popupManager by lazy { PopupManager(activity, pageInfo) }

    // 页面状态
    private var loadStatus = LoadStatus.LOAD_NORMAL

    /**
     * Remembers what a later successful LoginEvent should do; onEvent consumes it and
     * onFragmentResume clears it, so it lasts only until the next resume.
     */
    private var pendingLoginAction = LoginAction.NONE

    // 过滤项的参数
    private var lotteryCategoryId = 0L
    /**
     * -1 means the whole lottery category rather than one league; the football and basketball
     * callbacks pick the tab label from it.
     */
    private var leagueId = 0L
    /**
     * Codes as this class maps them: 0 football, 2 basketball, 5 information, 1 (the default) all.
     */
    private var filterType = 1
    /**
     * Holds a filter whose auto-selected load failed, so that reloadCurrentFilter can retry it
     * once; any explicit filter change clears it.
     */
    private var pendingFilterType: Int? = null

    // 目标位置
    @JvmField
    var targetPosition = 0

    // 是否在onPuase中
    private var paused = false

    companion object

    // 滑动时预测入口的收起状态
    @set:JvmName("assignPredictVisible")
    private var predictVisible = false

    // 周期性刷新列表
    private val periodicHandler = object : Handler() {
        // Message 0 reloads the feed every 5 * 60 * 1000 = 300000 ms and re-posts itself; onCreate
        // starts the chain and onDestroy removes it.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    // While the information filter (5) is shown, the refresh is skipped, because
                    // resetToAll would switch the list back to "all".
                    if (filterType != 5) {
                        listHelper?.sendRefreshEvent(true, true, "pull")
                        resetToAll()
                    }
                    // Re-posted in both branches, so the timer keeps ticking while the information
                    // tab is open and resumes refreshing once the user leaves it.
                    sendEmptyMessageDelayed(0, 5 * 60 * 1000L)
                }
            }
        }
    }

    // 界面跳转
    private val redirectObserver = Observer<MessageRedirectPageEvent?> {
        // Only redirect types 1004 and 2004 scroll the list to the filter position. A null event
        // fails both safe-call comparisons and does nothing.
        if ((it?.redirectType == 1004) || (it?.redirectType == 2004)) {
            binding.vRecyclerView.smoothScrollToPosition(targetPosition)
        }
    }

    // 底部弹窗队列
    private val dialogQueue = mutableListOf<DialogModel>()

    // 定时器
    private val refreshHandler = Handler()
    /**
     * Refreshes the visible Refreshable rows and re-posts itself every 1000 ms; onVisible starts
     * it and onInvisible stops it by clearing refreshHandler.
     */
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            notifyVisibleHolders()
            refreshHandler.postDelayed(this, 1000)
        }
    }

    // 新人礼包到底部
    private var newUserCountdownJob: Job? = null
    /**
     * Set by onShowNewUserGiftsEvent; the countdown bar and NewUserGiftsDialog read it.
     */
    private var newUserGiftModel: NewOneYuanDialogModel? = null

    // TOP5 到底部
    private var topFiveTipsJob: Job? = null
    /**
     * The latest active top-five model; the dialog close callback compares against it by identity
     * so that a stale dialog cannot reopen the tip bar.
     */
    private var topFiveLeaguesModel: TopFiveLeaguesOneYuanDialogModel? = null
    /**
     * Non-null only while a dialog opened here is showing; showTopFiveLeaguesDialog uses it to
     * refuse a second one.
     */
    private var topFiveLeaguesDialog: TopFiveLeaguesOneYuanDialog? = null

    fun getNewUserGiftModel() = newUserGiftModel

    fun getTopFiveLeaguesModel() = topFiveLeaguesModel

    /**
     * Codes passed to showPageStatus; ALL_LOAD_COMPLETE is the only one that makes the list
     * visible.
     */
    private object LoadStatus {
        const val LOAD_NORMAL = 0
        const val LOAD_ERROR = 1
        const val LOAD_EMPTY = 2
        const val LOAD_LOADING = 3
        const val ALL_LOAD_COMPLETE = 4
    }

    /**
     * Values for pendingLoginAction.
     */
    private object LoginAction {
        const val NONE = 0
        const val OPEN_TRAINING = 1
        const val REFRESH_FOLLOW_FILTER = 2
    }

    /**
     * Does nothing unless the fragment is resumed. It walks the first to last visible adapter
     * positions and calls refresh() only on holders that implement Refreshable. A position with no
     * bound holder returns null and is skipped.
     */
    private fun notifyVisibleHolders() {
        if (!isResumed) return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        for (i in first..last) {
            val holder = binding.vRecyclerView.findViewHolderForAdapterPosition(i)
            if (holder is Refreshable) {
                holder.refresh()
            }
        }
    }

    /**
     * Also empties the queue, so any entries still waiting are dropped and are not deferred.
     */
    private fun hideBottomDialog() {
        dialogQueue.clear()
        binding.bottomScroll.visibility = View.GONE
    }

    /**
     * Cancelling the job stops the countdown coroutine from writing into a hidden view.
     */
    private fun hideNewUserGiftsLayout() {
        binding.bottomNewUserGiftsTipsLayout.visibility = View.GONE
        newUserCountdownJob?.cancel()
        newUserCountdownJob = null
    }

    /**
     * Cancels the countdown coroutine along with hiding the bar, so showTopFiveTipsBar can start a
     * fresh one.
     */
    private fun hideTopFiveTips() {
        binding.topFiveLeaguesOneYuanTipsLayout.visibility = View.GONE
        topFiveTipsJob?.cancel()
        topFiveTipsJob = null
    }

    /**
     * Wires the refresh layout, the list, its scroll and attach listeners, every filter-bar
     * callback and the predict entrance. It is called once from onCreateView after binding is
     * assigned.
     */
    private fun initViews() {
        binding.homePagerFilterView.setPageInfo(pageInfo)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                GalaxyTracker.logEvent("Column", "首页")
                GalaxyTracker.logEvent("More", "首页")
                // Load-more fetches the next page with the current filter parameters;
                // presenter.getPageOffset only feeds the tracking call.
                listHelper?.sendRefreshEvent(false, false, "pull")
                HomeEventTracker.loadMoreHomeScheme(presenter.getPageOffset())
                presenter.loadSelectProjects(false, filterType, lotteryCategoryId, leagueId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                listHelper?.sendRefreshEvent(true, false, "pull")
                GalaxyTracker.logEvent("Column", "首页")
                HomeEventTracker.pullRefreshHome()
                // Pull-to-refresh always goes back to the "all" filter: it bumps the presenter's
                // reload version, resets the filter view, then reloads through resetToAll.
                presenter.bumpUrlReloadVersion()
                binding.homePagerFilterView.reset()
                resetToAll()
            }
        })
        binding.vRecyclerView.layoutManager = layoutManager
        binding.vRecyclerView.adapter = adapter
        binding.vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The title bar switches to card_bg2 once the first fully visible item is past
                // index 0, and back to bg0 at the top.
                val firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (firstVisibleItemPos > 0) {
                    binding.titleBar.setBackgroundResource(R.color.card_bg2)
                } else {
                    binding.titleBar.setBackgroundResource(R.color.bg0)
                }
                val pos = layoutManager.findFirstVisibleItemPosition()
                // The floating filter bar shows only once the list has scrolled to or past
                // targetPosition. With targetPosition 3, a first visible item at 4 shows it and 2
                // hides it. A targetPosition of 0 never shows it.
                if (targetPosition in 1..pos) {
                    binding.homePagerFilterView.visibility = View.VISIBLE
                } else {
                    binding.homePagerFilterView.visibility = View.GONE
                }
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // When dragging starts, the predict entrance slides 165 px right and fades to
                    // 0.5 alpha over 300 ms. predictVisible is set true in this collapsed state,
                    // and it stops the animation from replaying during one drag.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (isPredictVisible()) return
                        val translationXAnimator = ObjectAnimator
                            .ofFloat(binding.predictPlanEntrance, "translationX", 0f, 165f)
                        val translucencyAnimator = ObjectAnimator
                            .ofFloat(binding.predictPlanEntrance, "alpha", 1f, 0.5f)
                        val animatorSet = AnimatorSet().apply {
                            play(translationXAnimator).with(translucencyAnimator)
                            duration = 300L
                        }
                        animatorSet.start()
                        setPredictVisible(true)
                    }
                    // When the list goes idle, the collapse is reversed; the check skips the
                    // animation if the entrance was never collapsed.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (!isPredictVisible()) return
                        val translationXAnimator = ObjectAnimator
                            .ofFloat(binding.predictPlanEntrance, "translationX", 165f, 0f)
                            .setDuration(300)
                        val translucencyAnimator = ObjectAnimator
                            .ofFloat(binding.predictPlanEntrance, "alpha", 0.5f, 1f)
                            .setDuration(300)
                        val animatorSet = AnimatorSet().apply {
                            play(translationXAnimator).with(translucencyAnimator)
                            duration = 300L
                        }
                        animatorSet.start()

                        setPredictVisible(false)
                    }
                }
            }
        })
        // Forwards each item view's attach and detach to listHelper so it can track which views
        // are on screen.
        binding.vRecyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                listHelper?.attachView(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                listHelper?.detachView(view)
            }
        })
        // With no item animator, notifyItemChanged rebinds rows in place and does not run change
        // animations.
        binding.vRecyclerView.itemAnimator = null
        binding.homePagerFilterView.setOnFilterClickListener(object : HomeFilterView.OnFilterClickListener {
            override fun onFilterClick(filterType: Int) {
                // Tab taps go through selectFilter and jump straight to targetPosition rather than
                // smooth-scrolling.
                selectFilter(filterType, isScroll = false)
            }
        })
        binding.homePagerFilterView.setOnFilterEmptyListener(object : HomeFilterView.OnFilterEmptyListener {
            // The filter view reports an empty result: the pending retry is dropped, the type
            // becomes current and the presenter shows the no-data state.
            override fun onFilterEmpty(filterType: Int) {
                pendingFilterType = null
                setFilterType(filterType)
                presenter.showNoData()
            }
        })
        binding.homePagerFilterView.setOnFilterLoadFailureListener(object : HomeFilterView.OnFilterLoadFailureListener {
            // Only failures of an automatic selection are kept for retry, through
            // pendingFilterType in reloadCurrentFilter; the presenter goes back to its normal
            // state. Failures of manual selections are ignored here.
            override fun onFilterLoadFailure(filterType: Int, fromAutoSelection: Boolean) {
                if (!fromAutoSelection) return
                pendingFilterType = filterType
                setFilterType(filterType)
                presenter.showNormalState()
            }
        })
        binding.homePagerFilterView.setOnItemAllClickListener(object : HomeFilterView.OnAllItemClickListener {
            // "All" clears both ids and loads the first page (true) unfiltered.
            override fun onAllItemClick(filterType: Int) {
                listHelper?.sendRefreshEvent(true, false, "filter_click")
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = 0
                leagueId = 0
                presenter.loadSelectProjects(true, filterType, 0, 0)
                presenter.setFilter(filterType, "全部")
                binding.homePagerFilterView.updateTabs(filterType, "全部")
            }
        })
        binding.homePagerFilterView.setOnItemMediaClickListener(object : HomeFilterView.OnMediaClickListener {
            // Same reset as "all", but labelled "9/14" for this filter type.
            override fun onMediaClick(filterType: Int) {
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = 0
                leagueId = 0
                presenter.loadSelectProjects(true, filterType, 0, 0)
                presenter.setFilter(filterType, "9/14")
                binding.homePagerFilterView.updateTabs(filterType, "9/14")
            }
        })
        binding.homePagerFilterView.setOnItemFollowExpertClickListener(object : HomeFilterView.OnFollowExpertClickListener {
            // Does not load by itself: presenter.onLoginStateChanged is given the current login
            // state and decides what the followed-experts list shows.
            override fun onFollowExpertClick(filterType: Int) {
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = 0
                leagueId = 0
                presenter.onLoginStateChanged(UserUtil.isLogin())
                presenter.setFilter(filterType, "关注")
                binding.homePagerFilterView.updateTabs(filterType, "关注")
            }
        })
        binding.homePagerFilterView.setOnItemFootballClickListener(object : HomeFilterView.OnFootballClickListener {
            // The league entity's ids become the current filter. A manual pick also tells
            // listHelper about the refresh, which automatic selections skip.
            override fun onFootballClick(filterType: Int, entity: FilterEntity, fromAutoSelection: Boolean) {
                pendingFilterType = null
                if (!fromAutoSelection) {
                    listHelper?.sendRefreshEvent(
                        true,
                        false,
                        "filter_click"
                    )
                }
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = entity.lotteryCategoryId
                leagueId = entity.leagueId
                presenter.loadSelectProjects(
                    true,
                    filterType,
                    lotteryCategoryId,
                    leagueId
                )
                // The league click is tracked only for manual picks of a specific league: leagueId
                // -1 with category 1 or 2 (a whole sport) is not tracked, while leagueId 36 or any
                // other category is.
                if (!fromAutoSelection && ((leagueId != -1L)
                            || ((lotteryCategoryId != 1L) && (lotteryCategoryId != 2L)))
                ) {
                    HomeEventTracker.clickLeagueFilter(entity.leagueName, entity.leagueId)
                }
                // leagueId -1 selects a whole category: category 1 is labelled 足球, 2 is labelled
                // 篮球, and any other falls back to the entity's leagueName.
                if (leagueId == -1L) {
                    when (lotteryCategoryId) {
                        1L -> {
                            presenter.setFilter(filterType, "足球")
                            binding.homePagerFilterView.updateTabs(filterType, "足球")
                        }
                        2L -> {
                            presenter.setFilter(filterType, "篮球")
                            binding.homePagerFilterView.updateTabs(filterType, "篮球")
                        }
                        else -> {
                            presenter.setFilter(filterType, entity.leagueName)
                            binding.homePagerFilterView.updateTabs(filterType, entity.leagueName)
                        }
                    }
                } else {
                    presenter.setFilter(filterType, entity.leagueName)
                    binding.homePagerFilterView.updateTabs(filterType, entity.leagueName)
                }
            }
        })
        binding.homePagerFilterView.setOnItemBasketBallClickListener(object : HomeFilterView.OnBasketballClickListener {
            // Same handling as the football callback: it sets the ids, loads, applies the same
            // tracking rule and applies the same labelling rule.
            override fun onBasketballClick(filterType: Int, entity: FilterEntity, fromAutoSelection: Boolean) {
                pendingFilterType = null
                if (!fromAutoSelection) {
                    listHelper?.sendRefreshEvent(
                        true,
                        false,
                        "filter_click"
                    )
                }
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = entity.lotteryCategoryId
                leagueId = entity.leagueId
                presenter.loadSelectProjects(
                    true,
                    filterType,
                    lotteryCategoryId,
                    leagueId
                )
                if (!fromAutoSelection && ((leagueId != -1L)
                            || ((lotteryCategoryId != 1L) && (lotteryCategoryId != 2L)))
                ) {
                    HomeEventTracker.clickLeagueFilter(entity.leagueName, entity.leagueId)
                }
                if (leagueId == -1L) {
                    when (lotteryCategoryId) {
                        1L -> {
                            presenter.setFilter(filterType, "足球")
                            binding.homePagerFilterView.updateTabs(filterType, "足球")
                        }
                        2L -> {
                            presenter.setFilter(filterType, "篮球")
                            binding.homePagerFilterView.updateTabs(filterType, "篮球")
                        }
                        else -> {
                            presenter.setFilter(filterType, entity.leagueName)
                            binding.homePagerFilterView.updateTabs(filterType, entity.leagueName)
                        }
                    }
                } else {
                    presenter.setFilter(filterType, entity.leagueName)
                    binding.homePagerFilterView.updateTabs(filterType, entity.leagueName)
                }
            }
        })
        binding.homePagerFilterView.setOnItemInformationClickListener(object : HomeFilterView.OnInformationClickListener {
            // Information uses the article filter's code and typeId rather than league ids, so
            // both ids are reset to 0.
            override fun onInformationClick(filterType: Int, entity: ArticleFilterVo, fromAutoSelection: Boolean) {
                pendingFilterType = null
                if (!fromAutoSelection) {
                    listHelper?.sendRefreshEvent(
                        true,
                        false,
                        "filter_click"
                    )
                }
                this@HomePagerFragment.filterType = filterType
                lotteryCategoryId = 0
                leagueId = 0
                presenter.updateInformation(entity.code, entity.typeId)
                presenter.setFilter(filterType, "资讯")
                binding.homePagerFilterView.updateTabs(filterType, "资讯")
            }
        })
        binding.predictPlanEntrance.setOnClickListener {
            onTrainingClick(it)
        }
        // The starting state hides both the placeholder and the list until the presenter reports a
        // status.
        showPageStatus(LoadStatus.LOAD_NORMAL)
    }

    /**
     * A logged-out user is sent to login and OPEN_TRAINING is remembered, so onEvent opens the
     * page once a successful LoginEvent arrives.
     */
    private fun onTrainingClick(v: View) {
        GalaxyTracker.logEvent("activity", "2022世界杯训练营页面")
        HomeEventTracker.openFreshmanTraining()
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.startWithLink(activity, pageInfo.createLinkInfo())
            pendingLoginAction = LoginAction.OPEN_TRAINING
            return
        }
        openTrainingPage()
    }

    /**
     * Logs the retry, then reloads from the "all" filter.
     */
    private fun onErrorRetry(v: View) {
        listHelper?.sendRefreshEvent(true, false, "error_click")
        HomeEventTracker.clickRetryHome()
        resetToAll()
    }

    /**
     * Same reload as the error retry, without the retry tracking event.
     */
    private fun onEmptyRetry(v: View) {
        listHelper?.sendRefreshEvent(true, false, "error_click")
        resetToAll()
    }

    @SuppressLint("SetTextI18n")
    private fun showNewUserGiftsLayout() {
        hideBottomDialog()
        hideTopFiveTips()
        binding.bottomNewUserGiftsTipsLayout.visibility = View.VISIBLE
        val showPopupModel = newUserGiftModel
        HomeEventTracker.showPopup("one_yuan", showPopupModel?.limitId)
        binding.bottomNewUserGiftsTipsLayout.setOnClickListener {
            onNewUserGiftsClick(it)
        }
        newUserCountdownJob = lifecycleScope.launch {
            do {
                val model = newUserGiftModel
                val remain = model?.time ?: 0L
                binding.newUserGiftsTips.text = newUserGiftModel?.timeString
                delay(100L)
            } while (remain > 0L)
        }
    }

    /**
     * Tapping the bar opens the gift dialog and hides the bar. The dialog callback brings the bar
     * back when it reports false.
     */
    private fun onNewUserGiftsClick(v: View) {
        val showPopupModel = newUserGiftModel
        HomeEventTracker.clickPopup("one_yuan", "view", showPopupModel?.limitId)
        NewUserGiftsDialog.newInstance(parentFragmentManager, newUserGiftModel) {
            if (!it) {
                showNewUserGiftsLayout()
            }
        }
        hideNewUserGiftsLayout()
    }

    /**
     * Shows only the head of the queue; an empty queue hides the bar. The tracking key prefers the
     * content's bizKey and falls back to callbackParam. A missing subtitle shows 去看看.
     */
    private fun showBottomDialog() {
        if (dialogQueue.isEmpty()) {
            hideBottomDialog()
            return
        }
        val entity = dialogQueue.getOrNull(0) ?: return
        binding.bottomScroll.visibility = View.VISIBLE
        val bizKey = entity.dialogMeta.diaglogContent?.bizKey ?: entity.callbackParam
        HomeEventTracker.showPopup("home_bottom", bizKey)
        binding.bottomText1.text = entity.dialogMeta.diaglogContent.title
        binding.bottomText2.text = entity.dialogMeta.diaglogContent.subTitle ?: "去看看"
        binding.bottomScroll.setOnClickListener {
            onBottomDialogJump(bizKey, entity, it)
        }
        binding.bottomScrollClose.setOnClickListener {
            onBottomDialogClose(bizKey, entity, it)
        }
    }

    /**
     * Opens the native page only when both dialogMeta and jumpMeta are present; the entry stays
     * queued, so the bar keeps showing it.
     */
    private fun onBottomDialogJump(str: String?, entity: DialogModel, v: View) {
        HomeEventTracker.clickPopup("home_bottom", "view", str)
        if (entity.dialogMeta != null && entity.dialogMeta.jumpMeta != null) {
            OpenNativeActivityUtil.openNativeActivity(
                activity,
                entity.dialogMeta.jumpMeta.jumpTypeId,
                entity.dialogMeta.jumpMeta.jumpParam
            )
        }
    }

    /**
     * Closing applies a per-type side effect and then advances the queue. For types 5 and 32 a
     * non-empty callbackParam is sent back through PopupManager. For type 40 the param is stored,
     * and onDialogModelEvent later rejects an entry with the same param.
     */
    private fun onBottomDialogClose(str: String?, entity: DialogModel, v: View) {
        HomeEventTracker.clickPopup("home_bottom", "close", str)
        when (entity.dialogMeta.diaglogContent.bizType) {
            5, 32 -> {
                if (!entity.callbackParam.isNullOrEmpty()) PopupManager.sendCallback(entity.callbackParam)
            }
            40 -> {
                DataStoreUtils.saveValue(
                    "HOMEPAGE_BOTTOM_POINT_CART_TIP_CALLBACK_PARAM",
                    entity.callbackParam
                )
            }
        }
        dialogQueue.remove(entity)
        showBottomDialog()
    }

    /**
     * Does nothing without a model or tips config, and hides the bar when the display policy
     * refuses it. Showing it hides the dialog bar and the gift bar first.
     */
    private fun showTopFiveTipsBar() {
        val model = topFiveLeaguesModel ?: return
        if (!TopFiveLeaguesOneYuanDisplayPolicy.canShowBottomTips(model)) {
            hideTopFiveTips()
            return
        }
        val config = model.bottomTipsConfig ?: return
        // 底部信息区与新人礼包互斥：TOP5 提示优先
        hideBottomDialog()
        hideNewUserGiftsLayout()
        topFiveTipsJob?.cancel()

        binding.topFiveLeaguesOneYuanTipsPrefix.text = config.tipsTextPrefix ?: ""
        binding.topFiveLeaguesOneYuanTipsEnd.text = config.tipsTextEnd ?: ""
        binding.topFiveLeaguesOneYuanCountdown.visibility =
            if (config.showCountdownBtn) View.VISIBLE else View.GONE
        binding.topFiveLeaguesOneYuanCountdown.text = model.bottomTipsTimeString
        binding.topFiveLeaguesOneYuanTipsLayout.visibility = View.VISIBLE
        HomeEventTracker.showPopup("five_league", config.tipsId)

        binding.topFiveLeaguesOneYuanTipsClose.setOnClickListener {
            onTopFiveTipsClose(config, model, it)
        }
        binding.topFiveLeaguesOneYuanTipsLayout.setOnClickListener {
            onTopFiveTipsJump(config, model, it)
        }
        binding.topFiveLeaguesOneYuanTipsLayout.isClickable = true

        // While the model is active, the countdown text is refreshed, waiting min(1000, max(time,
        // 1)) ms: time 350 waits 350 ms, 5000 waits 1000 and 0 waits 1. The bar hides once the
        // model goes inactive. It runs in the view's lifecycle scope.
        topFiveTipsJob = viewLifecycleOwner.lifecycleScope.launch {
            while (model.isActive) {
                if (config.showCountdownBtn) {
                    binding.topFiveLeaguesOneYuanCountdown.text = model.bottomTipsTimeString
                }
                delay(minOf(1000L, model.time.coerceAtLeast(1L)))
            }
            hideTopFiveTips()
        }
    }

    /**
     * Does nothing when the config disallows jumps, and hides the bar for an expired model. Jump
     * type 1 opens the dialog manually, skipping the policy's canShowDialog check. Type 2 opens a
     * native page, and other types do nothing.
     */
    private fun onTopFiveTipsJump(
        config: TopFiveLeaguesBottomTipsConfig,
        model: TopFiveLeaguesOneYuanDialogModel,
        v: View,
    ) {
        if (!config.tipsCanJump) return
        if (!model.isActive) {
            hideTopFiveTips()
            return
        }
        HomeEventTracker.clickPopup("five_league", "view", config.tipsId)
        when (config.tipsJump?.type) {
            1 -> showTopFiveLeaguesDialog(model, isAutoShow = false)
            2 -> {
                config.tipsJump?.let { jump ->
                    OpenNativeActivityUtil.openNativeActivity(activity, jump.jumpTypeId, jump.jumpParam)
                }
            }
        }
    }

    /**
     * Records the close with the display policy before hiding, so later canShowBottomTips checks
     * can take it into account.
     */
    private fun onTopFiveTipsClose(
        config: TopFiveLeaguesBottomTipsConfig,
        model: TopFiveLeaguesOneYuanDialogModel,
        v: View,
    ) {
        HomeEventTracker.clickPopup("five_league", "close", config.tipsId)
        TopFiveLeaguesOneYuanDisplayPolicy.markTipsClosed(model)
        hideTopFiveTips()
    }

    /**
     * Refuses when this fragment already has a dialog, when any such dialog is showing, or when
     * the fragment manager has saved its state. It also refuses an automatic show that the policy
     * denies. It hides all bottom elements before opening.
     */
    private fun showTopFiveLeaguesDialog(
        model: TopFiveLeaguesOneYuanDialogModel,
        isAutoShow: Boolean = true,
    ) {
        if (topFiveLeaguesDialog != null) return
        if (TopFiveLeaguesOneYuanDialog.isShowing()) return
        if (parentFragmentManager.isStateSaved) return
        if (isAutoShow && !TopFiveLeaguesOneYuanDisplayPolicy.canShowDialog(model)) return

        hideBottomDialog()
        hideNewUserGiftsLayout()
        hideTopFiveTips()

        topFiveLeaguesDialog = TopFiveLeaguesOneYuanDialog.create(
            parentFragmentManager,
            model,
        ) { isJump ->
            topFiveLeaguesDialog = null
            // After a close without a jump, the tip bar comes back only if the view still exists,
            // this model is still current and its config asks for the tip after close.
            if (!isJump && view != null && topFiveLeaguesModel === model) {
                if (model.dialogConfig?.showBottomTipsAfterClose == true) {
                    showTopFiveTipsBar()
                }
            }
        }
        topFiveLeaguesDialog?.show()
    }

    private fun startScrollTicker() {
        // Posts the runnable once, and it then re-posts itself every second.
        refreshHandler.post(scrollRunnable)
    }

    private fun stopScrollTicker() {
        // Clears everything on refreshHandler, which here is only scrollRunnable.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Makes a whole-type filter current with both ids reset. Label mapping: 0 gives 足球, 2 gives
     * 篮球, 5 gives 资讯, and 1 or any other code gives 全部.
     */
    private fun setFilterType(filterType: Int) {
        this.filterType = filterType
        this.lotteryCategoryId = 0
        this.leagueId = 0
        val filterName = when (filterType) {
            0 -> "足球"
            2 -> "篮球"
            5 -> "资讯"
            else -> "全部"
        }
        presenter.setFilter(filterType, filterName)
        binding.homePagerFilterView.updateTabs(filterType, filterName)
    }

    /**
     * Hands the information sub-filter list, which may be null, to the filter view.
     */
    fun setInformationFilters(items: List<ArticleFilterVo>?) {
        binding.homePagerFilterView.setInformationFilterList(items)
    }

    /**
     * Pauses information items in the adapter and stops the one-second row refresh while the page
     * is hidden.
     */
    override fun onInvisible() {
        super.onInvisible()
        paused = true
        adapter.pauseInformation()
        stopScrollTicker()
    }

    /**
     * Marks itself active in AfterMainFragment. The first show only checks for an upgrade dialog.
     * Later shows request dialogs of type 1 when neither the gift dialog nor the top-five dialog
     * is open. If a bar is on screen, the matching dialog's dismiss callback is set to hide it.
     */
    override fun onVisible(isFirst: Boolean) {
        super.onVisible(isFirst)
        (parentFragment as? AfterMainFragment)?.setActiveFragment(this)
        if (isFirst) {
            popupManager.checkUpgradeDialog()
        } else if (!NewUserGiftsDialog.isDialogVisible() && !TopFiveLeaguesOneYuanDialog.isShowing()) {
            popupManager.requestDialogs(1)
            if (binding.bottomNewUserGiftsTipsLayout.visibility == View.VISIBLE) {
                NewUserGiftsDialog.addDismissCallback {
                    hideNewUserGiftsLayout()
                }
            }
            if (binding.topFiveLeaguesOneYuanTipsLayout.visibility == View.VISIBLE) {
                TopFiveLeaguesOneYuanDialog.addDismissCallback(topFiveLeaguesModel) {
                    hideTopFiveTips()
                }
            }
        }
        // The predict entrance is hidden on every show, then the row ticker starts and the
        // presenter's service item, if it has one, is rebound.
        binding.predictPlanEntrance.visibility = View.GONE
        startScrollTicker()
        presenter.getServiceItemIndex()?.let {
            adapter.notifyItemChanged(it)
        }
        if (!isFirst) {
            // The waist advertising refresh is skipped on the first show.
            presenter.refreshWaistAdvertising()
        }
    }

    fun isFilterVisible() = binding.homePagerFilterView.visibility == View.VISIBLE

    fun isPredictVisible() = predictVisible

    /**
     * Clears any pending retry and loads the feed under the "all" filter (1); lotteryCategoryId
     * and leagueId are left as they are.
     */
    fun resetToAll() {
        pendingFilterType = null
        filterType = 1
        presenter.setFilter(1, "全部")
        binding.homePagerFilterView.updateTabs(1, "全部")
        presenter.loadHomePager()
    }

    /**
     * A pending failed auto-selection is retried once and consumed. Otherwise football and
     * basketball reload their first page with the stored ids, and every other type falls back to
     * resetToAll.
     */
    fun reloadCurrentFilter() {
        val pendingType = pendingFilterType
        if (pendingType != null) {
            pendingFilterType = null
            binding.homePagerFilterView.loadAndShow(pendingType)
            return
        }
        if (filterType == 0 || filterType == 2) {
            presenter.loadSelectProjects(true, filterType, lotteryCategoryId, leagueId)
        } else {
            resetToAll()
        }
    }

    // 登录成功后刷新关注筛选
    fun setRefreshFollowOnLogin() {
        // The next successful LoginEvent then only tells the presenter and skips the full feed
        // reload.
        pendingLoginAction = LoginAction.REFRESH_FOLLOW_FILTER
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enable)
    }

    /**
     * Stores the status and switches between the placeholder view and the list. Error and empty
     * share a placeholder but differ in its first argument and their retry handler. Only
     * ALL_LOAD_COMPLETE shows refreshLayout.
     */
    fun showPageStatus(loadStatus: Int) {
        this.loadStatus = loadStatus
        when (loadStatus) {
            LoadStatus.LOAD_NORMAL -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
            LoadStatus.LOAD_ERROR -> {
                binding.networkView.showPlaceholder(0, R.mipmap.network_error, R.mipmap.no_data,
                    "暂无数据，先随便看看吧", null
                ) { v -> onErrorRetry(v) }
                binding.networkView.setPlaceholderVisible(true)
                binding.refreshLayout.visibility = View.GONE
            }
            LoadStatus.LOAD_EMPTY ->{
                binding.networkView.showPlaceholder(1, R.mipmap.network_error, R.mipmap.no_data,
                    "暂无数据，先随便看看吧", null
                ) { v -> onEmptyRetry(v) }
                binding.networkView.setPlaceholderVisible(true)
                binding.refreshLayout.visibility = View.GONE
            }
            LoadStatus.LOAD_LOADING ->{
                binding.networkView.showLoading(true)
                binding.refreshLayout.visibility = View.GONE
            }
            LoadStatus.ALL_LOAD_COMPLETE ->{
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.vRecyclerView

    /**
     * A null list is ignored; null entries are dropped before the presenter inserts the rest after
     * mergeIndex.
     */
    override fun onMergeListChanged(mergeIndex: Int, newList: List<BaseListModel?>?) {
        newList ?: return
        presenter.addItemsAfter(mergeIndex, newList.filterNotNull())
    }

    /**
     * The five-minute refresh starts here, before any view exists, and its first tick comes 300000
     * ms later. Registering on EventBus here means events can arrive before onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        periodicHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000L)
        EventBus.getDefault().register(this)
    }

    /**
     * Order matters: binding must exist before initViews, the cached feed is shown first, and
     * resetToAll then starts the network load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_home_pager_fragment, container, false)
        binding = LayoutHomePagerFragmentBinding.bind(view)
        initViews()
        observeMainTabLiveData()
        presenter.loadHomePagerFromCache()
        listHelper?.sendRefreshEvent(true, true, "pull")
        resetToAll()
        return view
    }

    /**
     * Resuming drops any pending login action and resumes information items.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        paused = false
        pendingLoginAction = LoginAction.NONE
        adapter.resumeInformation()
    }

    /**
     * Stops the periodic refresh, releases the presenter and unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        periodicHandler.removeCallbacksAndMessages(null)
        presenter.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs before super so the tip coroutine, the requests and the information items are stopped
     * while binding still holds the current views.
     */
    override fun onDestroyView() {
        hideTopFiveTips()
        presenter.cancelRequests()
        adapter.releaseInformation()
        super.onDestroyView()
    }

    /**
     * Ignored while the gift or top-five bar is visible, or when the content is missing or
     * dialogTypeId is not 0. An entry whose callbackParam is already queued is rejected. Types 5
     * and 32 are queued, and type 40 is queued unless it matches the stored closed param. Other
     * types are dropped.
     */
    @Subscribe
    fun onDialogModelEvent(bean: DialogModel?) {
        if (binding.bottomNewUserGiftsTipsLayout.visibility == View.VISIBLE) return
        if (binding.topFiveLeaguesOneYuanTipsLayout.visibility == View.VISIBLE) return
        if (bean?.dialogMeta == null || bean.dialogMeta.diaglogContent == null || bean.dialogMeta.dialogTypeId != 0) return

        // 底部弹窗队列的callbackParam不能重复
        if (dialogQueue.find { it.callbackParam == bean.callbackParam } != null) return
        when ( bean.dialogMeta.diaglogContent.bizType ) {
            5, 32 -> dialogQueue.add(bean)
            40 -> {
                val callbackParam = DataStoreUtils.getValue(
                    "HOMEPAGE_BOTTOM_POINT_CART_TIP_CALLBACK_PARAM",
                    ""
                )
                if (bean.callbackParam != callbackParam) {
                    dialogQueue.add(bean)
                } else {
                    return
                }
            }
            else -> return
        }
        // A new entry is shown only when the bar is hidden; otherwise it waits behind the current
        // one.
        if (binding.bottomScroll.visibility == View.GONE) {
            showBottomDialog()
        }
    }

    /**
     * A null isLogin is ignored. On login, OPEN_TRAINING opens the page and then still does the
     * full reload below. REFRESH_FOLLOW_FILTER only notifies the presenter and returns. Logout
     * clears the bottom dialogs. Both paths except the follow refresh end in a full reload under
     * "all".
     */
    @Subscribe
    fun onEvent(bean: LoginEvent) {
        when (bean.isLogin ?: return) {
            true -> {
                when (pendingLoginAction) {
                    LoginAction.OPEN_TRAINING -> openTrainingPage()
                    LoginAction.REFRESH_FOLLOW_FILTER -> {
                        pendingLoginAction = LoginAction.NONE
                        presenter.onLoginStateChanged(true)
                        return
                    }
                }
            }
            false -> {
                hideBottomDialog()
            }
        }
        pendingLoginAction = LoginAction.NONE
        listHelper?.sendRefreshEvent(true, true, "pull")
        resetToAll()
    }

    /**
     * Passes the event's guarantee data to the presenter when present.
     */
    @Subscribe
    fun onGuaranteeActivityEvent(event: GuaranteeActivityEvent?) {
        event?.guaranteeVo?.let {
            presenter.updateGuarantee(it)
        }
    }

    /**
     * Any scroll event, even a null one, smooth-scrolls to the filter position.
     */
    @Subscribe
    fun onHomePageScrollEvent(bean: HomepageScrollEvent?) {
        binding.vRecyclerView.smoothScrollToPosition(targetPosition)
    }

    /**
     * Only activityStatus 0 is handled. All bottom bars are hidden before the gift dialog opens,
     * and a dialog result of false shows the countdown bar.
     */
    @Subscribe
    fun onShowNewUserGiftsEvent(model: NewOneYuanDialogModel) {
        if (model.activityStatus != 0) return
        newUserGiftModel = model
        hideBottomDialog()
        hideNewUserGiftsLayout()
        hideTopFiveTips()
        NewUserGiftsDialog.newInstance(parentFragmentManager, newUserGiftModel) {
            if (!it) {
                showNewUserGiftsLayout()
            }
        }
    }

    /**
     * Inactive models are ignored. Priority 2 prefers the tip bar when the policy allows it.
     * Otherwise the dialog opens if allowed, and failing that showTopFiveTipsBar runs, which hides
     * the bar when the policy also denies tips.
     */
    @Subscribe
    fun onShowTopFiveLeaguesOneYuanEvent(model: TopFiveLeaguesOneYuanDialogModel) {
        if (!model.isActive) return
        topFiveLeaguesModel = model
        hideTopFiveTips()
        if (model.displayPriority == 2 && TopFiveLeaguesOneYuanDisplayPolicy.canShowBottomTips(model)) {
            showTopFiveTipsBar()
        } else if (TopFiveLeaguesOneYuanDisplayPolicy.canShowDialog(model)) {
            showTopFiveLeaguesDialog(model)
        } else {
            showTopFiveTipsBar()
        }
    }

    /**
     * A pending retry for a different type is dropped. Information (5) resets the panel and loads
     * with no article code. Switching to football or basketball lets the filter view load, and its
     * callbacks then set the ids. Other cases only recolour the tabs. The list then smooth-scrolls
     * or jumps to targetPosition.
     */
    fun selectFilter(filterType: Int, isScroll: Boolean) {
        if (pendingFilterType != null && pendingFilterType != filterType) {
            pendingFilterType = null
        }
        val isFilterType = (filterType == 0) || (filterType == 2)
        if (filterType == 5) {
            binding.homePagerFilterView.reset()
            setFilterType(filterType)
            presenter.updateInformation(null, 0)
        } else if (isFilterType && (this.filterType != filterType)) {
            binding.homePagerFilterView.loadAndShow(filterType)
        } else {
            binding.homePagerFilterView.refreshTabColors()
        }
        if (isScroll) {
            binding.vRecyclerView.smoothScrollToPosition(targetPosition)
        } else {
            binding.vRecyclerView.stopScroll()
            layoutManager.scrollToPosition(targetPosition)
        }
    }

    /**
     * Turns off resume reporting for this page and tags it with the home tab name.
     */
    override fun initPageInfo() {
        super.initPageInfo()
        reportOnResume = false
        pageInfo.tab = "首页"
        pageInfo._pt = "首页"
    }

    /**
     * Back first closes an open filter panel. It is consumed while information items are loading
     * under filter 5, and otherwise goes to the base class.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.homePagerFilterView.isShowingPanel()) {
            binding.homePagerFilterView.hide()
            true
        } else if (filterType == 5 && adapter.hasInformationLoading()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens the training page in a web fragment, with its address built from AppConfig.hostUrl.
     */
    private fun openTrainingPage() {
        DefaultWebFragment.launchWithoutLink(
            context,
            "新手训练营",
            AppConfig.hostUrl + "offline/trainingim.html"
        )
    }

    /**
     * Observes with viewLifecycleOwner so the observer is removed with the view; called from
     * onCreateView.
     */
    fun observeMainTabLiveData() {
        (activity as? MainActivity)?.redirectLiveData?.observe(viewLifecycleOwner, redirectObserver)
    }

    /**
     * Ends only whichever of refresh or load-more is running.
     */
    fun stopRefreshing() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }

        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * true records the collapsed state of the predict entrance set by the drag animation.
     */
    fun setPredictVisible(predictVisible: Boolean) {
        this.predictVisible = predictVisible
    }

}
