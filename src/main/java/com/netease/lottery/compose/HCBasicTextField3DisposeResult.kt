/*
 * Disposal result that removes the entry stored under key from map; both fields must be assigned
 * before dispose runs.
 */
package com.netease.lottery.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.LayoutCoordinates

class HCBasicTextField3DisposeResult : DisposableEffectResult {
    lateinit var map: MutableMap<String, LayoutCoordinates>
    lateinit var key: String
    override fun dispose() {
        map.remove(key)
    }
}
