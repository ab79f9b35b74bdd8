/*
 * Shows the detail page of one red pocket, identified by the id passed in its arguments. When the
 * view is created, it attaches the content layout, adds a title button, wires the adapter with a
 * footer and an empty view, starts observing RedPocketVM, and then requests the detail. The view
 * model's page state switches between the loading, error and content views. Detail updates fill
 * the header, the grab list and the footer tip. The error views retry by calling the same fetch.
 */
package com.netease.lottery.competition.details.fragments.red_pocket.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.fragments.red_pocket.RedPocketVM
import com.netease.lottery.databinding.FragmentRedPocketDetailsBinding
import com.netease.lottery.databinding.ItemRedPocketDetailFooterBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.PageState
import com.netease.lottery.model.RedPocketDetailModel
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class RedPocketDetailFragment() : LazyLoadBaseFragment() {

    companion object {
        /**
         * Does nothing when the context is missing or the id is null or empty, so the fragment is
         * only opened with an id.
         */
        fun start(context: Context?, redBizId: String?) {
            if (context == null) {
                return
            }
            if (redBizId.isNullOrEmpty()) {
                return
            }
            FragmentContainerActivity.startFragmentFromContext(
                context,
                RedPocketDetailFragment::class.java.name,
                Bundle().apply {
                    // This key must match the one read in redBizId below.
                    putString("red_biz_od", redBizId)
                })
        }
    }

    private val binding by lazy {
        FragmentRedPocketDetailsBinding.inflate(layoutInflater)
    }

    private val footerBinding by lazy {
        ItemRedPocketDetailFooterBinding.inflate(layoutInflater)
    }

    private val redBizId by lazy {
        arguments?.getString("red_biz_od")
    }
    private val adapter by lazy {
        RedPocketDetailAdapter()
    }

    private val viewModel by lazy {
        RedPocketVM()
    }

    private fun initTitleBar() {
        addColoredTextButton("豆包记录", binding.root.context.getColor(R.color.text4)) { view ->
            DefaultWebFragment.start(context, null, "${AppConfig.hostUrl}offline/currencybagrecord.html?navhidden=1")
        }
    }

    private fun observeData() {
        // Uses viewLifecycleOwner, so this must run from onViewCreated or later.
        viewModel.pageState.observe(viewLifecycleOwner, pageStateObserver)
        viewModel.detailLiveData.observe(viewLifecycleOwner) {
            bindModel(it)
            // A null grab list keeps whatever rows the adapter already held, but the redraw still
            // happens.
            it?.grabList?.let {
                adapter.setList(it)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        adapter.addFooterView(footerBinding.root)
        adapter.setEmptyView(R.layout.red_pocket_detai_empty)
    }

    private fun fetchDetail() {
        // Without an id nothing is requested, and the page state stays as it was.
        redBizId?.let {
            viewModel.loadRedPocketDetail(it)
        }
    }

    private fun bindModel(item: RedPocketDetailModel?) {
        item ?: return
        binding.ownerName.text = item.nickname ?: ""
        binding.tips1.text = item.desc ?: ""
        // The reward, unit and tips2 views show only when userReward is above zero; zero hides all
        // three.
        binding.reward.visibility = if (item.userReward > 0) View.VISIBLE else View.GONE
        binding.unit.visibility = if (item.userReward > 0) View.VISIBLE else View.GONE
        binding.tips2.visibility = if (item.userReward > 0) View.VISIBLE else View.GONE
        binding.reward.text = "${item.userReward}" ?: ""
        binding.tips3.text = item.grabInfo ?: ""
        footerBinding.text.text = item.tip ?: ""

    }
    /**
     * The adapter and observers are set up before fetchDetail, so the first page state and detail
     * result arrive at views that are already wired.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addContentView(binding.root, true)
        initTitleBar()
        setupRecyclerView()
        observeData()
        fetchDetail()
    }

    /**
     * It is declared below onViewCreated but initialized during construction, so it exists before
     * observeData uses it. States 1 and 2 differ only in the first setErrorState argument. Any
     * other value, such as 4, leaves the views as they were.
     */
    private val pageStateObserver = Observer<PageState> { state ->
        when (state.networkState) {
            0 -> {
                binding.networkView.isVisible = false
                binding.content.isVisible = false
            }
            1 -> {
                binding.networkView.setErrorState(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) { fetchDetail() }
                binding.networkView.showMessageLayout(true)
                binding.content.isVisible = false
            }
            2 -> {
                binding.networkView.setErrorState(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) { fetchDetail() }
                binding.networkView.showMessageLayout(true)
                binding.content.isVisible = false
            }
            3 -> {
                binding.networkView.showLoadingLayout(true)
                binding.content.isVisible = false
            }
            5 -> {
                binding.networkView.isVisible = false
                binding.content.isVisible = true
            }
        }
    }

}
