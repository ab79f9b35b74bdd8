/*
 * Expert profile inside a hot-scheme entry; every field defaults to null, so it can be built with
 * no arguments.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

data class ChatHoSchemeContentExpert(
    var avatar: String? = null,
    var bAllRate: String? = null,
    var maxWin: Int? = null,
    var nickname: String? = null,
    var userId: Int? = null
) : BaseModel()
