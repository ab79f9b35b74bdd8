/*
 * Shows the experts a user can ask, with an index bar beside the list, a pull-to-refresh wrapper,
 * and a network status view that replaces the list while loading, on error or when empty. Once the
 * view exists, initView wires the listeners and creates the adapter, and the presenter is then
 * built from that adapter. Every resume, pull or retry goes through onRefresh(true) to the
 * presenter's loadData. Results come back through showData, which fills the shared dataList,
 * redraws the index bar and the wish-card line, and switches the page to the list.
 */
package com.netease.lottery.my.Ask

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.loginapi.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentAskExpertListBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.WrapIndexAskExpItemInfoModel
import askexpert.AskExpertPresenter
import askexpert.EventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * 向专家提问的专家列表页面，带右侧索引栏
 */
class AskExpertListFragment : BaseFragment() {
    /**
     * Opens this fragment inside FragmentContainerActivity by class name, with no arguments; a
     * null activity does nothing.
     */
    companion object Starter {
        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }
            FragmentContainerActivity.startFragment(activity, AskExpertListFragment::class.java.name, null)
        }
    }

    private lateinit var binding: FragmentAskExpertListBinding

    private var status = 0 // 页面状态
    private var presenter: AskExpertPresenter? = null
    private var adapter: AskExpertListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private val className = AskExpertListFragment::class.java.name
    /**
     * The same list object is handed to the index bar, so the clear and addAll in showData reach
     * it without passing a new list.
     */
    private val dataList = ArrayList<WrapIndexAskExpItemInfoModel>()


    /**
     * 初始化列表
     */
    private fun initView() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.myWish.setOnClickListener { onWebClick(it) }
        // Kept in a field because the index bar and the scroll listener both use it to map
        // positions.
        layoutManager = LinearLayoutManager(activity)
        binding.mListView.layoutManager = layoutManager
        binding.mRefreshLayout.setEnableLoadMore(false)
        binding.mRefreshLayout.setEnableRefresh(true)
        binding.mRefreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        // The adapter is created here, before onViewCreated builds the presenter from it.
        if (adapter == null) {
            adapter = AskExpertListAdapter(this)
            binding.mListView.adapter = adapter
        }
        // Both the list and the status view start hidden until data or an error arrives.
        setStatus(0)
        //初始化索引栏
        binding.mIndexBar
            .setHintTextView(binding.mTvSideBarHint)
            .setIndexEnabled(true)
            .setLayoutManager(layoutManager)
            .setSourceData(dataList)
            .setmOnIndexOnclickListener { onIndexClick() }

        //初始化listview
        binding.mListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //高亮目前可显示在屏幕上的第一个Item的索引
                var firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                // Highlights the index tag of the first visible row, read from dataList at that
                // row's position.
                binding.mIndexBar.setCurrentText(dataList[firstVisiblePosition].getBaseIndexTag())
            }
        })
    }

    private fun onBackClick(view: View){
        activity?.finish()
    }

    private fun onWebClick(view: View) {
        EventTracker.trackMyWishClick()
        DefaultWebFragment.launchWithoutLink(activity, "我的心愿", AppConfig.hostUrl + "html/questionAnswer.html?navhidden=1#/list")
    }

    /**
     * Entry point for pull-to-refresh; the RefreshLayout argument is unused and the work goes to
     * onRefresh(true).
     */
    private fun onRefresh(it: RefreshLayout) {
        EventTracker.trackRefresh()
        onRefresh(true)
    }

    private fun onIndexClick() {

    }

    private fun onRetryClick(view: View) {
        EventTracker.trackRetryClick()
        onRefresh(true)
    }

    private fun onEmptyClick(view: View) {
        EventTracker.trackRetryClick()
        onRefresh(true)
    }

    /**
     * 关闭下拉刷新 和上拉加载的状态
     */
    fun finishRefresh() {
        //下拉刷新
        var refresh = binding.mRefreshLayout
        // Each indicator is finished only if it is running, so this can be called after any load,
        // whether or not a gesture started it.
        if (refresh.isRefreshing) {
            binding.mRefreshLayout.finishRefresh()
        }

        //上拉加载
        if (refresh.isLoading) {
            binding.mRefreshLayout.finishLoadMore()
        }
    }


    /**
     * 设置页面状态，便于控制页面加载时候的loading && error
     ** status = 0 隐藏状态页和列表
     ** status = 1 网络错误页，点击重试
     ** status = 2 数据为空页面
     ** status = 3 显示状态页，隐藏列表
     ** status = 4 显示正常列表
     */
    fun setStatus(status: Int) {
        this.status = status
        // Values outside 0 to 4 are stored but change no view.
        when (status) {
            0 -> {
                binding.mNetWorkView.visibility = View.GONE
                binding.mRefreshLayout.visibility = View.GONE
                binding.mListView.setBackgroundResource(R.color.transparent)
            }
            // States 1 and 2 pass the same images and text and differ only in the first argument
            // and the click handler; both handlers log a retry and reload.
            1 -> {
                binding.mNetWorkView.setStatusInfo(
                    0,
                    com.netease.lotterynews.R.mipmap.network_error,
                    com.netease.lotterynews.R.mipmap.no_data, "暂无数据，先随便看看吧", null,
                    {
                        onRetryClick(it)
                    }
                )
                binding.mNetWorkView.showStatusView(true)
                binding.mRefreshLayout.visibility = View.GONE
            }
            2 -> {
                binding.mNetWorkView.setStatusInfo(
                    1,
                    com.netease.lotterynews.R.mipmap.network_error,
                    com.netease.lotterynews.R.mipmap.no_data, "暂无数据，先随便看看吧", null,
                    {
                        onEmptyClick(it)
                    }
                )
                binding.mNetWorkView.showStatusView(true)
                binding.mRefreshLayout.visibility = View.GONE
            }
            3 -> {
                binding.mNetWorkView.showLoadingView(true)
                binding.mRefreshLayout.visibility = View.GONE
            }
            4 -> {
                binding.mNetWorkView.visibility = View.GONE
                binding.mRefreshLayout.visibility = View.VISIBLE
                binding.mListView.setBackgroundResource(R.color.transparent)
            }
        }
    }

    /**
     * 数据列表填充
     */
    fun showData(mData: MutableList<WrapIndexAskExpItemInfoModel>?, remainWishCardnum: Int?, hasUnreadRepliedTopic: Boolean?) {
        // A null or empty result leaves the previous rows, status and index bar untouched; only
        // the wish-card line and the reply badge below are updated.
        if (!mData.isNullOrEmpty()) {
            dataList.clear()
            dataList.addAll(mData)
            adapter?.notifyDataSetChanged()
            setStatus(4)
            binding.mIndexBar.setIndexEnabled(true)
            binding.mIndexBar.setSourceData(dataList).invalidate() //右侧索引栏更新DATA
        }
        // A null card count is printed as the text null.
        var str = SpannableStringBuilder("当前心愿卡剩余: ${remainWishCardnum}张，每张可提问一位专家一次")
        // The span colours only the count: the prefix is 9 characters and the suffix after the
        // count is 13. For a count of 3 the text is 23 long, so the span covers 9 until 10.
        context?.let { str.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, com.netease.lotterynews.R.color.red1)), 9, str.length - 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
        binding.vWishcardNum.text = str
        binding.vWishcardNum.visibility = View.VISIBLE
        binding.vWishcardNumDiv.visibility = View.VISIBLE
        // The reply badge shows only for true; false and null hide it.
        if (hasUnreadRepliedTopic == true) {
            binding.hasNewReply.visibility = View.VISIBLE
        } else {
            binding.hasNewReply.visibility = View.GONE
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "向专家提出心愿"
        pageInfo.column = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAskExpertListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads on every resume, so coming back to the page fetches the list again.
     */
    override fun onResume() {
        super.onResume()
        onRefresh(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must run after initView so that the adapter exists; with a null adapter the presenter
        // would stay null and onRefresh would do nothing.
        presenter = adapter?.let { AskExpertPresenter(this, it) }
    }

    /**
     * The refresh flag is ignored; every caller ends in the presenter's loadData.
     */
    override fun onRefresh(refresh: Boolean) {
        presenter?.loadData()
    }
}
