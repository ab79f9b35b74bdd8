/*
 * Shows the scheme list for one lottery type, chosen by the "typeID" argument that start puts into
 * the bundle. onViewCreated sets the title, adds the inflated layout, configures the refresh
 * layout and list, then wires the view model. initLoader(typeId) runs before any observer, so the
 * first loadData, triggered only on the first onVisible, already has the type. After that the view
 * model's status, loading, dataList and refreshing values decide which view is visible, when the
 * refresh spinners stop, what the adapter shows and whether load-more is enabled.
 */
package com.netease.lottery.numLottery.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.OrientationHelper
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentNumLotteryDetailsBinding
import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.SnappingLinearLayoutManager
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import stat.StatTracker

class NumLotteryDetailsFragment : LazyLoadBaseFragment() {

    private val binding: FragmentNumLotteryDetailsBinding by lazy {
        FragmentNumLotteryDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, and missing arguments also give 0, so both cases
     * end up as type 0.
     */
    private val typeId: Int by lazy {
        arguments?.getInt("typeID") ?: 0
    }

    private val viewModel: NumLotteryDetailsVM by lazy {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        ViewModelProvider(this)[NumLotteryDetailsVM::class.java]
    }

    private val adapter: NumLotteryDetailsAdapter by lazy {
        NumLotteryDetailsAdapter(this)
    }

    companion object LAUNCHER {
        fun start(activity: Activity?, type: Int) {
            // A null activity starts nothing.
            activity ?: return
            val bundle = Bundle()
            bundle.putInt("typeID", type)
            FragmentContainerActivity.startFragment(
                activity, NumLotteryDetailsFragment::class.java.name, bundle
            )
        }
    }

    override fun onVisible(firstResume: Boolean) {
        // Only the first visible resume loads; later loads come from pull-to-refresh or the retry
        // button.
        if (firstResume) {
            viewModel.loadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(ErrorCodes.LotteryNames.getLotteryName(typeId))
        addContentView(binding.root, true)

        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.initLoader(typeId)

        // Each listed status code sets the visibility of both the error view and the list; any
        // other code, such as 4, leaves both as they are.
        viewModel.status.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    binding.errorView.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }
                1 -> {
                    // The retry button reloads through the same loadData path as the first load.
                    binding.errorView.showStatus(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "",
                        null,
                        View.OnClickListener {
                            StatTracker.onRetryClick()
                            viewModel.loadData()
                        }
                    )
                    binding.errorView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                2 -> {
                    binding.errorView.showStatus(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "该赛事没有方案",
                        null,
                        null
                    )
                    binding.errorView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                3 -> {
                    binding.errorView.showLoading(true)
                    binding.errorView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
                5 -> {
                    binding.errorView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Only a false value is skipped; true or null stops whichever of refresh and load-more is
        // still running.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == false) return@observe

            // 停止刷新
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh()
            }

            // 停止加载
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore()
            }
        }

        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            // A null value enables load-more.
            binding.refreshLayout.setEnableLoadMore(it ?: true)
        }
    }

    private fun setupViews() {
        // Load-more starts disabled and is turned on only later, through the refreshing observer.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                StatTracker.onPullRefresh()
                viewModel.loadData()
            }
        })

        binding.recyclerView.setLayoutManager(
            SnappingLinearLayoutManager(
                activity,
                OrientationHelper.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(adapter)
    }
}
