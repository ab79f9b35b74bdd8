/*
 * Shows a refreshable list of followed matches and swaps between the list, an error or empty
 * panel, and a login prompt. The fragment only forwards user actions to the view model and renders
 * the LiveData it publishes: load state picks the panel, request completion stops spinners, a flag
 * gates load-more, and the items feed the adapter. While the page is visible, a Handler asks the
 * view model for ongoing match info every 30 seconds. Being hidden stops that loop and detaches
 * the item observer, and a login event triggers a full reload.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_2

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tracking.MatchEventTracker
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentRecyclerviewBeforeBinding
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BeforeCompetitionFollowFragment : ListBaseFragment() {
    private val viewModel: BeforeCompetitionFollowViewModel by lazy { ViewModelProvider(this).get(BeforeCompetitionFollowViewModel::class.java) }
    private lateinit var binding: FragmentRecyclerviewBeforeBinding
    private var adapter: BeforeCompetitionFollowAdapter? = null
    /**
     * Defaults to 1 and is overwritten by initPageInfo; onViewCreated passes whatever value it
     * holds then, so initPageInfo must run before onViewCreated for the argument to take effect.
     */
    private var matchCategory = 1

    companion object {
        fun newInstance(category: Int): BeforeCompetitionFollowFragment {
            val fragment = BeforeCompetitionFollowFragment()
            val args = Bundle()
            // The key must match the one initPageInfo reads back, or the category silently falls
            // back to 1.
            args.putInt("match_category", category)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initRecyclerView() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadmore(true)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        adapter = BeforeCompetitionFollowAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Pull-down asks for a fresh load (true) and pull-up for the next page (false); the tracked
     * item count is taken before the new page arrives.
     */
    private val refreshListener: TwinklingRefreshLayout.RefreshListener = object : TwinklingRefreshLayout.RefreshListener() {
        override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
            MatchEventTracker.trackPullRefresh()
            viewModel.loadData(true)
        }

        override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
            MatchEventTracker.trackLoadMoreFollow(viewModel.getItemCount())
            viewModel.loadData(false)
        }
    }

    private var stateObserver = Observer<Int> { state ->
        handleState(state)
    }

    private val loadingObserver = Observer<Boolean> { requestFinished ->
        handleLoading(requestFinished)
    }
    /**
     * Replaces the adapter's whole list and redraws every row, not just the changed items.
     */
    private val dataObserver = Observer<MutableList<BaseListModel>> { baseListModels ->
        adapter?.setData(baseListModels)
        adapter?.notifyDataSetChanged()
    }

    private val loadMoreObserver = Observer<Boolean> { refreshing ->
        handleLoadMore(refreshing)
    }

    private fun onLoginClick(view: View) {
        MatchEventTracker.trackClickLoginCompetition()
        LoginActivity.LAUNCHER.start(activity, getPageInfo().createLinkInfo("内容列表区域", "10"))
    }

    private fun onRetryClick(view: View) {
        MatchEventTracker.trackClickRetryCompetition()
        viewModel.loadData(true)
    }

    private fun onEmptyRetryClick(view: View) {
        viewModel.loadData(true)
    }

    private fun handleState(state: Int) {
        val loginStatus = UserUtil.isLogin()
        // Logged-out users see the login prompt instead of the empty panel or the list, e.g. state
        // 5 while logged out never reaches the branch that shows the list; the early return skips
        // the when entirely.
        if (!loginStatus && (state == 2 || state == 5)) {
            binding.networkErrorView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, resources.getString(R.string.login), resources.getString(R.string.login_click)) { onLoginClick(it) }
            return
        }
        // Any state not listed here, such as 4, leaves the current views unchanged.
        when (state) {
            0 -> {
                binding.refreshLayout.visibility = View.GONE
                binding.networkErrorView.visibility = View.GONE
            }

            1 -> {
                binding.networkErrorView.setErrorState(0, R.mipmap.network_error, R.mipmap.no_data, resources.getString(R.string.default_empty_text), null) { onRetryClick(it) }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

            2 -> {
                binding.networkErrorView.setErrorState(1, R.mipmap.network_error, R.mipmap.no_data, resources.getString(R.string.default_empty_text), null) { onEmptyRetryClick(it) }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

            3 -> {
                binding.networkErrorView.showErrorLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

            5 -> {
                binding.networkErrorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The Boolean is ignored; whichever spinner is active is stopped, so one observer serves both
     * refresh and load-more.
     */
    private fun handleLoading(requestFinished: Boolean) {
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefreshing()
        if (binding.refreshLayout.isLoadingMore()) binding.refreshLayout.finishLoadmore()
    }

    private fun handleLoadMore(refreshing: Boolean) {
        // A false value disables pull-up, so no further page requests are made until a true value
        // arrives.
        binding.refreshLayout.setEnableLoadmore(refreshing)
    }

    private val listHandler = Handler()
    private val refreshRunnable = object : Runnable {
        override fun run() {
            viewModel.fetchOngoingMatchInfo()
            // Reposts itself, so one post in onVisible starts a loop that runs every 30000 ms
            // until callbacks are cleared.
            listHandler.postDelayed(this, 30000)
        }
    }

    /**
     * Exposes the same handler that onInvisible clears, so anything posted through it is also
     * dropped when the page is hidden.
     */
    fun getListHandler(): Handler {
        return listHandler
    }

    override fun onInvisible() {
        super.onInvisible()
        // Passing null removes every pending callback and message, ending the 30-second loop.
        listHandler.removeCallbacksAndMessages(null)
        // observeForever has no lifecycle owner, so this removal is the only thing that detaches
        // the observer added in onVisible.
        viewModel.itemsLiveData.removeObserver(dataObserver)
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        // Each time the page becomes visible it reloads from the first page, then schedules the
        // first periodic fetch 30 seconds later.
        viewModel.loadData(true)
        listHandler.postDelayed(refreshRunnable, 30000)
        viewModel.itemsLiveData.observeForever(dataObserver)
    }

    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // Reloads on any event carrying a login value, whether it reports a login or a logout.
        if (event?.isLogin != null) {
            viewModel.loadData(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the subscription spans the fragment's whole
        // life, not just its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecyclerviewBeforeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        viewModel.initCategory(matchCategory)
        // These observers are tied to the view lifecycle, so they stop with the view, unlike the
        // item observer.
        viewModel.loadState.observe(viewLifecycleOwner, stateObserver)
        viewModel.requestFinished.observe(viewLifecycleOwner, loadingObserver)
        viewModel.refreshing.observe(viewLifecycleOwner, loadMoreObserver)
        // The emitted value is passed to the adapter as its header offset.
        viewModel.listType.observe(viewLifecycleOwner) { offsetCount ->
            adapter?.setHeaderOffset(offsetCount)
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Falls back to 1 both when arguments are missing and when the key is absent.
        matchCategory = arguments?.getInt("match_category", 1) ?: 1
    }
}
