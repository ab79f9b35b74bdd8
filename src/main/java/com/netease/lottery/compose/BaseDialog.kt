/*
 * Shows content in a Compose Dialog with the given properties, and calls onDismissRequest when the
 * dialog asks to close.
 */
package com.netease.lottery.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Dialog of the Compose pages.
 */
@Composable
fun BaseDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        content()
    }
}
