/*
 * Binds LeagueMatchModel leagues as toggleable filter rows for MatchFilterFragment. Assigning data
 * replaces the list and redraws every row. Each FilterViewHolder remembers the model it last
 * bound. A tap flips isSelect on that shared model object in place, restyles the row and then
 * notifies the fragment. Because the selection lives in the models themselves, it survives
 * scrolling and rebinding.
 */
package com.netease.lottery.competition.main_tab2.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.netease.lotterynews.R
import com.netease.lottery.databinding.ItemCompetitionFilterBinding
import com.netease.lottery.model.LeagueMatchModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * 赛事筛选列表Adapter
 *
 */
class MatchFilterAdapter(private val mFragment: MatchFilterFragment) :
    RecyclerView.Adapter<BaseViewHolder<LeagueMatchModel>>() {
    /**
     * Assigning null empties the list, because getItemCount then returns 0.
     */
    var data: List<LeagueMatchModel>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BaseViewHolder<LeagueMatchModel>, position: Int) {
        // data is non-null here whenever getItemCount reported a positive size.
        holder.bindData(data?.get(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<LeagueMatchModel> {
        return FilterViewHolder.create(mFragment, parent)
    }

    override fun getItemCount() = data?.size ?: 0

    class FilterViewHolder(mFragment: MatchFilterFragment, view: View) :
        BaseViewHolder<LeagueMatchModel>(view) {

        /**
         * Binding is created on first access, which normally happens in bindData.
         */
        private val binding by lazy { ItemCompetitionFilterBinding.bind(itemView) }

        /**
         * This is the same object as in the adapter's list, so toggling it changes the list's
         * selection state.
         */
        private var model: LeagueMatchModel? = null

        companion object {
            fun create(mFragment: MatchFilterFragment, parent: ViewGroup): FilterViewHolder {
                return FilterViewHolder(
                    mFragment,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_competition_filter, parent, false)
                )
            }
        }

        init {
            // One listener per holder; it always acts on whichever model is currently bound.
            itemView.setOnClickListener { onItemClick(mFragment, it) }
        }

        /**
         * Order matters: toggle, restyle, let the fragment refresh, then report the new state. For
         * example, tapping an unselected league sets isSelect to true, turns its text to text_red1
         * and calls onLeagueSelected(true, leagueId).
         */
        private fun onItemClick(mFragment: MatchFilterFragment, v: View) {
            // If no model has been bound yet, nothing is toggled and the fragment receives false
            // with a null id.
            model?.let {
                it.isSelect = !it.isSelect
            }
            bindData(model)
            mFragment.refreshSelectionState()
            mFragment.onLeagueSelected(model?.isSelect ?: false, model?.leagueId)
        }

        override fun bindData(league: LeagueMatchModel?) {
            if (league == null) {
                // A null league hides the row and keeps the previously stored model unchanged.
                itemView.visibility = View.GONE
                return
            }

            model = league

            binding.name.text = league.leagueName
            // Selected rows use text_red1 with filter_item_bg_true; unselected rows use text4 with
            // filter_item_bg_false.
            if (league.isSelect) {
                binding.name.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text_red1
                    )
                )
                binding.name.setBackgroundResource(R.drawable.filter_item_bg_true)
            } else {
                binding.name.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.text4
                    )
                )
                binding.name.setBackgroundResource(R.drawable.filter_item_bg_false)
            }
        }
    }

}
