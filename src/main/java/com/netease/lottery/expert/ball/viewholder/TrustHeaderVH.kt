/*
 * Shows a fixed header row in a list; create inflates its layout, and no model data reaches it.
 */
package com.netease.lottery.expert.ball.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class TrustHeaderVH(view: View) : BaseViewHolder<BaseListModel>(view) {
    /**
     * Nothing is bound here, so every model leaves the header unchanged.
     */
    override fun bindData(model: BaseListModel) {
    }

    companion object Factory {
        fun create(parent: ViewGroup): TrustHeaderVH {
            val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_trust_header,parent, false)
            return TrustHeaderVH(layout)
        }
    }
}
