/*
 * Holds one match's intel purchase result, with buy status, intel counts, match details and the
 * product, each nullable and defaulting to null.
 */
package com.netease.lottery.model

/**
 * Every parameter has a default, so the class can be constructed with no arguments.
 */
data class VShopMatchResultVo(
    //购买状态
    val buyStatus: Int? = null,
    //总条数
    val intelCount: Int? = null,
    //系统总条数
    val intelCountAll: Int? = null,
    //不同类型的情报数量
    val intelTypeCount: IntelTypeCount? = null,
    //比赛相关信息
    val matchDetailVo: MatchDetailVo? = null,
    //比赛id
    val matchInfoId: Long? = null,
    //情报信息
    val product: Product? = null
) : BaseListModel()
