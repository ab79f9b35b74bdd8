/*
 * Runs the expert search screen. The search button sends the trimmed query to SearchExpertVM. The
 * fragment then renders three LiveData values from it: pageState picks which of the result list,
 * error view and result count are visible; expertList fills the adapter and the count text;
 * lastUpdateTime forces a full rebind. The ViewModel comes from getFragmentActivity() rather than
 * the fragment itself. setupViews runs before observeData because the observers use the adapter
 * and binding it configures.
 */
package com.netease.lottery.expert.search

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.FragmentSearchExpertBinding
import com.netease.lotterynews.R
import okhttp3.internal.toHexString

class ExpertSearchFragment : LazyLoadBaseFragment() {
    companion object {
        /**
         * A null context does nothing. The bundle keys must match the one read by categoryType.
         */
        fun start(context: Context?, linkInfo: LinkInfo?, categoryType: Int) {
            if (context == null) return
            Bundle().apply {
                putSerializable("LINK_INFO", linkInfo)
                putInt("categoryType", categoryType)
                FragmentContainerActivity.startFragmentFromContext(
                    context,
                    ExpertSearchFragment::class.java.name,
                    this
                )
            }
        }
    }

    private lateinit var binding: FragmentSearchExpertBinding
    /**
     * Created on first use. It reads categoryType at that moment and hands it to the factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(getFragmentActivity(), SearchExpertVMFactory(categoryType)).get(SearchExpertVM::class.java)
    }

    /**
     * The fallback 1 applies only when there are no arguments. If arguments exist but lack the
     * key, getInt returns 0.
     */
    private val categoryType: Int by lazy {
        arguments?.getInt("categoryType") ?: 1
    }

    private val adapter: ExpertSearchAdapter by lazy {
        ExpertSearchAdapter(this, categoryType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pan mode makes the keyboard shift the window instead of resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding = FragmentSearchExpertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    private fun setupViews() {
        // Pull-to-refresh and load-more are off, so the layout only wraps the list. The finish
        // calls in updateState just clear any indicator.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.adapter = adapter
        // No change animations run when lists are resubmitted or fully rebound.
        binding.recyclerView.itemAnimator = null // 禁用动画

        binding.back.setOnClickListener { activity?.finish() }

        // 搜索按钮点击
        binding.search.setOnClickListener {
            // A query of only spaces trims to empty, so nothing is tracked or searched.
            val query = binding.searchText.text.trim()
            if (query.isEmpty()) return@setOnClickListener
            
            ExpertSearchTracker.trackSubmitSearch(query.toString())
            viewModel.searchExperts(query.toString())
        }

        // A null list empties the adapter, and state 0 hides the list, error view and count.
        binding.clear.setOnClickListener {
            ExpertSearchTracker.trackClearSearch()
            binding.searchText.setText("")
            viewModel.expertList.value = null
            viewModel.pageState.value = 0
        }

        // 自动获取焦点
        binding.searchText.requestFocus()
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Tied to the view lifecycle, so observers stop when the view is destroyed and re-register
        // when it is recreated.
        viewModel.pageState.observe(viewLifecycleOwner, stateObserver)
        viewModel.expertList.observe(viewLifecycleOwner, Observer { experts ->
            adapter.submitList(experts?.toList<BaseListModel>())
            // Masking with 0xffffff drops alpha to give an RGB hex for the inline style, e.g.
            // 0xFF333333 becomes "333333". A null list shows a count of 0.
            binding.searchNum.text = Html.fromHtml("为您找到<span style='color:#${(binding.searchNum.context.getColor(R.color.text1) and 0xffffff).toHexString()};'> ${experts?.size ?: 0} </span>个相关专家")
        })

        viewModel.lastUpdateTime.observe(viewLifecycleOwner, Observer {
            // Rebinds every row, for changes the item diff would not report.
            adapter.notifyDataSetChanged()
        })
    }

    private val stateObserver = Observer { state: Int -> updateState(state) }

    /**
     * Any running refresh or load-more indicator is finished first. A state value with no branch
     * leaves visibility as it was.
     */
    private fun updateState(pageState: Int) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        when (pageState) {
            0 -> {
                binding.refreshLayout.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                binding.searchNum.visibility = View.GONE
            }
            1 -> {
                // Its retry records a retry event and searches again with the field's current
                // text.
                binding.errorView.setErrorState(0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂未找到相关专家",
                    null) {
                        ExpertSearchTracker.trackRetryClick()
                        viewModel.searchExperts(binding.searchText.text.toString())
                    }
                binding.errorView.showMessageLayout(true)
                binding.refreshLayout.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.searchNum.visibility = View.GONE
            }
            // The only branch that shows the list, together with the count.
            5 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.searchNum.visibility = View.VISIBLE
            }
            2 -> {
                binding.refreshLayout.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                // Same message layout with mode 1, but the count stays visible and the retry is
                // not tracked.
                binding.errorView.setErrorState(1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂未找到相关专家",
                    null) {
                        viewModel.searchExperts(binding.searchText.text.toString())
                    }
                binding.errorView.showMessageLayout(true)
                binding.searchNum.visibility = View.VISIBLE
            }
            3 -> {
                // Shows the error layout instead of the message layout, and has no retry handler
                // set here.
                binding.errorView.showErrorLayout(true)
                binding.refreshLayout.visibility = View.GONE
                binding.errorView.visibility = View.VISIBLE
                binding.searchNum.visibility = View.GONE
            }

        }
    }
}
