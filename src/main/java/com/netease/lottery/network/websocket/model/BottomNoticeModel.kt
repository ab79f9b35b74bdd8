/*
 * Body data whose content nests a bottom notice's text and type.
 */
package com.netease.lottery.network.websocket.model

data class BottomNoticeModel(
    var content: BottomNoticeDataContentModel? = null
) : BodyDataModel()
