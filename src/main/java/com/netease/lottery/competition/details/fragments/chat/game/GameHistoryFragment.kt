/*
 * Shows a paged game history list inside a pull-to-refresh layout and swaps it for an error view
 * according to integer load states from GameVM. On view creation it wires the back button and the
 * refresh and load-more listeners, and attaches the adapter with any history already held. It then
 * observes the view model's history and state LiveData before asking for the first page. Refresh
 * and retry call loadHistory(true), while load-more calls it with no argument. State 6 turns off
 * load-more and appends a footer once, and a pull to refresh turns load-more back on and removes
 * that footer.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.tracking.MatchEventTracker
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentGameHistoryBinding
import com.netease.lottery.databinding.ItemGameHistoryFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GameHistoryFragment : LazyLoadBaseFragment() {

    companion object {

        /**
         * With a null activity nothing happens; otherwise this fragment opens inside
         * FragmentContainerActivity with an empty argument bundle.
         */
        fun launch(activity: Activity?) {
            activity?: return

            val bundle = Bundle()
            FragmentContainerActivity.startFragment(
                activity,
                GameHistoryFragment::class.java.name,
                bundle
            )
        }
    }

    private lateinit var binding: FragmentGameHistoryBinding
    /**
     * Inflated on first use and then reused, so the footer added in state 6 is the same view that
     * onRefresh removes.
     */
    private val footerBinding by lazy { ItemGameHistoryFooterBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[GameVM::class.java] }
    private val adapter by lazy { GameHistoryAdapter() }
    /**
     * Kept in a field so one observer instance is registered against the view lifecycle.
     */
    private val stateObserver = Observer<Int> { onStateChanged(it) }

    private fun onStateChanged(state: Int) {
        // Both finish calls run for every state, including values the when does not handle such as
        // 4. Any running pull or load-more spinner therefore stops even when nothing else changes.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()

        when (state) {
            //空布局
            1 -> {
                // Both empty states reload from the first page on retry through loadHistory(true).
                // They differ only in the first setErrorState argument and in the order of the
                // visibility changes.
                binding.errorView.setErrorState(
                    0, 0, 0, "暂无数据", null
                ) {
                    retryFromError(it)
                }
                binding.errorView.showMessageLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
                binding.errorView.visibility = View.VISIBLE
            }

            //空文字页面
            2 -> {
                binding.refreshLayout.setVisibility(View.GONE)
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.setErrorState(
                    1, 0, 0, "暂无数据", null
                ) {
                    retryFromEmpty(it)
                }
                binding.errorView.showMessageLayout(true)
            }

            //错误布局
            3 -> {
                // Unlike states 1 and 2, this state makes no setErrorState call before showing the
                // layout.
                binding.errorView.showErrorLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
                binding.errorView.visibility = View.VISIBLE
            }

            //显示列表
            5 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.setVisibility(View.VISIBLE)
            }

            //显示列表，关闭加载更多并添加底部视图
            6 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.setVisibility(View.VISIBLE)

                binding.refreshLayout.setEnableLoadMore(false)
                // The hasFooterLayout check keeps repeated state-6 emissions from adding the
                // footer a second time.
                if (!adapter.hasFooterLayout()) adapter.addFooterView(footerBinding.root)
            }
        }
    }

    private fun retryFromError(v: View) {
        viewModel.loadHistory(true)
    }

    private fun retryFromEmpty(v: View) {
        viewModel.loadHistory(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page value is read before loadHistory runs, so the tracked value is the one
                // held when the user pulled up.
                MatchEventTracker.trackLoadMoreGameHistory(viewModel.page)
                viewModel.loadHistory()
            }

            // This undoes the setEnableLoadMore(false) call from state 6. The footer is passed back
            // to the adapter so it can be added again later.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                MatchEventTracker.trackPullRefreshGameHistory()
                viewModel.loadHistory(true)
                binding.refreshLayout.setEnableLoadMore(true)

                if (adapter.hasFooterLayout()) {
                    adapter.removeFooterView(footerBinding.root)
                }
            }
        })

        binding.recyclerView.adapter = adapter
        // When the view model already holds history, for example because it outlived a recreated
        // view, the adapter starts with that list instead of staying empty.
        viewModel.historyLiveData.value?.let {
            adapter.setNewInstance(it)
        }
    }

    private fun observeViewModel() {
        viewModel.historyLiveData.observe(viewLifecycleOwner) {
            // The emitted value is not passed on. The adapter redraws from the list it already
            // holds.
            adapter.notifyDataSetChanged()
        }

        viewModel.loadStateLiveData.observe(viewLifecycleOwner, stateObserver)

        // This runs after both observers are attached, so the results of the first request reach
        // the list and the state handler.
        viewModel.loadHistory(true)
    }
}
