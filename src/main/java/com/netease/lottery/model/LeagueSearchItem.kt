/*
 * One sport's list of league hits, with totalHits kept beside it.
 */
package com.netease.lottery.model

data class LeagueSearchItem(
    val result: List<LeagueResult>? = null,
    val totalHits: Int? = null
) : BaseModel()
