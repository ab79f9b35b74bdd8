/*
 * Group-buy share body: thread id plus info and guide text, all nullable.
 */
package com.netease.lottery.network.websocket.model

data class ChatGroupBuyShareModel(
    var threadId: Long? = null,
    var info: String? = null,
    var guide: String? = null
) : BodyDataModel()
