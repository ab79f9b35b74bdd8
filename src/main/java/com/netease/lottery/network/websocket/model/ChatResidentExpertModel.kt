package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.ExpDetailModel

/**
 * 常驻专家列表
 *
 */
data class ChatResidentExpertModel(
    var content: List<ExpDetailModel>? = null
) : BodyDataModel()
