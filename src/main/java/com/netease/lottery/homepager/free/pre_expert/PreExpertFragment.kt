/*
 * Shows the pre-expert list. onCreateView inflates the binding, and onViewCreated wires the
 * refresh layout and RecyclerView, then subscribes to the view model and starts the first refresh.
 * Every data emission stops any running refresh or load-more animation, hands the list to the
 * adapter and redraws it fully. Pull-to-refresh, load-more and the retry handlers all go back to
 * the view model, while showState switches the state view between hidden, empty, login and loading
 * tips. The binding is set only in onCreateView, so every other method relies on being called
 * after it.
 */
package com.netease.lottery.homepager.free.pre_expert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentPreExpertBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.util.NetworkUtil
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 预选专家页
 */
class PreExpertFragment : ListBaseFragment() {
    private lateinit var binding: FragmentPreExpertBinding
    private val viewModel = PreExpertViewModel(this)
    var adapter: PreExpertAdapter? = null
        private set

    /**
     * 订阅viewModel回调
     */
    private fun observeViewModel() {
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; the list is
        // read from the observed data's current value rather than from the callback argument.
        viewModel.getDataList().observe(viewLifecycleOwner, Observer {
            finishRefresh()

            //viewModel加载完成之后，通知adapter刷新
            adapter?.setData(viewModel.getDataList().value)
            adapter?.notifyDataSetChanged()
        })

        // Starts the first load only after the observer is registered.
        viewModel.refresh()
    }

    /**
     * 初始化views
     */
    private fun initViews() {
        // Load-more starts disabled, so only pull-to-refresh is on.
        binding.refreshLayout.setEnableLoadMore(false)
        // onLoadMore asks for the next page; onRefresh re-enables pull-to-refresh and reloads
        // from the start.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.loadMore()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                setRefreshEnabled(true)
                viewModel.refresh()
            }
        })

        //设置RecycleView
        adapter = PreExpertAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        //设置下拉刷新Enable
        setRefreshEnabled(true)

        //初始状态
        showState(0)
    }

    //空数据响应函数
    private fun onEmptyRetryClick(v: View) {
        viewModel.refresh()
    }

    //错误响应函数
    private fun onErrorRetryClick(v: View) {
        viewModel.refresh()
    }

    //点击登录事件
    private fun onLoginClick(v: View) {
        // Opens the login screen, passing link info built from this page's info.
        LoginActivity.start(activity, ((getPageInfo().createLinkInfo("", "3"))))
    }

    /**
     * 关闭刷新控件
     */
    fun finishRefresh() {
        // Stops only whichever animation is running. It is called on each data emission and in
        // onPause so that no spinner is left turning.
        binding?.apply {
            if (refreshLayout == null) return
            if (refreshLayout.isLoading) refreshLayout.finishLoadMore()
            if (refreshLayout.isRefreshing) refreshLayout.finishRefresh()
        }
    }

    /**
     * 设置下拉刷新控件状态
     */
    fun setRefreshEnabled(isEnable: Boolean) {
        binding?.apply {
            refreshLayout.setEnableRefresh(isEnable)
        }
    }

    /**
     * 显示当前状态界面
     */
    fun showState(state: Int) {
        // States 0 and 3 hide the state view, 1 shows the empty tip whose click reloads, 2 shows a
        // tip chosen by login state, and 4 shows loading. Any other value changes nothing.
        binding?.apply {
            when (state) {
                0 -> {
                    stateView.setVisibility(View.GONE)
                }
                1 -> {
                    stateView.setTipInfo(
                        0, R.mipmap.network_error, R.mipmap.no_data, "", ""
                    ) {
                        onEmptyRetryClick(it)
                    }
                    stateView.showTip(true)
                }
                2 -> {
                    // Logged-in users see the no-followed-experts text with a reload click, while
                    // others get a login prompt whose click opens login.
                    if (NetworkUtil.isLoggedIn()) {
                        stateView.setTipInfo(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "还未关注任何专家",
                            null
                        ) {
                            onErrorRetryClick(it)
                        }
                    } else {
                        stateView.setTipInfo(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "您还没有登录,点击进行登录",
                            "点击登录"
                        ) {
                            onLoginClick(it)
                        }
                    }
                    stateView.showTip(true)
                }
                3 -> {
                    stateView.setVisibility(View.GONE)
                }
                4 -> {
                    stateView.showLoading(true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends a refresh or load-more still in progress when the page pauses.
        finishRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreExpertBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because the observer pushes data into the adapter it creates;
        // with the adapter still null, the first result would be dropped.
        initViews()       //初始化views
        observeViewModel()  //订阅viewmodel回调
    }
}
