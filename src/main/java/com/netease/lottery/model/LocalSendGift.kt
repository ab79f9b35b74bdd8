package com.netease.lottery.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * 本地已送礼物类
 * @property gift GiftModel 礼物类
 * @property pager Int 是第几页的
 */
data class LocalSendGift(
    var gift: GiftModel,
    var pager: Int,
    val time: Long = System.currentTimeMillis(),
) : BaseModel() {
    /**
     * 显示倒计时
     */
    var isCountdown by mutableStateOf(false)

    /**
     * 本地连击数
     */
    var comboCount by mutableStateOf(0)

    /**
     * 连击需要的redPoint
     */
    var pointComboCount by mutableStateOf(0)

    /**
     * 拆分红点需要的点数
     */
    var redDotComboCount by mutableStateOf(0)

    /**
     * 是否使用红点
     */
    var isUseRedDot by mutableStateOf(false)

    /**
     * 连击数开始动画时会用到，播放到第几个数
     */
    var playZone: Int? by mutableStateOf(null)
}
