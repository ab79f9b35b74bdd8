/*
 * Groups league hits by sport: Gson fills footballSearch from JSON key "1" and basketBallSearch
 * from key "2".
 */
package com.netease.lottery.model

import com.google.gson.annotations.SerializedName

data class LeagueSearchResult(
    @SerializedName("1")
    val footballSearch: LeagueSearchItem? = null,
    @SerializedName("2")
    val basketBallSearch: LeagueSearchItem? = null
) : BaseModel()
