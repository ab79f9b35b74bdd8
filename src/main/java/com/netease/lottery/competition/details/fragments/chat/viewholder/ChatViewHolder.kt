/*
 * Base chat-row holder that keeps the hosting fragment for subclasses and leaves bind empty for
 * them to override.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

@StabilityInferred(parameters = 0)
open class ChatViewHolder(itemView: View, mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {
    private var fragment: BaseFragment = mFragment
    fun getFragment(): BaseFragment {
        return fragment
    }

    /**
     * Empty, so a subclass calling super.bind gets no shared behaviour.
     */
    override fun bind(model: BaseListModel?) {

    }


}
