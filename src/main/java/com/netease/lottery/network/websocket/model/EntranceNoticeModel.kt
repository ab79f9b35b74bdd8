package com.netease.lottery.network.websocket.model

/**
 * 消息体模型
 */
data class EntranceNoticeModel(
    var content: EntranceNoticeDataContentModel? = null
) : BodyDataModel()
