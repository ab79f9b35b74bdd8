/*
 * Carries a competition result content as a nullable body data message payload.
 */
package com.netease.lottery.network.websocket.model

data class ChatCompetitionResultModel(
    var content: ChatCompetitionResultContent? = null) : BodyDataModel()
