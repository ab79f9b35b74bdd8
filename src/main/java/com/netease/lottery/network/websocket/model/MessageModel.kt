/*
 * Chat message body payload that holds its text and an optional AtUserInfo.
 */
package com.netease.lottery.network.websocket.model

data class MessageModel(var content: String? = null,
                        var atUserInfo: AtUserInfo? = null) : BodyDataModel()
