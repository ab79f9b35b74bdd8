package com.netease.lottery.event

/**
 * 专家推送开关设置 总线
 *
 * @property id 赛事id 专家id
 */
data class FollowExpertPushEvent(
    val openPush: Boolean,
    val id: Long,
)
