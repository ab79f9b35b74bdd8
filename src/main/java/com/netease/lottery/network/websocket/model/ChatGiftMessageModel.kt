/*
 * Carries a gift model as the nullable content of a body data message.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.GiftModel

data class ChatGiftMessageModel(var content:GiftModel? = null): BodyDataModel()
