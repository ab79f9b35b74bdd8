/*
 * Body data that pairs an AtMeMsgInfo record with an AtUserInfo entry.
 */
package com.netease.lottery.network.websocket.model

data class ChatAtmeMsgEventModel(
    var content: AtMeMsgInfo? = null,
    var atUserInfo: AtUserInfo? = null
) : BodyDataModel()
