/*
 * List item with a nullable type defaulting to -1 and a switch defaulting off.
 */
package com.netease.lottery.model

data class NumLotterySettingEntity(
    var type: Int? = -1,
    //开关
    var switcher:Boolean = false
) : BaseListModel()
