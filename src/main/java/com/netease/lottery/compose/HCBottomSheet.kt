/*
 * Wraps screen content in a modal bottom sheet whose body is supplied on demand through a shared
 * state holder. The holder is built once per coroutine-scope and sheet-state pair and published
 * through LocalModalBottomSheetState, so any descendant can call show or hide. The sheet itself
 * renders whatever content the holder currently holds.
 */
package com.netease.lottery.compose

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HCModalBottomSheetLayout(content: @Composable () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes show() open the sheet fully, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val mHCModalBottomSheetState = remember(coroutineScope, sheetState) { HCModalBottomSheetState(coroutineScope, sheetState) }

    CompositionLocalProvider(LocalModalBottomSheetState provides mHCModalBottomSheetState) {
        // Drop the sheet content once the sheet has been dismissed
        LaunchedEffect(mHCModalBottomSheetState.sheetState.isVisible) {
            // Covers dismissals that bypass hide(), such as a scrim tap or a swipe, which would
            // otherwise leave the old content set.
            if (!mHCModalBottomSheetState.sheetState.isVisible && mHCModalBottomSheetState.content != null) {
                mHCModalBottomSheetState.content = null
            }
        }
        ModalBottomSheetLayout(
            sheetContent = { mHCModalBottomSheetState.BottomSheetContent() },
            scrimColor = Color(0x99000000),
            sheetElevation = 0.dp,
            sheetBackgroundColor = androidx.compose.ui.graphics.Color.Transparent,
            sheetContentColor = androidx.compose.ui.graphics.Color.Transparent,
            sheetState = mHCModalBottomSheetState.sheetState,
            content = content
        )
    }
}
