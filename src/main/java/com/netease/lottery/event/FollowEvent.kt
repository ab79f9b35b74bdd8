package com.netease.lottery.event

/**
 * 关注事件总线
 *
 * @property id 赛事id 专家id
 * @property isRequestSuccess 区分是真实的事件总线，还是前端预设的通知框架
 */
data class FollowEvent(
    val hasFollow: Boolean,
    val id: Long,
    val type: String,
    var isRequestSuccess: Boolean = true

) {
    val isFollowed: Boolean
        get() = hasFollow
}
