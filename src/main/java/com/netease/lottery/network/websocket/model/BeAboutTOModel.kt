/*
 * Body data carrying a nullable comment text; the timestamp, id and sender come from
 * BodyDataModel.
 */
package com.netease.lottery.network.websocket.model

data class BeAboutTOModel(
    /**
     * 评论内容
     */
    var content: String? = null
) : BodyDataModel()
