/*
 * Hosts a HomeFilterView as one row of the home page list and forwards filter taps to the owning
 * HomePagerFragment. Setup that does not depend on the model happens once in init: page info, the
 * click listener, the header background and the hidden line. bindData only pushes the selected
 * position and text of a ChangeItemFilterModel into the view's tabs.
 */
package com.netease.lottery.homepager.viewholder.selectprojectitemviewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemSelectProiectBinding
import com.netease.lottery.homepager.HomePagerFragment
import com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview.HomeFilterView
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChangeItemFilterModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class SelectProjectItemViewHolder(private val fragment: HomePagerFragment, itemView: View) :
    BaseViewHolder<BaseListModel>(
        itemView
    ) {

    val binding by lazy { ItemSelectProiectBinding.bind(itemView) }

    private var filterModel: ChangeItemFilterModel? = null

    init {
        binding.itemFilterView.setPageInfo(fragment.pageInfo)

        binding.itemFilterView.setOnFilterClickListener(object :
            HomeFilterView.OnFilterClickListener {
            override fun onFilterClick(term: Int) {
                // Each tap hands the chosen term straight to the fragment, and this holder keeps
                // no selection state of its own.
                fragment.selectFilter(term, true)//选择头部赛事
            }
        })
        // The lookup is null-safe, so a layout without vHeadLayout keeps its own background.
        binding.itemFilterView.findViewById<View>(R.id.vHeadLayout)
            ?.setBackgroundResource(R.color.bg0)
        binding.itemFilterView.setLineVisibility(View.GONE)
    }

    override fun bindData(m: BaseListModel) {
        if (m !is ChangeItemFilterModel) return
        filterModel = m

        if (filterModel != null) {
            // filterPostion is force-unwrapped, so a model whose position is null throws here
            // instead of skipping the update.
            binding.itemFilterView.updateTabs(filterModel?.filterPostion!!, filterModel?.text)
        }
    }

    companion object Factory {
        fun create(
            fragment: HomePagerFragment,
            parent: ViewGroup
        ): SelectProjectItemViewHolder {
            return SelectProjectItemViewHolder(
                fragment, LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_select_proiect, parent, false)
            )
        }
    }
}
