/*
 * Holds six nullable per-game Boolean flags, all null by default. Each flag can be set in two
 * ways: through its property setter, whose JVM name is changed with @set:JvmName, or through a
 * matching setNumberGame… method that assigns the same property.
 */
package com.netease.lottery.model

data class NumLotterySettingInfo(
    @set:JvmName("numberGameDoubleBall") var numberGameDoubleBall: Boolean? = null,
    @set:JvmName("numberGameFast3") var numberGameFast3: Boolean? = null,
    @set:JvmName("numberGameFast5") var numberGameFast5: Boolean? = null,
    @set:JvmName("numberGameSuperLotto") var numberGameSuperLotto: Boolean? = null,
    @set:JvmName("numberGameThreeD") var numberGameThreeD: Boolean? = null,
    @set:JvmName("numberGameKl8") var numberGameKl8: Boolean? = null,
) : BaseListModel() {
    fun setNumberGameDoubleBall(value: Boolean?) {
        numberGameDoubleBall = value
    }

    fun setNumberGameFast3(value: Boolean?) {
        numberGameFast3 = value
    }

    fun setNumberGameFast5(value: Boolean?) {
        numberGameFast5 = value
    }

    fun setNumberGameSuperLotto(value: Boolean?) {
        numberGameSuperLotto = value
    }

    fun setNumberGameThreeD(value: Boolean?) {
        numberGameThreeD = value
    }

    fun setNumberGameKl8(value: Boolean?) {
        numberGameKl8 = value
    }
}
