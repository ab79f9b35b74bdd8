/*
 * Footer holder for the detail list; bindData sets nothing, so the inflated layout shows
 * unchanged.
 */
package com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage

import android.view.View

import com.netease.lottery.model.BaseModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

class MacauStarOddFootVD(view: View) : BaseViewHolder<BaseModel>(view) {
    override fun bindData(handicapModel: BaseModel?) {
    }
}
