/*
 * Gives a list row's holder access to the exposure record kept in its view tag under R.id.divider.
 * It reports a click for that record through EventReporter when a page context is given.
 */
package com.netease.lottery.widget.recycleview

import android.content.Context
import android.view.View
import app.analytics.EventReporter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.base.PageInfo
import com.netease.lottery.galaxy2.list.ExposureItem
import com.netease.lotterynews.R

class BaseQuickViewHolder(itemView: View) : BaseViewHolder(itemView) {

    fun getContext(): Context = itemView.context

    /**
     * Yields null when the tag is missing or holds any other type, so getPM then returns null too.
     */
    val listItemEventCell: ExposureItem?
        get() {
            val holderData = itemView.getTag(R.id.divider)
            return if (holderData is ExposureItem) {
                holderData
            } else null
        }

    fun getPM(): String? {
        return listItemEventCell?.tab
    }

    fun clickGalaxyRcc(pageInfo: PageInfo?) {
        clickGalaxyRcc(pageInfo, itemView.getTag(R.id.divider))
    }

    fun clickGalaxyRcc(pageInfo: PageInfo?, tag: Any?) {
        if (pageInfo != null && tag is ExposureItem) {
            EventReporter.sendListItemClick(pageInfo, tag)
        }
    }
}
