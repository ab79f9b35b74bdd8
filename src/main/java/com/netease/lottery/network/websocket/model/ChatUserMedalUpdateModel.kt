/*
 * Medal-update body: a user id and a nullable DialogModel list.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.DialogModel

data class ChatUserMedalUpdateModel(
    var userId: Long? = null,
    var data: List<DialogModel>? = null
) : BodyDataModel()
