/*
 * Groups one ELO detail record: opening and current odds snapshots, team score data, win and match
 * status, and subscription state.
 */
package com.netease.lottery.model

/**
 * Only isWin and matchStatus are non-null, and both default to 0.
 */
data class EloDetailModel(
    //初盘相关ELO数据
    var initInfo: EloODDs? = null,
    //投注时间是否为合理时间
    var isBetGoodTime: Int? = null,
    //是否中奖
    var isWin: Int = 0,
    //赛事状态
    var matchStatus: Int = 0,
    //不建议下注的原因
    var notBetGoodTimeText: String? = null,
    //当前相关ELO数据
    var nowInfo: EloODDs? = null,
    //球队分数相关数据
    var teamScoreInfo: TeamScoreInfoModel? = null,
    //用户订阅状态
    var userSubscribeStatus: SubscribeStatus? = null,
) : BaseModel()
