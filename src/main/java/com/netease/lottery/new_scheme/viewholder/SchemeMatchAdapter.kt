/*
 * Feeds a RecyclerView with the match items of a scheme detail page, choosing a holder per item
 * from its model type and lottery category. getItemViewType maps title models to 4 and MatchModel
 * items to 1, 2 or 3. Any other item gets 0, and onCreateViewHolder answers it with an empty
 * NullViewHolder. The items list is assigned from outside, and binding simply passes each item to
 * its holder.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.viewholder.datapages.NewSchemeDetailDataPagesViewHolder
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class SchemeMatchAdapter(private var fragment: NewSchemeDetailFragment) : RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {
    /**
     * A plain property: assigning it does not notify the adapter, and a null list gives zero rows.
     */
    var items: List<BaseListModel>? = null
    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A null entry at the position leaves the holder unbound.
        items?.get(position)?.let { holder.bindData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        // Types 1 and 2 share the data-pages layout and holder, differing only in the boolean flag
        // passed: true for type 1 and false for type 2.
        if (viewType == 1) {
            return NewSchemeDetailDataPagesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_scheme_data_pages, parent, false), fragment, true
            )
        } else if (viewType == 2) {
            return NewSchemeDetailDataPagesViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_scheme_data_pages, parent, false), fragment, false
            )
        }else if (viewType == 3){
            return NewAnyNineOrWinningLotteryViewHolder(fragment,LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheme_anynine_or_winninglottery, parent, false))
        }else if (viewType == 4){
            return AnyNineOrWinningLotteryTitleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheme_anynine_or_winninglottery_title, parent, false))
        }
        return NullViewHolder.factory.create(parent, fragment.context)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * For example, a category 1 MatchModel at position 0 becomes type 2, and the same model at
     * position 3 becomes type 1. A category 4 MatchModel becomes type 3 at any position.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0
        val model = items?.get(position)
        // The title model is checked first and returns 4 at once, before any MatchModel handling.
        if (model is ApiSchemeDetail.AnynineSFCTitleSchemeModel){
            return 4
        }
        if (model is MatchModel) {
            when (model.lotteryCategoryId) {
                1, 2, 5, 6 -> type = if (position == 0) 2 else 1
                3, 4 -> type = 3
            }
        }
        return type
    }
}
