/*
 * Body payload that holds only the text of a live chat close message.
 */
package com.netease.lottery.network.websocket.model

data class LiveChatCloseModel(var content: String? = null) : BodyDataModel()
