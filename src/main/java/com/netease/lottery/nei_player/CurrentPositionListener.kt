/*
 * Defines the callback that receives the playback position, which may be null.
 */
package com.netease.lottery.nei_player

fun interface CurrentPositionListener {
    fun onCurrentPosition(position: Long?)
}
