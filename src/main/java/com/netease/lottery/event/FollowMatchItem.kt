package com.netease.lottery.event

/**
 * Follow match item
 *
 * @property hasFollow true 已关注  false 未关注
 */
data class FollowMatchItem(
    val matchId: Long,
    val hasFollow: Boolean
)
