/*
 * Shows the celebrity ranking list, hands fetching to CelebrityDataManager and exposes
 * setPageStatus so the manager can switch between the initial, error, blank, loading and list
 * views. onCreate inflates the binding, registers with EventBus, wires the views, then creates the
 * manager and starts a reset load. Each follow or unfollow event triggers another reset load. The
 * adapter is shared with the manager, which fills its items.
 */
package com.netease.lottery.manager.popup.celebrity.kt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.ActivityOneBinding
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CelebrityActivity : SwipeBackBaseActivity() {

    private val binding by lazy {
        ActivityOneBinding.inflate(layoutInflater)
    }
    private val adapter by lazy { CelebrityListAdapter(this) }
    private var dataManager: CelebrityDataManager? = null
    private var currentStatus = 0 //当前页面状态 0: 初始状态 1:失败状态 2:空白页 3:加载中 4:有数据

    override fun initPageInfo() {
        super.initPageInfo()
        // After the base setup runs, _pt and column are blanked for this page.
        getPageInfo()._pt = ""
        getPageInfo().column = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registered here and unregistered in onDestroy, so follow-change events reach onEvent
        // only while the screen exists.
        EventBus.getDefault().register(this)

        initView()
        // Created after initView, so status 0 is set before the first fetch switches to loading;
        // loadData does nothing while this is null.
        dataManager = CelebrityDataManager(this, adapter)
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: ExpFollowRefresh) {
        //有取关/关注的操作
        loadData(true)
    }

    private fun initView() {
        binding.recyclerView.adapter = adapter
        binding.backView.setOnClickListener {
            finish()
        }
        setPageStatus(0)
    }

    fun loadData(reset: Boolean) {
        dataManager?.fetchData(reset)
    }

    /**
     * 设置有数据/无数据 加载状态 网络错误
     */
    fun setPageStatus(status: Int) {
        currentStatus = status
        when (status) {
            0 -> {
                binding.networkErrorView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
            // The error and blank states differ only in the first argument to setStatusInfo; both
            // retry handlers report the retry and reload from scratch.
            1 -> {
                //网络错误
                binding.networkErrorView.setStatusInfo(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) {
                    ExpertEventReporter.retryCelebrityData()
                    loadData(true)
                }
                binding.networkErrorView.showStatus(true)
                binding.recyclerView.visibility = View.GONE
            }
            2 -> {
                //空白页
                binding.networkErrorView.setStatusInfo(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) {
                    ExpertEventReporter.retryCelebrityData()
                    loadData(true)
                }
                binding.networkErrorView.showStatus(true)
                binding.recyclerView.visibility = View.GONE
            }
            3 -> {
                //loading态
                binding.networkErrorView.showLoading(true)
                // Loading hides the list as well, so only the status view is visible.
                binding.recyclerView.visibility = View.GONE
            }
            4 -> {
                //有数据状态
                binding.networkErrorView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            // A null activity is ignored instead of launching.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, CelebrityActivity::class.java)
            activity.startActivity(intent)
        }

        /** Same as [start]; the name the router uses. */
        @JvmStatic
        fun launch(activity: Activity?) = start(activity)
    }
}
