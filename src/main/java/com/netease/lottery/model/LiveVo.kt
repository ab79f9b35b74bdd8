/*
 * Holds one live session's listing data as a list item: its status codes, price, purchase flags,
 * start time and linked thread.
 */
package com.netease.lottery.model

data class LiveVo(
    val buttonText: String? = null,
    val channelId: Int? = null,
    val expertId: Int? = null,
    val hasBought: Boolean? = null,
    val liveId: Int? = null,
    val liveRoomStatus: Int? = null,
    val liveStatus: Int? = null,
    val price: Double? = null,
    val purchased: Int? = null,
    val recordStatus: Int? = null,
    val startTime: Long? = null,
    val threadId: Long? = null,
    val title: String? = null,
    val liveStatusDesc: String? = null
) : BaseListModel()
