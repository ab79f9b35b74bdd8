package com.netease.lottery.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Popup of the Compose pages, placed by alignment and offset in its parent; a tap outside or back
 * calls onDismissRequest.
 */
@Composable
fun BasePopup(
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset(0, 0),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    Popup(
        alignment = alignment,
        offset = offset,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
        content = content
    )
}

/**
 * Same as [BasePopup], for menus.
 */
@Composable
fun MenuPopup(
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset(0, 0),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) = BasePopup(alignment, offset, onDismissRequest, content)
