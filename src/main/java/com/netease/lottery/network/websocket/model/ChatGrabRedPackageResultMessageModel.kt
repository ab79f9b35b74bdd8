/*
 * Carries a red package grab result as the nullable content of a body data message.
 */
package com.netease.lottery.network.websocket.model

data class ChatGrabRedPackageResultMessageModel(
    var content:ChatGrabRedPackageResultModel? = null) : BodyDataModel()
