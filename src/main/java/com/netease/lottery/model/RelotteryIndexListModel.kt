/*
 * Open base row for a match list, with mutable fields defaulting to null or zero.
 */
package com.netease.lottery.model

/**
 * This is not a data class, so the generated equality of its data-class subclasses ignores these
 * fields.
 */
open class RelotteryIndexListModel : BaseModel() {
    var guestIcon: String? = null
    var guestName: String? = null
    var guestScore: Int = 0
    var homeIcon: String? = null
    var homeName: String? = null
    var homeScore: Int = 0
    var isBetGoodTime: Int = 0
    var isLock: Int = 0
    var isWin: Int = 0
    var leagueMatch: String? = null
    var leagueMatchId: Long = 0
    var leagueMatchLable: String? = null
    var matchInfoId: Long = 0
    var matchStatus: Int = 0
    var matchTime: String? = null
}
