package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

/**
 * cutdown and updateFlag are never null; they default to 0 and false, unlike the other fields.
 */
data class ChatGrabRedPackageModel(
    var grabRed:Long ?= null,//抢红包剩余时间
    var blessing:String ?= null,//祝福语
    var cutdown:Long = 0L,//时间
    var redBizId:String?=null,//红包id
    var status:Int?=null,//红包状态  0无红包领取，1可领取红包，2领取成功开奖中，3领取失败 4已领取开奖
    var updateFlag:Boolean = false//定时器更新标记
):BaseListModel()
