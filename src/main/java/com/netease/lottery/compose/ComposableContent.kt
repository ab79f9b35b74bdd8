/*
 * Contract for objects that render their own UI through compose().
 */
package com.netease.lottery.compose

import androidx.compose.runtime.Composable

interface ComposableContent {
    @Composable
    fun compose()
}
