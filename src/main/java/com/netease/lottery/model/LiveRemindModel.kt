package com.netease.lottery.model

/**
 * Every setting defaults to 0 except ssPosition and bbPosition, which default to 1. All fields are
 * var, so a settings object can be changed in place.
 */
data class LiveRemindModel(
    //足球开启设置
    var ssRemindRangeType: Int = 0,//足球提醒范围
    var surpriseMatch: Int = 0,//意外赛事是否提醒
    var remindMatch: Int = 0,//开赛提醒
    var ssGoalSound: Int = 0,//进球提示音
    var ssGoalVibration: Int = 0,//进球时手机震动
    var ssHomeSoundType: Int = 0,//主场进球声音类型
    var ssGuestSoundType: Int = 0,//客场进球声音类型
    var ssRedCardSound: Int = 0,//红牌提示音
    var ssRedCardVibration: Int = 0,//红牌时手机震动
    var ssIsPushFollow: Int = 0,//关注球队赛事是否进行推送
    var ssMatchBeforeFiveMinutes: Int = 0,//赛前5分钟提醒
    var ssMatchInSeventyFiveMinutes: Int = 0,//赛中75分钟提醒
    var ssPosition: Int = 1,//悬浮位置

    //篮球开启设置
    var bbRemindRangeType: Int = 0,//篮球提醒范围
    var bbGoalSound: Int = 0,//进球提示音
    var bbGoalVibration: Int = 0,//进球时手机震动
    var bbPosition: Int = 1,//悬浮位置

    var matchFollowStartRemind: Int = 0,//关注球队赛事开赛提醒
    var bbMatchFollowStartRemind: Int = 0,//关注球队赛事开赛提醒 篮球
) : BaseModel()
