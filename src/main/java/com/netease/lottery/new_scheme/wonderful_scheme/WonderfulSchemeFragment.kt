/*
 * Screen that lists an expert's plans for one league, with the expert's name as its title.
 * onViewCreated reads the ids and the name from the arguments, gives the adapter the view model's
 * list instance, registers observers and then asks WonderfulSchemeVM to load. pageState decides
 * whether the status view or the refreshable list is visible, while planList changes only stop the
 * refresh spinner and redraw the adapter. Pull-to-refresh and every retry button call loadData
 * again with the same ids.
 */
package com.netease.lottery.new_scheme.wonderful_scheme

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentWonderfulSchemeBinding
import com.netease.lottery.model.ExpPlanModel
import com.netease.lottery.model.PageState
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 精彩方案
 */
class WonderfulSchemeFragment : LazyLoadBaseFragment() {
    private val bindingLazy = lazy { FragmentWonderfulSchemeBinding.inflate(layoutInflater) }
    private val viewModelLazy = lazy { ViewModelProvider(this)[WonderfulSchemeVM::class.java] }
    private val adapterLazy = lazy { WonderfulSchemeAdapter(this) }

    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all, not when a single id is absent.
     */
    private val expertIdLazy = lazy { arguments?.getLong(EXPERT_ID) }
    private val leagueIdLazy = lazy { arguments?.getLong(LEAGUE_ID) }

    private val binding by bindingLazy
    private val expertId by expertIdLazy
    private val leagueId by leagueIdLazy
    private val adapter by adapterLazy
    val viewModel by viewModelLazy

    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)

        binding.refreshLayout.setOnRefreshListener { onRefreshAction(it) }
    }

    private fun observeData() {
        viewModel.pageState.observe(viewLifecycleOwner, pageStateObserver)
        viewModel.planList.observe(viewLifecycleOwner, planListObserver)
    }

    private fun setupAdapter() {
        // The adapter keeps this exact MutableList, which the view model clears and refills in
        // place, so it must run before any load replaces the list contents.
        adapter.setItems(viewModel.planList.value)
        binding.list.adapter = adapter
    }

    private fun loadData() {
        // Without both ids no request is sent and the page keeps whatever state it already shows.
        if (expertId == null || leagueId == null) {
            return
        } else {
            viewModel.loadPlans(expertId!!, leagueId!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val expertName = arguments?.getString(EXPERT_NAME)
        // An empty or missing name sets an empty title rather than the text "null".
        if (expertName.isNullOrEmpty()) setTitle("")
        else setTitle("$expertName")
        addContentView(binding.root, true)
        backView?.setOnClickListener { onBackClick(it) }
        setupAdapter()
        initRefresh()
        observeData()
        // Loading starts last, once the list, refresh listener and observers are in place, so the
        // first state changes reach the views.
        loadData()
    }

    // 0: nothing shown, 1/2: error views with retry, 3: loading, 5: list content
    private val pageStateObserver = Observer<PageState> { it ->
        when (it.networkState) {
            // Set by the view model when the request returns a non-success code and nothing is
            // shown yet. It differs from state 2 only in the first setErrorState argument.
            1 -> {
                binding.networkView.setErrorState(
                    0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null
                ) {
                    loadData()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
            }
            // Set when the response is null or carries no plans while the list is still empty.
            2 -> {
                binding.networkView.setErrorState(
                    1, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null
                ) {
                    loadData()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
            }
            3 -> {
                binding.networkView.showErrorLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
            }
            5 -> {
                binding.networkView.setVisibility(View.GONE)
                binding.refreshLayout.setVisibility(View.VISIBLE)
            }
            0 -> {
                binding.networkView.setVisibility(View.GONE)
                binding.refreshLayout.setVisibility(View.GONE)
            }
            // These codes get the same error view as state 2, but with empty message text.
            ErrorCodes.serverErrorCode, ErrorCodes.forbiddenCode -> {
                binding.networkView.setErrorState(
                    1, R.mipmap.network_error, R.mipmap.no_data, "", null
                ) {
                    loadData()
                }
                binding.networkView.showMessageLayout(true)
                binding.refreshLayout.setVisibility(View.GONE)
            }
        }
    }

    private val planListObserver = Observer<MutableList<ExpPlanModel>?> {
        // Stops the pull-to-refresh spinner. The view model writes planList after every response,
        // failures included, so a refresh does not spin forever when the request fails.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // The adapter's list was changed in place, so only a full redraw makes the new contents
        // show.
        adapter.notifyDataSetChanged()
    }

    private fun onRefreshAction(it: RefreshLayout) {
        loadData()
    }

    private fun onBackClick(it: View?) {
        activity?.finish()
    }

    /**
     * These keys must match the ones used by whoever fills this fragment's arguments.
     */
    companion object {
        private const val EXPERT_ID = "expert_id"
        private const val LEAGUE_ID = "expert_wonderful_League_id"
        private const val EXPERT_NAME = "expert_name"
    }
}
