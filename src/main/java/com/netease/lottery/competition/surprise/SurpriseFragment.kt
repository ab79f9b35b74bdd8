/*
 * Shows the list page titled 冷门预警 in a pull-to-refresh RecyclerView and keeps it current while the
 * page is visible. Callers launch it through open, which hands a LinkInfo to
 * FragmentContainerActivity. SurpriseVM supplies a page state, the list and a refreshing flag
 * through LiveData. The observers choose between the network view and the list, push rows into
 * SurpriseAdapter and end refresh animations. While the page is visible, one Handler runs two
 * loops: a one-second tick that asks visible Refreshable holders to redraw, and a reload that
 * repeats every 30 seconds only while SwitchManager.isWsUnavailable is true. onInvisible cancels
 * both loops.
 */
package com.netease.lottery.competition.surprise

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.tracking.MatchEventTracker
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.competition.main_tab2.page_2.Refreshable
import com.netease.lottery.databinding.FragmentSurpriseBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.QuestionDialog
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SurpriseFragment : ListBaseFragment() {
    companion object {
        /**
         * Does nothing when activity is null. Otherwise it stores linkInfo under "LINK_INFO" and
         * asks FragmentContainerActivity to host this fragment by class name, so callers never
         * build the fragment themselves.
         */
        fun open(activity: Activity?, linkInfo: LinkInfo) {
            if (activity == null) {
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(
                activity, SurpriseFragment::class.java.name, bundle
            )
        }
    }

    /**
     * Set in onCreateView. Every observer and refreshVisibleHolders read it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentSurpriseBinding
    private val adapter: SurpriseAdapter by lazy {
        SurpriseAdapter(this)
    }
    /**
     * Scoped to this fragment through ViewModelProvider and created on first access, which is in
     * onViewCreated through observeViewModel.
     */
    private val viewModel: SurpriseVM by lazy {
        ViewModelProvider(this).get(
            SurpriseVM::class.java
        )
    }

    /**
     * Shared by the reload and tick loops. onInvisible clears every callback on it at once, which
     * is what stops both loops.
     */
    var listHandler: Handler = Handler()
        private set

    /**
     * Reloads from the first page. While isWsUnavailable is true it schedules itself again after
     * 30 000 ms, so the page keeps polling until the flag turns false or onInvisible clears the
     * handler.
     */
    private var refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            listHelper?.sendRefreshEvent(
                true, true, "pull"
            )
            viewModel.refresh(true)
            if (SwitchManager.isWsUnavailable) {
                listHandler.postDelayed(this, 30 * 1000L) // 30 seconds
            }
        }
    }

    /**
     * Reschedules itself every 1000 ms with no condition, so it runs until onInvisible clears the
     * handler. Each pass only redraws visible holders and loads no data.
     */
    private var tickRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshVisibleHolders()
            listHandler.postDelayed(this, 1000)
        }
    }

    private val refreshListener = object : OnRefreshLoadMoreListener {
        // Requests a following page with refresh(false). initView turns load-more off, so the UI
        // does not reach this while that setting stands.
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            listHelper?.sendRefreshEvent(
                false, false, "pull"
            )
            viewModel.refresh(false)
        }


        // Handles a user pull: it tracks the gesture, then reloads from the first page with the
        // "pull" tag.
        override fun onRefresh(refreshLayout: RefreshLayout) {
            //刷新埋点
            MatchEventTracker.trackPullRefreshSurprise()
            listHelper?.sendRefreshEvent(
                true, false, "pull"
            )
            viewModel.refresh(true)
        }
    }


    /**
     * Maps the integer page state to the visible view. 0 hides both views, and 5 shows only the
     * list. 1 and 2 show the message layout with a retry that reloads the first page. They differ
     * only in the first setErrorState argument, and only 1 tracks the retry click. 3 shows the
     * error layout. Any other value changes nothing.
     */
    private var pageStateObserver: Observer<Int?> = object : Observer<Int?> {
        override fun onChanged(pageState: Int?) {
            when (pageState) {
                0 -> {
                    binding.refreshLayout.visibility = View.GONE
                    binding.networkView.visibility = View.GONE
                }

                1 -> {
                    val emptyText = resources.getString(R.string.default_empty_text)
                    binding.networkView.setErrorState(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        emptyText,
                        null,
                        {
                            // 重试按钮
                            MatchEventTracker.trackClickRetrySurprise()
                            listHelper?.sendRefreshEvent(
                                true,
                                false,
                                "error_click"
                            )
                            viewModel.refresh(true)
                        })
                    binding.networkView.showMessageLayout(true)
                    binding.refreshLayout.visibility = View.GONE
                }

                2 -> {
                    val emptyText = resources.getString(R.string.default_empty_text)
                    binding.networkView.setErrorState(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        emptyText,
                        null,
                        {
                            listHelper?.sendRefreshEvent(
                                true,
                                false,
                                "error_click"
                            )
                            viewModel.refresh(true)
                        })
                    binding.networkView.showMessageLayout(true)
                    binding.refreshLayout.visibility = View.GONE
                }

                3 -> {
                    binding.networkView.showErrorLayout(true)
                    binding.refreshLayout.visibility = View.GONE
                }

                5 -> {
                    binding.networkView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Registered only while the page is visible. It replaces the adapter's whole list and redraws
     * every row, with no diffing.
     */
    private val listObserver: Observer<MutableList<BaseListModel>?> =
        object : Observer<MutableList<BaseListModel>?> {
            override fun onChanged(list: MutableList<BaseListModel>?) {
                adapter.setData(list)
                adapter.notifyDataSetChanged()
            }

        }

    /**
     * Ignores false. True or null ends whichever of the refresh or load-more animations is
     * running, so the spinner clears when a request reports back.
     */
    private val refreshingObserver: Observer<Boolean?> = object : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (value == false) return
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
        }

    }

    /**
     * Pairs with onVisible. Clearing all handler callbacks stops both loops. The list observer
     * must be removed by hand because observeForever does not tie it to a lifecycle.
     */
    override fun onInvisible() {
        super.onInvisible()
        listHandler.removeCallbacksAndMessages(null)
        viewModel.listLiveData.removeObserver(listObserver)
    }

    /**
     * Logs a refresh, then posts the reload with no delay so it runs after this callback returns.
     * It also starts the tick and observes the list. observeForever delivers the current value at
     * once, so the adapter catches up on data loaded while the page was hidden.
     */
    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        listHelper?.sendRefreshEvent(true, true, "pull")
        listHandler.postDelayed(refreshRunnable, 0)
        listHandler.post(tickRunnable)
        viewModel.listLiveData.observeForever(listObserver)
    }

    /**
     * Calls refresh on each holder that implements Refreshable across the visible adapter
     * positions. It returns early before onResume, or when the layout manager is not linear. With
     * no visible rows both positions are NO_POSITION (-1), so only -1 is checked, no holder is
     * found and nothing happens.
     */
    fun refreshVisibleHolders() {
        if (!isResumed) return
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
            val viewHolder =
                binding.recyclerView.findViewHolderForAdapterPosition(i)
            if (viewHolder is Refreshable) {
                viewHolder.refresh()
            }
        }
    }

    private fun initView() {
        setTitle("冷门预警")
        addIconButton(R.mipmap.icon_wenhao) {
            //功能埋点 冷门预警界面：点击说明
            showHelpDialog(it)

        }.setColorFilter(resources.getColor(R.color.text1))
        // Only pull-to-refresh is on, and load-more stays off.
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(refreshListener)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Tracks the click, then shows a QuestionDialog with fixed Chinese title and body text.
     */
    private fun showHelpDialog(it: View) {
        MatchEventTracker.trackClickSurpriseHelp()
        val questionDialog = QuestionDialog(
            activity,
            "什么是冷门预警？",
            "冷门预警功能，是根据两支球队实力并结合当前比赛情况的差异值做出的预警功能。\n\n例如：某场比赛中，实力明显占优的球队反而比分落后，此类比赛会被预警。\n\n又例如：某场比赛中，强队至少应该赢对方一个球，但此时反而落后对方一球甚至更多，也算作冷门预警赛事。"
        )
        questionDialog.show()
    }

    /**
     * startObserving runs before the observers attach. Both observers use viewLifecycleOwner, so
     * they stop with the view and are not doubled when the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.startObserving()
        viewModel.statusLiveData.observe(viewLifecycleOwner, pageStateObserver)
        viewModel.refreshingLiveData.observe(viewLifecycleOwner, refreshingObserver)
    }

    /**
     * super must run first because it creates rootLayout. The binding is inflated against
     * rootLayout without attaching and handed to addContentView, and rootLayout itself is returned
     * as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSurpriseBinding.inflate(inflater, rootLayout, false)
        addContentView(binding.root, true)
        return rootLayout
    }

    /**
     * Runs after onCreateView, so binding is set. viewLifecycleOwner, which observeViewModel
     * needs, is only available from here on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    /**
     * Keeps the base page info and sets its _pt to the page title text.
     */
    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "冷门预警"
    }

}
