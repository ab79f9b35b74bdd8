/*
 * Screen that lists past draw results for one number-lottery type. launch passes the type in the
 * arguments bundle, onCreateView reads it back and sets up the list, and onViewCreated asks
 * HistoryPrizeVM to load it. The fragment then observes the list LiveData and an integer
 * page-state LiveData. Each state value shows or hides the error view and the list, and the error
 * view's retry action reloads the data.
 */
package com.netease.lottery.numLottery.historyprize.prize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentHistoryPrizeListBinding
import com.netease.lottery.model.HistoryPrizeModel
import com.netease.lotterynews.R
import stat.StatTracker

class HistoryPrizeFragment : LazyLoadBaseFragment() {

  companion object {
    fun launch(context: Context?, numlotteryType: String?) {
      // A null context ends launch without starting anything.
      context ?: return
      val args = Bundle().apply {
        // The key must match the one read in onCreateView, or numLotteryType stays null and
        // loadData does nothing.
        putString("numlottery_type", numlotteryType)
      }
      FragmentContainerActivity.startFragmentFromContext(
        context,
        HistoryPrizeFragment::class.java.name,
        args
      )
    }
  }

  private lateinit var binding: FragmentHistoryPrizeListBinding
  private var adapter: HistoryPrizeRecyclerViewAdapter? = null

  private var numLotteryType: String? = null

  // ViewModel
  private val vm: HistoryPrizeVM by lazy {
    ViewModelProvider(this)[HistoryPrizeVM::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = FragmentHistoryPrizeListBinding.inflate(inflater, container, false)

    binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

    adapter = HistoryPrizeRecyclerViewAdapter()
    binding.recyclerView.adapter = adapter

    numLotteryType = arguments?.getString("numlottery_type")
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Loading before the observers are attached still works, because LiveData hands its latest
    // value to an observer once that observer becomes active.
    loadData()

    // 监听 ViewModel
    vm.prizeLiveData.observe(viewLifecycleOwner, object : Observer<HistoryPrizeModel?> {
      override fun onChanged(model: HistoryPrizeModel?) {
        // A null model is ignored, so the list keeps its earlier rows.
        if (model != null) adapter?.setData(model)
      }
    })
    vm.stateLiveData.observe(viewLifecycleOwner, stateObserver)

    binding.backButton.setOnClickListener { finishActivity(it) }
  }

  private fun finishActivity(view: View) {
    activity?.finish()
  }

  fun loadData() {
      // Without a type argument no request is made and neither LiveData changes.
      numLotteryType?.let { vm.loadPrizeHistory(it) }
  }

  private val stateObserver: Observer<Int> = object : Observer<Int> {
    override fun onChanged(pageState: Int) {
      when (pageState) {
        // State 0 hides both the error view and the list, which leaves the page blank.
        0 -> {
          binding.errorView.visibility = View.GONE
          binding.recyclerView.visibility = View.GONE
        }
        5 -> {
          binding.errorView.visibility = View.GONE
          binding.recyclerView.visibility = View.VISIBLE
        }
        1 -> {
          // The lambda passed here is the retry action: it records a retry event and then reloads
          // the same type.
          binding.errorView.setErrorState(
            0,
            R.mipmap.network_error,
            R.mipmap.no_data,
            "",
            null
          ) {
            StatTracker.trackRetry()
            loadData()
          }
          binding.errorView.visibility = View.VISIBLE
          binding.recyclerView.visibility = View.GONE
        }
        3 -> {
          // State 3 reuses the error view with showErrorLayout(true) and hides the list.
          binding.errorView.showErrorLayout(true)
          binding.errorView.visibility = View.VISIBLE
          binding.recyclerView.visibility = View.GONE
        }

        2 -> {
          // State 2 shows the empty message and passes no retry action, unlike state 1.
          binding.errorView.setErrorState(
            1,
            R.mipmap.network_error,
            R.mipmap.no_data,
            "没有历史开奖信息",
            null,
            null
          )
          binding.errorView.visibility = View.VISIBLE
          binding.recyclerView.visibility = View.GONE
        }
      }
    }
  }
}
