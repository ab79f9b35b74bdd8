/*
 * Message body data that adds a nullable text field to BodyDataModel's shared fields.
 */
package com.netease.lottery.network.websocket.model

data class AtHisDivInfo(
    /**
     * 消息内容
     */
    var content: String? = null
) : BodyDataModel()
