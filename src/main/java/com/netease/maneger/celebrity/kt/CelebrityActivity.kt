/*
 * Shows one scrolling list of celebrity entries and switches between loading, empty, error and
 * content views around it. onCreate inflates the layout, registers with EventBus, wires the views
 * and their single adapter, then builds a ListPresenter from that adapter and asks it to load.
 * Every later reload, whether from an event or a retry button, goes through refreshData to that
 * same presenter. Views are fetched through getViewById, which caches them after the first
 * successful lookup, and setViewState picks what is visible for a numeric state from 0 to 4.
 */
package com.netease.maneger.celebrity.kt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.R
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.widget.NetworkErrorView
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout
import java.util.LinkedHashMap
import presenter.ListPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CelebrityActivity :SwipeBackBaseActivity(){

    companion object {
        /**
         * Does nothing when given a null activity; otherwise starts this screen with a plain
         * intent carrying no extras.
         */
        fun launch(activity: Activity?) {
            if (null == activity) {
                return
            }
            val intent = Intent(activity, CelebrityActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Last value passed to setViewState; codes 0 to 4 are the only ones setViewState reacts to.
     */
    private var state: Int = 0
    private var adapter: CelebrityListAdapter? = null
    private var presenter: ListPresenter? = null
    /**
     * Holds views already found by getViewById, keyed by their resource id, in insertion order.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private fun initView() {

        // Captured so the click lambda can pass this activity into the file-level onBackClick
        // helper.
        val context = this

        (getViewById(R.id.back) as ImageView).setOnClickListener { view: View -> onBackClick(context, view) }

        (getViewById(R.id.mListView) as RecyclerView?)?.layoutManager = LinearLayoutManager(this)

        (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.setEnableLoadmore(false)
        (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.setEnableRefresh(false)
        (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.setOnRefreshListener(object : TwinklingRefreshLayout.RefreshListener() {
            // Pull to refresh and load more are both switched off just above; if a refresh still
            // fires, this reloads with the flag set to true.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                refreshData(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Loading more is disabled for this list.
            }
        })

        // The adapter is created and attached only once; onCreate then hands this same instance to
        // the presenter.
        if (adapter == null) {
            adapter = CelebrityListAdapter(this)
            (getViewById(R.id.mListView) as RecyclerView?)?.adapter = adapter
        }
        // Starts in state 0, with both the network view and the refresh layout hidden, until
        // another state is set.
        setViewState(0)
    }

    override fun setPageTrackInfo() {
        super.setPageTrackInfo()
        // Fixed page label for tracking; column is cleared to an empty string.
        pageInfo()._pt = "红人榜"
        pageInfo().column = ""
    }

    /**
     * Ends whichever of the refresh or load-more animations is running; checking first means a
     * call while neither is active does nothing.
     */
    fun finishRefreshing() {
        if ((getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.isRefreshing() == true) {
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.finishRefreshing()
        }
        if ((getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.isLoadingMore() == true) {
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.finishLoadmore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, since getViewById searches this layout.
        setContentView(com.netease.lotterynews.R.layout.activity_one)
        // Registered here and unregistered in onDestroy, so onEvent receives ExpFollowRefresh only
        // while the activity is alive.
        EventBus.getDefault().register(this)
        initView()
        // The presenter stays null if the adapter is missing, and then refreshData does nothing.
        presenter = adapter?.let { ListPresenter(this, it) }
        refreshData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any ExpFollowRefresh posted on the default bus reloads the list.
     */
    @Subscribe
    fun onEvent(event: ExpFollowRefresh) {
        refreshData(true)
    }

    fun refreshData(isResh: Boolean) {
        // Passes the flag straight through; with no presenter the call is skipped.
        presenter?.loadData(isResh)
    }

    /**
     * Example: state 1 shows the empty info with retry wired to onEmptyRetryClick and hides the
     * list; state 2 does the same with error type 1 and onErrorRetryClick; state 3 shows loading;
     * state 4 hides the network view and shows the list on white. Any other value only updates the
     * field.
     */
    fun setViewState(state: Int) {
        this.state = state
        if (state == 0) {
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.visibility = View.GONE
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.visibility = View.GONE
            (getViewById(R.id.mListView) as RecyclerView?)?.setBackgroundResource(com.netease.loginapi.R.color.white)
        } else if (state == 1) {
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.setErrorInfo(0,
                com.netease.lotterynews.R.mipmap.network_error, com.netease.lotterynews.R.mipmap.no_data, "暂无数据，先随便看看吧", null
            ) { view -> onEmptyRetryClick(this, view) }
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.showErrorInfo(true)
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.visibility = View.GONE
        } else if (state == 2) {
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.setErrorInfo(1,
                com.netease.lotterynews.R.mipmap.network_error, com.netease.lotterynews.R.mipmap.no_data, "暂无数据，先随便看看吧", null
            ) { view -> onErrorRetryClick(this, view) }
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.showErrorInfo(true)
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.visibility = View.GONE
        } else if (state == 3) {
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.showLoading(true)
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.visibility = View.GONE
        } else if (state == 4) {
            (getViewById(R.id.mNetWorkView) as NetworkErrorView?)?.visibility = View.GONE
            (getViewById(R.id.mRefreshLayout) as TwinklingRefreshLayout?)?.visibility = View.VISIBLE
            (getViewById(R.id.mListView) as RecyclerView?)?.setBackgroundResource(com.netease.loginapi.R.color.white)
        }
    }

    // Looks a view up once and keeps it cached by its id.
    fun getViewById(id: Int): View? {
        var view: View? = viewCache[id]
        if (null == view) {
            view = findViewById(id)
            // A null result is not cached, so the next call for that id runs findViewById again.
            if (null != view) {
                viewCache[id] = view
            }
        }
        return view
    }

}

/**
 * Empty-state and error-state retries both just reload; the clicked view is not used.
 */
private fun onEmptyRetryClick(context: CelebrityActivity, view: View) {
    context.refreshData(true)
}

private fun onErrorRetryClick(context: CelebrityActivity, view: View) {
    context.refreshData(true)
}

/**
 * The back button closes the activity.
 */
private fun onBackClick(context: CelebrityActivity, view: View) {
    context.finish()
}
