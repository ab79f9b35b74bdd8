/*
 * Room-close message body: nullable text content plus optional at-user info.
 */
package com.netease.lottery.network.websocket.model

data class ChatRoomCloseEventModel(
    var content: String? = null,
    var atUserInfo: AtUserInfo? = null
) : BodyDataModel()
