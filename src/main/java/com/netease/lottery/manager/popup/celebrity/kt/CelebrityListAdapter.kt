/*
 * Maps the mixed model list from CelebrityDataManager onto holder kinds chosen by model class.
 * getItemViewType picks an int from the model's type, and onCreateViewHolder builds the matching
 * holder. onBindViewHolder then passes the model at that position to the holder's bindData.
 */
package com.netease.lottery.manager.popup.celebrity.kt

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.manager.popup.celebrity.viewholder.CardWhiteBottomViewHolder
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityExpertListTitleViewHolder
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityExpertViewHolder
import com.netease.lottery.manager.popup.celebrity.viewholder.CelebrityListHeaderViewHolder
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.CardWhiteBottomModel
import com.netease.lottery.model.CelebrityExpertModel
import com.netease.lottery.model.CelebrityListItemListModel
import com.netease.lottery.model.CelebrityListModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class CelebrityListAdapter(private val activity: CelebrityActivity) :
    RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {
    /**
     * Replaced by setItems with the manager's own list, so that list's contents are what get
     * counted and bound.
     */
    private var items: List<BaseModel>? = ArrayList()

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        holder.bindData(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        when (viewType) {
            0 -> {
                return CelebrityListHeaderViewHolder.create(parent)
            }
            1 -> {
                return CelebrityExpertListTitleViewHolder.create(parent)
            }
            3 -> {
                return CelebrityExpertViewHolder.create(activity, parent)
            }
            4 -> {
                return CardWhiteBottomViewHolder.create(parent)
            }
        }

        // Any other view type, including 2, falls back to a header holder.
        return CelebrityListHeaderViewHolder.create(parent)
    }

    fun setItems(list: List<BaseModel>) {
        items = list
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return items?.size ?: 0
    }

    /**
     * Example: the bottom card model yields 4 and an expert model 3; a model of none of these
     * classes yields 0, the header type.
     */
    override fun getItemViewType(position: Int): Int {
        val model = items?.get(position)
        if (model is CelebrityListModel) {
            //头图
            return 0
        } else if (model is CelebrityListItemListModel) {
            //列表标题
            return 1
        }else if (model is ErrorStatusModel) {
            return 2
        } else if (model is CelebrityExpertModel) {
            return 3
        } else if (model is CardWhiteBottomModel){
            return 4
        }
        return 0
    }

    companion object
}
