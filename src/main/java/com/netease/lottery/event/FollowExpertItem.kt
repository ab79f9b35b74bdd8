package com.netease.lottery.event

/**
 * Follow expert item
 *
 * @property hasFollow  true 已关注  false 未关注
 */
data class FollowExpertItem(
    val userId: Long,
    val hasFollow: Boolean
)
