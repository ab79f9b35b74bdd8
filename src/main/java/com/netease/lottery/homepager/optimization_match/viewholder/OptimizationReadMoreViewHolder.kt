/*
 * Shows a static more-matches row whose click leaves the current screen. The click listener is set
 * once in init. It calls ActivityNavigator.navigate with the host fragment's activity and then
 * finishes that activity.
 */
package com.netease.lottery.homepager.optimization_match.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.LayoutOptimizationReadMoreBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.ActivityNavigator
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * 赛事优选 更多赛事布局的ViewHolder
 */
class OptimizationReadMoreViewHolder(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    /**
     * Bound lazily on first access, which happens in init, so the same binding serves the holder
     * for its whole life.
     */
    private val binding by lazy {
        LayoutOptimizationReadMoreBinding.bind(itemView)
    }

    init {
        binding.vMoreMatch.setOnClickListener {
            onBackClick(it)
        }
    }

    companion object ReadMoreViewHolderFactory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): OptimizationReadMoreViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_optimization_read_more, parent, false)
            return OptimizationReadMoreViewHolder(view, mFragment)
        }
    }

    /**
     * Navigation starts before finish. If the fragment has no activity, the safe call skips
     * finish.
     */
    private fun onBackClick(view: View) {
        ActivityNavigator.navigate(mFragment.activity, 7, null)
        mFragment.activity?.finish()
    }

    /**
     * Nothing to bind, because the row's content comes only from its layout.
     */
    override fun bindData(model: BaseListModel) {

    }
}
