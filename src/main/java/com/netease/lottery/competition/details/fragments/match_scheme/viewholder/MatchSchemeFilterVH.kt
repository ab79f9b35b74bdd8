/*
 * A row that holds the sort filter view and connects it to MatchSchemeFragment. Binding pushes the
 * model's filter id into the view's highlight without firing its listener. A tap goes through the
 * listener set in init to applyFilter with notify = true, plus tracking events for ids 1 and 2.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment
import com.netease.lottery.databinding.ItemMatchSchemeFilterBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchSchemeFilterModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class MatchSchemeFilterVH(view: View, val mFragment: Fragment): BaseViewHolder<BaseListModel>(view) {
    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): MatchSchemeFilterVH {
            return MatchSchemeFilterVH(
                LayoutInflater.from(parent.context).inflate(R.layout.item_match_scheme_filter, parent, false),
                mFragment
            )
        }
    }

    private val binding: ItemMatchSchemeFilterBinding by lazy { ItemMatchSchemeFilterBinding.bind(itemView) }
    private var filterModel: MatchSchemeFilterModel? = null

    /**
     * The listener is set once per holder and does not depend on which model is bound later.
     */
    init {
        binding.filterView.listener = object : MatchSchemeFilterView.OnCheckedChangeListener {
            override fun onCheckedChanged(checkedId: Int) {

                (mFragment as? MatchSchemeFragment)?.applyFilter(checkedId, notify = true)

                // Id 0, the default order, logs no tracking event.
                when (checkedId) {
                    1 -> {
                        GalaxyTracker.logEvent("MatchDetailV2", "方案-按关注排序")
                        MatchEventTracker.trackSortScheme("follow")
                    }
                    2 -> {
                        GalaxyTracker.logEvent("MatchDetailV2", "方案-按成绩排序")
                        MatchEventTracker.trackSortScheme("performance")
                    }
                }
            }
        }
    }

    override fun bindData(model: BaseListModel) {
        // Models of another type leave the row as it was last bound.
        if (model !is MatchSchemeFilterModel) {
            return
        }
        filterModel = model

        // A null filter leaves the previous highlight in place.
        model.filter?.let { id ->
            binding.filterView.updateCheckedColors(id)
        }
    }
}
