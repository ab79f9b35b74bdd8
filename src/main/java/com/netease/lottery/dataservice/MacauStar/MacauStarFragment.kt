/*
 * Shows a paged list of Macau star index data loaded through a Retrofit call, with a retry screen,
 * pull-to-refresh, load-more and one action button. onRefresh requests 10 items starting at
 * pageIndex * 10. On success, handleResponse passes the data to MacauStarListAdapter and picks a
 * display state through setStatus. A failure shows either the retry screen or a toast. Pay,
 * user-info and login EventBus events all trigger a reset reload.
 */
package com.netease.lottery.dataservice.MacauStar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.GalaxyTracker
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentMacauStarListviewBinding
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiMacauStar
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MacauStarFragment : LazyLoadBaseFragment() {
    /**
     * Set in onCreateView; every method that touches views depends on that having run.
     */
    private lateinit var binding: FragmentMacauStarListviewBinding

    private val adapter by lazy {
        MacauStarListAdapter(this)
    }

    // 加载状态
    private var status = 0

    // 设置内容加载状态
    private fun setStatus(status: Int) {
        this.status = status
        // Each state sets the network view, the refresh layout and the button together; any other
        // value only stores status and leaves the screen unchanged.
        when (status) {
            0 -> {
                binding.vNetworkView.visibility = View.GONE
                binding.vRefreshLayout.visibility = View.GONE
                adapter.setLoadStatus(0)
                binding.vButton.visibility = View.GONE
            }
            1 -> {
                // Retry calls onRefresh(true), so loading restarts from offset 0.
                binding.vNetworkView.setStatusInfo(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) {
                    DataServiceTracker.clickRetry("macau_star", "macau_data")
                    onRefresh(true)
                }
                binding.vNetworkView.visibility = View.VISIBLE
                binding.vRefreshLayout.visibility = View.GONE
                binding.vButton.visibility = View.GONE
            }
            2 -> {
                binding.vNetworkView.visibility = View.GONE
                binding.vRefreshLayout.visibility = View.VISIBLE
                // State 2 passes 2 to the adapter, while state 5 passes 1.
                adapter.setLoadStatus(2)
                binding.vButton.visibility = View.GONE
            }
            5 -> {
                binding.vNetworkView.visibility = View.GONE
                binding.vRefreshLayout.visibility = View.VISIBLE
                adapter.setLoadStatus(1)
                // Unlike the other states, state 5 leaves button visibility to updateButtonText.
                updateButtonText()
            }
        }
    }

    // 下一页
    private var pageIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the @Subscribe handlers stay active for the
        // whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMacauStarListviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        onRefresh(true)
    }

    private fun bindViews() {
        binding.vRefreshLayout.setOnRefreshListener {
            DataServiceTracker.pullRefresh("macau_star")
            onRefresh(true)
        }
        binding.vRefreshLayout.setOnLoadMoreListener {
            // Logs the offset of the page already loaded, then advances pageIndex and loads the
            // next page without a reset.
            DataServiceTracker.loadMore(
                "macau_star",
                "match_list",
                pageIndex * 10
            )
            pageIndex++
            onRefresh(false)
        }
        binding.vRecyclerView.adapter = adapter
        binding.vButton.setOnClickListener {
            adapter.onButtonClick()
        }

        // Starts with the list and button hidden until the first response arrives.
        setStatus(0)
    }


    @Subscribe
    fun receiveRefreshEvent(event: PayServiceEvent?) {
        onRefresh(true)
    }

    @Subscribe
    fun updateUserMessage(userEvent: UserInfoEvent?) {
        onRefresh(true)
    }

    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // Only a login triggers a reload; a null event or a logout is ignored.
        if (event?.isLogin == true) {
            onRefresh(true)
        }
    }

    // 处理页面数据
    private fun handleResponse(apiMacauStar: ApiMacauStar?, firstRefresh: Boolean) {
        try {
            apiMacauStar?.let {
                LogUtil.log("MacauStarFragment", it.toString())
                finishLoading()
                adapter.setData(it.data, firstRefresh)
                // If the adapter is still empty after the update, load-more is disabled and state
                // 2 is shown.
                if (adapter.isEmpty()) {
                    binding.vRefreshLayout.setEnableLoadMore(false)
                    setStatus(2)
                } else {
                    // A page shorter than 10 items means there is nothing more to load. For
                    // example, 6 live matches plus 3 ended matches sum to 9, so load-more is
                    // turned off; a null list counts as 0.
                    if ((it.data?.matchlist?.size ?: 0) + (it.data?.endMatchList?.size ?: 0) < 10) {
                        binding.vRefreshLayout.setEnableLoadMore(false)
                    }
                    setStatus(5)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 网络请求刷新页面
    override fun onRefresh(reset: Boolean) {
        // The full-screen loading indicator is shown only while nothing is listed yet.
        if (adapter.isEmpty()) {
            // 第一次进入加载loading
            binding.vNetworkView.showLoading(true)
        }
        GalaxyTracker.logEvent("Column", "澳彩五星指数列表")
        if (reset) {
            // A reset goes back to offset 0 and re-enables load-more, which handleResponse may
            // have turned off.
            pageIndex = 0
            binding.vRefreshLayout.setEnableLoadMore(true)
        }
        val call = RetrofitClient.apiService.getMacauStarList(pageIndex * 10, 10)
        call.enqueue(object : BaseCallback<ApiMacauStar>() {
            override fun onFailureMessage(message: String?) {
                // The callback can arrive after the fragment is destroyed, so it returns before
                // touching binding.
                if (UserUtil.isFragmentDestroyed(this@MacauStarFragment)) return
                binding.vNetworkView.showLoading(false)
                finishLoading()
                // A failed load-more steps back so the next attempt requests the same page.
                if (!reset && pageIndex > 0) pageIndex--
                if (adapter.isEmpty()) {
                    setStatus(1)
                } else {
                    ToastHelper.showToastById(R.string.default_network_error)
                }
            }

            override fun onSuccess(result: ApiMacauStar) {
                try {
                    if (UserUtil.isFragmentDestroyed(this@MacauStarFragment)) return
                    binding.vNetworkView.showLoading(false)
                    handleResponse(result, reset)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // 停止刷新
    fun finishLoading() {
        // Ends whichever indicator is active, so one helper serves both pull-to-refresh and
        // load-more completion.
        if (binding.vRefreshLayout.isRefreshing) {
            binding.vRefreshLayout.finishRefresh()
        }
        if (binding.vRefreshLayout.isLoading) {
            binding.vRefreshLayout.finishLoadMore()
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "五星指数"
    }

    companion object

    /**
     * A null topInfo hides the button. The checks then run in order: orderStatus 4 wins over a
     * positive vipTrialProductId, which wins over orderStatus 1 and 2. Status 3 hides the button;
     * any other status leaves it visible with its previous text.
     */
    private fun updateButtonText() {
        if (adapter.topInfo == null) {
            binding.vButton.visibility =  View.GONE
            return
        }
        binding.vButton.visibility =  View.VISIBLE
        if (adapter.topInfo?.orderStatus == 4) {
            binding.vButton.text = "返有效期"
        } else if ((adapter.topInfo?.vipTrialProductId?:0) > 0) {
            binding.vButton.text = "开始试用"
        } else if (adapter.topInfo?.orderStatus == 1) {
            binding.vButton.text = "免费试用"
        } else if (adapter.topInfo?.orderStatus == 2) {
            binding.vButton.text = "开通"
        } else if (adapter.topInfo?.orderStatus == 3) {
            binding.vButton.visibility =  View.GONE
        }
    }

}
