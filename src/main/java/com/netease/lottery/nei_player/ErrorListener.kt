/*
 * Defines the callback that receives playback error details.
 */
package com.netease.lottery.nei_player

fun interface ErrorListener {
    fun onError(errorInfo: NEIVideoErrorInfo)
}
