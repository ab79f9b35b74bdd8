package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseModel

/**
 * 消息头模型
 */
data class Headers(
    var cmd: String? = null,
    var channel: String? = null,
    var id: String? = null,
    var mq: String? = null
) : BaseModel()
