/*
 * Nullable notice text paired with an integer announcement type.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

data class BottomNoticeDataContentModel(
    var content: String? = null,
    var announceType: Int? = null
) : BaseListModel()
