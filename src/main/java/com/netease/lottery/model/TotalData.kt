/*
 * Pairs hot and cold RedAndCool values, both null unless given.
 */
package com.netease.lottery.model

data class TotalData(
    var hot: RedAndCool? = null,
    var cold: RedAndCool? = null,
)
