/*
 * Shows a pull-to-refresh list of index data fetched in pages of 10 and picks which of the error
 * view, the list and the subscribe button are visible. After the view is created, initViews wires
 * the listeners and hides everything, then onRefresh(true) requests the first page. The request
 * callback stops the spinners and passes the result to handleIndexResponse, which feeds the
 * adapter and chooses a page status. setPageStatus applies that status to the views, and for a
 * list with data updateSubscribeButton sets the button from the adapter's top item. Payment, login
 * and user-info events on EventBus each start a reload from page 0.
 */
package com.netease.lottery.dataservice.RelotteryIndex

import app.analytics2.GalaxyTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.dataservice.DataServiceTracker
import com.netease.lottery.databinding.FragmentRelotteryIndexListviewBinding
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiRelotteryIndex
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RelotteryIndexFragment : LazyLoadBaseFragment() {
    private lateinit var binding: FragmentRelotteryIndexListviewBinding
    /**
     * Zero-based page number; the request offset is pageIndex * 10, so page 2 asks for items from
     * offset 20.
     */
    private var pageIndex = 0
    /**
     * The adapter belongs to the fragment, not the binding, so the same instance is used again if
     * the view is recreated.
     */
    private val adapter: RelotteryIndexListAdapter by lazy {
        RelotteryIndexListAdapter(this)
    }
    /**
     * Holds the last value passed to setPageStatus.
     */
    private var currentStatus = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so this spans the fragment's whole lifetime rather
        // than just its view.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRelotteryIndexListviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "红彩指数"
    }

    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        if (firstResume) {
            // The flag defaults to true and is set to false before the demo page opens, so the
            // demo shows on the first visible resume only.
            val showModalDemo = SpUtil.getBoolean("show_model_demo", true)
            if (showModalDemo) {
                SpUtil.putBoolean("show_model_demo", false)
                val url = AppConfig.hostUrl + "html/elomodel.html"
                ShowDemoBridgeWebFragment.start(activity, "模型演示", url)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        onRefresh(true)
    }

    private fun initViews () {
        binding.refreshLayout?.setOnRefreshListener {
            DataServiceTracker.pullRefresh("relottery_index")
            onRefresh(true)
        }

        binding.refreshLayout?.setOnLoadMoreListener {
            // The offset is logged before the increment, so at pageIndex 1 it reports 10 and then
            // requests offset 20.
            DataServiceTracker.loadMore("relottery_index", "index_list", pageIndex * 10)
            pageIndex++
            onRefresh(false)
        }
        binding.recyclerView?.adapter = adapter
        binding.button?.setOnClickListener {
            adapter.onButtonClick()
        }
        // Everything stays hidden until the first response picks a real status.
        setPageStatus(0)
    }

    /**
     * Ends only the indicator that is running. It is called both in the callback and in
     * handleIndexResponse, and the second call finds neither indicator active.
     */
    fun finishRefreshing () {
        if (null != binding.refreshLayout && binding.refreshLayout?.isRefreshing!!) {
            binding.refreshLayout?.finishRefresh()
        }
        if (null != binding.refreshLayout && binding.refreshLayout?.isLoading!!) {
            binding.refreshLayout?.finishLoadMore()
        }
    }

    /**
     * With reset true it starts again at page 0. With reset false it fetches the page that the
     * load-more listener has already advanced to. The full-screen loading view appears only when
     * the adapter has no rows, so an existing list stays visible during refreshes.
     */
    override fun onRefresh(reset: Boolean) {
        val isDataEmpty = adapter.isEmpty()
        if (isDataEmpty) {
            binding.networkView?.showLoading(true)
        }
        GalaxyTracker.logEvent("Column", "红彩指数列表")
        if (reset) {
            pageIndex = 0
            // Paired with setEnableLoadMore(false), which is called when a page comes back empty or short.
            binding.refreshLayout?.setEnableLoadMore(true)
        }
        RetrofitClient.getApiService().getRelotteryIndex(pageIndex * 10, 10)
            .enqueue(object : BaseCallback<ApiRelotteryIndex?>() {
                public override fun onSuccess(result: ApiRelotteryIndex?) {
                    try {
                        // The response can arrive after the fragment is gone, and returning here
                        // keeps the callback from touching a dead binding.
                        if (UserUtil.isFragmentInvalid(this@RelotteryIndexFragment)) {
                            return
                        }
                        binding.networkView?.showLoading(false)
                        finishRefreshing()
                        handleIndexResponse(result, reset)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailureMessage(message: String?) {
                    if (UserUtil.isFragmentInvalid(this@RelotteryIndexFragment)) {
                        return
                    }
                    binding.networkView?.showLoading(false)
                    finishRefreshing()
                    // Undoes the load-more increment so the next attempt asks for the same page
                    // again; the check keeps pageIndex from going below 0.
                    if (!reset && pageIndex > 0) {
                        pageIndex--
                    }
                    // With no rows the whole screen becomes the error view with a retry action;
                    // with rows only a toast is shown and the list is kept.
                    val isDataEmpty = adapter.isEmpty()
                    if (isDataEmpty) {
                        setPageStatus(1)
                    } else {
                        ToastHelper.showToastById(R.string.default_network_error)
                    }
                }
            })
    }

    private fun handleIndexResponse(apiRelotteryIndex: ApiRelotteryIndex?, firstRefresh: Boolean) {
        if (null != apiRelotteryIndex) {
            try {
                LogUtil.log("RelotteryIndexFragment", apiRelotteryIndex.toString())
                finishRefreshing()
                adapter.setData(apiRelotteryIndex.data, firstRefresh)
                // Emptiness is judged on the adapter after setData, not on this response, so a
                // short later page still leads to status 5 when earlier rows exist.
                val isDataEmpty = adapter.isEmpty()
                if (isDataEmpty) {
                    binding.refreshLayout?.setEnableLoadMore(false)
                    setPageStatus(2)
                } else {
                    // Both lists count toward a page; for example, 6 + 3 = 9 turns load-more off,
                    // while 7 + 3 = 10 leaves it on. A missing list counts as 0.
                    val dataSize = (apiRelotteryIndex.data?.indexList?.size ?: 0) + (apiRelotteryIndex.data?.historyIndexList?.size ?: 0)
                    // Fewer than a full page means there is nothing more to load
                    if (dataSize < 10) {
                        binding.refreshLayout?.setEnableLoadMore(false)
                    }
                    setPageStatus(5)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 0: initial, 1: error/empty view, 2: list without data, 5: list with data
    private fun setPageStatus (status: Int) {
        currentStatus = status
        // Statuses 2 and 5 both show the list; they differ in the adapter status (2 versus 1) and
        // in whether the button is updated. Status 1's retry calls onRefresh(true).
        when (status) {
            0 -> {
                binding.networkView?.visibility = View.GONE
                binding.refreshLayout?.visibility = View.GONE
                adapter.setStatus(0)
                binding.button?.visibility = View.GONE
            }
            1 -> {
                binding.networkView?.showStatus(0, R.mipmap.network_error, R.mipmap.no_data, "暂无数据，先随便看看吧", null) {
                    DataServiceTracker.clickRetry("relottery_index", "relottery_index_data")
                    onRefresh(true)
                }
                binding.networkView?.visibility = View.VISIBLE
                binding.refreshLayout?.visibility = View.GONE
                binding.button?.visibility = View.GONE
            }
            2 -> {
                binding.networkView?.visibility = View.GONE
                binding.refreshLayout?.visibility = View.VISIBLE
                adapter.setStatus(2)
                binding.button?.visibility = View.GONE
            }
            5 -> {
                binding.networkView?.visibility = View.GONE
                binding.refreshLayout?.visibility = View.VISIBLE
                adapter.setStatus(1)
                updateSubscribeButton()
            }
        }
    }

    /**
     * Checks run in priority order. A missing subscribeStatus hides the button, orderStatus 4
     * comes before a trial, and a positive vipTrialProductId comes before orderStatus 1 to 3. For
     * example, orderStatus 2 with no trial id shows "开通". Any other orderStatus leaves the button
     * visible with its previous text.
     */
    private fun updateSubscribeButton () {
        if (null == adapter.getTopVo()?.subscribeStatus) {
            binding.button?.visibility = View.GONE
            return
        }
        binding.button?.visibility = View.VISIBLE
        if (adapter.getTopVo()?.subscribeStatus?.orderStatus == 4) {
            binding.button?.text = "返有效期"
            return
        }
        val vipTrialProductId = adapter.getTopVo()?.subscribeStatus?.vipTrialProductId ?: 0L
        if (vipTrialProductId > 0L) {
            binding.button?.text = "开始试用"
        } else if (adapter.getTopVo()?.subscribeStatus?.orderStatus == 1) {
            binding.button?.text = "免费试用"
        } else if (adapter.getTopVo()?.subscribeStatus?.orderStatus == 2) {
            binding.button?.text = "开通"
        } else if (adapter.getTopVo()?.subscribeStatus?.orderStatus == 3) {
            binding.button?.visibility = View.GONE
        }
    }

    /**
     * A payment event always reloads from page 0.
     */
    @Subscribe
    fun receiveRefreshEvent(event: PayServiceEvent?) {
        onRefresh(true)
    }

    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // Only a login reloads; events with isLogin false or null are ignored.
        if (null != event && event.isLogin == true) {
            onRefresh(true)
        }
    }

    @Subscribe
    fun updateUserMessage(userEvent: UserInfoEvent?) {
        onRefresh(true)
    }

    companion object
}
