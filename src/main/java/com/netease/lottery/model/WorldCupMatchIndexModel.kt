package com.netease.lottery.model

/**
 * Every field is nullable, so readers must handle each value being absent.
 */
data class WorldCupMatchIndexModel(
    // 剩余抽奖次数
    var drawNum: Int?,
    // 是否为竞猜即将开始
    // false->竞猜已结束
    // true->竞猜即将开始
    var endTimeTip: Boolean?,
    // 1->猜赛果
    // 2->充值弹窗
    // 3->用户抽奖
    var guessOrDraw: Int?,
    var matchInfoVo: MutableList<AppMatchInfoModel>?,
    // 一些tag
    var tipsDown: String?,
    var tipsUp: String?,
    // 广告图跳转
    var url: String?
) : BaseListModel()
