package com.netease.lottery.event

/**
 * 购买帖子的事件
 *
 */
data class PurchaseThread @JvmOverloads constructor(val threadId: Long? = null)
