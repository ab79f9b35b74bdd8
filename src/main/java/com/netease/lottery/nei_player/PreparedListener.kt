/*
 * Defines the callback that receives video info once preparation finishes.
 */
package com.netease.lottery.nei_player

fun interface PreparedListener {
    fun onPrepared(videoInfo: NEIVideoInfo)
}
