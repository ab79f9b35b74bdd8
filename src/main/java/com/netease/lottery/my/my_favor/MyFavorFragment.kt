/*
 * Shows the user's favorited articles in a pull-to-refresh list fed by MyFavorVM, and lets the
 * user select entries and remove them from favorites in one batch. The view model's status,
 * dataList, requestFinished and hasMore LiveData drive the empty and error views, the adapter
 * contents and the refresh layout's load-more switch. The nested delete manager keeps the
 * selection count and the delete bar in step with the isDelete flag on each MyFavorModel in the
 * adapter. A confirmed delete sends the checked threadIds as one comma-joined string, then reloads
 * page one and leaves delete mode. EventBus registration runs from onCreate to onDestroy, so a
 * SchemeFavorEvent triggers a reload.
 */
package com.netease.lottery.my.my_favor

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.MyFavorBinding
import com.netease.lottery.event.SchemeFavorEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.MyFavorModel
import com.netease.lottery.model.NoMoreDataModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyFavorFragment : ListBaseFragment(), DeleteItemProvider {
    private val binding by lazy {
        MyFavorBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[MyFavorVM::class.java]
    }

    private val adapter by lazy {
        MyFavorAdapter(this)
    }

    /**
     * Built while the fragment itself is constructed. Its methods reach the fragment's lazy
     * binding and adapter, so they are only meant to run once onViewCreated has added the view.
     */
    private val _deleteItemManager = MyFavorDeleteManager(this)

    override fun getDeleteItemManager(): DeleteItemManager = _deleteItemManager

    class MyFavorDeleteManager(val fragment: MyFavorFragment) :
        DeleteItemManager(fragment) { //这个删除模式只处理取消收藏的删除
        /**
         * Leaving delete mode redraws the list, hides the bar and unchecks every item through
         * onItemCheckedChanged(false), which also clears the count text and disables the delete
         * button.
         */
        override fun exitDeleteMode() {
            super.exitDeleteMode()
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.deleteLayout.visibility = View.GONE
            onItemCheckedChanged(false)
        }

        /**
         * Rebuilds the selection state from the items' isDelete flags. It runs each time dataList
         * emits, so the bar matches a reloaded list. For example, with 10 items whose last is a
         * NoMoreDataModel and 9 of them flagged, the count is 9, the text is "(9)" and select-all
         * is ticked because 9 == 10 - 1.
         */
        override fun onEnterDeleteMode() {
            fragment.adapter.getItems()?.let { list ->
                if (list.isNotEmpty()) {
                    //统计已选中的条目
                    val count = list.count {
                        if ((it as? MyFavorModel)?.isDelete == true) {
                            return@count true
                        } else return@count false
                    }
                    this.selectedCount = count
                    fragment.binding.delete.text =
                        "${if (selectedCount > 0) "(${selectedCount})" else ""}"
                    fragment.binding.delete.isEnabled =
                        selectedCount > 0
                    // The trailing "no more data" footer is left out of the total so that
                    // select-all can be reached when every real item is checked.
                    fragment.binding.allChecked.isChecked = selectedCount ==
                            if (list.last() !is NoMoreDataModel) {
                                list.size
                            } else {
                                list.size - 1 //最后一个可能是“没有更多了”数据
                            }
                }
            }
        }

        /**
         * Select-all or select-none: writes isChecked into every MyFavorModel, then sets the
         * checkbox, count text and button state. The text and the enabled state both require
         * isChecked, so an unchecked pass shows no count.
         */
        override fun onItemCheckedChanged(isChecked: Boolean) {
            fragment.adapter.getItems()?.let { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        (it as? MyFavorModel)?.apply {
                            isDelete = isChecked
                        }
                    }
                    fragment.adapter.notifyDataSetChanged()
                    fragment.binding.allChecked.isChecked = isChecked
                    // Counts the list minus a trailing footer. For example, 5 items ending in a
                    // NoMoreDataModel give 4.
                    selectedCount = if (list.last() is NoMoreDataModel) list.size - 1 else list.size
                    fragment.binding.delete.text =
                        "${if (isChecked && selectedCount > 0) "(${selectedCount})" else ""}"
                    fragment.binding.delete.isEnabled =
                        isChecked && selectedCount > 0
                }
            }

        }

        /**
         * Calls the base class first, then logs the event, redraws the list and shows the delete
         * bar.
         */
        override fun enterDeleteMode() {
            super.enterDeleteMode()
            MyPageTracker.trackEnterEditMode()
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.deleteLayout.visibility = View.VISIBLE
        }

        /**
         * Asks for confirmation first. Only the positive button sends the request. The negative
         * button just closes the dialog.
         */
        override fun onDeleteSelected() {
            val normalDialog = NormalDialog.NormalDialogBuilder(fragment.activity)
                .setTitle("${selectedCount}")
                .setNegativeButton("") {
                }.setPositiveButton("") {
                    val loadingDialogHelper = LoadingDialogHelper(fragment.activity)
                    loadingDialogHelper.show()
                    // Collects the threadIds of the checked items, each followed by a comma. The
                    // last comma is then removed, so ids 12 and 34 become "12,34". If nothing is
                    // checked, the string stays empty.
                    val sb = StringBuffer()
                    fragment.adapter.getItems()?.forEach {
                        (it as? MyFavorModel)?.let {
                            if (it.isDelete) {
                                sb.append(it.threadId)
                                sb.append(",")
                            }
                        }
                    }
                    if (sb.isNotEmpty()) {
                        sb.deleteCharAt(sb.length - 1)
                    }
                    MyPageTracker.trackCancelFavorite(sb.toString())
                    RetrofitClient.getInstance()
                        .myFavorDelete(sb.toString())
                        .enqueue(object : BaseCallback<ApiBase>() {
                            override fun onSuccess(url: ApiBase) {
                                loadingDialogHelper.dismiss()
                                // On success, page one is reloaded before leaving delete mode, so
                                // the removed items drop out of the list.
                                fragment.viewModel.load(true)
                                exitDeleteMode()
                                ToastHelper.showToast("")
                            }

                            override fun onFailureDetail(
                                errorCode: Int,
                                errorMsg: String?
                            ) {
                                loadingDialogHelper.dismiss()
                                // ErrorCodes.failCode gets the generic network-error text. Any
                                // other code shows the message from the server.
                                if (errorCode == ErrorCodes.failCode) {
                                    ToastHelper.showToastById(R.string.default_network_error)
                                } else {
                                    ToastHelper.showToast(errorMsg)
                                }
                            }
                        })
                }
            normalDialog.build()
                .show()
        }
    }

    fun refreshData() {
        viewModel.load(true)
    }

    private fun observeViewModel() {
        viewModel.status.observe(viewLifecycleOwner, pageStateObserver)

        // Each new list replaces the adapter's items and then resyncs the bar and counts through
        // onEnterDeleteMode.
        viewModel.dataList.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            _deleteItemManager.onEnterDeleteMode()
        }

        viewModel.requestFinished.observe(viewLifecycleOwner, refreshObserver)

        // Load-more is enabled only while the view model reports more pages.
        viewModel.hasMore.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
    }

    /**
     * Maps the view model's status codes to views. 0 enables load-more. 1 shows a message page
     * whose retry reloads page one. 2 shows an empty page whose action opens native page 29. 3
     * shows the error page. 5 shows the list. 6 shows the list with load-more disabled. Any other
     * value changes nothing.
     */
    private val pageStateObserver = Observer<Int> {
        when (it) {
            0 -> {
                binding.refreshLayout.setEnableLoadMore(true)
            }

            1 -> {
                binding.networkView.setErrorState(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) {
                    MyPageTracker.trackRetryFavorites()
                    viewModel.load(true)
                }
                binding.networkView.showMessageLayout(true)
                //页面只显示空状态页面
                binding.refreshLayout.visibility = View.GONE
                binding.networkView.visibility = View.VISIBLE
            }

            2 -> {
                binding.refreshLayout.visibility = View.GONE//隐藏加载页面
                binding.networkView.visibility = View.VISIBLE
                binding.networkView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "还未收藏任何文章",
                    ""
                ) {
                    MyPageTracker.trackClickEmptyGuide()
                    OpenNativeActivityUtil.openNativeActivity(
                        activity, 29, null
                    )
                }
                binding.networkView.showMessageLayout(true)
                //页面只显示空状态页面
            }

            3 -> {
                //页面只显示重新加载页面
                binding.networkView.showErrorLayout(true)
                binding.refreshLayout.visibility = View.GONE
                binding.networkView.visibility = View.VISIBLE
            }

            5 -> {
                //页面只显示加载页面
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            6 -> {
                binding.networkView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    /**
     * Ignores the emitted value and stops whichever refresh or load-more animation is still
     * running.
     */
    private val refreshObserver = Observer<Boolean> {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Any SchemeFavorEvent reloads from page one.
     */
    @Subscribe
    fun cancelFavor(event: SchemeFavorEvent) {
        viewModel.load(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is tied to the fragment's lifetime, not the view's, so events that arrive
        // while the view is gone still call load.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The content view is added before listeners and observers are attached. The first page is
     * requested only after that, so every result has a receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //设置页面title
        this.setTitleRes(R.string.my_favor)
        addContentView(binding.root, true)
        addListener()
        observeViewModel()
        refreshData()
    }

    private fun addListener() {
        binding.refreshLayout.setOnRefreshListener { // 刷新
            MyPageTracker.trackPullRefreshFavorites()
            viewModel.load(true)
        }

        // load(false) asks for the next page, while load(true) restarts from the first.
        binding.refreshLayout.setOnLoadMoreListener { // 加载更多
            MyPageTracker.trackLoadMoreFavorites(adapter.itemCount)
            viewModel.load(false)
        }

        binding.recyclerView.adapter = adapter

        // The checkbox's state after the click decides whether everything is selected or cleared.
        binding.allChecked.setOnClickListener {
            MyPageTracker.trackClickSelectAll(binding.allChecked.isChecked)
            _deleteItemManager.onItemCheckedChanged(binding.allChecked.isChecked)
        }

        binding.cancel.setOnClickListener {
            MyPageTracker.trackCancelEditMode()
            _deleteItemManager.exitDeleteMode()
        }

        binding.delete.setOnClickListener {
            _deleteItemManager.onDeleteSelected()
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = ""
    }

    companion object {
        private val TAG = MyFavorFragment::class.java.simpleName

        /**
         * Does nothing for a null activity. Otherwise it opens this fragment in
         * FragmentContainerActivity, with the link info passed under "LINK_INFO".
         */
        fun start(activity: Activity?, linkInfo: LinkInfo?) {
            if (activity == null) {
                return
            }
            val arg = Bundle()
            arg.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(activity, MyFavorFragment::class.java.name, arg)
        }
    }
}
