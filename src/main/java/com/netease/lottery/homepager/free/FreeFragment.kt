/*
 * Shows a screen of free plans: the layout binding holds a refresh layout, a list and an error
 * view, and a lazily built presenter loads data into the shared adapter. A numeric status picks
 * which of those views is visible. Each time the screen becomes visible it asks DialogPopupManager
 * for timing-5 dialogs, and if one arrives, back and close show it instead of finishing the
 * activity. The fragment registers with EventBus in onCreate, unregisters in onDestroy, and
 * reloads on any UserInfoEvent. binding is lateinit, so showStatus, finishRefreshing and the
 * enable setters must run only after onCreateView.
 */
package com.netease.lottery.homepager.free

import app.analytics.EventReporter
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.FragmentFreeBinding
import com.netease.lottery.event.HomepageScrollEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.homepager.free.freeproject.FreeProjectAdapter
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.popup.DialogPopupManager
import com.netease.lottery.manager.popup.dialog.FreeProjectTransFormatDialog
import com.netease.lottery.model.DialogModel
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.netease.lottery.homepager.free.freeproject.FreeProjectPresenter

/***
 * 免费专区
 */
class FreeFragment : ListBaseFragment() {
    /**
     * Last code passed to showStatus: 0 hides everything, 1 network error, 2 empty or login
     * prompt, 3 list, 4 loading.
     */
    private var status = 0
    /**
     * Attached to the root view in initView, which also makes the root focusable so that it can
     * receive key events.
     */
    private val keyListener = View.OnKeyListener { v1, keyCode, event ->
        onKeyBack(v1, keyCode, event)
    }
    private lateinit var binding: FragmentFreeBinding
    /**
     * First model from the last non-empty fetch; it is replaced, not cleared, on later fetches.
     */
    private var dialogModel: DialogModel? = null
    /**
     * Stays null until a model arrives, and while null, back and close finish the activity
     * directly.
     */
    private var dialog: Dialog? = null

    /**
     * Receives the list that DialogPopupManager.fetchDialogsForTiming loads in onVisible.
     */
    interface DialogModelsCallback {
        fun onDialogModelsLoaded(dialogModelList: List<DialogModel>)
    }

    /**
     * Passed to FreeProjectTransFormatDialog.create so the dialog's two buttons report back here.
     */
    interface FreeActionCallback {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Consumes only the ACTION_DOWN of the back key. For example, back down with a dialog set
     * shows it and returns true, while the matching ACTION_UP and all other keys return false and
     * pass on.
     */
    private fun onKeyBack(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dialog != null) {
                    dialog!!.show()
                } else {
                    activity?.finish()
                }
                return true
            }
        }
        return false
    }

    /**
     * The presenter gets this same instance, so whatever it loads lands in the list that initView
     * binds to.
     */
    private val adapter: FreeProjectAdapter by lazy {
        FreeProjectAdapter(this)
    }
    private val presenter: FreeProjectPresenter by lazy {
        FreeProjectPresenter(this, adapter)
    }

    companion object {
        /**
         * A null activity returns silently. The LinkInfo travels under "LINK_INFO", and the
         * container activity creates the fragment from its class name.
         */
        fun start(activity: Activity?, linkInfo: LinkInfo?) {
            if (activity == null) {
                return
            }
            val bundle = Bundle().also {
                it.putSerializable("LINK_INFO", linkInfo)
            }
            FragmentContainerActivity.startFragment(
                activity,
                FreeFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Data loads only on the first resume, but the dialog fetch runs on every visibility, so a
     * later fetch can swap the dialog.
     */
    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        if (firstResume) {
            loadData(true)
        }
        DialogPopupManager.fetchDialogsForTiming(
            5,
            object : DialogModelsCallback {
                override fun onDialogModelsLoaded(dialogModelList: List<DialogModel>) {
                    // An empty result returns early and keeps any dialog built earlier.
                    if (dialogModelList.isEmpty()) {
                        return
                    }
                    // Only the first model is used, and getOrNull keeps this safe if the list
                    // shrinks.
                    dialogModel = dialogModelList.getOrNull(0)
                    dialogModel?.let {
                        // The dialog is kept so that back and the close button can show it again.
                        // Either button finishes the activity, and confirm first hands a
                        // HomepageScrollEvent to EventBus.getDefault().post.
                        dialog = FreeProjectTransFormatDialog.create(
                            activity, it,
                            object : FreeActionCallback {
                                override fun onConfirm() {
                                    EventBus.getDefault().post(HomepageScrollEvent())
                                    activity?.finish()
                                }

                                override fun onCancel() {
                                    activity?.finish()
                                }
                            }
                        )
                    }
                }

            }
        )
    }

    /**
     * Checks each state so that only the animation actually running is ended.
     */
    fun finishRefreshing() {
        val ctrl: SmartRefreshLayout = binding.refreshLayout
        if (ctrl.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
        if (ctrl.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first, so onInit's setRefreshEnabled(false) overrides the wiring.
        // onRefresh fires only if refresh is later re-enabled.
        initView()
        onInit()
    }

    fun initView() {
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
        binding.root.setOnKeyListener(keyListener)
        binding.backButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.listView.adapter = adapter
        // Load more is on from the start, and onLoadMore records the presenter's current page
        // index before asking for the next page.
        setLoadMoreEnabled(true)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                HomeEventTracker.loadMoreFreePlan(presenter.getPageIndex())
                presenter.loadFreePlans(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                HomeEventTracker.pullRefreshFreeZone()
                loadData(true)
            }
        })
        // Hides both the error view and the list until the presenter reports a state.
        showStatus(0)
    }

    fun setLoadMoreEnabled(isLoadMore: Boolean) {
        binding.refreshLayout.setEnableLoadMore(isLoadMore)
    }

    fun setRefreshEnabled(isRefresh: Boolean) {
        binding.refreshLayout.setEnableRefresh(isRefresh)
    }

    /**
     * Case 2 chooses its text and action from the login state at call time. Logged in, it retries
     * the follow list; logged out, it opens login. Values outside 0–4 only update the status
     * field.
     */
    fun showStatus(status: Int) {
        this.status = status
        when (status) {
            0 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
            }
            1 -> {
                binding.errorView.setData(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "",
                    "",
                    { v: View ->
                        onRetryPull(v)
                    })
                binding.errorView.showErrorView(true)
                binding.refreshLayout.visibility = View.GONE
            }
            2 -> {
                if (UserUtil.isLogin()) {
                    binding.errorView.setData(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "还未关注任何专家",
                        null
                    ) { v: View -> onFollowRetry(v) }
                } else {
                    binding.errorView.setData(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "您还没有登录,点击进行登录",
                        "点击登录"
                    ) { v: View -> onLoginClick(v) }
                }
                binding.errorView.showErrorView(true)
                binding.refreshLayout.visibility = View.GONE
            }
            3 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            4 -> {
                binding.errorView.showLoadingView(true)
                binding.refreshLayout.visibility = View.GONE
            }
        }
    }

    private fun onInit() {
        // Page tag reused by onLoginClick for event reporting and for building the login link.
        pageInfo._pt = "免费专区页"
        setRefreshEnabled(false)
    }

    /**
     * Any UserInfoEvent triggers a full reload, whatever the event contains.
     */
    @Subscribe
    fun updateUserMessage(userEvent: UserInfoEvent) {
        loadData(true)
    }

    /**
     * The refresh flag only reaches the base class; presenter.loadFreeProjects is called either
     * way.
     */
    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        presenter.loadFreeProjects()
    }

    /**
     * Same choice as the back key: show the kept dialog if one exists, otherwise finish.
     */
    private fun onCloseClick(v: View) {
        if (dialog != null) {
            dialog!!.show()
        } else {
            activity?.finish()
        }
    }

    /**
     * Records the retry, sends a refresh event through listHelper when it is non-null, then
     * reloads.
     */
    private fun onRetryPull(v: View) {
        HomeEventTracker.clickRetryFreeZone()
        listHelper?.sendRefreshEvent(true, false, "pull")
        loadData(true)
    }

    /**
     * Same as onRetryPull but without the tracker call, used by the empty-follow state.
     */
    private fun onFollowRetry(v: View) {
        listHelper?.sendRefreshEvent(true, false, "pull")
        loadData(true)
    }

    /**
     * Reports the click against pageInfo, then starts login with a link info derived from that
     * page.
     */
    private fun onLoginClick(v: View) {
        EventReporter.sendEntryEvent(pageInfo, "登录", "内容列表区域")
        LoginActivity.LAUNCHER.start(activity, pageInfo.createLinkInfo("", "3"))
    }
}
