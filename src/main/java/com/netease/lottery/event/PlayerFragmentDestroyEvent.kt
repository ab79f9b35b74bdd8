/*
 * Event data holding an optional _pt string, null by default.
 */
package com.netease.lottery.event

data class PlayerFragmentDestroyEvent(val _pt: String? = null)
