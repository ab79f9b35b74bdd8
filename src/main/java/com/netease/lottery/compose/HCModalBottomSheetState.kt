/*
 * Holds the sheet's current body as observable Compose state and drives the underlying
 * ModalBottomSheetState from a caller-supplied coroutine scope. show sets the content before
 * animating open, and hide animates closed before clearing it, so the body never vanishes
 * mid-animation and BottomSheetContent recomposes with each change.
 */
package com.netease.lottery.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HCModalBottomSheetState(private val scope: CoroutineScope, val sheetState: ModalBottomSheetState) {
    interface SheetContent {
        @Composable
        fun compose()
    }

    var content: SheetContent? by mutableStateOf(null)

    @Composable
    fun BottomSheetContent() {
        if (content == null) {
            // A transparent divider keeps the sheet from being empty while no content is set.
            Divider(color = androidx.compose.ui.graphics.Color.Transparent)
        }else {
            content?.compose()
            BackHandler(sheetState.isVisible) {
                hide()
            }
        }
    }

    fun hide() {
        scope.launch {
            sheetState.hide()
            content = null
        }
    }

    fun show(content: SheetContent) {
        scope.launch {
            this@HCModalBottomSheetState.content = content
            sheetState.show()
        }
    }
}
