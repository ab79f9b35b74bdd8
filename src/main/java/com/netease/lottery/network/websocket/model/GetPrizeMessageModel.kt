package com.netease.lottery.network.websocket.model

/**
 * 消息体模型
 */
data class GetPrizeMessageModel(
    var content: GetPrizeMessageContentModel? = null
) : BodyDataModel()
