/*
 * Defines the callback that receives new video dimensions and aspect ratio.
 */
package com.netease.lottery.nei_player

fun interface VideoSizeChangedListener {
    fun onVideoSizeChanged(info: NEIVideoInfo)
}
