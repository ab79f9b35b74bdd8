/*
 * Wraps a nullable reward count and a nullable list of RewardItem entries.
 */
package com.netease.lottery.model

data class RewordInfoModel(
    var rewardCount: Int?,
    var rewardList: List<RewardItem>?
) : BaseModel()
