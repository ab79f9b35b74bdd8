/*
 * Holds one recommendation entry for lists built on BaseListModel; every field defaults to null
 * except isShowChart, which starts false.
 */
package com.netease.lottery.model

/**
 * Only buyStatus, isShowChart and matchStatus can be changed after construction.
 */
data class RecommendVShopVo(
    val belongTeam: Int? = null,
    val content: String? = null,
    val freeDay: Int? = null,
    val lotteryCategoryId: Int? = null,
    val matchInfoId: Long? = null,
    val oddsInfo: OddsInfo? = null,
    val publishStr: String? = null,
    val publishTime: Long? = null,
    val title: String? = null,
    val vsInfoId: Int? = null,
    val vsShowName: String? = null,
    val vsShowType: Int? = null,
    val shipmentInfo: ShipmentInfo? = null,
    var buyStatus: Int? = null,
    var isShowChart: Boolean? = false,
    var matchStatus: Int? = null,
) : BaseListModel()
