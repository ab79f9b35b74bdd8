/*
 * Defines the callbacks for showing, hiding and toggling playback controls.
 */
package com.netease.lottery.nei_player

interface ControlVisibilityListener {
    fun onShow()
    fun onHide()
    fun onToggle()
    fun setHidden(hide: Boolean)
}
