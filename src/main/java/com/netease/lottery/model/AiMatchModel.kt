/*
 * Carries one match's two teams, league, lottery category, id and time, each nullable.
 */
package com.netease.lottery.model

/**
 * As a data class, equals and copy cover all seven constructor properties.
 */
data class AiMatchModel(
    var guestMatchTeam: AiMatchTeam? = null,
    var homeMatchTeam: AiMatchTeam? = null,
    var leagueMatchId: Int? = null,
    var leagueMatchName: String? = null,
    var lotteryCategoryId: Int? = null,
    var matchInfoId: Long? = null,
    var matchTime: String? = null
) : BaseListModel()
