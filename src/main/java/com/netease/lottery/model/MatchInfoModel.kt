/*
 * Holds one match's teams, scores, league, category, status and time, each nullable and defaulting
 * to null.
 */
package com.netease.lottery.model

/**
 * Generated equality and copy ignore inherited base-class state.
 */
data class MatchInfoModel(
    var categoryId: Int? = null,
    var categoryName: String? = null,
    var guestName: String? = null,
    var guestScore: Int? = null,
    var homeName: String? = null,
    var homeScore: Int? = null,
    var leagueId: Int? = null,
    var leagueName: String? = null,
    var matchInfoId: Long? = null,
    var matchStatus: Int? = null,
    var matchTime: String? = null
) : BaseListModel()
