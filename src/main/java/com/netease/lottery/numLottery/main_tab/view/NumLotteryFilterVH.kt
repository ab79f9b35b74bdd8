/*
 * A list row that holds a NumLotteryFilterView tab strip. bind moves the selected tab to the
 * model's filter index. Tapping a tab calls the fragment's selectFilter with that position and
 * true when the host is a NumLotteryFragment, and does nothing otherwise.
 */
package com.netease.lottery.numLottery.main_tab.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemNumLotteryFilterBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NumLotteryFilterModel
import com.netease.lottery.numLottery.main_tab.NumLotteryFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NumLotteryFilterVH(view: View?, val mFragment: Fragment) : BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): NumLotteryFilterVH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_num_lottery_filter, parent, false)
            return NumLotteryFilterVH(view, mFragment)
        }
    }

    private val binding by lazy {
        ItemNumLotteryFilterBinding.bind(itemView)
    }
    private var filterModel: NumLotteryFilterModel? = null

    init {
        // The tab listener is attached once when the holder is created, so it does not depend on
        // which model is bound later.
        binding.filter.listener = object : NumLotteryFilterView.OnTabClickListener {
            override fun onTabSelected(position: Int) {
                (mFragment as? NumLotteryFragment)?.selectFilter(position, true)
            }
        }
        binding.filter.setLineVisibility(View.GONE)
    }

    override fun bind(model: BaseListModel?) {
        if (model !is NumLotteryFilterModel) return
        // If filter is null, the strip keeps whatever tab was selected before, which may come from
        // an earlier bind of this recycled holder.
        filterModel = model
        //初始化选中项
        model.filter?.toInt()?.let { index ->
            binding.filter.setSelectedTab(index)
        }
    }

}
