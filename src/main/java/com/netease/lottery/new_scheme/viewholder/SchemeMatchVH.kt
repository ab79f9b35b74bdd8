/*
 * Shows a scheme's matches as a vertical nested RecyclerView inside one row of the scheme detail
 * list. The inner SchemeMatchAdapter is handed this holder's own list once, at construction.
 * bindData refills that list from a SchemeDetailModel.SchemeMatch and then redraws the whole inner
 * list.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.lottery.databinding.ItemSchemeContentBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class SchemeMatchVH(view: View, val mFragment: NewSchemeDetailFragment) :
    BaseViewHolder<BaseListModel>(view) {

    private val binding by lazy { ItemSchemeContentBinding.bind(view) }
    private val adapter by lazy { SchemeMatchAdapter(mFragment) }
    /**
     * The adapter keeps a reference to this same list object, so bindData must change it in place;
     * assigning a new list here would leave the adapter showing stale data.
     */
    private val matches = mutableListOf<BaseListModel>()

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(mFragment.context)
        binding.recyclerView.adapter = adapter
        // With no item animator and nested scrolling turned off, the inner list redraws at once
        // and leaves scrolling to the outer list.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isNestedScrollingEnabled = false
        adapter.items = matches
    }

    override fun bindData(model: BaseListModel) {
        // Any other model type returns early, so whatever matches were bound before stay on
        // screen.
        if (model !is SchemeDetailModel.SchemeMatch) {
            return
        }

        matches.clear()
        matches.addAll(model.match)

        // The whole list is replaced on each bind, so a full refresh is used instead of per-item
        // notifications.
        adapter.notifyDataSetChanged()
    }

    companion object FACTORY {
        /**
         * 创建ViewHolder
         */
        fun create(parent: ViewGroup, fragment: NewSchemeDetailFragment): SchemeMatchVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheme_content, parent, false)
            return SchemeMatchVH(view, fragment)
        }
    }

}
