package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.DrawLotteryModel

/**
 * 中奖信息websocket消息model
 */
data class DrawLotteryMessageModel(var content: DrawLotteryModel? = null,
                               ) : BodyDataModel()
