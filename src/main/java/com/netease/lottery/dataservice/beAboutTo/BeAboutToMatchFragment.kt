/*
 * Shows a pull-to-refresh, paged list whose data, status and tips come from
 * BeAboutToMatchViewModel. It also shows a loading, error or empty page in place of the list, and
 * a help dialog and a dismissible push-settings tip above it. onCreateView must inflate the
 * lateinit binding before onViewCreated runs setupViews. setupViews builds the adapter, hooks
 * refresh and load-more to loadData, subscribes to four LiveData streams and starts the first
 * load. The observers then drive the screen: list items go to the adapter, status codes go to
 * showStatus, tips enable the help button, and the has-more flag turns paging on or off.
 */
package com.netease.lottery.dataservice.beAboutTo

import app.analytics.EventReporter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentBeabouttoMatchBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.BeAboutToSchemeModelList
import com.netease.lottery.my.setting.MyPushActivity
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.QuestionDialog
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout
import com.netease.lotterynews.R

class BeAboutToMatchFragment : ListBaseFragment() {
    private lateinit var binding: FragmentBeabouttoMatchBinding
    /**
     * Holds the last code passed to showStatus, using the same 0 to 4 codes.
     */
    private var currentStatus = 0

    private var layoutManager: LinearLayoutManager? = null

    private var adapter: BeAboutToMatchAdapter? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the first access creates the
     * view model and later accesses reuse it.
     */
    private val viewModel: BeAboutToMatchViewModel by lazy {
        ViewModelProvider(this).get(BeAboutToMatchViewModel::class.java)
    }

    /**
     * Stays empty until schemeObserver receives a non-null tip, and the help button remains
     * disabled until then.
     */
    private var tips = ""


    /**
     * Ends whichever animation is running, load-more or pull-to-refresh, so one method serves both
     * paging directions.
     */
    fun finishRefresh() {
        if (binding.refreshLayout.isLoadingMore()) {
            binding.refreshLayout.finishLoadmore()
        }
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefreshing()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeabouttoMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setOnClickListener { onBackClick(it) }
        binding.question.setOnClickListener { onHelpClick(it) }
        // Re-enabled only by schemeObserver once a tip text has arrived.
        binding.question.isEnabled = false
        setupViews()
    }

    fun setupViews() {
        // The tip shows only for a logged-in user who has neither turned this push on nor
        // dismissed the tip. For example, logged in with both flags false gives VISIBLE; after
        // either tip button sets the closed flag, later views get GONE.
        binding.pushSetting.visibility = if (!SpUtil.getBoolean("push_be_about_to_scheme_open", false) && !SpUtil.getBoolean(
                "push_be_about_to_scheme_push_setting_closed", false
            ) && UserUtil.isLogin()
        ) View.VISIBLE else View.GONE
        binding.closePushSetting.setOnClickListener { onCloseTipClick(it) }
        binding.goPushSetting.setOnClickListener { onOpenSettingClick(it) }

        adapter = BeAboutToMatchAdapter(this)
        layoutManager = LinearLayoutManager(activity)
        binding.mlistView.layoutManager = layoutManager
        binding.mlistView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener(object : TwinklingRefreshLayout.RefreshListener() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                HomeEventTracker.pullRefreshIncomingList()
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Reports the count loaded so far before the next page is requested.
                HomeEventTracker.loadMoreIncomingScheme(viewModel.loadedCount)
                loadData(false)
            }
        })

        // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed and never
        // reach a stale binding.
        viewModel.listLiveData.observe(viewLifecycleOwner, listObserver)
        viewModel.statusLiveData.observe(viewLifecycleOwner, statusObserver)
        viewModel.schemeLiveData.observe(viewLifecycleOwner, schemeObserver)
        viewModel.hasMoreLiveData.observe(viewLifecycleOwner, loadMoreObserver)

        // Code 0 first hides both views, then code 4 shows the spinner, so the screen starts in
        // the loading state with the list hidden.
        showStatus(0)
        showStatus(4)

        loadData(true)
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.loadData(isRefresh)
    }

    override fun initPageInfo() {
        super.initPageInfo()
    }

    // 0: nothing shown, 1: load error, 2: empty, 3: list content, 4: loading
    fun showStatus(status: Int) {
        currentStatus = status
        when (status) {
            0 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }

            4 -> {
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.showLoading(true)
                binding.refreshLayout.visibility = View.GONE
            }

            3 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            // The empty page depends on login state: a logged-in user gets the no-follows message
            // with a reload action, and a guest gets a login prompt.
            2 -> {
                if (UserUtil.isLogin()) {
                    binding.errorView.configure(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "还未关注任何专家",
                        null
                    ) {
                        onFollowRetryClick(it)
                    }
                } else {
                    binding.errorView.configure(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "您还没有登录,点击进行登录",
                        "点击登录"
                    ) {
                        onLoginClick(it)
                    }
                }
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.showError(true)
                binding.refreshLayout.visibility = View.GONE
            }

            // The load error uses type 0 with empty texts, and its retry action reloads from the
            // first page.
            1 -> {
                binding.errorView.visibility = View.VISIBLE
                binding.errorView.configure(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data, "", ""
                ) {
                    onLoadRetryClick(it)
                }
                binding.errorView.showError(true)
                binding.refreshLayout.visibility = View.GONE
            }
        }
    }

    private val listObserver = Observer<List<BaseListModel>?> {
        // Runs before the null check, so even a null emission stops the refresh spinner while
        // leaving the adapter's items unchanged.
        finishRefresh()
        it ?: return@Observer
        adapter?.setItems(it)
    }

    private val statusObserver = Observer<Int?> {
        it ?: return@Observer
        showStatus(it)
    }

    private val schemeObserver = Observer<BeAboutToSchemeModelList?> {
        it ?: return@Observer
        // Tips are replaced only when non-null, so a scheme without tips keeps the earlier text
        // and button state.
        it.getTips()?.let { tip ->
            tips = tip
            binding.question.isEnabled = true
        }
    }

    private val loadMoreObserver = Observer<Boolean> { hasMoreData ->
        if (hasMoreData) {
            binding.refreshLayout.setEnableLoadmore(true)
        } else {
            binding.refreshLayout.setEnableLoadmore(false)
        }
    }

    companion object {
        fun start(activity: Activity?, linkInfo: LinkInfo) {
            // A null activity is ignored silently. Otherwise the link info travels under
            // "LINK_INFO" to the container, which is given this fragment's class name to host.
            activity ?: return
            Bundle().apply {
                putSerializable("LINK_INFO", linkInfo)
                FragmentContainerActivity.startFragment(
                    activity, BeAboutToMatchFragment::class.java.name, this
                )
            }
        }
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onHelpClick(view: View) {
        HomeEventTracker.clickIncomingHelp()
        QuestionDialog(activity, "专区说明", tips).show()
    }

    private fun onLoadRetryClick(view: View) {
        HomeEventTracker.clickRetryIncomingList()
        // Records the retry as a "pull" refresh through the base class's listHelper, then reloads
        // from the first page.
        listHelper?.sendRefreshEvent(true, false, "pull")
        loadData(true)
    }

    private fun onFollowRetryClick(view: View) {
        listHelper?.sendRefreshEvent(true, false, "pull")
        loadData(true)
    }

    private fun onLoginClick(view: View) {
        EventReporter.sendEntryEvent(getPageInfo(), "登录", "内容列表区域")
        // The login screen receives link info built from this page's info.
        LoginActivity.start(activity, getPageInfo().createLinkInfo("", "3"))
    }

    private fun onOpenSettingClick(view: View) {
        HomeEventTracker.clickTipGoSetting()
        // Opening the settings also sets the closed flag, so either tip button keeps the tip
        // hidden on later visits.
        SpUtil.putBoolean("push_be_about_to_scheme_push_setting_closed", true)
        binding.pushSetting.visibility = View.GONE
        MyPushActivity.start(activity)
    }

    private fun onCloseTipClick(view: View) {
        HomeEventTracker.clickTipClose()
        // Hides the tip at once, since setupViews reads the flag only when the view is built.
        SpUtil.putBoolean("push_be_about_to_scheme_push_setting_closed", true)
        binding.pushSetting.visibility = View.GONE
    }

}
