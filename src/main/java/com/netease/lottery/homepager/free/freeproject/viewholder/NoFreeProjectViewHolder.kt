/*
 * Fills an empty-state row with the content text of a NoFreeProjectModel; a null model or any
 * other type returns early and leaves the row as it was.
 */
package com.netease.lottery.homepager.free.freeproject.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.databinding.ItemNofreeproiectBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoFreeProjectModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class NoFreeProjectViewHolder(mView: View) :
    BaseViewHolder<BaseListModel>(mView) {

    /**
     * Bound lazily from itemView on the first bindData that reaches the text assignment.
     */
    private val binding by lazy { ItemNofreeproiectBinding.bind(itemView) }

    override fun bindData(model: BaseListModel?) {
        if (model == null) {
            return
        }
        if (model !is NoFreeProjectModel) {
            return
        }
        binding.content.text = model.content
    }

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): NoFreeProjectViewHolder {
            return NoFreeProjectViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_nofreeproiect, parent, false)
            )
        }
    }
}
