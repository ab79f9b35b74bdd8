/*
 * Shows a paged list of matches for one category and keeps it current with pull-to-refresh,
 * load-more, a 30-second poll and a one-second tick that refreshes the visible rows. The view
 * model holds the data, and its LiveData streams drive the adapter, the status views, the spinners
 * and the load-more switch. User actions and login events call back into viewModel.refresh. The
 * inner DeleteManager keeps selection state on each item's isDelete flag and syncs the bottom bar
 * with it. Deleting sends the selected ids to the server, then reloads the list and posts a
 * FollowMatchEvent.
 */
package com.netease.lottery.competition.main_tab2.follow.page_2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.tracking.MatchEventTracker
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.FragmentCompetitionFollowBinding
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import follow.FollowHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CompetitionFollowFragment : ListBaseFragment(), DeleteItemProvider {

    private lateinit var binding: FragmentCompetitionFollowBinding
    /**
     * Defaults to 1. initPageInfo overwrites it from the "match_category" argument that
     * newInstance stores.
     */
    private var matchCategory = 1

    override fun getRecyclerView(): RecyclerView = binding.vRecyclerView

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo.column = ""
        // Both the bundle default and the elvis fall back to 1, so a missing bundle or a missing
        // key gives category 1.
        matchCategory = arguments?.getInt("match_category", 1) ?: 1
    }

    private val adapter by lazy {
        CompetitionFollowAdapter(this)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(CompetitionFollowViewModel::class.java)
    }

    /**
     * Each call adds the data observer and posts both runnables, and onInvisible undoes both. The
     * two must stay paired, or observers and timers pile up.
     */
    override fun onVisible(firstSeen: Boolean) {
        super.onVisible(firstSeen)
        listHelper?.sendRefreshEvent(true, true, "pull")
        viewModel.refresh(true)
        // 启动定时刷新
        listHandler.postDelayed(refreshRunnable, 30 * 1000L)
        // 启动秒级刷新
        listHandler.post(tickRunnable)
        // observeForever is not bound to a lifecycle, so the list only updates while the fragment
        // is visible and the observer stays attached until onInvisible removes it.
        viewModel.listLiveData.observeForever(dataObserver)
    }

    override fun onInvisible() {
        super.onInvisible()
        // A null token removes every pending runnable on this handler, so both the poll and the
        // tick stop.
        listHandler.removeCallbacksAndMessages(null)
        viewModel.listLiveData.removeObserver(dataObserver)
    }

    /**
     * Shared by the poll and the tick, so a single removeCallbacksAndMessages in onInvisible
     * cancels both.
     */
    val listHandler = Handler()
    private val refreshRunnable = object : Runnable {
        override fun run() {
            listHelper?.sendRefreshEvent(true, true, "pull")
            viewModel.fetchFocusMatches()
            // Reschedules only while this switch is set. Otherwise the poll runs once, 30 seconds
            // after the list becomes visible.
            if (SwitchManager.isWsUnavailable) {
                listHandler.postDelayed(this, 30 * 1000L)
            }
        }
    }
    private val tickRunnable = object : Runnable {
        override fun run() {
            // The tick reposts every second whatever the result, and updateVisibleItems does
            // nothing while the fragment is not resumed.
            updateVisibleItems()
            listHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Calls refresh on each on-screen view holder that implements Refreshable, without rebinding
     * through the adapter. Other holders are skipped.
     */
    fun updateVisibleItems() {
        if (!isResumed) return
        val manager = (binding.vRecyclerView.layoutManager as? LinearLayoutManager) ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // With no items, both positions are NO_POSITION (-1), so the loop checks one position and
        // finds no holder to refresh.
        for (i in first..last) {
            val holder = binding.vRecyclerView.findViewHolderForAdapterPosition(i)
            (holder as? Refreshable)?.refresh()
        }
    }

    @Subscribe
    fun loginMessage(loginEvent: LoginEvent?) {
        // Both a true and a false isLogin trigger a full reload. Only a null event or a null flag
        // is ignored.
        if (loginEvent?.isLogin != null) {
            listHelper?.sendRefreshEvent(true, true, "pull")
            viewModel.refresh(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from create to destroy, so login events are handled even while the view is
        // gone. loginMessage touches only listHelper and the view model.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCompetitionFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Gives the view model the category read from the arguments before the status and list
        // observers are attached.
        viewModel.start(matchCategory)
        viewModel.statusLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.refreshLiveData
            .observe(viewLifecycleOwner, refreshObserver)

        viewModel.loadMoreEnabled.observe(viewLifecycleOwner, refreshEnabledObserver)
        viewModel.deleteMode.observe(viewLifecycleOwner, exitEditObserver)
        // The value is an adapter position, and only that row is rebound. A null value is ignored.
        viewModel.countLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                adapter.notifyItemChanged(this)
            }
        }
    }

    private fun setupViews() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(refreshListener)
        binding.vRecyclerView.adapter = adapter
        binding.vRecyclerView.addOnChildAttachStateChangeListener(childAttachListener)

        binding.allCheckedBox.setOnClickListener {
            getDeleteItemManager().onItemCheckedChanged(binding.allCheckedBox.isChecked)
        }
        binding.cancelText.setOnClickListener {
            getDeleteItemManager().exitDeleteMode()
        }
        binding.deleteText.setOnClickListener {
            getDeleteItemManager().onDeleteSelected()
        }
    }

    /**
     * Load-more passes false to viewModel.refresh to fetch the next page, and a pull passes true
     * to reload from the start.
     */
    private val refreshListener = object : OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshlayout: RefreshLayout) {
            listHelper?.sendRefreshEvent(false, false, "pull")
            MatchEventTracker.trackLoadMoreFollow(viewModel.getItemCount())
            viewModel.refresh(false)
        }

        override fun onRefresh(refreshlayout: RefreshLayout) {
            listHelper?.sendRefreshEvent(true, false, "pull")
            MatchEventTracker.trackPullRefresh()
            viewModel.refresh(true)
        }
    }

    /**
     * Forwards each row's attach and detach to listHelper so it can follow which views are on
     * screen.
     */
    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            listHelper?.attachView(view)
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            listHelper?.detachView(view)
        }
    }

    // 0: default, 1/other: no data, 2: needs login, 3: error, 5: success
    private val stateObserver = Observer<Int> {
        // Hides both the error view and the list, leaving a blank page.
        if (it == 0) {
            binding.networkErrorView.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
        } else if (it == 1) {
            binding.networkErrorView.setErrorState(
                0,
                R.mipmap.network_error,
                R.mipmap.no_data,
                resources.getString(R.string.default_empty_text), null
            ) { v ->
                listHelper?.sendRefreshEvent(true, false, "error_click")
                MatchEventTracker.trackClickRetryCompetition()
                viewModel.refresh(true)
            }
            binding.networkErrorView.showMessageLayout(true)
            binding.refreshLayout.visibility = View.GONE
        } else if (it == 2) {

            // Status 2 shows a login prompt only while the user is logged out. If the user is
            // already logged in, it falls back to an empty message with a retry tap.
            if (!UserUtil.isLogin()) {
                binding.networkErrorView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    resources.getString(R.string.login),
                    resources.getString(R.string.login_click)
                ) {
                        v ->
                    EventReporter.sendEntryEvent(pageInfo, "", "")
                    MatchEventTracker.trackClickLoginCompetition()
                    // The link info passed here lets the login screen know where it was opened
                    // from. On success, the resulting LoginEvent reloads the list through
                    // loginMessage.
                    LoginActivity.LAUNCHER.start(
                        activity,
                        pageInfo.createLinkInfo("", "10")
                    )
                }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.networkErrorView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    resources.getString(R.string.default_empty_text), null
                ) { v ->
                    listHelper?.sendRefreshEvent(true, false, "error_click")
                    viewModel.refresh(true)
                }
                binding.networkErrorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
            }

        } else if (it == 3) {
            // The error layout has no retry handler set here. The user recovers by a later refresh
            // or poll.
            binding.networkErrorView.showErrorLayout(true)
            binding.refreshLayout.visibility = View.GONE
        } else if (it == 5) {
            binding.networkErrorView.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        } else {
            binding.networkErrorView.setErrorState(
                0,
                R.mipmap.network_error,
                R.mipmap.no_data,
                resources.getString(R.string.default_empty_text), null
            ) { v ->
                listHelper?.sendRefreshEvent(true, false, "error_click")
                viewModel.refresh(true)
            }
            binding.networkErrorView.showMessageLayout(true)
            binding.refreshLayout.visibility = View.GONE
        }
    }

    /**
     * The emitted value is ignored. Each emission stops whichever spinner, refresh or load-more,
     * is running.
     */
    private val refreshObserver = Observer<Boolean> {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Replaces the adapter data, then recomputes the selection count and the select-all box for
     * the new list, so the bottom bar never shows stale counts.
     */
    private val dataObserver = Observer<List<BaseListModel>> {
        adapter.data = it
        getDeleteItemManager().onEnterDeleteMode()
    }

    private val refreshEnabledObserver = Observer<Boolean> {
        // The view model decides when load-more is allowed, for example turning it off once no
        // further page exists.
        binding.refreshLayout.setEnableLoadMore(it)
    }

    private val exitEditObserver = Observer<Boolean> {
        // Only a false value acts, leaving delete mode and clearing every check. A true value does
        // not enter the mode here.
        if (!it) {
            getDeleteItemManager().exitDeleteMode()
        }
    }

    /**
     * Built at construction, before the view exists. Its methods touch binding, so they must only
     * run after onCreateView.
     */
    private var deleteItemManager: DeleteItemManager = DeleteManager()

    inner class DeleteManager : DeleteItemManager(this@CompetitionFollowFragment) {

        override fun canDelete(): Boolean {
            // A null deleteMode value counts as not deletable.
            return viewModel.deleteMode.value ?: false
        }

        override fun enterDeleteMode() {
            super.enterDeleteMode()
            // A full rebind is needed because every row switches its checkbox layout at once.
            adapter.notifyDataSetChanged()
            binding.deleteLayout.visibility = View.VISIBLE
        }

        override fun exitDeleteMode() {
            super.exitDeleteMode()
            adapter.notifyDataSetChanged()
            binding.deleteLayout.visibility = View.GONE
            // Clears every isDelete flag so that entering delete mode again starts with nothing
            // selected.
            onItemCheckedChanged(false)
        }

        @SuppressLint("")
        override fun onEnterDeleteMode() {
            val data = adapter.data

            if (!data.isNullOrEmpty()) {
                // Counts the checked items. Rows that are not CompetitionListItemModel count as
                // unchecked.
                selectedCount = data.count {
                    (it as? CompetitionListItemModel)?.isDelete == true
                }
                binding.deleteText.text =
                    "" + if (selectedCount > 0) "($selectedCount)" else ""
                binding.deleteText.isEnabled = selectedCount > 0
                binding.allCheckedBox.isChecked =
                    selectedCount == if (data.last() is NoDataModel) {
                        data.size - 1
                    } else {
                        data.size
                    }
            }
        }

        @SuppressLint("")
        override fun onItemCheckedChanged(isChecked: Boolean) {
            val data = adapter.data

            if (!data.isNullOrEmpty()) {
                // Sets the flag on every selectable item, then rebinds all rows so their
                // checkboxes match.
                data.forEach { (it as? CompetitionListItemModel)?.isDelete = isChecked }
                adapter.notifyDataSetChanged()
                binding.allCheckedBox.isChecked = isChecked
                // Example: six entries whose last is NoDataModel give a count of 5.
                selectedCount = if (data.last() is NoDataModel) {
                    data.size - 1
                } else {
                    data.size
                }
                binding.deleteText.text =
                    (if (isChecked) "" + if (selectedCount > 0) "($selectedCount)" else "" else "")
                // The delete button is enabled only when boxes are being checked and at least one
                // item exists.
                binding.deleteText.isEnabled = isChecked && selectedCount > 0
            }

        }

        override fun onDeleteSelected() {

            val builder = NormalDialog.Builder(activity)
            // The confirmation title includes the current selectedCount.
            builder.setTitle("" + selectedCount + "")
            builder.setNegativeButton(
                ""
            ) { _ ->
            }
            builder.setPositiveButton(
                ""
            ) { _ ->
                val loadingDialog = LoadingDialogHelper(activity)
                loadingDialog.show()
                // Builds a comma-joined id string for the request and a list of ids for the follow
                // event. Only checked CompetitionListItemModel rows are included.
                var s = StringBuffer()
                val list = mutableListOf<Long>()
                adapter.data?.forEach {
                    if (it is CompetitionListItemModel) {
                        if (it.isDelete) {
                            s.append(it.competition?.matchInfoId)
                            s.append(",")
                            it.competition?.matchInfoId?.let { matchId -> list.add(matchId) }
                        }
                    }
                }
                if (s.isNotEmpty()) {
                    // Drops the trailing comma, so ids 11 and 12 become "11,12".
                    s.deleteCharAt(s.length - 1)
                }
                RetrofitClient.getInstance()
                    .deleteFollowCompetition(s.toString())
                    .enqueue(object : BaseCallback<ApiBase>() {
                        override fun onFailureDetail(errorCode: Int, message: String?) {
                            loadingDialog.dismiss()
                            // The generic failure code shows the stock network error, and any
                            // other code shows the server's message.
                            if (errorCode == ErrorCodes.failCode) {
                                ToastHelper.showToastById(R.string.default_network_error)
                            } else {
                                ToastHelper.showToast(message)
                            }
                        }

                        override fun onSuccess(result: ApiBase) {
                            loadingDialog.dismiss()
                            // Reloads from the first page before leaving delete mode, so the
                            // removed matches disappear.
                            viewModel.refresh(true)
                            exitDeleteMode()
                            // Broadcasts the removed ids with a false flag so that other screens
                            // can update their state for these matches.
                            EventBus.getDefault().post(FollowMatchEvent(FollowHelper.buildFollowData(list, false)))
                            ToastHelper.showToast("")
                        }
                    })
            }
            builder.build().show()
        }
    }

    override fun getDeleteItemManager(): DeleteItemManager {
        return deleteItemManager
    }

    companion object {
        /**
         * Stores the category under "match_category", the key that initPageInfo reads back.
         */
        fun newInstance(matchCategory: Int): CompetitionFollowFragment {
            val fragment = CompetitionFollowFragment()
            val bundle = Bundle()
            bundle.putInt("match_category", matchCategory)
            fragment.arguments = bundle
            return fragment
        }
    }
}
