/*
 * Shows the expert live list screen: a refresh layout holding a RecyclerView, plus an error and
 * empty view, all driven by LiveListVM. onCreateView inflates the layout, wires the adapter and
 * starts collecting three view-model flows. List data goes to the adapter, an integer page state
 * switches between the list and the message or error layouts, and a refreshing flag stops the
 * refresh layout's animations. Every reload, whether from resume, pull-down or an error-view
 * click, goes through viewModel.refresh().
 */
package com.netease.lottery.expert.live.live_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentLiveListBinding
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.updateUIStarted
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.FlowCollector
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LiveListFragment : ListBaseFragment() {

    private lateinit var binding: FragmentLiveListBinding

    private val viewModel by lazy {
        ViewModelProvider(this).get(LiveListVM::class.java)
    }

    private val adapter by lazy {
        LiveListAdapter(this)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Reloads each time the fragment resumes, so returning to the screen fetches the list
        // again.
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; addContentView then places the root into the base class's
        // layout, and the method returns rootLayout, not binding.root.
        binding = FragmentLiveListBinding.inflate(layoutInflater)
        addContentView(binding.root, true)
        setTitle("专家直播")
        setupRecyclerView()
        observeData()
        return rootLayout!!
    }

    private fun observeData() {
        viewModel.getListData().updateUIStarted(this, object : FlowCollector<List<BaseListModel>?> {
            override suspend fun emit(value: List<BaseListModel>?) {
                adapter.submitList(value)
            }
        })

        // Only states 5, 2, 1 and 3 change the UI; any other value leaves the views as they are.
        viewModel.getPageState().updateUIStarted(this, object : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                when (value) {
                    // Shows the list and hides the message layout.
                    5 -> {
                        binding.vRefreshLayout.visibility = View.VISIBLE
                        binding.vError.showMessageLayout(false)
                    }
                    // Hides the list and shows a message with the default empty text; tapping it
                    // reloads without reporting an event.
                    2 -> {
                        binding.vRefreshLayout.visibility = View.GONE
                        val description = resources.getString(R.string.default_empty_text)
                        //空布局点击时刷新
                        binding.vError.setErrorState(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            description,
                            null
                        ) { retry(it) }
                        binding.vError.showMessageLayout(true)
                    }
                    // Same layout swap, but with a blank description and the other setErrorState
                    // mode; tapping it reports a retry event before reloading.
                    1 -> {
                        binding.vRefreshLayout.visibility = View.GONE
                        binding.vError.setErrorState(
                            0,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "",
                            null
                        ) { retryWithReport(it) }
                        binding.vError.showMessageLayout(true)
                    }
                    // Hides the list and shows the error layout, without setting a retry action
                    // here.
                    3 -> {
                        binding.vRefreshLayout.visibility = View.GONE
                        binding.vError.showErrorLayout(true)
                    }
                }
            }

            private fun retryWithReport(view: View) {
                ExpertEventReporter.retryLiveListData()
                viewModel.refresh()
            }

            private fun retry(view: View) {
                viewModel.refresh()
            }
        })

        viewModel.getRefreshing().updateUIStarted(this, object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A false value is ignored; only true stops whichever of the refresh or load-more
                // animations is running.
                if (!value) {
                    return
                }
                if (binding.vRefreshLayout.isRefreshing) {
                    binding.vRefreshLayout.finishRefresh()
                }
                if (binding.vRefreshLayout.isLoading) {
                    binding.vRefreshLayout.finishLoadMore()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        // Pull-down refresh starts disabled, so the listener below fires only if refresh is
        // enabled on this layout later.
        binding.vRefreshLayout.setEnableRefresh(false)
        binding.vRefreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.vRecyclerView.adapter = adapter
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        ExpertEventReporter.pullRefreshLiveList()
        viewModel.refresh()
    }

    companion object {
        fun launch(context: Context?) {
            FragmentContainerActivity.startFragmentFromContext(
                context,
                LiveListFragment::class.java.name,
                null
            )
        }

        /**
         * Alias for launch; unlike LiveEasyFloatTempFragment.launch, a null context is passed on
         * rather than checked here.
         */
        fun start(context: Context?) = launch(context)
    }
}
