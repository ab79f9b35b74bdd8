package com.netease.lottery.model

/**
 * 聊球游戏
 */
data class ChatGameModel(
    // 比赛id
    var matchId: Long? = null,
    // 用户id
    var userId: Long? = null,
    // 下注积分
    var point: Int? = null,
    // 所选下注积分列表
    var pointList: List<Int>? = null,
    // 下注信息
    var voteInfo: List<VoteInfo>? = null,
    // 拆单下注信息
    var splitVoteInfo: VoteInfo? = null,
    // 拆单下注积分列表
    var splitPointList: List<Int>? = null,
) : BaseListModel()
