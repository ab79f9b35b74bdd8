/*
 * Chat message body carrying the content text, a userId and a noticePosition value.
 */
package com.netease.lottery.model

import com.netease.lottery.network.websocket.model.BodyDataModel

data class LiveChatMsg(
    var content: String? = null,
    var noticePosition: Int? = null,
    var userId: Long? = null
) : BodyDataModel()
