/*
 * List model holding a user's nickname and id, plus an integer position.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

data class AtUserInfo(
    var nickname: String? = null,
    var userId: Long? = null,
    var position: Int? = null
) : BaseListModel()
