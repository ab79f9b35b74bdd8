/*
 * Turns a flat list of BaseModel items into RecyclerView rows, choosing a view holder for each
 * item from its model class. getItemViewType maps each model to one of four type codes,
 * onCreateViewHolder inflates the matching layout for that code, and onBindViewHolder hands the
 * model at that position to the holder. Items are replaced all at once through setItems.
 */
package com.netease.maneger.celebrity.kt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityExpertListTitleViewHolder
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityExpertViewHolder
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityListHeaderViewHolder
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CelebrityListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import java.util.ArrayList

class CelebrityListAdapter(private var activity: CelebrityActivity?) :
    RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    /**
     * Type codes returned by getItemViewType; headerType 0 is also the fallback for unknown
     * models.
     */
    private var headerType = 0
    private val titleType = 1
    private val errorType = 2
    private val expertType = 3

    private var items: List<BaseModel>? = ArrayList()
    /**
     * Built once from the activity's context and reused for every row.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(activity)

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // The position is stored on the holder before binding, so bindData can read it.
        holder.itemPosition = position
        holder.bindData(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        // errorType has no branch of its own, so a row of type 2 gets the header holder and layout
        // from the final else.
        return if (viewType == headerType) {
            CelebrityListHeaderViewHolder(
                inflater?.inflate(
                    R.layout.item_celebrity_header,
                    parent,
                    false
                )
            )
        } else if (viewType == titleType) {
            CelebrityExpertListTitleViewHolder(
                activity,
                inflater?.inflate(
                    R.layout.item_celebrity_expertlist_title,
                    parent,
                    false
                )
            )
        } else if (viewType == expertType) {
            CelebrityExpertViewHolder(
                activity,
                inflater?.inflate(R.layout.item_celebrity_expert, parent, false)
            )
        } else {
            CelebrityListHeaderViewHolder(
                inflater?.inflate(
                    R.layout.item_celebrity_header,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Only swaps the reference; no notify call is made here, so the RecyclerView sees the new list
     * only after a later notify or re-layout.
     */
    fun setItems(list: List<BaseModel>) {
        items = list
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    /**
     * Example: a list of CelebrityListModel, CelebrityListItemListModel and CelebrityExpertModle
     * gives types 0, 1 and 3, so a header, a title and an expert holder; any other model class, or
     * null, yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        val baseModel: BaseModel? = items?.get(position)
        if (baseModel is CelebrityListModel) {
            return headerType
        } else if (baseModel is CelebrityListModel.CelebrityListItemListModel) {
            return titleType
        } else if (baseModel is ErrorStatusModel) {
            return errorType
        } else if (baseModel is CelebrityListModel.CelebrityExpertModle) {
            return expertType
        }
        return 0
    }
}
