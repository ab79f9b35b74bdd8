/*
 * Holds a team's names, identifier and numeric codes as mutable, nullable fields, each defaulting
 * to null, so any subset can be set.
 */
package com.netease.lottery.model

data class AiMatchTeam(
    var fullName: String? = null,
    var lotteryCategoryId: Int? = null,
    var nanoTeamCode: Int? = null,
    var sourceType: Int? = null,
    var teamCode: Int? = null,
    var teamEnName: String? = null, // 英文球队名称
    var teamId: Int? = null,
    var teamName: String? = null // 球队名称
) : BaseModel()
