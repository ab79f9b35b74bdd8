/*
 * Carries four nullable game fields, each defaulting to null.
 */
package com.netease.lottery.model

data class ThreeD(
        var degree: String? = null,
        var gameName: String? = null,
        var gameType: Int? = null,
       var icon: String? = null
)
