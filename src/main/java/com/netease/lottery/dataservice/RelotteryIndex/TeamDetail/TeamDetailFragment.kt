/*
 * Shows a team's recommendation history for one league match, loaded ten records at a time.
 * onViewCreated inflates the binding, wires pull-to-refresh and load-more, then requests page
 * zero; every request goes through onRefresh, whose callback passes the result to handleResponse,
 * which feeds the adapter and switches the screen status. pageIndex is shared by the listeners,
 * the request and the failure path, which rolls it back when a load-more fails. Callbacks check
 * that the fragment is still valid before touching the binding.
 */
package com.netease.lottery.dataservice.RelotteryIndex.TeamDetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentTeamDetailLayoutBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiTeamDetailModel
import com.netease.lottery.model.RecommendHistoryModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

import app.analytics2.GalaxyTracker

class TeamDetailFragment: BaseFragment() {
    companion object {
        /**
         * Does nothing without a context or with a league match id of 0; a team id of 0 is still
         * passed on. The keys must match those read by the lazy properties below.
         */
        fun start(context: Context?, leagueMatchId: Long, teamId: Long) {
            if (context == null || leagueMatchId == 0L) return
            val bundle = Bundle()
            bundle.putLong("LeagueMatchId", leagueMatchId)
            bundle.putLong("TeamId", teamId)
            FragmentContainerActivity.startFragmentFromContext(context, TeamDetailFragment::class.java.name, bundle)
        }
    }

    private lateinit var binding: FragmentTeamDetailLayoutBinding
    private var status = 0
    /**
     * Zero-based page number; the request offset is pageIndex * 10 with a page size of 10.
     */
    private var pageIndex = 0
    private val TAG = "TeamDetailFragment"

    private val leagueMatchIdValue by lazy { arguments?.getLong("LeagueMatchId") ?: 0L }
    private val teamIdValue by lazy { arguments?.getLong("TeamId") ?: 0L }
    /**
     * Built on first access, in initViews, so the adapter reads the fragment's activity for its
     * inflater only once the view is being set up.
     */
    private val adapterValue by lazy { TeamDetailAdapter(this) }
    private val adapter: TeamDetailAdapter
        get() {
            return adapterValue
        }

    private var recommendHistory: List<RecommendHistoryModel> = ArrayList()



    fun getLeagueMatchId(): Long {
        return leagueMatchIdValue
    }

    fun getTeamId(): Long {
        return teamIdValue
    }

    private fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.refresh.setOnRefreshListener {
            DataServiceTracker.pullRefresh("service_team_detail")
            onRefresh(true)
        }
        // The tracker receives the offset before the increment: from page 0 it logs 0, pageIndex
        // becomes 1, and the request asks for offset 10.
        binding.refresh.setOnLoadMoreListener {
            DataServiceTracker.loadMore("service_team_detail", "history_list", pageIndex * 10)
            pageIndex += 1
            onRefresh(false)
        }
        binding.recyclerView.adapter = adapter
        setStatus(0)
    }

    private fun handleResponse(apiTeamDetailModel: ApiTeamDetailModel?, firstRefresh: Boolean) {
        // A null result returns early, leaving the refresh indicators and status unchanged.
        apiTeamDetailModel ?: return
        try {
            LogUtil.log(TAG, apiTeamDetailModel.toString())
            finishRefreshing()
            apiTeamDetailModel.data?.recommendHistory?.let {
                recommendHistory = it
            }
            // updateData does not notify the RecyclerView; the setStatus calls below do, through
            // adapter.setErrorType.
            adapter.updateData(apiTeamDetailModel.data, firstRefresh)
            if (adapter.isEmpty()) {
                binding.refresh.setEnableLoadMore(false)
                setStatus(2)
            } else {
                // Uses the size of this page only, not the accumulated list: a page of 7 records
                // is taken as the last and disables load-more, while a full page of 10 leaves it
                // on.
                val size = apiTeamDetailModel.data?.recommendHistory?.size ?: 0
                if (size < 10) {
                    binding.refresh.setEnableLoadMore(false)
                }
                setStatus(5)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 0: loading, 1: request failed with no data, 2: no data, 5: data shown
    private fun setStatus(status: Int) {
        this.status = status
        when (status) {
            // Hides both the full-screen error view and the list container; the loading indicator
            // itself is shown by onRefresh.
            0 -> {
                binding.error.visibility = View.GONE
                binding.refresh.visibility = View.GONE
                binding.recyclerView.setBackgroundResource(com.netease.loginapi.R.color.white)
                adapter.setErrorType(0)
            }
            1 -> {
                binding.error.setupError(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) { onRetryClick() }
                binding.error.visibility = View.VISIBLE
                binding.refresh.visibility = View.GONE
            }
            2 -> {
                binding.error.visibility = View.GONE
                binding.refresh.visibility = View.VISIBLE
                binding.recyclerView.setBackgroundResource(R.color.color_stroke)
                adapter.setErrorType(2)
            }
            5 -> {
                binding.error.visibility = View.GONE
                binding.refresh.visibility = View.VISIBLE
                binding.recyclerView.setBackgroundResource(com.netease.loginapi.R.color.white)
                adapter.setErrorType(1)
            }
        }
    }

    private fun onRetryClick() {
        DataServiceTracker.clickRetry("service_team_detail", "team_data")
        onRefresh(true)
    }

    fun finishRefreshing() {
        if (binding.refresh.isRefreshing) {
            binding.refresh.finishRefresh()
        }
        if (binding.refresh.isLoading) {
            binding.refresh.finishLoadMore()
        }
    }

    protected fun loadFirstPage() {
        onRefresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("球队详情")
        // The binding is lateinit and must exist before initViews and loadFirstPage, which both
        // use it.
        binding = FragmentTeamDetailLayoutBinding.inflate(LayoutInflater.from(view.context), rootLayout, false)
        addContentView(binding.root, true)
        initViews()
        loadFirstPage()
    }

    override fun onRefresh(isRefresh: Boolean) {
        // The full-screen loading indicator appears only when nothing is listed yet, so a refresh
        // over existing records keeps them visible.
        if (adapter.isEmpty()) {
            binding.error.showLoading(true)
        }
        // A refresh restarts at page 0 and re-enables load-more, which an earlier short page may
        // have turned off.
        if (isRefresh) {
            pageIndex = 0
            binding.refresh.setEnableLoadMore(true)
        }
        GalaxyTracker.logEvent("Column", "红彩指数球队等级分详情页")
        RetrofitClient.getInstance().getTeamDetail(
            getLeagueMatchId(), getTeamId(), pageIndex * 10, 10
        ).enqueue(object : BaseCallback<ApiTeamDetailModel?>() {
            override fun onFailureMessage(message: String?) {
                if (!UserUtil.isFragmentInvalid(this@TeamDetailFragment)) {
                    binding.error.showLoading(false)
                    finishRefreshing()
                    // With nothing listed the failure takes over the screen with a retry;
                    // otherwise the records stay, a toast is shown, and a failed load-more undoes
                    // its pageIndex increment so the same page is requested next time.
                    if (adapter.isEmpty()) {
                        setStatus(1)
                    } else {
                        if (!isRefresh && pageIndex > 0) pageIndex -= 1
                        ToastHelper.showToastById(R.string.default_network_error)
                    }
                }
            }

            override fun onSuccess(result: ApiTeamDetailModel?) {
                try {
                    if (!UserUtil.isFragmentInvalid(this@TeamDetailFragment)) {
                        binding.error.showLoading(false)
                        handleResponse(result, isRefresh)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
