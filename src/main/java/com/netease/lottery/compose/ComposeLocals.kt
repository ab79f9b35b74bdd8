package com.netease.lottery.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 是否已经启用
 */
val LocalIsEnabled = staticCompositionLocalOf<Boolean> { false }

/**
 * 顶部状态栏高度
 */
val LocalStatusBarHeight = staticCompositionLocalOf<Dp> { 0.dp }

/**
 * ModalBottomSheet 的 State
 */
val LocalModalBottomSheetState =
    staticCompositionLocalOf<HCModalBottomSheetState> { error("LocalModalBottomSheetState 没有赋值") }

/**
 * ComposableContent 的 state 列表
 */
val LocalStateList =
    staticCompositionLocalOf<SnapshotStateList<ComposableContent>> { mutableStateListOf() }

/**
 * 记录坐标的 map
 */
val LocalLayoutCoordinates =
    staticCompositionLocalOf<MutableMap<String, LayoutCoordinates?>> { hashMapOf() }

/**
 * The locals above under the other names the pages use.
 */
object ComposeLocals {
    val LocalStateList get() = com.netease.lottery.compose.LocalStateList
    val localLayoutCoordinates get() = LocalLayoutCoordinates
    val localModalBottomSheetState get() = LocalModalBottomSheetState
    fun getLocalIsEnabled() = LocalIsEnabled

    /** The overlay list of the page, same as LocalStateList.current. */
    val current: SnapshotStateList<ComposableContent>
        @Composable get() = com.netease.lottery.compose.LocalStateList.current
}

val LocalPageOverlay get() = LocalStateList

// Lower-case forms of the names above; their JVM getters would clash with those of the originals.
@get:JvmName("localStateList")
val localStateList get() = LocalStateList
@get:JvmName("localIsEnabled")
val localIsEnabled get() = LocalIsEnabled
@get:JvmName("localModalBottomSheetState")
val localModalBottomSheetState get() = LocalModalBottomSheetState

/**
 * True while composing for a preview; no page provides it, so at run time it is false.
 */
val LocalPreviewFlag = staticCompositionLocalOf { false }
