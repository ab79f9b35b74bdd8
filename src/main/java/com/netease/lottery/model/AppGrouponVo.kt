/*
 * Holds groupon display fields, all null by default except showTitleIcon, which defaults to true.
 */
package com.netease.lottery.model

data class AppGrouponVo(
    var endTime: Long? = null,
    var guidType: Int? = null,
    var price: Double? = null,
    var priceType: Int? = null,
    var showStyle: Int? = null,
    var tips: String? = null,
    var showTitleIcon: Boolean = true
): BaseListModel()
