/*
 * Body data holding an optional message text and user ID.
 */
package com.netease.lottery.network.websocket.model

data class TaskSendMessageModel(
        var message: String? = null,
        var userId: Long? = null
) : BodyDataModel()
