/*
 * Carries a text message tied to a live session and a user, as a list item.
 */
package com.netease.lottery.model

data class LiveTaskMsg(var content: String? = null, var liveId: Long? = null, var userId: Long? = null) : BaseListModel()
