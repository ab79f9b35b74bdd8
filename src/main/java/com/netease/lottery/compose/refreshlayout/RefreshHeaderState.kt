package com.netease.lottery.compose.refreshlayout

/**
 * States the refresh header shows, from pulling through the finish animation.
 */
enum class RefreshHeaderState {
    PullDownToRefresh,//下拉刷新
    Refreshing,//刷新中
    ReleaseToRefresh,//松开刷新
    RefreshFinishAnimal//刷新完成动画
}
