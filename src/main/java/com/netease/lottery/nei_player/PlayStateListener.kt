/*
 * Defines the callback that receives each integer play-state change.
 */
package com.netease.lottery.nei_player

fun interface PlayStateListener {
    fun onStateChanged(playState: Int)
}
