/*
 * Turns a list of scheme-detail models into rows. getItemViewType maps each model's class to an
 * integer code. onCreateViewHolder maps that code to a holder factory, and onBindViewHolder hands
 * the item at that position to the holder's bindData. The list is replaced through setItems, which
 * does not itself notify the RecyclerView.
 */
package com.netease.lottery.new_scheme.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.ApiSchemeDetail
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.SchemeMediaModel
import com.netease.lottery.model.ScoreRecordModel
import com.netease.lottery.model.ThreadVoteInfoVo
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.viewholder.web.SchemeDetailWebViewVH
import com.netease.lottery.normal.NullViewHolder
import com.netease.lottery.widget.recycleview.BaseViewHolder

class SchemeDetailContentAdapter(private val fragment: NewSchemeDetailFragment) :
    RecyclerView.Adapter<BaseViewHolder<BaseListModel>>() {

    private val inflater = LayoutInflater.from(fragment.activity)

    /**
     * Null is treated as an empty list by getItemCount.
     */
    private var items: List<BaseListModel>? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        // A null element is skipped, leaving the holder showing whatever it last bound.
        items?.get(position)?.let(holder::bindData)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BaseListModel> {
        // Code 0 or any unknown code falls back to NullViewHolder, so every position gets a
        // holder.
        val viewHolder: BaseViewHolder<BaseListModel> = when (viewType) {
            1 -> SchemeBeforeCheckVH.create(parent, fragment)
            2 -> SchemeDetailWebViewVH.create(fragment, fragment.getImageSelectListener(), parent)
            3 -> SchemeGuideTipsViewHolder.create(parent, fragment)
            4 -> SchemeVoteVH.create(parent, fragment)
            5 -> ScoreRecordViewHolder.create(parent)
            6 -> SchemeVideoPlayerViewHolder.create(parent, fragment)
            7 -> SchemeAudioPlayerViewHolder.create(parent, fragment)
            8 -> SchemeAnalyzeTitleVH.create(parent)
            else -> NullViewHolder.factory.create(parent, fragment.context)
        }
        return viewHolder
    }

    /**
     * Stores the reference only; no notify call is made, so the rows change only after the caller
     * triggers one.
     */
    fun setItems(list: List<BaseListModel>?) {
        items = list
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = items?.get(position)
        // Branches are tested top to bottom and the first match wins; a model matching none
        // returns 0.
        return when {
            item is ApiSchemeDetail.SchemeWebViewContentModel -> 2
            item is SchemeDetailModel.ThreadGuideTips -> 3
            item is ThreadVoteInfoVo -> 4
            item is ScoreRecordModel -> 5
            // A SchemeMediaModel with mediaType 1 maps to 6 (video holder); any other mediaType
            // value maps to 7 (audio holder).
            item is SchemeMediaModel -> if (item.mediaType == 1) 6 else 7
            item is SchemeDetailModel.SchemeAnalyzeTitle -> 8
            item is ApiSchemeDetail.SchemeBeforeCheck -> 1
            else -> 0
        }
    }
}
