/*
 * Carries follow-state changes for a list of FollowMatchItem entries, with isRequestSuccess
 * defaulting to true.
 */
package com.netease.lottery.event

/**
 * Follow match event
 *   是否请求成功,
 * 区分是真实的事件总线，还是前端预设的通知框架
 */
data class FollowMatchEvent(
    @get:JvmName("followMatchList") val followMatchList: List<FollowMatchItem>,
    val isRequestSuccess: Boolean = true
) {
    /**
     * Wraps one matchId and hasFollow pair in a single-item list.
     */
    constructor(matchId: Long, hasFollow: Boolean, isRequestSuccess: Boolean) : this(listOf(
        FollowMatchItem(
            matchId,
            hasFollow
        )
    ), isRequestSuccess)

    /**
     * The property getter is renamed to followMatchList, so this method's JVM name does not clash
     * with it.
     */
    fun getFollowMatchList(): List<FollowMatchItem> = followMatchList
}
