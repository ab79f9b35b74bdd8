/*
 * Mutable holder for one named, dated handicap and its entries.
 */
package com.netease.lottery.model

open class HandicapModel : BaseModel() {
    var name: String? = null
    var date: String? = null
    var handicapType: Int = 0
    var handicapInfoList: List<HandicapInfoModel>? = null
}
