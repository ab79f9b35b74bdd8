package com.netease.lottery.compose

//页面加载情况
enum class PageStatus {
    //初始化
    Init,

    //加载中
    Loading,

    //错误
    Error,

    //空页面
    NoData,

    //正常
    Normal
}
