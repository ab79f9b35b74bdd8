package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

/**
 * 消息模型
 */
data class GetPrizeMessageContentModel(
    var content: String?=null,
    var imageUrl: String? = null,
    var userId: Long? = null,
) : BaseListModel()
