/*
 * Shows the pre-match list for one category tab, with data from BeforeCompetitionListVM and a
 * timed poll while the tab is visible. initPageInfo reads the tab's arguments and works out
 * selectedDate. onViewCreated passes selectedDate, matchCategory and categoryPosition to
 * setupPager, so those values must be set before the view is created. It also binds the status,
 * loading and scroll observers to the view lifecycle. onVisible and onInvisible form a pair: one
 * starts autoRefreshTask and attaches listObserver with observeForever, the other stops both.
 * updateSelectedTime changes the day and defers the reload to the next onVisible through
 * pendingReload.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentBeforeCompetitionTabRecyclerviewBinding
import com.netease.lottery.event.MatchFilter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout
import com.netease.lotterynews.R
import app.tracking.MatchEventTracker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * DESC：赛前列表的页面
 */
class BeforeCompetitionListFragment : ListBaseFragment(), MatchFilter.IMatchFilterEvent {
    companion object

    private val viewModel: BeforeCompetitionListVM by lazy {
        ViewModelProvider(this)[BeforeCompetitionListVM::class.java]
    }

    private lateinit var binding: FragmentBeforeCompetitionTabRecyclerviewBinding
    private var adapter: BeforeCompetitionListAdapter? = null
    /**
     * Owned by this fragment; onInvisible clears every callback on it, which is how the polling
     * chain stops.
     */
    private var listHandler = Handler()
    /**
     * Time of the last full reload or of the last hide; onVisible compares it with now to decide
     * whether the list is stale.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Set by updateSelectedTime and cleared by onVisible once the reload for the new day has
     * started.
     */
    private var pendingReload = false
    private var matchCategory = 0//赛事类别
    private var categoryPosition = 0//赛事类型的位置
    private var selectedTime: Long = 0
    private var selectedDate: String = ""

    /**
     * Reposts itself every 30 s, so once started it keeps polling live match info until
     * onInvisible removes the handler's callbacks.
     */
    private val autoRefreshTask = object : Runnable {
        override fun run() {
            viewModel.fetchLiveMatchInfo()
            getListHandler().postDelayed(this, 30000)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        listHandler.removeCallbacksAndMessages(null)
        // Recording the hide time makes the staleness check in onVisible measure how long the tab
        // was hidden. For example, a tab hidden for 6 minutes gives 360000 ms, which is more than
        // 300000, so it gets a full reload.
        lastRefreshTime = System.currentTimeMillis()
        // observeForever is not tied to a lifecycle, so it must be removed here. Otherwise the
        // hidden list keeps updating, and each onVisible adds another registration.
        viewModel.matchList.removeObserver(listObserver)
    }


    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        // On first show or after a date change, the list is fully reloaded and the refresh time
        // reset.
        if (firstResume || pendingReload) {
            pendingReload = false
            viewModel.reloadMatches(true, true)
            lastRefreshTime = System.currentTimeMillis()
        }
        // Only category positions 0, 1, 2 and 5 poll; the other tabs never start autoRefreshTask.
        if (categoryPosition == 0 || categoryPosition == 1 || categoryPosition == 2
            || categoryPosition == 5
        ) {
            // 定时执行任务如果执行已经大于5分钟，那么就全刷新一次
            var delayTime: Long
            // pendingReload was already cleared at the line above, so the else-if below is true
            // only on first resume. After a date-change reload, disTime is near 0 and the delay
            // falls to 1000.
            var disTime = System.currentTimeMillis() - lastRefreshTime
            if (disTime > 60000 * 5) {
                viewModel.reloadMatches(true, true)
                delayTime = 30000
            } else if (firstResume || pendingReload) {
                delayTime = 30000
            } else {
                // Returning within 5 minutes polls after 1 s, because the data is still recent
                // enough not to need a full reload.
                delayTime = 1000
            }
            listHandler.postDelayed(autoRefreshTask, delayTime)
        }
        // Attached only while visible; it is paired with the removal in onInvisible.
        viewModel.matchList.observeForever(listObserver)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.mRecyclerView
    }

    override fun getMatchFilterEvent(): MatchFilter? {
        // Null until setupPager has created the pager.
        return viewModel.pager?.filter
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBeforeCompetitionTabRecyclerviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        viewModel.setupPager(matchCategory, selectedDate, categoryPosition)
        // Unlike listObserver, these stop on their own when the view is destroyed.
        viewModel.positionLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, loadingObserver)
        viewModel.pageLiveData.observe(viewLifecycleOwner, scrollToPositionObserver)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Missing arguments fall back to 0 for all three values.
        matchCategory = arguments?.getInt("match_category") ?: 0
        categoryPosition = arguments?.getInt("match_category_position") ?: 0
        selectedTime = arguments?.getLong("time") ?: 0
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        calendar.setTimeInMillis(selectedTime)
        // The day is shifted by categoryPosition - 1: position 0 gives the day before
        // selectedTime, 1 the same day and 2 the day after.
        calendar.add(Calendar.DATE, categoryPosition - 1)
        // The time part of the pattern is literal, so the string always ends in midnight,
        // formatted in the same GMT+8 zone as the calendar.
        val sdf = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
        sdf.timeZone = calendar.timeZone
        selectedDate = sdf.format(calendar.time)
    }

    private fun initRecyclerView() {
        //初始化下拉刷新相关属性
        binding.refreshLayout.setEnableRefresh(true)
      // Load-more is off, so only pull-down refresh reaches refreshListener from the layout.
      binding.refreshLayout. setEnableLoadmore(false)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        //设置列表相关属性
        adapter = BeforeCompetitionListAdapter(this, categoryPosition, false)
       binding. mRecyclerView.adapter = adapter
       binding. mRecyclerView.addOnScrollListener(scrollListener)
        //一键回顶
       binding. progressView.setOnClickListener { onBackToTopClick(it) }
    }

    private val refreshListener: TwinklingRefreshLayout.RefreshListener =
        object : TwinklingRefreshLayout.RefreshListener() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                MatchEventTracker.trackPullRefresh()
                // Pull-down reload uses the one-argument form, unlike the full reloads in
                // onVisible and the retry for status 1.
                viewModel.reloadMatches(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                viewModel.reloadMatches(false)
            }

        }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The top button is rechecked only when scrolling stops, not on every scrolled
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshTopButton()
                }
            }
        }

    /**
     * Status codes: 0 hides both views and 5 shows the list. 1 and 2 show the message layout with
     * a retry: 1 tracks the click and does a full reload, while 2 does a plain reload. 3 shows the
     * error layout, and any other value is ignored.
     */
    private var statusObserver = Observer<Int?> { integer: Int? ->
        if (integer == null) {
            return@Observer
        }
        when (integer) {
            0 -> {
                binding.refreshLayout.visibility = View.GONE
                binding.networkErrorView.visibility = View.GONE
            }

            5 -> {
                binding.networkErrorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            1 -> {
                binding.networkErrorView.setErrorState(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "",
                    null
                ) {
                    MatchEventTracker.trackClickRetryCompetition()
                    viewModel.reloadMatches(true, true)
                }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

            2 -> {
                binding.networkErrorView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "",
                    null
                ) {
                    viewModel.reloadMatches(true)
                }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

            3 -> {
                binding.networkErrorView.showErrorLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }
        }
    }

    private val listObserver: Observer<List<BaseListModel>?> =
        object : Observer<List<BaseListModel>?> {
            override fun onChanged(list: List<BaseListModel>?) {
                // The whole data set is replaced and every row redrawn, then the top button is
                // rechecked against the new live indices.
                adapter?.setData(list)
                adapter?.notifyDataSetChanged()
                refreshTopButton()
            }
        }

    private val loadingObserver = Observer<Boolean?> { aBoolean: Boolean? ->
        if (aBoolean == false) {
            return@Observer
        }
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefreshing()
        }
        if (binding.refreshLayout.isLoadingMore) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 滚动到指定的位置
     */
    private val scrollToPositionObserver = Observer<Int?> {
        // A null or negative position means there is no target. Position 1 then goes to the bottom
        // and the other tabs to the top, and the scroll is posted so it runs after the pending
        // layout.
        if (it == null || it < 0) {
            if (categoryPosition == 1) {
                binding.mRecyclerView.post { scrollToBottom() }
            } else {
                binding.mRecyclerView.post { scrollToTop() }
            }
        } else {
            val layoutManager = binding.mRecyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(it, 0)
            }
        }
    }

    /**
     * 一键回顶
     */
    private fun onBackToTopClick(view: View) {
        var position = 0
        // With no live match (a negative index), the button scrolls to the top instead.
        if (viewModel.firstLiveIndex < 0) {
            position = 0
        } else {
            position = viewModel.firstLiveIndex
        }
        val layoutManager = binding.mRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
        //延时刷新回顶按钮的显示状态
        binding.mRecyclerView.postDelayed({ refreshTopButtonDelayed() }, 500)
    }

    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        binding.mRecyclerView.smoothScrollToPosition(adapter?.itemCount ?: 0)
    }

    private fun scrollToTop() {
        binding.mRecyclerView.smoothScrollToPosition(0)
    }

    private fun refreshTopButton() {
        updateTopButtonVisibility()
    }

    private fun updateTopButtonVisibility() {
        val layoutManager = binding.mRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first: Int = layoutManager.findFirstVisibleItemPosition()
            val last: Int = layoutManager.findLastVisibleItemPosition()
            // The button shows when the live range lies wholly outside the visible rows. For
            // example, with rows 10 to 20 visible and live rows 2 to 5, 5 < 10 is true, so it
            // shows. If any live row is on screen, it hides.
            if (viewModel.lastLiveIndex < first || last < viewModel.firstLiveIndex) {
                if (binding.progressView.visibility != View.VISIBLE) {
                    // Slides in from one full width to the right; the visibility check prevents
                    // restarting the animation when the button is already shown.
                    val animation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                    )
                    animation.duration = 400
                    binding.progressView.visibility = View.VISIBLE
                    binding.progressView.animation = animation
                }
            } else {
                if (binding.progressView.visibility != View.GONE) {
                    // Slides out to the right as the button is hidden.
                    val animation: Animation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                    )
                    animation.duration = 400
                    binding.progressView.visibility = View.GONE
                    binding.progressView.animation = animation
                }
            }
        }
    }

    private fun refreshTopButtonDelayed() {
        updateTopButtonVisibility()
    }

    /**
     * Derives selectedDate the same way as initPageInfo and writes it to the pager if one exists.
     * The reload waits for the next onVisible.
     */
    fun updateSelectedTime(time: Long) {
        selectedTime = time
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        calendar.setTimeInMillis(selectedTime)
        calendar.add(Calendar.DATE, categoryPosition - 1)
        val sdf = SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA)
        sdf.timeZone = calendar.timeZone
        selectedDate = sdf.format(calendar.time)
        viewModel.pager?.mDay = selectedDate
        pendingReload = true
    }

    /**
     * Used by autoRefreshTask to repost itself on the same handler that onInvisible clears.
     */
    fun getListHandler(): Handler {
        return listHandler
    }
}
