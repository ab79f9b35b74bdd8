/*
 * Wraps a single group-buy share payload in a nullable content field.
 */
package com.netease.lottery.network.websocket.model

data class ChatGroupBuyShareMessageModel(
    var content: ChatGroupBuyShareModel? = null
) : BodyDataModel()
