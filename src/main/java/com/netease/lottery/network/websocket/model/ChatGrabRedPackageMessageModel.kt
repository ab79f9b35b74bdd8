/*
 * Carries red package grab state as the nullable content of a body data message.
 */
package com.netease.lottery.network.websocket.model

data class ChatGrabRedPackageMessageModel(
    var content:ChatGrabRedPackageModel? = null) : BodyDataModel()
