/*
 * Pairs nullable blue and red strings, both null by default.
 */
package com.netease.lottery.model

data class RedAndCool(
    var blue: String? = null,
    var red: String? = null
)
