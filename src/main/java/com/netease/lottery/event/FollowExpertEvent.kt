/*
 * Carries follow-state changes for a list of FollowExpertItem entries, with isRequestSuccess
 * defaulting to true.
 */
package com.netease.lottery.event

/**
 * Follow expert event
 *   是否请求成功,
 * 区分是真实的事件总线，还是前端预设的通知框架
 */
data class FollowExpertEvent(
    val followExpertList: List<FollowExpertItem>,
    val isRequestSuccess: Boolean = true
) {
    /**
     * Wraps one expertId and hasFollow pair in a single-item list.
     */
    constructor(expertId: Long, hasFollow: Boolean, isRequestSuccess: Boolean) : this(listOf(
        FollowExpertItem(
            expertId,
            hasFollow
        )
    ), isRequestSuccess)
}
