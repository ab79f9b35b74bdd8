/*
 * Message body holding a nullable list of hot-scheme entries.
 */
package com.netease.lottery.network.websocket.model

data class ChatHotSchemeModel(var content: List<ChatHotSchemeContent>? = null) : BodyDataModel()
