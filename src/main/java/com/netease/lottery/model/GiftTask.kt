/*
 * Pairs an optional gift task list with a notEndTask string.
 */
package com.netease.lottery.model

data class GiftTask(
    val giftTaskList: List<GiftTaskInfo>? = null,
    val notEndTask: String? = ""
) : BaseModel()
