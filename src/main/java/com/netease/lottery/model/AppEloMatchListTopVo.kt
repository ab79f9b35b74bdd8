/*
 * Groups hit-rate and red/black record data, league match entries and subscription state into one
 * nullable-field model extending BaseModel.
 */
package com.netease.lottery.model

data class AppEloMatchListTopVo(
    /**
     * 红黑单数据
     */
    var hitRateAndRed: HitRateAndRed? = null,

    /**
     * 赛事信息
     */
    var leagueMatchList: List<LeagueMatchInfo>? = null,

    /**
     * 订阅信息
     */
    var subscribeStatus: SubscribeStatus? = null,
) : BaseModel()
