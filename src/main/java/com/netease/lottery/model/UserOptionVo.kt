/*
 * Mutable record extending BaseListModel; betPrice and winPrice start at 0, while every other
 * field starts at null.
 */
package com.netease.lottery.model

data class UserOptionVo (
    var userVoteOptionId: Long? = null,
    var voteId: Long? = null,
    var userId: Long? = null,
    var voteOptionId: Long? = null,
    var odds: Double? = null,
    var betPrice: Long? = 0,
    var winResult: Long? = null,
    var winPrice: Long? = 0
) : BaseListModel()
