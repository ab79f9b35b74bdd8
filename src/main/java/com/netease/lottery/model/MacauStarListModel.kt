/*
 * Holds one match row: both teams' names, icons and scores, league, status, time and integer lock
 * and win flags.
 */
package com.netease.lottery.model

/**
 * Open so league head rows can share its list.
 */
open class MacauStarListModel(
    var star: Int = 0,
    var guestIcon: String? = null,
    var guestName: String? = null,
    var guestScore: Int = 0,
    var homeIcon: String? = null,
    var homeName: String? = null,
    var homeScore: Int = 0,
    var isLock: Int = 0,
    var isWin: Int = 0,
    var leagueMatch: String? = null,
    var leagueMatchLable: String? = null,
    var matchInfoId: Long = 0,
    var matchStatus: Int = 0,
    var matchTime: String? = null
) : BaseModel()
