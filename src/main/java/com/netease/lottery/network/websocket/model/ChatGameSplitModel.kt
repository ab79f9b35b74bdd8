/*
 * Carries vote info as the nullable content of a body data message.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.VoteInfo

data class ChatGameSplitModel(
    var content:VoteInfo?=null) : BodyDataModel()
