/*
 * Feeds a RecyclerView with match-analysis rows and picks one of two holder types for each row.
 * setData replaces the backing list and redraws everything. getItemViewType maps each row to a
 * type, and onCreateViewHolder turns that type into a deep-analysis or important-info holder.
 * onBindViewHolder then fills that holder with the row at its position.
 */
package com.netease.lottery.homepager.optimization_match.viewholder.base_info

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OptimizationMatchAnalyzeModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * 赛事优选
 */
class OptimizationMatchInfoAdapter(val mFragment: BaseFragment) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>()  {

    private val importantViewType: Int = 0
    private val deepAnalyzeViewType: Int = 1

    private val items = ArrayList<BaseListModel>()

    private val context by lazy {
        mFragment.context
    }

    /**
     * 获取条目元素
     */
    fun getItem(position: Int): BaseListModel {
        return items[position]
    }


    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // Only the deep-analysis holder takes the fragment, which it uses for its login, web and
        // detail navigation.
        return if (viewType == deepAnalyzeViewType) {
            OptimizationMatchInfoDeepAnalyzeViewHolder.create(mFragment,parent)
        } else {
            OptimizationMatchInfoImportantViewHolder.create(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * An analysis model with labelId 1 gets the deep type. Any other labelId, and any row that
     * isn't an analysis model, gets type 0, which onCreateViewHolder builds as an important-info
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is OptimizationMatchAnalyzeModel) {
            item.labelId.let {
                if (it == 1) {
                    deepAnalyzeViewType
                } else {
                    importantViewType
                }
            }
        } else {
            0
        }
    }

    /**
     * A null list leaves the adapter empty. The full redraw follows every call, even when the
     * contents are unchanged.
     */
    fun setData(list: List<BaseListModel>?) {
        items.clear()
        list?.let {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }
}
