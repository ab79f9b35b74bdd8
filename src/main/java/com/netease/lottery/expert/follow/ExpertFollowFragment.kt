/*
 * Shows the signed-in user's followed experts in a refreshable, pageable list and lets the user
 * select several of them and unfollow them in one request. ExpertFollowVM publishes page state,
 * loading flags, an emptiness flag and the list items as LiveData, and the fragment observes them
 * to switch between the list, a login prompt and message or error layouts.
 * ExpertFollowDeleteManager keeps selection on the isDelete flag of each ExpFollowItemModel in the
 * adapter and updates the select-all box and delete button. A confirmed delete sends the selected
 * ids through DeleteFollowCallback, which reloads the list, leaves delete mode and broadcasts the
 * unfollows. EventBus is registered only while the view exists, and follow, login and purchase
 * events trigger a reload.
 */
package com.netease.lottery.expert.follow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventReporter
import app.analytics2.GalaxyTracker
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentFollowPagerBinding
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.FollowExpertEvent
import com.netease.lottery.event.FollowExpertItem
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ExpAllItemModel
import com.netease.lottery.model.ExpFollowItemModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ExpertFollowFragment : LazyLoadBaseFragment(), DeleteItemProvider {
    /**
     * Selection state lives on the adapter's items, not in this manager, so selectedCount must be
     * recomputed whenever the items or their flags change.
     */
    class ExpertFollowDeleteManager(private val expertFollowFragment: ExpertFollowFragment) :
        DeleteItemManager(expertFollowFragment) {
        override fun onDeleteSelected() {
            // The confirm dialog is built fresh on each delete tap, so its title shows the
            // selectedCount at the time of that tap.
            val dialog =
                NormalDialog.NormalDialogBuilder(expertFollowFragment.activity).setTitle("${expertFollowFragment.deleteManager.selectedCount}")
                    .setNegativeButton("") { }.setPositiveButton("")
                    { view: View ->
                        val pd = LoadingDialogHelper(expertFollowFragment.activity)
                        pd.show()
                        val buffer = StringBuffer()
                        val followList = ArrayList<Long>()
                        // Only ExpFollowItemModel entries with isDelete set contribute, so the
                        // footer and any other item type are skipped by the safe cast.
                        expertFollowFragment.adapter?.items?.forEach {
                            @Suppress("LABEL_NAME_CLASH") run {
                                (it as? ExpFollowItemModel)?.apply {
                                    if (isDelete) {
                                        // Each selected id is appended with a comma and also
                                        // collected in followList, which the callback later turns
                                        // into FollowExpertEvent items.
                                        buffer.append((it as ExpAllItemModel).userId.toString())
                                            .append(",")
                                        followList.add((it as ExpAllItemModel).userId)
                                    }
                                }
                            }
                        }
                        // Drops the trailing comma; for selected ids 12 and 34 the buffer goes
                        // from "12,34," to "12,34".
                        if (buffer.isNotEmpty()) {
                            buffer.deleteCharAt(buffer.length - 1)
                        }
                        ExpertEventReporter.batchUnfollow(buffer.toString())
                        // The request is asynchronous; the loading dialog stays up until
                        // DeleteFollowCallback dismisses it on success or failure.
                        RetrofitClient.getApiService().unfollowExperts(buffer.toString())
                            .enqueue(DeleteFollowCallback(pd, expertFollowFragment, this, followList))
                    }.build()
            dialog.show()
        }

        override fun onItemCheckedChanged(isAll: Boolean) {
            // Returns without touching the UI when there is no adapter or no items.
            val data = expertFollowFragment.adapter?.items ?: return
            if (data.isEmpty()) return
            data.forEach {
                @Suppress("LABEL_NAME_CLASH") run {
                    (it as? ExpFollowItemModel)?.apply {
                        // Sets or clears every item's flag at once, then redraws the whole list so
                        // each row's checkbox follows its flag.
                        isDelete = isAll
                    }
                }
            }
            expertFollowFragment.adapter?.notifyDataSetChanged()
            expertFollowFragment.binding?.allCheckedBox?.isChecked = isAll
            // A trailing NoMoreDataModel footer is not counted; with five items ending in the
            // footer the count becomes 4.
            val hasFooter = data.last() is NoMoreDataModel
            val selectedCount = if (hasFooter) data.size - 1 else data.size
            // The count is stored for both true and false, but the delete text and its enabled
            // state use it only when isAll is true.
            this.selectedCount = selectedCount
            expertFollowFragment.binding?.deleteText?.text =
                if (isAll && selectedCount > 0) "(${selectedCount})" else ""
            expertFollowFragment.binding?.deleteText?.isEnabled = (isAll && selectedCount > 0)
        }

        /**
         * Recounts the flags already set on the items, so the toolbar matches the list after the
         * items are replaced.
         */
        override fun onEnterDeleteMode() {
            val data = expertFollowFragment.adapter?.items ?: return
            if (data.isEmpty()) return
            var selectedCount = 0
            data.forEach {
                if (it is ExpFollowItemModel && it.isDelete) {
                    selectedCount++
                }
            }
            this.selectedCount = selectedCount
            expertFollowFragment.binding?.deleteText?.text =
                if (selectedCount > 0) "(${selectedCount})" else ""
            expertFollowFragment.binding?.deleteText?.isEnabled = selectedCount > 0
            val hasFooter = data.last() is NoMoreDataModel
            val selectAllCount = if (hasFooter) data.size - 1 else data.size
            // The select-all box is checked only when every non-footer item is selected; with 3 of
            // 4 selected it stays unchecked.
            expertFollowFragment.binding?.allCheckedBox?.isChecked = (selectedCount == selectAllCount)
        }

        override fun enterDeleteMode() {
            super.enterDeleteMode()

            // Redraws all rows after the base class changes mode, so the adapter can show or hide
            // the row checkboxes.
            expertFollowFragment.adapter?.notifyDataSetChanged()
            expertFollowFragment.binding?.deleteLayout?.visibility = View.VISIBLE
        }

        override fun exitDeleteMode() {
            super.exitDeleteMode()

            expertFollowFragment.adapter?.notifyDataSetChanged()
            expertFollowFragment.binding?.deleteLayout?.visibility = View.GONE
            // Leaving delete mode also clears every item's flag and resets the select-all box and
            // delete text.
            onItemCheckedChanged(false)
        }
    }

    class DeleteFollowCallback(
        private val pd: LoadingDialogHelper,
        private val expertFollowFragment: ExpertFollowFragment,
        private val expertFollowDeleteManager: ExpertFollowDeleteManager,
        private val followList: List<Long>
    ) :
        BaseCallback<ApiBase>() {
        override fun onFailureDetail(errorCode: Int, error: String?) {
            pd.dismiss()

            // The shared failure code gets the generic network-error string resource; any other
            // code shows the server's message.
            if (errorCode == ErrorCodes.failCode) {
                ToastHelper.showToastById(R.string.default_network_error)
            } else {
                ToastHelper.showToast(error)
            }
        }

        override fun onSuccess(response: ApiBase?) {
            pd.dismiss()

            // The list is reloaded first and delete mode is then left, which clears the selection
            // flags on the items still held by the adapter.
            expertFollowFragment.reloadList()
            expertFollowDeleteManager.exitDeleteMode()
            // Every unfollowed id is posted with false so that other screens can update their
            // follow state.
            org.greenrobot.eventbus.EventBus.getDefault().post(FollowExpertEvent(followList.map {
                FollowExpertItem(
                    it, false
                )
            }))

            ToastHelper.showToast("")
        }

    }


    val viewModel by lazy { ViewModelProvider(this).get(ExpertFollowVM::class.java) }
    val loadingDialog by lazy { LoadingDialogHelper(activity, true) }
    private val popupManager by lazy { PopupManager(activity, pageInfo) }
    /**
     * The getter creates the adapter on first access, so every adapter use below gets an instance
     * even though the field starts null.
     */
    private var adapter: ExpertFollowAdapter? = null
        get() {
            if (field == null) {
                field = ExpertFollowAdapter(this)
            }
            return field
        }
    /**
     * Created when the fragment is constructed; it only keeps the fragment reference and reaches
     * binding and adapter later, when its methods run.
     */
    private val deleteManager = ExpertFollowDeleteManager(this)

    override fun getDeleteItemManager(): DeleteItemManager? {
        return deleteManager
    }


    private lateinit var binding: FragmentFollowPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFollowPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registering in onViewCreated, so the subscribers, which
        // use the view binding, run only while a view exists.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        setupViews()

        // pageNo carries a page state; both refresh indicators are stopped before the UI is
        // switched for that state.
        viewModel.pageNo.observe(viewLifecycleOwner, Observer {
            loadingDialog.dismiss()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // A signed-out user always gets the login prompt in place of the list, whatever the
            // page state.
            if (!UserUtil.isLoggedIn()) {
                binding.errorView.setErrorState(
                    1,
                    0,
                    0,
                    "您还没有登录,点击进行登录",
                    ""
                ) { v ->
                    onLoginPromptClick(v)
                }
                binding.errorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
                return@Observer
            }
            // Switch between the list and the error view by page state
            when (it) {
                0 -> {
                    // Load-more is re-enabled in this state and visibility is left as it is.
                    binding.refreshLayout.setEnableLoadMore(true)
                }

                1 -> {
                    binding.errorView.setErrorState(
                        0,
                        0,
                        0,
                        "暂无数据，先随便看看吧",
                        null
                    ) {
                        // This branch retries through onRetryClick, which also reports a retry
                        // event; the next branch calls reloadList directly.
                        onRetryClick()
                    }
                    binding.errorView.showMessageLayout(true)
                    binding.refreshLayout.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }

                2 -> {
                    binding.refreshLayout.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setErrorState(
                        1,
                        0,
                        0,
                        "暂无数据，先随便看看吧",
                        null
                    ) { reloadList() }
                    binding.errorView.showMessageLayout(true)
                }

                3 -> {
                    binding.errorView.showErrorLayout(true)
                    binding.refreshLayout.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                }

                5 -> {
                    binding.errorView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }

                6 -> {
                    binding.errorView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                    // In this state the list is shown but further paging is turned off.
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            }
        })

        // Whatever value arrives, any running refresh or load-more animation is stopped.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
        })

        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer {
            // Load-more is enabled or disabled directly from the isRefreshing value.
            binding.refreshLayout.setEnableLoadMore(it)
        })

        viewModel.isEmpty.observe(viewLifecycleOwner, Observer {

            if (!it) {
                // Delete mode is left when isEmpty emits false.
                deleteManager.exitDeleteMode()
            }
        })

        viewModel.listData.observe(viewLifecycleOwner, Observer {
            adapter?.setItems(it)
            // New items may carry isDelete flags, so the selection count and select-all box are
            // rebuilt after every list update.
            deleteManager.onEnterDeleteMode()
        })
        // Starts the first load once all observers are attached, so its results reach them.
        reloadList()
    }

    private fun setupViews() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                GalaxyTracker.logEvent("list", "")
                // The current followCount from the view model is sent with the load-more report.
                ExpertEventReporter.loadMoreFollowList(viewModel.followCount)
                loadMoreData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                GalaxyTracker.logEvent("list", "")
                ExpertEventReporter.pullRefreshExpert()
                reloadList()
            }
        })

        // Reading adapter here goes through the getter, which creates the adapter if needed.
        binding.expertFollowList.setAdapter(adapter)
        binding.expertFollowList.isNestedScrollingEnabled = false

        // The click listener runs after the checkbox has toggled, so isChecked is already the new
        // select-all value.
        binding.allCheckedBox.setOnClickListener { v: View? -> onSelectAllClick(v) }
        binding.cancelText.setOnClickListener { v: View? -> onCancelClick(v) }
        binding.deleteText.setOnClickListener { v: View? -> onDeleteClick(v) }
    }

    private fun onSelectAllClick(v: View?) {
        deleteManager.onItemCheckedChanged(binding.allCheckedBox.isChecked)
    }

    private fun onCancelClick(v: View?) {
        deleteManager.exitDeleteMode()
    }

    private fun onDeleteClick(v: View?) {
        deleteManager.onDeleteSelected()
    }

    private fun onLoginPromptClick(v: View?) {
        EventReporter.sendEntryEvent(pageInfo, "", "")
        ExpertEventReporter.clickLoginExpert()
        // Opens the login screen with link info built from this page's pageInfo.
        LoginActivity.LAUNCHER.launch(activity, pageInfo.createLinkInfo("", "3"))
    }

    private fun onRetryClick() {
        ExpertEventReporter.retryExpertData()
        reloadList()
    }

    private fun loadMoreData() {
        viewModel.loadMore()
    }

    override fun onVisible(isFirstTime: Boolean) {
        super.onVisible(isFirstTime)
        // Asks the popup manager for its dialogs each time the fragment becomes visible, not only
        // the first time.
        popupManager.requestDialogs(10)
    }

    fun reloadList() {
        viewModel.refresh()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onFollowState(event: FollowEvent) {
        // Jumps to the top before reloading, so the refreshed list starts at its first item.
        binding.expertFollowList.layoutManager?.scrollToPosition(0)
        reloadList()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onLogin(event: LoginEvent) {
        // After a login the list is refetched, which replaces the signed-out prompt through the
        // pageNo observer.
        reloadList()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onPurchase(event: PurchaseEvent) {
        reloadList()
    }
}
