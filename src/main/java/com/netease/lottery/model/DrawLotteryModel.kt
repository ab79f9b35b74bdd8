/*
 * Every property is nullable and defaults to null, so any may be absent.
 */
package com.netease.lottery.model

data class DrawLotteryModel(
    var expiredTime: Int? = null,
    var hasDrawLottery: Boolean? = null,
    var tips: String? = null,
    var icon: String? = null,
    var title: String? = null
) : BaseModel()
