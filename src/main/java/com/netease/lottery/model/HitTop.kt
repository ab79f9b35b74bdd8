/*
 * Describes one ranked entry: avatar, nickname, hit rate as number and text, total count, rank and
 * user id.
 */
package com.netease.lottery.model

data class HitTop(
    var avatar: String? = null,
    var nickname: String? = null,
    var hitRate: Int? = null,
    var hitRateStr: String? = null,
    var totalNumber: Int? = null,
    var rank: Int? = null,
    var userId: Int? = null
):BaseModel()
