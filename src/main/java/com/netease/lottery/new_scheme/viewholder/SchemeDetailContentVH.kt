/*
 * Shows a scheme's content as a vertical list nested inside a row of an outer list. The holder
 * creates one adapter and one list that it owns, and gives that list to the adapter once, at
 * construction. On each bind it replaces the list's contents in place and tells the adapter to
 * redraw every row.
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

class SchemeDetailContentVH(view: View,val fragment: NewSchemeDetailFragment) : BaseViewHolder<BaseListModel>(view) {

    companion object{
        fun create(parent: ViewGroup,fragment: NewSchemeDetailFragment): SchemeDetailContentVH = SchemeDetailContentVH(LayoutInflater.from(parent.context).inflate(
            R.layout.item_scheme_content,parent,false
        ),fragment)
    }

    private val binding by lazy { ItemSchemeContentBinding.bind(view) }

    private val adapter by lazy { SchemeDetailContentAdapter(fragment) }

    private val items = mutableListOf<BaseListModel>()
    init {
        val manager = LinearLayoutManager(fragment.context)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Nested scrolling is turned off so the outer list handles the scrolling.
        binding.recyclerView.isNestedScrollingEnabled = false

        // bindData changes this same list object rather than passing a new one, so this is the
        // only call to setItems.
        adapter.setItems(items)
    }

    override fun bindData(t: BaseListModel?) {
        // A model of any other type returns early and leaves the previous content on screen.
        if(t !is SchemeDetailModel.SchemeContent) return
        items.clear()
        items.addAll(t.content)
        // Every row is redrawn because the old and new contents are not compared.
        adapter.notifyDataSetChanged()

    }
}
