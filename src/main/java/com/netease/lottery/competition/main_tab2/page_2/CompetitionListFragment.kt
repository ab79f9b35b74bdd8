/*
 * Shows one page of matches for a category and a day offset: it computes a GMT+8 day key, loads
 * rows through CompetitionListVM and renders them with CompetitionListAdapter under a
 * pull-to-refresh layout. MatchFilter events from EventBus that match this page's category and day
 * replace the presenter's filter and reload the list. While the page is visible, listHandler
 * re-runs the visible holders' refresh every second and, for some positions, polls live match
 * info; onInvisible cancels both and detaches the list observer, and onVisible restarts them.
 * Scrolling drives the floating views: the analysis and SFC layouts slide in or out by top margin,
 * and the in-progress button fades depending on whether the live rows are on screen.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.competition.main_tab2.page_1.CompetitionSubPagerFragment
import com.netease.lottery.competition.surprise.SurpriseFragment
import com.netease.lottery.databinding.FragmentCompetitionTabRecyclerviewBinding
import com.netease.lottery.event.MatchFilter
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DayMatchAnalyzeListModel
import com.netease.lottery.sfc.anynineandwinninglottery.AnyNineAndSFCFragment
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class CompetitionListFragment : ListBaseFragment(), MatchFilter.IMatchFilterEvent {
    /**
     * 比赛类型
     */
    private var matchCategory: Int = 0

    /**
     * 分类位置下标
     */
    private var categoryPosition: Int = 0

    /**
     * Base time in milliseconds that mDay is derived from; set in initPageInfo and again in
     * updateLabel.
     */
    private var selectedTime: Long = 0
    private var isSfc = false

    private lateinit var binding: FragmentCompetitionTabRecyclerviewBinding

    /**
     * Created lazily on first access in initViews, so it keeps the categoryPosition and isSfc
     * values from that moment; later changes to those fields do not reach the adapter.
     */
    private val adapter: CompetitionListAdapter by lazy {
        CompetitionListAdapter(this, categoryPosition, isSfc)
    }
    /**
     * Day key in the form "yyyy-MM-dd 00:00:00" in GMT+8, compared with MatchFilter.mDay so that
     * only the page for the same day reacts to a filter.
     */
    private var mDay: String = ""
    override fun getRecyclerView(): RecyclerView {
        return binding.mRecyclerView
    }
    private val viewModel: CompetitionListVM by lazy {
        ViewModelProvider(this).get(CompetitionListVM::class.java)
    }
    private var surpriseCount = 0
    /**
     * Shared by mListHolderRefresher and mLoopRefreshWhenWSUnavailableTask, so one
     * removeCallbacksAndMessages(null) in onInvisible stops both loops.
     */
    val listHandler = Handler()
    /**
     * Set by updateLabel and cleared in onVisible, which defers a day change until the page is
     * next shown.
     */
    private var needReload: Boolean = false

    /**
     * Returns the presenter's current filter, or null before the presenter exists.
     */
    override fun getMatchFilterEvent(): MatchFilter? {
        return viewModel.presenter?.filter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so filter
        // events also arrive while the view is gone.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCompetitionTabRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onMatchFilterEvent(event: MatchFilter) {
        // EventBus delivers each MatchFilter to every registered page, so the category and day
        // check keeps all but the matching page from reloading.
        if (event.mCategory == matchCategory && event.mDay == mDay) {
            listHelper?.sendRefreshEvent(true, true, "filter_click")
            viewModel.presenter?.filter = event
            viewModel.presenter?.refresh()
            // The in-progress button stays hidden until refreshFloatingButton runs again once the
            // filtered list arrives.
            binding.inProgress.visibility = View.GONE
            viewModel.loadData(true, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(onRefreshListener)
        binding.refreshLayout.setOnLoadMoreListener(onLoadMoreListener)
        binding.mRecyclerView.adapter = adapter

        // Forwards attach and detach of each row view to listHelper.
        binding.mRecyclerView.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        binding.mRecyclerView.addOnScrollListener(onScrollListener)

        binding.vWinningColoursLayout.visibility = if (isSfc) View.VISIBLE else View.GONE
        binding.winningColours.setOnClickListener {
            AnyNineAndSFCFragment.launch(activity, pageInfo.createLinkInfo())
        }
        // With a positive surpriseCount it opens the surprise page; otherwise it shows the tip for
        // 3 seconds, and a second tap while the tip is visible does not start another timer.
        binding.hasSurprise.setOnClickListener {
            if (surpriseCount > 0) {
                SurpriseFragment.open(activity, pageInfo.createLinkInfo("浮层", ""))
            } else {
                if (binding.surpriseTips.visibility == View.GONE) {
                    binding.surpriseTips.visibility = View.VISIBLE
                    binding.surpriseTips.postDelayed({
                        binding.surpriseTips.visibility = View.GONE
                    }, 3000)
                }
            }
            EventReporter.sendEntryEvent(pageInfo, "冷门预警", "浮层")
            GalaxyTracker.logEvent("Column", "冷门预警")
            GalaxyTracker.logEvent("MatchV2", "冷门预警")
            MatchEventTracker.trackToggleFloatingFilter("surprise_warning")
        }
        binding.inProgress.setOnClickListener {
            // A negative liveStartIndex is clamped to 0, so the tap then scrolls to the top.
            val inProgressRow = if (viewModel.liveStartIndex < 0) 0 else viewModel.liveStartIndex
            val layoutManager = binding.mRecyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(inProgressRow, 0)
            // The in-progress button is re-evaluated 500 ms after the jump, once the scroll has
            // been laid out.
            binding.mRecyclerView.postDelayed({
                refreshFloatingButton()
            }, 500)
            EventReporter.sendEntryEvent(pageInfo, "进行中按钮", "浮层")
            GalaxyTracker.logEvent("Column", "进行中按钮")
            MatchEventTracker.trackToggleFloatingFilter("in_progress")
        }

        binding.dayMatchAnalyzeList.setOnClickListener {
            DefaultWebFragment.launchWithoutLink(context, null, AppConfig.hostUrl + "offline/vipmatchlist.html?from=hc_matchlist")
            GalaxyTracker.logEvent("MatchV2","方案分布")
            MatchEventTracker.trackOpenSchemeDistribution()
        }

        // Shown only for category 1 at position 1 with SwitchManager.isSurpriseMatchOff true.
        // observeViewModel uses the same condition to attach surpriseObserver.
        if (matchCategory == 1 && categoryPosition == 1 && SwitchManager.isSurpriseMatchOff) {
            binding.hasSurprise.visibility = View.VISIBLE
        } else {
            binding.hasSurprise.visibility = View.GONE
        }
    }

    /**
     * Refreshes the visible holders every 1000 ms by reposting itself; started in onVisible and
     * removed in onInvisible.
     */
    private val mListHolderRefresher = object : Runnable{
        override fun run() {
            refreshVisibleHolders()
            listHandler.postDelayed(this, 1000)
        }

    }

    private val onChildAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            listHelper?.attachView(view)
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listHelper?.detachView(view)
        }
    }

    /**
     * mMarginAnimator keeps only the last animator started; mMarginAnimators keeps one per view,
     * which the running-check in animateFloatingView relies on.
     */
    private var mMarginAnimator: ValueAnimator? = null
    private val mMarginAnimators = HashMap<View, ValueAnimator>()

    /**
     * isUp true slides the floating views in and false slides them out. The analysis layout is
     * animated only when analyzeNum is positive, and the SFC layout only when isSfc is set.
     */
    fun updateFloatingViews(isUp: Boolean) {
        var parentFragment = parentFragment
        if (parentFragment is CompetitionSubPagerFragment) {
            parentFragment.toggleTabLayout(isUp)
        }
        val dayMatchAnalyzeListModel = viewModel.analyzeLiveData.value
        if ((dayMatchAnalyzeListModel?.analyzeNum ?: 0) > 0) {
            animateFloatingView(binding.vDayMatchAnalyzeListLayout, isUp)
        }
        if (isSfc) {
            animateFloatingView(binding.vWinningColoursLayout, isUp)
        }
    }

    // 通过改变 topMargin 让悬浮布局滑入或滑出
    private fun animateFloatingView(view: View, isUp: Boolean) {
        // Only one margin animation runs at a time for each floating view. A request made
        // while that view's animation runs is dropped, not queued.
        if (mMarginAnimators[view]?.isRunning == true) return
        // A slide-in only starts from GONE and a slide-out only from a visible view, so repeated
        // calls in the same direction do nothing.
        if (view.visibility == View.VISIBLE && isUp) return
        if (view.visibility == View.GONE && !isUp) return
        if (isUp) {
            view.visibility = View.VISIBLE
        }
        // For a height of 120 px, a slide-in animates topMargin from -120 to 0 and a slide-out
        // from 0 to -120, each over 500 ms.
        val height = view.height
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        mMarginAnimator = if (isUp) ValueAnimator.ofInt(-height, 0) else ValueAnimator.ofInt(0, -height)
        mMarginAnimator?.let { mMarginAnimators[view] = it }
        mMarginAnimator?.duration = 500
        mMarginAnimator?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            params?.topMargin = value
            view.layoutParams = params
        }
        // On a slide-out the listener sets GONE at the end, which lets the next slide-in pass the
        // guard above.
        mMarginAnimator?.addListener(VisibilityAnimatorListener(isUp, view))
        mMarginAnimator?.start()
    }

    /**
     * Accumulates dy during one gesture and resets it when scrolling goes idle, which is also when
     * the in-progress button is re-evaluated.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        private var scrollState = RecyclerView.SCROLL_STATE_IDLE
        private var totalDy = 0

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                totalDy = 0
                refreshFloatingButton()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager =
                recyclerView.layoutManager as? LinearLayoutManager
            val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0
            // At the top row the floating views are always shown, whatever the direction.
            if (firstVisibleItem == 0) {
                updateFloatingViews(true)
                return
            }
            totalDy += dy
            // Small movements are ignored. With totalDy at 250 the views slide out, and at -250
            // they slide in. Past the threshold every scroll event calls again, and
            // animateFloatingView's guards drop the repeats.
            if (abs(totalDy) < 200) return
            updateFloatingViews(totalDy <= 0)

        }
    }

    /**
     * Hides the in-progress button when the live range [liveStartIndex, liveEndIndex] overlaps the
     * visible rows and shows it otherwise, fading over 400 ms only when the visibility actually
     * changes.
     */
    private fun refreshFloatingButton() {
        val layoutManager =
            binding.mRecyclerView.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // With rows 3..8 visible and live rows 6..10, the ranges overlap and the button hides;
            // with live rows 10..12 it shows.
            if (viewModel.liveEndIndex >= firstVisible && lastVisible >= viewModel.liveStartIndex) {
                if (binding.inProgress.visibility != View.GONE) {
                    val anim: Animation = AlphaAnimation(1f, 0f)
                    anim.duration = 400
                    binding.inProgress.visibility = View.GONE
                    binding.inProgress.animation = anim
                }
            } else {
                if (binding.inProgress.visibility != View.VISIBLE) {
                    val anim: Animation = AlphaAnimation(0f, 1f)
                    anim.duration = 400
                    binding.inProgress.visibility = View.VISIBLE
                    binding.inProgress.animation = anim
                }
            }
        }
    }

    /**
     * Skipped unless the fragment is resumed. It calls refresh on each visible holder that
     * implements Refreshable, and other holders and null positions are passed over.
     */
    fun refreshVisibleHolders() {
        if (!isResumed) return
        val layoutManager =
            binding.mRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            val holder = binding.mRecyclerView.findViewHolderForAdapterPosition(i)
            (holder as? Refreshable)?.refresh()
        }
    }

    fun updateLabel(time: Long) {
        selectedTime = time
        val c: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        c.timeInMillis = selectedTime
        // categoryPosition 1 keeps the day of selectedTime, 0 gives the day before and 2 the day
        // after.
        c.add(Calendar.DAY_OF_MONTH, categoryPosition - 1)
        val dateStr =
            SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).apply { timeZone = c.timeZone }.format(c.time)
        mDay = dateStr
        viewModel.presenter?.day = dateStr
        // The new day is applied to the presenter now, but the reload waits for the next
        // onVisible.
        needReload = true
    }

    /**
     * lastPause is what onVisible measures staleness against. Removing listObserver means list
     * updates made while hidden are applied only when onVisible observes again and LiveData
     * delivers its latest value.
     */
    override fun onInvisible() {
        super.onInvisible()
        listHandler.removeCallbacksAndMessages(null)
        lastPause = System.currentTimeMillis()
        viewModel.listLiveData.removeObserver(listObserver)
    }

    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        // The first showing or a pending day change reloads and resets lastPause, so the staleness
        // check below then measures close to zero.
        if (isFirstVisible || needReload) {
            needReload = false
            listHelper?.sendRefreshEvent(true, true, "pull")
            viewModel.loadData(true, true)
            lastPause = System.currentTimeMillis()
        }
        // Only these positions poll live match info.
        if (categoryPosition == 0
            || categoryPosition == 1
            || categoryPosition == 2
            || categoryPosition == 5) {
            val time = System.currentTimeMillis() - lastPause
            var delayTime = 30000L
            // Gone for more than 5 minutes means a full reload and then a poll after 30 s. A
            // shorter absence means a poll after 1 s. Because the branch above has already cleared
            // needReload, the 30 s delay also applies on the first showing.
            if (time > VALID_TIME) {
                listHelper?.sendRefreshEvent(true, true, "pull")
                viewModel.loadData(true, true)
            } else if (!isFirstVisible && !needReload) {
                delayTime = 1000L
            }
            // The task repeats itself only while SwitchManager.isWsUnavailable is true.
            // Otherwise it runs once.
            listHandler.postDelayed(mLoopRefreshWhenWSUnavailableTask, delayTime)
        }
        // Starts the once-per-second holder refresh.
        listHandler.post(mListHolderRefresher)
        if (matchCategory == 1 && categoryPosition == 1) {
            viewModel.loadSurpriseCount()
        }
        // Uses observeForever, so the observer is tied to visibility through onInvisible rather
        // than to a lifecycle owner.
        viewModel.listLiveData.observeForever(listObserver)
    }

    override fun toString(): String {
        return "${CompetitionListFragment::class.java.simpleName}  " +
                " mCategory =  $matchCategory " +
                " mDay = $mDay"
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Missing arguments fall back to category 0, position 0 and isSfc false.
        matchCategory = arguments?.getInt("match_category") ?: 0
        categoryPosition = arguments?.getInt("match_category_position") ?: 0
        // Without a CompetitionSubPagerFragment parent, the base time is now minus 360 * 60 * 1000
        // ms, that is 6 hours earlier.
        selectedTime = (parentFragment as? CompetitionSubPagerFragment)?.lastRefreshTime ?: System.currentTimeMillis() - 360*60*1000
        isSfc = arguments?.getBoolean("is_sfc") ?: false
        val c: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        c.timeInMillis = selectedTime
        c.add(Calendar.DAY_OF_MONTH, categoryPosition - 1)
        mDay =
            SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).apply { timeZone = c.timeZone }.format(c.time)
    }

    /**
     * Pull-to-refresh reloads without the second loadData flag and forces the floating views back
     * in.
     */
    private val onRefreshListener = OnRefreshListener {
        listHelper?.sendRefreshEvent(true, false, "pull")
        MatchEventTracker.trackPullRefresh()
        viewModel.loadData(true)
        updateFloatingViews(true)
    }

    private val onLoadMoreListener = OnLoadMoreListener {
        listHelper?.sendRefreshEvent(false, false, "pull")
        viewModel.loadData(false)
    }

    /**
     * Maps pageState to which of the error view and the list is shown; states other than 0, 1, 2,
     * 3 and 5 leave the views unchanged.
     */
    private var loadStateObserver = Observer<Int> { loadState: Int? ->
        when (loadState) {
            0 -> {
                binding.refreshLayout.visibility = View.GONE
                binding.errorView.visibility = View.GONE
            }
            // The retry for state 1 reloads with both flags and reports the retry, while the retry
            // for state 2 below calls loadData(true) only; the two also pass different first
            // arguments to setErrorInfo.
            1 -> {
                val empty = resources.getString(R.string.competition_list_empty_text)
                binding.errorView.setErrorInfo(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    empty,
                    null
                ) {
                    listHelper?.sendRefreshEvent(true, false, "error_click")
                    MatchEventTracker.trackClickRetryCompetition()
                    viewModel.loadData(true, true)
                }
                binding.errorView.showError(true)
                binding.refreshLayout.visibility = View.GONE
            }
            2 -> {
                val empty = resources.getString(R.string.competition_list_empty_text)
                binding.errorView.setErrorInfo(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    empty,
                    null
                ) {
                    listHelper?.sendRefreshEvent(true, false, "error_click")
                    viewModel.loadData(true)
                }
                binding.errorView.showError(true)
                binding.refreshLayout.visibility = View.GONE
            }
            3 -> {
                binding.errorView.showLoading(true)
                binding.refreshLayout.visibility = View.GONE
            }
            5 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every update replaces the whole adapter data set.
     */
    private val listObserver = Observer<List<BaseListModel>?> {
        adapter.setData(it)
        adapter.notifyDataSetChanged()
        // 等列表刷新完成后再更新悬浮按钮
        binding.mRecyclerView.postDelayed({
            refreshFloatingButton()
        }, 1100)
    }

    /**
     * Acts only when the value is true, ending any running refresh or load-more animation; false
     * and null are ignored.
     */
    private val loadingObserver = Observer<Boolean> {
        if (it == false) {
            return@Observer
        }
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * A non-negative value scrolls that row to the top. With no such value, position 1 with more
     * than two rows scrolls to the second-to-last row (for 10 rows, row 8); otherwise it scrolls
     * to the top. The posted scrolls wait until after the next layout pass.
     */
    private val scrollPositionObserver = Observer<Int> {
        if (it != null && it >= 0) {
            val layoutManager = binding.mRecyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(it, 0)
            }
        } else if (categoryPosition == 1 && adapter.itemCount > 2) {
            binding.mRecyclerView.post {
                binding.mRecyclerView?.scrollToPosition(adapter.itemCount - 2)
            }
        } else {
            binding.mRecyclerView.post {
                binding.mRecyclerView?.scrollToPosition(0)
            }
        }
    }

    /**
     * Besides the icon, surpriseCount decides what a tap on hasSurprise does in initViews.
     */
    private val surpriseObserver = Observer<Int?> {
        surpriseCount = it ?: 0
        if (surpriseCount > 0) {
            binding.hasSurprise.setImageResource(R.drawable.has_surprise_true)
        } else {
            binding.hasSurprise.setImageResource(R.drawable.has_surprise_false)
        }
    }

    /**
     * The same analyzeNum condition decides whether updateFloatingViews animates this layout.
     */
    private val analyzeObserver = Observer<DayMatchAnalyzeListModel?> {
        var analyzeNum = it?.analyzeNum ?: 0
        if (analyzeNum > 0) {
            binding.vDayMatchAnalyzeListLayout.visibility = View.VISIBLE
            binding.dayMatchAnalyzeNum.text =
                "${it?.analyzeNum?.toString() ?: 0}"
        } else {
            binding.vDayMatchAnalyzeListLayout.visibility = View.GONE
        }
    }

    /**
     * Each run sends a refresh event and asks the view model for live match info.
     */
    private val mLoopRefreshWhenWSUnavailableTask: Runnable = object : Runnable {
        override fun run() {
            listHelper?.sendRefreshEvent(true, true, "pull")
            viewModel.requestLiveMatchInfo()
            if (SwitchManager.isWsUnavailable) {
                listHandler.postDelayed(this, 30000)
            }
        }
    }

    /**
     * Time of the last onInvisible or forced reload, in epoch milliseconds.
     */
    private var lastPause: Long = 0

    fun observeViewModel() {
        // setup must run before the observers attach, so the view model knows the category, day,
        // SFC flag and position. These observers use viewLifecycleOwner and detach with the view,
        // unlike listObserver.
        viewModel.setup(matchCategory, mDay, isSfc, categoryPosition)
        viewModel.pageState.observe(viewLifecycleOwner, loadStateObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.focusCountLiveData.observe(viewLifecycleOwner, scrollPositionObserver)
        viewModel.analyzeLiveData.observe(viewLifecycleOwner, analyzeObserver)
        if (isSfc) {
            // The number and both tips are shown only for a positive count, although the text is
            // set in every case.
            viewModel.startingLiveData.observe(viewLifecycleOwner) { sfcNum ->
                binding.winningColoursNum.text = sfcNum.toString()
                if (sfcNum > 0) {
                    binding.winningColoursNum.visibility = View.VISIBLE
                    binding.winningColoursTips1.visibility = View.VISIBLE
                    binding.winningColoursTips2.visibility = View.VISIBLE
                } else {
                    binding.winningColoursNum.visibility = View.GONE
                    binding.winningColoursTips1.visibility = View.GONE
                    binding.winningColoursTips2.visibility = View.GONE
                }
            }
        }
        if (matchCategory == 1 && categoryPosition == 1 && SwitchManager.isSurpriseMatchOff) {
            viewModel.surpriseLiveData.observe(viewLifecycleOwner, surpriseObserver)
        }
    }

    companion object {
        /**
         * Staleness limit of 5 minutes used by onVisible.
         */
        private const val VALID_TIME = android.text.format.DateUtils.MINUTE_IN_MILLIS * 5
    }
}
