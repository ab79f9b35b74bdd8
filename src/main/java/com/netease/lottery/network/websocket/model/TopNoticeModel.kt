/*
 * Body data wrapping an optional notice content model, null by default.
 */
package com.netease.lottery.network.websocket.model

data class TopNoticeModel(
        var content: BottomNoticeDataContentModel? = null
) : BodyDataModel()
