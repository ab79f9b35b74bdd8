/*
 * Four nullable, null-default game fields; data-class equality compares all of them.
 */
package com.netease.lottery.model

data class Fast5(
    var degree: String? = null,
    var gameName: String? = null,
    var gameType: Int? = null,
    var icon: String? = null
)
