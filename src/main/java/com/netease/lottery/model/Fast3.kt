/*
 * Game name, type, icon and degree, each nullable, defaulting to null.
 */
package com.netease.lottery.model

data class Fast3(
    var degree: String? = null,
    var gameName: String? = null,
    var gameType: Int? = null,
    var icon: String? = null
)
