/*
 * Shows the user's followed experts in a RecyclerView with pull-to-refresh and load-more, handing
 * every load to ExpCarePresenter, which is built with this fragment and the ExpCareAdapter that
 * fills the list. initViews runs from onViewCreated and must come before any load has an effect,
 * because the presenter is null until then. The public methods updateViewState,
 * finishRefreshAndLoad, setRefreshing and setListModel let other code switch between loading,
 * empty, error and list states, end the spinners and drop items. The fragment stays on EventBus
 * from onCreate to onDestroy, and login and follow-refresh events trigger a full reload. Views are
 * looked up through a per-fragment cache that is cleared in onDestroyView.
 */
package com.netease.lottery.expert.follow.ExpCare

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.R
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.event.ExpCountEvent
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.galaxy2.FollowTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.NetworkErrorView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExpCareFragment : ListBaseFragment() {
    private var currentState = 0
    private var adapter: ExpCareAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var presenter: ExpCarePresenter? = null
    /**
     * Maps a layout id to its found view. It is created lazily in findChildView and cleared in
     * onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private val pageType = 4

    companion object {
        private var TAG = "ExpCareFragment"
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo.appendColumn("关注的专家")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts longer than the view, so events that arrive after onDestroyView still
        // call loadData, while findChildView then returns null.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_expcare,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        // The adapter must exist before the presenter, because the presenter is given this adapter
        // reference when it is built.
        adapter = ExpCareAdapter(this, pageType)
        layoutManager = LinearLayoutManager(activity)
        (findChildView(R.id.mlistView) as RecyclerView?)?.layoutManager = layoutManager
        (findChildView(R.id.mlistView) as RecyclerView?)?.adapter = adapter
        presenter = ExpCarePresenter(this, adapter)
        (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Pull-down reloads from the first page and also posts ExpCountEvent, so count
                // listeners refresh with the list.
                listHelper?.sendRefreshEvent(true, false, "pull")
                loadData(true)
                postExpCountEvent()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Load-more passes false to loadData, leaving the presenter to continue from the
                // current data rather than restart.
                listHelper?.sendRefreshEvent(false, false, "pull")
                loadData(false)
            }
        })
        (findChildView(R.id.mlistView) as RecyclerView).addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            // Forwards each row view to listHelper as it enters or leaves the window.
            override fun onChildViewAttachedToWindow(view: View) {
                listHelper?.attachView(view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                listHelper?.detachView(view)
            }
        })
        //更新View状态
        updateViewState(0)
    }

    override fun loadData(isRefresh: Boolean) {
        // This does nothing until initViews has set the presenter.
        presenter?.loadData(isRefresh)
    }

    /**
     * The flag turns load-more on the refresh layout on or off. It does not start or stop a
     * refresh.
     */
    fun setRefreshing(isRefreshing: Boolean) {
        (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.setEnableLoadMore(isRefreshing)
    }

    override fun refresh() {
        super.refresh()
        listHelper?.sendRefreshEvent(true, true, "pull")
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun loginEvent(loginEvent: LoginEvent) {
        // A null isLogin is ignored. Any non-null value schedules a full reload after 2000 ms.
        if (loginEvent.isLogin == null) {
            return
        }
        // Handler() binds to the looper of the thread that delivers the event.
        Handler().postDelayed({
            listHelper?.sendRefreshEvent(true, true, "pull")
            loadData(true)
        }, 2000)
    }

    fun postExpCountEvent() {
        EventBus.getDefault().post(ExpCountEvent())
    }

    @Subscribe
    fun onRefreshEvent(event: ExpFollowRefresh?) {
        // A null event is ignored. So is an event from the follow-experts page, or one whose type
        // is the football/basketball paper refresh. Any other event reloads from the first page.
        if (event != null && event.fromepager != ExpFollowRefresh.FROM_FOLLOW_EXP_PAGE && event.type != ExpFollowRefresh.REFRSH_FOOTBALL_BASKETBALL_PAPER) {
            listHelper?.sendRefreshEvent(true, true, "pull")
            loadData(true)
        }
    }

    fun retryLoad() {
        listHelper?.sendRefreshEvent(true, true, "pull")
        loadData(true)
    }

    /**
     * 结束刷新
     */
    fun finishRefreshAndLoad() {
        // Only the action in progress is finished, so ending a refresh leaves a running load-more
        // alone.
        val refreshLayout = findChildView(R.id.refreshLayout) as SmartRefreshLayout?
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing) {
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
            }
            if (refreshLayout.isLoading) {
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishLoadMore()
            }
        }
    }

    /**
     * 更新View状态
     *
     * @param state 状态
     */
    fun updateViewState(state: Int) {
        // State 5 shows the list, 2 shows the empty view, 1 shows the network error, 4 shows
        // loading, and 0 hides both the error view and the list. Any other value is only stored in
        // currentState.
        currentState = state
        when (state) {
            5 -> {
                (findChildView(R.id.errorView) as NetworkErrorView?)?.visibility = View.GONE
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.visibility =
                    View.VISIBLE
                (findChildView(R.id.mlistView) as RecyclerView?)?.setBackgroundResource(R.color.white)
            }

            2 -> {
                // A logged-in user with no follows gets a reload action. A logged-out user gets a
                // login prompt instead.
                if (UserUtil.isLogin()) {
                    (findChildView(R.id.errorView) as NetworkErrorView?)?.setErrorStatus(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "还未关注任何专家",
                        null
                    ) { listHelper?.sendRefreshEvent(true, false, "pull"); loadData(true) }
                } else {
                    (findChildView(R.id.errorView) as NetworkErrorView?)?.setErrorStatus(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.icon_exp_empty,
                        "您还没有登录,点击进行登录",
                        "点击登录"
                    ) {
                        FollowTracker.trackClick(pageInfo, "登录", "内容列表区域")
                        // The link info tags the login as started from the content list area.
                        LoginActivity.start(activity, pageInfo.createLinkInfo("内容列表区域", "3"))
                    }
                }
                (findChildView(R.id.errorView) as NetworkErrorView?)?.isEmptyStatus = true
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.visibility = View.GONE
            }

            // This is the error case: empty text strings and a retry that reloads from the first
            // page.
            1 -> {
                (findChildView(R.id.errorView) as NetworkErrorView?)?.setErrorStatus(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "",
                    ""
                ) { listHelper?.sendRefreshEvent(true, false, "pull"); loadData(true) }
                (findChildView(R.id.errorView) as NetworkErrorView?)?.isEmptyStatus = true
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.visibility = View.GONE
            }

            4 -> {
                (findChildView(R.id.errorView) as NetworkErrorView?)?.setLoadingStatus(true)
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.visibility = View.GONE
            }

            // This is the starting state set by initViews: neither the error view nor the list is
            // visible until another state is applied.
            0 -> {
                (findChildView(R.id.errorView) as NetworkErrorView?)?.visibility = View.GONE
                (findChildView(R.id.refreshLayout) as SmartRefreshLayout?)?.visibility =
                    View.GONE
                (findChildView(R.id.mlistView) as RecyclerView?)?.setBackgroundResource(R.color.white)
            }
        }
    }

    fun setListModel(baseListModel: BaseListModel) {
        // Despite the name, this removes the given model from the adapter.
        adapter?.removeModel(baseListModel)
    }

    fun findChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // findViewById may return null, and that null is stored. Because a null entry fails the
        // check below, the id is looked up again on the next call.
        var view = viewCache!![id]
        if (view == null) {
            // With no fragment view, null is returned and nothing is cached.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun getRecyclerView(): RecyclerView? =
        findChildView(R.id.mlistView) as RecyclerView?

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here makes the next view hierarchy get fresh lookups instead of views from the
        // destroyed one.
        clearViewCache()
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
