/*
 * One hot-scheme entry: expert profile, home and guest names, thread id and eType, each nullable.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class ChatHotSchemeContent(
    var expert: ChatHoSchemeContentExpert? = null,
    var guestName: String? = null,
    var homeName: String? = null,
    var threadId: Long? = null,
    var eType: Int? = null
) : BaseModel()
