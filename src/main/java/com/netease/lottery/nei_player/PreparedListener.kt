package com.netease.lottery.nei_player

/**
 * Gets duration, width and height once the SDK finishes preparing.
 */
interface PreparedListener {
    fun onPrepared(videoInfo: NEIVideoInfo)
}
