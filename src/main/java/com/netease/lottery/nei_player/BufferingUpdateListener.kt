/*
 * Defines the callback that receives buffering progress as video info.
 */
package com.netease.lottery.nei_player

fun interface BufferingUpdateListener {
    fun onBufferingUpdate(info: NEIVideoInfo)
}
