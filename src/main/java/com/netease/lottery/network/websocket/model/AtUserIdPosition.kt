package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

/**
 * 自定义at消息的数据
 */
data class AtUserIdPosition(
    var userId: Long? = null,
    var position: Int? = null
) : BaseListModel()
