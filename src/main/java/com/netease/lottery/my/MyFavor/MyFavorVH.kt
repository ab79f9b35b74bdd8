/*
 * A list row for a favorited project that reuses the select-project holder and its click handler,
 * and also reports long presses. create inflates the shared project layout and passes the
 * fragment, game type and listener to the constructor, which hooks the long click on the whole
 * row.
 */
package com.netease.lottery.my.MyFavor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.netease.lottery.R
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.normal.SelectProjectClickHandler
import com.netease.lottery.normal.SelectProjectViewHolder

class MyFavorVH : SelectProjectViewHolder {
    /**
     * 条目长按时回调
     */
    interface OnItemLongClickListener {
        fun onItemLongClick(model: SelectProjectModel?)
    }

    constructor(mFragment: BaseFragment, virtual: View?, gameType: String?, listener: OnItemLongClickListener) : super(mFragment, virtual, gameType, SelectProjectClickHandler()) {
        // The listener is called only when the row has a model bound; returning false leaves the
        // long press unconsumed.
        itemView.setOnLongClickListener(View.OnLongClickListener { v: View? ->
            if (model != null) {
                listener.onItemLongClick(model)
            }
            false
        })
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, mFragment: BaseFragment, gameType: String?, listener: OnItemLongClickListener): MyFavorVH {
            // The row is inflated against parent for its layout params but not attached, leaving
            // that to the list.
            return MyFavorVH(mFragment, LayoutInflater.from((parent.context)).inflate(R.layout.item_recommend_project, parent, false), gameType, listener)
        }
    }
}
