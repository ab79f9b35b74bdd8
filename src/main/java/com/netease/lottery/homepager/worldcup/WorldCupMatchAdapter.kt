/*
 * Supplies match models to the World Cup pager and creates a WorldCupMatchVH at every position,
 * since there is a single view type.
 */
package com.netease.lottery.homepager.worldcup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder

class WorldCupMatchAdapter(private val fragment: BaseFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    private var models: List<BaseListModel>? = null
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // Positions come from getItemCount, which is 0 while models is null.
        holder.bindData(models?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        return WorldCupMatchVH.create(fragment, parent)
    }

    override fun getItemCount(): Int = models?.size ?: 0

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged, as
     * HomeRecWorldCupMatchVH.bindData does.
     */
    fun setModels(list: List<BaseListModel>?) {
        models = list
        models?.forEach {
            LogUtil.info("worldCup","adapter "+(it?.hashCode() ?: 0))
        }
    }

    fun getModels(): List<BaseListModel>? = models
}
