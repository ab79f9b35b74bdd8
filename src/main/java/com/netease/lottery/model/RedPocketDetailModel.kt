/*
 * Carries red-pocket detail data: owner, text fields, a nullable list of RedPocketGrab entries and
 * a userReward that defaults to zero.
 */
package com.netease.lottery.model

data class RedPocketDetailModel(
    var userId: Long? = null,
    var nickname: String? = null,
    var tip: String? = null,

    var grabList: MutableList<RedPocketGrab>? = null,
    var grabInfo: String? = null,
    var desc: String? = null,
    var userReward: Int = 0
) : BaseListModel()
