/*
 * List model holding nullable ids for two users, a label and a chat.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

data class AtMeMsgInfo(
    var userId: Long? = null,
    var beAtUserId: Long? = null,
    var labelId: Long? = null,
    var chatId: String? = null
) : BaseListModel()
