/*
 * Immutable league search hit; every field is nullable and stays null when missing from the data.
 */
package com.netease.lottery.model

data class LeagueResult(
    val competitionId: Int? = null,
    val logo: String? = null,
    val matchCount: Int? = null,
    val nameZh: String? = null,
    val shortNameZh: String? = null,
    val sportType: Int? = null,
    val weight: Int? = null
) : BaseModel()
