/*
 * Holds an amount as separate number and unit strings, both nullable.
 */
package com.netease.lottery.model

data class PoolMoney(
        var num: String? = null,
        var unit: String? = null
)
