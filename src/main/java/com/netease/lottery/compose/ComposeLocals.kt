package com.netease.lottery.compose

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
