/*
 * Lists four styles as plain constants with no data of their own.
 */
package com.netease.lottery.compose.refreshlayout

/**
 * SwipeRefreshLayout 支持的刷新样式
 */
enum class SwipeRefreshStyle {

    Translate,

    FixedBehind,

    FixedFront,

    FixedContent
}
