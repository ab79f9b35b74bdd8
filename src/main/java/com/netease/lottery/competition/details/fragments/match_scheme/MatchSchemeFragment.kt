/*
 * Drives the match plans list: the fragment builds the list, wires load-more and the floating sort
 * filter, and hands every load to MatchSchemeVM, whose listData, loadMoreEnabled and loadState it
 * renders. Data is first requested when the page first becomes visible, not when the view is made.
 * The adapter reports the position of the in-list filter row through setFilterIndex, and the
 * scroll listener uses that position to decide whether the floating filter shows. A change on the
 * floating filter goes to applyFilter, which stores the choice in the view model's filter model
 * and reloads the plans.
 */
package com.netease.lottery.competition.details.fragments.match_scheme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.MatchSchemeFilterView
import com.netease.lottery.databinding.FragmentMatchSchemeListviewBinding
import com.netease.lottery.model.MatchSchemeFilterModel
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout
import com.netease.lotterynews.R

/**
 * The plans tab of the match page: header (analysis, order stats), the sort filter and the plan
 * list. The floating filter shows while the list's own filter row has scrolled away.
 */
class MatchSchemeFragment : LazyLoadBaseFragment() {

    private lateinit var binding: FragmentMatchSchemeListviewBinding
    private val adapter by lazy { MatchSchemeAdapter(this) }
    private val viewModel by lazy { ViewModelProvider(this).get(MatchSchemeVM::class.java) }
    /**
     * -1 means no filter row has been reported yet; while the value is negative the floating
     * filter never shows.
     */
    private var filterIndex = -1

    /**
     * A missing argument bundle or key gives match id 0.
     */
    private val matchId: Long by lazy { arguments?.getLong("match_id", 0L) ?: 0L }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMatchSchemeListviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with the filter row at position 2, the floating filter shows once
                // position 3 or later is the first visible item, that is once the row has fully
                // left the top; while any part of it shows, the floating copy stays hidden.
                binding.filter.visibility =
                    if (filterIndex >= 0 && layoutManager.findFirstVisibleItemPosition() > filterIndex) View.VISIBLE else View.GONE
            }
        })
        // Starts hidden, because no scroll has run the check above yet.
        binding.filter.visibility = View.GONE
        binding.filter.listener = object : MatchSchemeFilterView.OnCheckedChangeListener {
            override fun onCheckedChanged(checkedId: Int) {
                applyFilter(checkedId, notify = true)
            }
        }
        // Pull-to-refresh is off, so the layout serves only load-more, whose callback asks for the
        // next page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : TwinklingRefreshLayout.RefreshListener() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                requestData(false)
            }
        })
        // init makes the loader only once per view model, so a recreated view keeps the existing
        // loader.
        viewModel.init(matchId)
        viewModel.listData.observe(viewLifecycleOwner) {
            // Ends the load-more spinner on every new list, whether it came from a full reload or
            // a next page.
            binding.refreshLayout.finishLoadmore()
            adapter.submitList(it)
        }
        // A null value counts as disabled.
        viewModel.loadMoreEnabled.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadmore(it == true) }
        // States other than 1 and 2, such as loading and content, hide the error view.
        viewModel.loadState.observe(viewLifecycleOwner) { state ->
            when (state) {
                1 -> {
                    binding.errorView.visibility = View.VISIBLE
                    // State 1 shows the network error with a retry that reloads everything.
                    binding.errorView.showState(0, R.mipmap.network_error, R.mipmap.no_data, "", null) { requestData(true) }
                }
                2 -> {
                    binding.errorView.visibility = View.VISIBLE
                    // State 2 shows the empty view with no action.
                    binding.errorView.showState(1, R.mipmap.network_error, R.mipmap.no_data, "暂无方案", null, null)
                }
                else -> binding.errorView.visibility = View.GONE
            }
        }
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        // Only the first visible triggers the full load; later returns keep the list already
        // loaded.
        if (firstResume) requestData(true)
    }

    /** Reloads everything, or with [refresh] false loads the next page. */
    fun requestData(refresh: Boolean) {
        // refresh is passed as both reset and refresh: true runs the loader's resetAndLoad, and
        // false runs requestPage(false).
        viewModel.load(refresh, refresh)
    }

    /** The adapter reports where the filter row stands in the list. */
    fun setFilterIndex(position: Int) {
        filterIndex = position
    }

    /** Sorts by [checkedId] (0 default, 1 follow, 2 performance) and reloads the plans. */
    fun applyFilter(checkedId: Int, notify: Boolean) {
        (viewModel.filterData.value as? MatchSchemeFilterModel)?.filter = checkedId
        // The floating filter is recoloured at once, even when notify is false.
        binding.filter.updateCheckedColors(checkedId)
        if (notify) {
            // Redraws every row so the in-list filter row shows the new choice, then loads with
            // reset false and refresh true, which goes through the loader's requestPage(true)
            // instead of resetAndLoad.
            adapter.notifyDataSetChanged()
            viewModel.load(false, true)
        }
    }
}
