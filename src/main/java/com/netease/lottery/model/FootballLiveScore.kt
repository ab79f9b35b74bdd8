/*
 * Holds one match's live football state as a mutable data class: scores, red and yellow cards,
 * half-time and extra-time scores, corner kicks, status and timing values, and highlight fields.
 */
package com.netease.lottery.model

/**
 * Every property has a default, so a no-argument call builds an instance; most default to null,
 * but highlightSecond, liveTimeSecond and the three LightSecond counters are non-nullable and
 * start at zero.
 */
data class FootballLiveScore(

    var matchId: Long? = null,
    var matchInfoId: Long? = null,

    var status: String? = null,

    var homeScore: Int? = null,
    var guestScore: Int? = null,

    var homeRedCard: Int? = null,
    var guestRedCard: Int? = null,

    var homeYellowCard: Int? = null,
    var guestYellowCard: Int? = null,

    var halfScore: String? = null,
    var homeHalfScore: String? = null,
    var guestHalfScore: String? = null,

    var cornerKick: String? = null,

    var highlight: Int? = null,
    var cancelHighlight: Int? = null,

    var highlightSecond: Int = 0,
    var cardHighlight: Int? = null,
    var neutral: Int? = null,

    var scoreExplain: String? = null,

    var statusEnum: Int? = null,
    var totalMin: Int? = null,
    var liveTime: Long? = null,
    var liveTimeSecond: Long = 0L,

    var homeCornerKick: Int? = null,
    var guestCornerKick: Int? = null,
    var yellowCardHighlight: Int? = null,
    var cornerKickStatus: Int? = null,

    var redCardLightSecond: Int = 0,
    var yellowCardLightSecond: Int = 0,
    var cornerKickLightSecond: Int = 0,

    var extraTimeStatus : Int? = null,
    var homeExtraTimeScore : Int? = null,
    var awayExtraTimeScore : Int? = null
) : BaseModel()
