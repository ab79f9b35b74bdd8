/*
 * Holds one basketball match's live score, with home and guest points, remaining time, several
 * integer status codes and a list of quarter scores.
 */
package com.netease.lottery.model

/**
 * Every field has a default, so an empty instance can be built; all but highlightSecond are
 * nullable, and it starts at 0.
 */
data class BasketballLiveScore(
        var matchId: Long? = null,
        var status: String? = null,
        //主队得分
        var homeScore: Int? = null,
        var guestScore: Int? = null,
        //剩余时间
        var remainingTime: Long? = null,
        var overStatus: Int? = null,
        var timeStatus: Int? = null,
        var statusEnum: Int? = null,
        var highlight: Int? = null,
        var highlightSecond: Int = 0,
        var matchExplain: String? = null,
        var quarterScoreList: List<QuarterScore>? = null,
        var totalQuarterNum: Int? = null,
        ) : BaseModel()
