package com.netease.lottery.model

/**
 * Each game flag defaults to null, so an unset game stays distinct from one set to false.
 */
data class NumLotterySettingInfo(
    var numberGameDoubleBall: Boolean? = null,
    var numberGameFast3: Boolean? = null,
    var numberGameFast5: Boolean? = null,
    var numberGameSuperLotto: Boolean? = null,
    var numberGameThreeD: Boolean? = null,
    var numberGameKl8: Boolean? = null,
) : BaseListModel()
