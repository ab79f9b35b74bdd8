package com.netease.lottery.compose

//加载状态
enum class LoadMoreStatus {
    //可加载更多
    CanLoad,

    //加载中
    Loading,

    //加载错误
    Error,

    //没有更多
    NoData
}
