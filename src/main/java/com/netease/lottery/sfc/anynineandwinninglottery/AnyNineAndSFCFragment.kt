/*
 * Shows one list built from one paged endpoint. A refresh rebuilds the on-sale section (or a
 * placeholder when nothing is on sale), a divider and the first page of past plans, while
 * load-more appends only further past plans. items backs the adapter, and offset counts the past
 * plans loaded so far, so it is where the next page starts. showStatus replaces the whole list
 * with a single status row.
 */
package com.netease.lottery.sfc.anynineandwinninglottery

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.LayoutAnynineSfcFragmentBinding
import com.netease.lottery.model.ApiAnyNineSFCList
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.HistoryDivModel
import com.netease.lottery.model.NoTodaySchemeModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder
import com.netease.lottery.sfc.anynineandwinninglottery.viewholder.BaseErrorPageViewHolder
import com.netease.lottery.sfc.anynineandwinninglottery.viewholder.HistoryDivViewHolder
import com.netease.lottery.sfc.anynineandwinninglottery.viewholder.NoTodayViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * 任九 & 胜负彩: the plans on sale, then (after a divider) the past plans, paged by the past ones.
 */
class AnyNineAndSFCFragment : ListBaseFragment() {

    private lateinit var binding: LayoutAnynineSfcFragmentBinding
    private val items = ArrayList<BaseListModel>()
    private var offset = 0

    private val adapter = object : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
        override fun getItemCount() = items.size

        // Status rows (ErrorStatusModel) and any other model fall to type 4, the error-page
        // holder.
        override fun getItemViewType(position: Int) = when (items[position]) {
            is SelectProjectModel -> 1
            is HistoryDivModel -> 2
            is NoTodaySchemeModel -> 3
            else -> 4
        }

        // Every holder is cast to the shared type, and the type from getItemViewType decides which
        // model it later binds.
        @Suppress("UNCHECKED_CAST")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> = when (viewType) {
            1 -> SelectProjectViewHolder.create(parent, this@AnyNineAndSFCFragment, "任九胜负彩-", SelectProjectClickHandler())
            2 -> HistoryDivViewHolder.create(parent)
            3 -> NoTodayViewHolder.create(parent)
            else -> BaseErrorPageViewHolder.create(parent, this@AnyNineAndSFCFragment)
        } as BaseViewHolder<BaseListModel>

        override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
            holder.bindData(items[position])
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.vRecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutAnynineSfcFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.vRecyclerView.adapter = adapter
        binding.vRefreshLayout.setOnRefreshListener { loadData(true) }
        binding.vRefreshLayout.setOnLoadMoreListener { loadData(false) }
        binding.vError.visibility = View.GONE
        loadData(true)
    }

    /** A refresh starts again from offset 0; with nothing shown it shows the loading row first. */
    override fun loadData(refresh: Boolean) {
        if (refresh) {
            offset = 0
            if (items.isEmpty()) showStatus(ErrorStatusModel.STATUS_LOADING)
        }
        RetrofitClient.getApiService().getSfcThreadList(offset, PAGE_SIZE)
            .enqueue(object : BaseCallback<ApiAnyNineSFCList>() {
                override fun onSuccess(result: ApiAnyNineSFCList?) {
                    // Answers that arrive after the view is gone are dropped before binding is
                    // touched.
                    if (view == null) return
                    finishLoading()
                    val data = result?.data
                    val history = data?.historyThreadList ?: emptyList()
                    if (refresh) {
                        items.clear()
                        val inSale = data?.inSaleThreadList ?: emptyList()
                        // A placeholder row replaces the on-sale plans when that list is empty or
                        // when noInsale is true, even if plans came with that flag.
                        if (inSale.isEmpty() || data?.noInsale == true) items.add(NoTodaySchemeModel()) else items.addAll(inSale)
                        // The divider appears only when there are past plans after it.
                        if (history.isNotEmpty()) items.add(HistoryDivModel())
                    }
                    // Past plans are appended on both paths, so load-more keeps the on-sale
                    // section and the earlier pages.
                    items.addAll(history)
                    offset += history.size
                    // Load-more stays on only after a full page: 20 past plans enable it, while 13
                    // or 0 turn it off.
                    binding.vRefreshLayout.setEnableLoadMore(history.size >= PAGE_SIZE)
                    // A refresh with no data at all ends in the no-data status, which replaces the
                    // placeholder just added.
                    if (refresh && data == null) showStatus(ErrorStatusModel.STATUS_NO_DATA) else adapter.notifyDataSetChanged()
                }

                override fun onFailureMessage(message: String?) {
                    if (view == null) return
                    finishLoading()
                    // A failed load-more with rows shown keeps them. A failed refresh replaces
                    // everything with the network-error row, and offset has already been reset to
                    // 0.
                    if (refresh || items.isEmpty()) showStatus(ErrorStatusModel.STATUS_NETWORK_ERROR)
                }
            })
    }

    /**
     * Ends whichever indicator is running, since either listener can have started the request.
     */
    private fun finishLoading() {
        if (binding.vRefreshLayout.isRefreshing) binding.vRefreshLayout.finishRefresh()
        if (binding.vRefreshLayout.isLoading) binding.vRefreshLayout.finishLoadMore()
    }

    private fun showStatus(status: Int) {
        items.clear()
        items.add(ErrorStatusModel().apply { errorStatus = status })
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val PAGE_SIZE = 20

        @JvmStatic
        fun launch(activity: Activity?, linkInfo: LinkInfo?) {
            // A null activity makes launching a no-op, and the link info travels under the key
            // LINK_INFO.
            activity ?: return
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.startFragment(activity, AnyNineAndSFCFragment::class.java.name, bundle)
        }

        /**
         * start behaves exactly like launch.
         */
        @JvmStatic
        fun start(activity: Activity?, linkInfo: LinkInfo?) = launch(activity, linkInfo)
    }
}
