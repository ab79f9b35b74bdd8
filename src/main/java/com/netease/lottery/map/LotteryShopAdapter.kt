/*
 * Binds each map search result (a PoiItem) to one list row, showing its title and a line that
 * joins the optional snippet with the distance in metres.
 */
package com.netease.lottery.map

import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lotterynews.R

class LotteryShopAdapter : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_map_lottery_shop) {
    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.getView<TextView>(R.id.vShopTitle).text = item.title
        // A null or empty snippet leaves only the distance, so a distance of 250 gives "250米内";
        // otherwise a spaced bar separates the snippet from the distance.
        holder.getView<TextView>(R.id.vShopAddress).text =
            if (item.snippet.isNullOrEmpty()) {
                "${item.distance}米内"
            } else {
                "${item.snippet}  |  ${item.distance}米内"
            }
    }
}
