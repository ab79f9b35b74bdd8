/*
 * Groups followed matches and experts, reminders and a gift task, all nullable.
 */
package com.netease.lottery.model

data class CalendarInfo(
    val followMatch: FollowMatch? = null,
    val followExpert: FollowExpert? = null,
    val remindList: List<Remind>? = null,
    val giftTask: GiftTask? = null
) : BaseModel()
