/*
 * Only Double and Float can be NaN or infinite, so any other Number counts as finite.
 */
package com.netease.lottery.logreport

internal fun Number.isFiniteNumber(): Boolean {
    return when (this) {
        is Double -> isFinite()
        is Float -> isFinite()
        else -> true
    }
}
