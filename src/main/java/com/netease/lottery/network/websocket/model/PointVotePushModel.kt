package com.netease.lottery.network.websocket.model

/**
 * 比分竞猜PUSH消息
 */

data class PointVotePushModel(
        var newVoteId: Long? = null,            // 竞猜id
        var matchInfoId: Long? = null,          // 比赛id
        var questionType: Int? = null,          // 题型
        var scoreType: Int? = null,             // 让球或者大小球的盘口值
        var voteStatus: Int? = null,            // 竞猜状态
        var clearing: Boolean? = null,          // 竞猜是否已经结算
        var hitUserList: List<Long>? = null,    // 中奖的用户uid列表
        var winPrice: Int? = null               // 中奖金额
) : BodyDataModel()
